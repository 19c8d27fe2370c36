/*
 * Turns KYC V3 presenter requests into HttpClient calls, plus one asset read and one
 * shared-preferences write. Most methods pass their arguments straight through or wrap them in a
 * small JSON object, and return HttpClient's RxJava Observable. submitKYCForm flattens a
 * KYCRequestDataDTO into a map of text/plain parts and up to two JPEG file parts. A whole section
 * is left out when it is null. The native country list comes from a bundled asset rather than the
 * network.
 */
package com.galrorix.online.gmeremittance_native.kycV3.gateway;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.kycV3.model.KYCRequestDataDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.PersonalInfoDTO;
import com.galrorix.online.gmeremittance_native.kycV3.model.PrimaryInformationDTO;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3GatewayInterface;
import com.galrorix.online.gmeremittance_native.utils.https.HttpClientV2;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class KYCV3Gateway extends PrivilegedGateway implements KYCV3GatewayInterface {

    @Override
    public Observable<ResponseBody> getKycRelatedData(String auth, String userId, String kycType) {
        return HttpClient.getInstance().getKYCRelatedDAtaV3(auth, userId, kycType);
    }

    @Override
    public List<NativeCountry> getNativeCountryList(Context context) {
        // The JSON text is read from the app asset named here, using the loader inherited from
        // PrivilegedGateway.
        String json = loadJSONFromAsset(context, "nativecountrylist.json");
        // TypeToken.getParameterized builds the List<NativeCountry> type at runtime, so Gson turns
        // each element into a NativeCountry rather than a generic map.
        Type listType = TypeToken.getParameterized(List.class, NativeCountry.class).getType();
        return HttpClientV2.getDeserializer().fromJson(json, listType);
    }

    @Override
    public Observable<ResponseBody> validateParameters(String idType, String idNumber) {

        // The server gets a JSON body with exactly two keys, idNumber and idType, in that casing.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("idNumber", idNumber);
        jsonObject.addProperty("idType", idType);

        return HttpClient.getInstance().validateDocumentID(jsonObject);
    }

    @Override
    public Observable<ResponseBody> submitKYCForm(String auth, KYCRequestDataDTO requestDataDTO) {
        // Each text field becomes its own text/plain part, keyed by the exact field name the
        // upload endpoint reads, so keys must not be renamed or re-cased.
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("userId", createStringUploadValue(requestDataDTO.getUserId()));
        requestBodyMap.put("type", createStringUploadValue(requestDataDTO.getType()));

        PersonalInfoDTO personalInfoDTO = requestDataDTO.getPersonalInformation();
        // Sections are optional: when personal info is null, none of its keys are added to the map
        // at all, rather than being sent as empty strings.
        if (personalInfoDTO != null) {
            String fullName = personalInfoDTO.getFullName();
            // Only a non-empty name is upper-cased, for example "abc def" becomes "ABC DEF". A
            // null or "" name passes through, and createStringUploadValue then sends null as an
            // empty string.
            fullName = fullName != null && fullName.length() > 0 ? fullName.toUpperCase() : fullName;

            requestBodyMap.put("fullName", createStringUploadValue(fullName));
            requestBodyMap.put("gender", createStringUploadValue(personalInfoDTO.getGender()));
            // The dob is trimmed before upload, so getDob must return non-null whenever the
            // personal section is present. The other personal fields may be null.
            requestBodyMap.put("dob", createStringUploadValue(personalInfoDTO.getDob().trim()));
            requestBodyMap.put("email", createStringUploadValue(personalInfoDTO.getEmail()));
            requestBodyMap.put("city", createStringUploadValue(personalInfoDTO.getCity()));
            requestBodyMap.put("address", createStringUploadValue(personalInfoDTO.getAddress()));
            requestBodyMap.put("nativeCountry", createStringUploadValue(personalInfoDTO.getNativeCountry()));
            requestBodyMap.put("occupation", createStringUploadValue(personalInfoDTO.getOccupation()));
        }

        PrimaryInformationDTO primaryInfoDto = requestDataDTO.getPrimaryInformation();
        if (primaryInfoDto != null) {

            requestBodyMap.put("bankId", createStringUploadValue(primaryInfoDto.getBankId()));
            requestBodyMap.put("bankAccount", createStringUploadValue(primaryInfoDto.getBankAccount()));
            requestBodyMap.put("passportNumber", createStringUploadValue(primaryInfoDto.getPassportNumber()));
            // The four date fields of the primary section are trimmed in the same way, so each
            // must be non-null whenever this section is present.
            requestBodyMap.put("passportIssueDate", createStringUploadValue(primaryInfoDto.getPassportIssueDate().trim()));
            requestBodyMap.put("passportExpiryDate", createStringUploadValue(primaryInfoDto.getPassportExpiryDate().trim()));
            requestBodyMap.put("anotherIDType", createStringUploadValue(primaryInfoDto.getAnotherIDType()));
            requestBodyMap.put("anotherIDNumber", createStringUploadValue(primaryInfoDto.getAnotherIDNumber()));
            requestBodyMap.put("anotherIDIssueDate", createStringUploadValue(primaryInfoDto.getAnotherIDIssueDate().trim()));
            requestBodyMap.put("anotherIDExpiryDate", createStringUploadValue(primaryInfoDto.getAnotherIDExpiryDate().trim()));
            requestBodyMap.put("branchId", createStringUploadValue(primaryInfoDto.getBranchId()));
            requestBodyMap.put("refferalCode", createStringUploadValue(primaryInfoDto.getRefferalCode()));
        }

        // Both files start as null. A missing pictures object, or a missing single picture,
        // therefore yields a null part for that field.
        File pastportFileParts = null;
        File anotherIdPicturePart = null;

        if (requestDataDTO.getPictures() != null) {
            pastportFileParts = requestDataDTO.getPictures().getPassportPicture();
            anotherIdPicturePart = requestDataDTO.getPictures().getAnotherIDPicture();
        }

        // Absent pictures reach the upload call as null parts, next to the text map built above.
        return HttpClient.getInstance().
                uploadCustomerKYCV3(auth, requestBodyMap, createImageUploadFieldFromFile("passportPicture", pastportFileParts),
                        createImageUploadFieldFromFile("anotherIDPicture", anotherIdPicturePart));
    }

    /**
     * Wraps a file as a form-data part named fieldName, using the file's own name as the filename
     * and image/jpeg as the type whatever the file holds. A null file gives null.
     */
    private MultipartBody.Part createImageUploadFieldFromFile(String fieldName, File fileToUpload) {
        if (fileToUpload == null)
            return null;

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), fileToUpload);
        return MultipartBody.Part.createFormData(fieldName, fileToUpload.getName(), requestBody);
    }

    /**
     * Null becomes an empty text/plain body, so every key put into the map is sent, even when it
     * has no value.
     */
    private RequestBody createStringUploadValue(String valueToUpload) {
        return RequestBody.create(MediaType.parse("text/plain"), valueToUpload == null ? "" : valueToUpload);
    }

    @Override
    public Observable<ResponseBody> requestForPennyTest(String auth, String userId, String reSendCode) {
        return HttpClient.getInstance().requestForPennyTest(auth, userId, reSendCode);
    }

    @Override
    public Observable<ResponseBody> postDataForPennyTest(String auth, String accountNo, String pennyTestReceivedNumber, String customerId) {
        // CustomerId is filled from customerId; auth is passed to the call separately. Property
        // names are case-sensitive.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CertNumber", pennyTestReceivedNumber);
        jsonObject.addProperty("AccountNo", accountNo);
        jsonObject.addProperty("CustomerId", customerId);

        return HttpClient.getInstance().submitPennyTest(auth, jsonObject);
    }

    @Override
    public void saveSenderId(String userId) {
        // Stores the ID under key USER_ID_NUMBER_V2. apply updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString("USER_ID_NUMBER_V2", userId);
        editor.apply();
    }
}
