/*
 * Groups the interfaces for the notification list feature. IPresenter asks for notifications and
 * marks one read. IModel fetches notifications and reports the outcome to the IListener it is
 * given, through exactly one of four callbacks: success, error, an unknown API reply, or no
 * connection. IView, which extends IBase, exposes the display operations: progress, the list, an
 * empty state, and hiding load-more.
 */
package com.galrorix.online.gmeremittance_native.int_notification;

import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotfication;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.util.List;

public class IntNotificationContract {
    public interface IBase{
        void showToast(String message);
        void showGeneralDialog(String btnYesTitle, String message, String title);
    }

    public interface IListener{
        /**
         * On success the caller gets a server information string along with the list.
         */
        void onNotificationSuccess(List<IntNotfication> notficationList, String serverinformation);
        void onNotificationError(Throwable t);
        void onNotificationUnknown(APIRequestErrorReturn data);
        void onNoInternetConnection();
    }

    public interface IView extends IBase {
        void showProgress(boolean shouldShow, String additionalInfo);
        void showNotifications(List<IntNotfication> notficationList);
        void hideLoadMore();
        void showNoNotificationsView();
        void showContent();
    }

    public interface IPresenter {
        void getNotifications(String userProfileToken);
        void readNotification(String notfMsgId);
    }

    public interface IModel {
        void handleGetNotifications(IListener listener, String userProfileToken);
        /**
         * No listener is taken, so the caller gets no result for marking a notification read.
         */
        void sendNotificationRead(String notfMsgId);
    }
}
