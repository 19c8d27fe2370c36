/*
 * Drives the notification screen by asking the model for a page and turning each model callback
 * into view calls. Those calls hide the progress dialog, fill the list, and show the content, the
 * empty view or an error dialog. "TYPE_DEFAULT" restarts from the first page, and "TYPE_LOAD_MORE"
 * continues from the model's shared cursor. The type comes back on success and is kept in
 * currentPage for the error paths.
 */
package com.galrorix.online.gmeremittance_native.int_notification.presenter;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.int_notification.IntNotificationContract;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotfication;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotificationModel;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntNotificationPresenter implements IntNotificationContract.IPresenter, IntNotificationContract.IListener {

    private IntNotificationContract.IView view;
    private IntNotificationContract.IModel model;
    /**
     * Type of the last requested load; failures check it to decide whether the empty view appears.
     */
    private String currentPage = "TYPE_DEFAULT";

    public IntNotificationPresenter(IntNotificationContract.IView view, IntNotificationContract.IModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void getNotifications(String page) {
        if(page.equals("TYPE_DEFAULT")){
            // Resets the model's static cursor so a first load or a refresh fetches page 0.
            IntNotificationModel.page = 0;
        }
        currentPage = page;
        view.showProgress(true,page);
        model.handleGetNotifications(this, page);
    }

    @Override
    public void readNotification(String notification_id) {
        model.sendNotificationRead(notification_id);
    }

    @Override
    public void onNotificationSuccess(List<IntNotfication> notifications, String page) {

        Log.e("SIZE",""+notifications.size());

        if(page.equals("TYPE_DEFAULT")&&notifications.size()>0){
            view.showContent();
        }

        if(page.equals("TYPE_DEFAULT")&&notifications.size()==0){
            view.showNoNotificationsView();
        }

        view.showProgress(false,page);

        // A short page marks the end. With THRESHOLD 10, a reply of 7 items hides the button.
        // Exactly 10 leaves it, so the next tap may return 0 and hide it then.
        if (notifications.size() < IntNotificationModel.THRESHOLD) view.hideLoadMore();


        view.showNotifications(notifications);
    }

    @Override
    public void onNotificationUnknown(APIRequestErrorReturn errorReturn) {

        view.showProgress(false,"");
        view.showNotifications(new ArrayList<>());

        view.showGeneralDialog("Oops! Something went wrong", errorReturn.message,"OTHER_ERROR");
        if ("TYPE_DEFAULT".equals(currentPage)) view.showNoNotificationsView();

    }

    @Override
    public void onNotificationError(Throwable throwable) {

        view.showProgress(false,"");
        view.showNotifications(new ArrayList<>());

        view.showGeneralDialog("Error", throwable instanceof IOException ? "Connection Lost" : throwable.getMessage(),"ERROR");
        if ("TYPE_DEFAULT".equals(currentPage)) view.showNoNotificationsView();

    }

    @Override
    public void onNoInternetConnection() {

        view.showProgress(false,"");
        // Unlike the error paths, this one leaves the list and the empty view untouched.
        view.showGeneralDialog("","","INTERNET");
    }
}
