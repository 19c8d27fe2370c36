/*
 * Declares the operations the version 3 KYC presenter needs from its data layer. Most are server
 * calls that return the raw OkHttp response body wrapped in an RxJava Observable, which leaves
 * parsing to the caller. Two are not server calls: one reads the native country list using an
 * Android Context, and one stores a sender id.
 */
package com.galrorix.online.gmeremittance_native.kycV3.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galrorix.online.gmeremittance_native.base.PrivilegedGatewayInterface;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRequestDataDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface KYCV3GatewayInterface extends PrivilegedGatewayInterface {
    /**
     * Every server call takes the auth string as its first argument except validateParameters,
     * which sends only the ID type and number.
     */
    Observable<ResponseBody> getKycRelatedData(@NonNull String auth, @NonNull String userId, @NonNull String kycType);

    Observable<ResponseBody> submitKYCForm(@NonNull String auth, @NonNull KYCRequestDataDTO requestDataDTO);

    Observable<ResponseBody> postDataForPennyTest(@NonNull String auth, @NonNull String accountNo, @NonNull String pennyTestReceivedNumber, @NonNull String customerId);

    Observable<ResponseBody> requestForPennyTest(@NonNull String auth, @NonNull String userId, @NonNull String reSendCode);

    Observable<ResponseBody> validateParameters(@NonNull String idType, @NonNull String idNumber);

    List<NativeCountry> getNativeCountryList(@NonNull Context context);

    void saveSenderId(@NonNull String senderId);
}
