/*
 * Fetches pages of in-app notifications and marks single notifications read, reporting fetch
 * results to a listener supplied by the caller. The page cursor and page size are static, so every
 * instance shares them. The presenter resets the cursor directly before a fresh load, and each
 * successful fetch moves it forward by one. Both requests carry a bearer header and the stored
 * user id.
 */
package com.galrorix.online.gmeremittance_native.int_notification.model;

import android.content.Context;
import android.util.Log;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.int_notification.IntNotificationContract;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntNotificationModel implements IntNotificationContract.IModel {


    /**
     * Page index sent with the next fetch: 0 for the first page, then 1 and 2 after successive
     * successes.
     */
    public static int page = 0;
    /**
     * Page size sent to the server; the presenter also treats a shorter reply as the last page.
     */
    public static int THRESHOLD = 10;

    private Context context;
    private PersistenceStorageManager persistenceStorageManager;
    private Gson gson;

    public IntNotificationModel(Context context) {

        this.context = context;
        persistenceStorageManager = new PersistenceStorageManager(context);
        // The created RestApi is not kept; the calls below reach the endpoints through the static
        // RestApi.apiEndpoints field.
        new RestApi(context);
        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    public void handleGetNotifications(IntNotificationContract.IListener listener, String type) {

        if (!Utils.isNetworkConnected(context)) {
            listener.onNoInternetConnection();
            return;
        }

        RestApi.observe(() -> RestApi.apiEndpoints.getIntNotifications(getAuth(), persistenceStorageManager.getUserId(), page, THRESHOLD))
                .subscribe(response -> {
                    Log.e("NOTIFICATIONS", gson.toJson(response));
                    // Any reply other than error code "0" with a non-null list goes to the unknown
                    // path with the server's message. The cursor then stays put, so a retry asks
                    // for the same page.
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        // The next load more asks for the page after this one.
                        page++;
                        listener.onNotificationSuccess(response.getData(), type);
                    } else {
                        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
                        errorReturn.message = response.getMsg();
                        listener.onNotificationUnknown(errorReturn);
                    }
                }, listener::onNotificationError);
    }

    @Override
    public void sendNotificationRead(String notification_id) {

        // Fire-and-forget: offline it returns quietly, and neither outcome reaches the presenter.
        if (!Utils.isNetworkConnected(context)) return;

        RestApi.apiEndpoints.sendIntNotificationRead(getAuth(), persistenceStorageManager.getUserId(), notification_id,
                new IntNotificationRequest("true")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Closing the body releases the OkHttp connection; the content is never read.
                if (response.body() != null) response.body().close();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("NOTIFICATION READ", "" + t.getMessage());
            }
        });
    }

    private String getAuth() {
        // When no access code is stored, the header carries the prefix alone.
        return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
    }
}
