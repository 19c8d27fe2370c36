/*
 * Keeps a postponement timestamp for the document renewal prompt in the app's shared storage and
 * uploads chosen document files as one multipart request. postDocumentUploads turns each map entry
 * into a JPEG form part named by the key and hands the parts to the HTTP client with the API key
 * and user id.
 */
package com.galrorix.online.gmeremittance_native.documentreupload.gateway;

import androidx.annotation.NonNull;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;
import com.galrorix.online.gmeremittance_native.https.HttpClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class DocumentReuploadGateway extends PrivilegedGateway {

    private static final String DOCUMENT_RENEW_POSTPOND_TIMESTAMP = "DOCUMENT_RENEW_POSTPOND_TIMESTAMP";

    public static final String POSTPOND_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public String getPostpondedDocumentReuploadDate(){
        // Returns null when no timestamp has ever been saved.
        return GmeApplication.getStorage().getString(DOCUMENT_RENEW_POSTPOND_TIMESTAMP,null);
    }

    public void savePostpondedDocumentReuploadDate(@NonNull String timestamp){
        GmeApplication.getStorage().edit().putString(DOCUMENT_RENEW_POSTPOND_TIMESTAMP,timestamp).apply();
    }

    public void clearNotificationDate(){
        // This writes an empty string instead of removing the key, so later reads return ""
        // instead of null.
        GmeApplication.getStorage().edit().putString(DOCUMENT_RENEW_POSTPOND_TIMESTAMP,"").apply();
    }


    public Observable<ResponseBody> postDocumentUploads(String apiKey, String userID, Map<String, File> docMap) {
        List<MultipartBody.Part> imageUploadList = new ArrayList<>();

        // Parts are added in the map's iteration order.
        for (Map.Entry<String, File> item : docMap.entrySet()) {
            imageUploadList.add(createImageUploadFieldFromFile(item.getKey(), item.getValue()));
        }
        return HttpClient.getInstance().postRenewedDocs(apiKey, userID, imageUploadList);

    }

    private MultipartBody.Part createImageUploadFieldFromFile(String name, File file) {
        // Every part is labelled image/jpeg whatever the file holds, and uses the file's own name
        // as its filename.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }
}
