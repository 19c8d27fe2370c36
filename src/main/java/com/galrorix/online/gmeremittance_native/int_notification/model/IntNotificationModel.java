package com.galrorix.online.gmeremittance_native.int_notification.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.int_notification.IntNotificationContract;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Notification model. Paging state lives in static fields, so every instance and screen shares it.
 */
public class IntNotificationModel implements IntNotificationContract.IModel {


    /**
     * Shared page counter. The presenter resets it to 0 before every TYPE_DEFAULT request.
     */
    public static int page = 0;
    /**
     * Page-size threshold. A page with fewer items than this is treated as the last one and hides
     * load more.
     */
    public static int THRESHOLD = 10;

    private Context context;
    private PersistenceStorageManager persistenceStorageManager;
    private Gson gson;

    public IntNotificationModel(Context context) {

        this.context = context;
        persistenceStorageManager = new PersistenceStorageManager(context);
        // The instance is discarded; only the constructor's effects are kept.
        new RestApi(context);
        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    public void handleGetNotifications(IntNotificationContract.IListener listener, String type) {

    }

    @Override
    public void sendNotificationRead(String notification_id) {

    }
}
