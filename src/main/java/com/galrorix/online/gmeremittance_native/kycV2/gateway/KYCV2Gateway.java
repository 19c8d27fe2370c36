/*
 * Turns KYC and ID validation requests into network calls through the shared HttpClient instance,
 * and records KYC progress in the application's SharedPreferences. The verification upload packs
 * sixteen text fields into a map of text/plain request bodies and attaches the document images as
 * multipart JPEG parts. Each local setter writes one key with apply(), so readers of the same
 * preferences see the new value at once while the disk write happens in the background.
 */
package com.galrorix.online.gmeremittance_native.kycV2.gateway;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2InteractorInterface;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Serves as the KYC interactor's gateway and holds no fields, so no call depends on an earlier
 * one.
 */
public class KYCV2Gateway extends PrivilegedGateway implements KYCV2InteractorInterface.KYCV2GatewayInterface {

    /**
     * Passes the auth token through unchanged and returns the raw response body for the caller to
     * parse.
     */
    @Override
    public Observable<ResponseBody> getKYCRelatedData(String auth) {
        return HttpClient.getInstance().getKYCRelatedDAtaV2(auth);
    }

    /**
     * Builds the multipart upload in two groups, text values keyed by field name and image files
     * as named parts, then hands both to HttpClient along with the token.
     */
    @Override
    public Observable<ResponseBody> sendKycDataForVerification(String auth,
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
                                                               File passport) {

        // A HashMap keeps one body per key, so each field name is sent once; its iteration order
        // does not follow the order of the puts below.
        HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();

        // Each value goes through createStringUploadValue, so every field is sent as a text/plain
        // part, and an empty string still produces a part.
        requestBodyHashMap.put("userId", createStringUploadValue(userId));
        requestBodyHashMap.put("email", createStringUploadValue(emailAddress));
        requestBodyHashMap.put("gender", createStringUploadValue(selectedGender));
        requestBodyHashMap.put("referralCode", createStringUploadValue(referralCode));
        // Keys are case-sensitive multipart names; this one starts with a capital letter, unlike
        // the rest.
        requestBodyHashMap.put("ProvinceId", createStringUploadValue(selectedProvinceId));
        requestBodyHashMap.put("occupation", createStringUploadValue(selectedOccupation));
        requestBodyHashMap.put("dateOfBirth", createStringUploadValue(userDOB));
        requestBodyHashMap.put("primaryBankName", createStringUploadValue(primaryBank));
        requestBodyHashMap.put("primaryAccountNumber", createStringUploadValue(accountNumber));
        requestBodyHashMap.put("verificationIdType", createStringUploadValue(verificationIdType));
        requestBodyHashMap.put("verificationIdNumber", createStringUploadValue(selectedVerificationIdNumber));
        requestBodyHashMap.put("expiryDate", createStringUploadValue(selectedExpDate));
        requestBodyHashMap.put("issueDate", createStringUploadValue(selectedIssDate));
        requestBodyHashMap.put("sourceOfFund", createStringUploadValue(sourceOfFund));
        requestBodyHashMap.put("firstName", createStringUploadValue(accountFirstName));
        requestBodyHashMap.put("address", createStringUploadValue(currentAddress));

        // The front and back document files go as two separate image parts. Both must be non-null,
        // because file.getName() is called on each. The passport picture, when there is one, goes
        // as a third part.
        return HttpClient.getInstance()
                .uploadCustomerKYCV2(auth,requestBodyHashMap,
                        createImageUploadFieldFromFile("regIdcardFrontUrl", frontDocument),
                        createImageUploadFieldFromFile("regIdcardBackUrl", backDocument),
                        passport == null ? null : createImageUploadFieldFromFile("passportPicture", passport)
                );
    }


    /**
     * Stores the flag under USER_KYC_SUBMITTED_V2; apply() updates memory immediately, writes to
     * disk asynchronously and reports no failure.
     */
    @Override
    public void updateKYCSubmittedFlagLocally(boolean yesNo) {
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putBoolean("USER_KYC_SUBMITTED_V2", yesNo);
        editor.apply();
    }

    /**
     * Writes the same USER_PENNY_TEST_V2 key as PennyTestGateway.updatePennyTestStatus, so
     * whichever call runs last sets the stored status.
     */
    @Override
    public void updatePennyTestStatus(String msg) {
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_PENNY_TEST_V2", msg);
        editor.apply();
    }

    /**
     * The sender id is stored under USER_ID_NUMBER_V2, replacing any earlier value.
     */
    @Override
    public void saveSenderId(String senderId) {
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_ID_NUMBER_V2", senderId);
        editor.apply();

    }

    /**
     * Sends the ID type and number as a two-property JSON object, without the auth token the other
     * calls pass. For example, idType "A" and idNumber "123" become
     * {"idNumber":"123","idType":"A"}.
     */
    @Override
    public Observable<ResponseBody> validateParameters(String idType, String idNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("idNumber",idNumber);
        jsonObject.addProperty("idType",idType);
        return HttpClient.getInstance().validateParams(jsonObject);
    }


    private MultipartBody.Part createImageUploadFieldFromPath(String fieldName, String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image*//*"), file);
        return MultipartBody.Part.createFormData(fieldName, file.getName(), requestFile);
    }

    /**
     * Always labels the part image/jpeg and appends .jpeg to the file name, so front.jpg is
     * uploaded as front.jpg.jpeg; the bytes are read from the file unchanged.
     */
    private MultipartBody.Part createImageUploadFieldFromFile(String fieldName, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(fieldName, file.getName()+".jpeg", requestFile);
    }

    /**
     * Wraps a string as a text/plain body; because no charset is given, OkHttp encodes it as
     * UTF-8.
     */
    private RequestBody createStringUploadValue(String description) {
        return RequestBody.create(MediaType.parse("text/plain"), description);
    }

}
