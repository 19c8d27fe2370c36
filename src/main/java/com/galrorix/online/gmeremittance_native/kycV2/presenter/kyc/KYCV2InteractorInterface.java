/*
 * Declares the contract between the KYC presenter and its gateway. Network calls return
 * Observables of a raw ResponseBody, so parsing the JSON is left to the caller, while local
 * storage uses void methods. The gateway extends PrivilegedGatewayInterface, and each network call
 * takes the auth value explicitly.
 */
package com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc;

import com.galrorix.online.gmeremittance_native.base.BaseInteractorInterface;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * Adds no methods beyond BaseInteractorInterface. It only nests the gateway contract.
 */
public interface KYCV2InteractorInterface extends BaseInteractorInterface {

    /**
     * Loads the KYC lookup lists, sends the KYC form and keeps the KYC flags locally.
     */
    interface KYCV2GatewayInterface extends PrivilegedGatewayInterface {

        /**
         * Takes only the auth value. The body is the raw form-load JSON, which
         * KYCRelatedDataResponse describes.
         */
        Observable<ResponseBody> getKYCRelatedData(String auth);

        /**
         * Every text value is a String, including dates and the ids picked from lookup lists, and
         * the four Files are the profile picture and document images. Many parameters share a
         * type, so swapped arguments compile without error, and callers must keep this exact
         * order.
         */
        Observable<ResponseBody> sendKycDataForVerification(String auth,
                                                            String userId,
                                                            String accountFirstName,
                                                            String accountLastName,
                                                            String mName,
                                                            String mobileNumber,
                                                            String emailAddress,
                                                            String selectedGender,
                                                            String referralCode,
                                                            String nativeCountry,
                                                            String currentAddress,
                                                            String selectedProvinceId,
                                                            String selectedOccupation,
                                                            String userDOB,
                                                            String primaryBank,
                                                            String accountNumber,
                                                            String verificationIdType,
                                                            String selectedVerificationIdNumber,
                                                            String selectedExpDate,
                                                            String selectedIssDate,
                                                            String sourceOfFund,
                                                            File profile,
                                                            File frontDocument,
                                                            File backDocument,
                                                            File passport);

        /**
         * The flag is a primitive boolean, so it cannot be passed as unknown.
         */
        void updateKYCSubmittedFlagLocally(boolean yesNo);

        void updatePennyTestStatus(String msg);

        /**
         * The sender id is the value that KYCRegistrationDataResponse returns in Extra after a
         * submission.
         */
        void saveSenderId(String senderId);

        /**
         * Takes an ID type and number and returns the raw response. Whether they pass is read from
         * that body, not from this signature.
         */
        Observable<ResponseBody> validateParameters(String idType, String idNumber);
    }
}
