/*
 * Declares the invite feature's model-view-presenter contract. The model runs four requests and
 * reports each one to an IListener, and the presenter exposes the screen actions. Several view
 * interfaces describe the main screen, the invite form, and the pending and earned invite lists.
 * Every view shares IBase's showGeneralDialog.
 */
package com.galrorix.online.gmeremittance_native.invite;

import com.galrorix.online.gmeremittance_native.invite.model.InviteInfo;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;

import java.util.List;

public class InviteContract {

    /**
     * Every operation reports through the listener passed in, and the two invite lists also take a
     * page type string.
     */
    public interface IModel {
        void sendReferral(IListener listener, String fullName, String emailAddress, String mobileNo);
        void getReferralInformation(IListener listener);
        void getEarnedInvites(IListener listener, String page);
        void getPendingInvites(IListener listener, String page);

    }

    public interface IPresenter {
        void sendInvite();
        void getInviteCount();
        void getPendingInvites(String page);
        void getEarnedInvites(String page);
        void onPendingViewClick();
        void onEarnedViewClicked();
        int getPageInfo();
    }

    /**
     * Each request has a success callback, an error callback taking a Throwable, and an unknown
     * callback taking an APIRequestErrorReturn; the list successes return the page type.
     */
    public interface IListener {
        void onInviteFormSuccess();
        void onInviteFormError(Throwable throwable);
        void onInviteFormUnknown(APIRequestErrorReturn error);
        void onInviteInfoSuccess();
        void onInviteInfoError(Throwable throwable);
        void onInviteInfoUnknown(APIRequestErrorReturn error);
        void onPendingInviteSuccess(List<InviteResponse> inviteResponses, String page);
        void onPendingInviteError(Throwable throwable);
        void onPendingInviteUnknown(APIRequestErrorReturn error);
        void onEarnedInviteSuccess(List<InviteResponse> inviteResponses, String page);
        void onEarnedInviteUnknown(APIRequestErrorReturn error);
        void onEarnedInviteError(Throwable throwable);
        void onNoInternetConnection(String origin);
    }

    public interface IBase {
        void showGeneralDialog(String title, String message, String tag);
    }

    /**
     * Adds nothing to IBase.
     */
    public interface IDView extends IBase {
    }

    public interface IView extends IBase {
        void showProgress(boolean show);
        void changeScreen();
        void showAllInvites(InviteInfo inviteInfo);
    }

    public interface IFView extends IBase {
        String getFullName();
        String getEmail();
        String getMobileNo();
        void clearFields();
        void showDialog(String title, String message);
        void showProgress(boolean show);
        void hideInviteButton();
        void showInviteButton();
    }

    /**
     * IPIView and IEIView declare the same methods, one for pending and one for earned invites.
     * Their showProgress takes a page type, as the notification view's does.
     */
    public interface IPIView extends IBase{
        void showProgress(boolean showProgress, String page);
        void showInviteList(List<InviteResponse> inviteResponses);
        void hideLoadMore();
        void showContent();
    }

    public interface IEIView extends IBase{
        void showProgress(boolean showProgress, String page);
        void showInviteList(List<InviteResponse> inviteResponses);
        void hideLoadMore();
        void showContent();
    }
}
