/*
 * Presenter for the invite screens: each constructor attaches one screen's view contract and the
 * shared model, and the presenter also serves as the listener the model reports back to. Each
 * request method shows progress, then hands itself to the model; the matching Success, Unknown or
 * Error callback hides progress and either fills the view or opens a dialog. State that must
 * outlive one presenter, such as the selected tab, the paging counters and the fetched invite
 * summary, sits in static fields of InviteModel, so separate screens with separate presenters see
 * the same values.
 */
package com.galrorix.online.gmeremittance_native.invite.presenter;

import android.util.Log;

import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotificationModel;
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public class InvitePresenter implements InviteContract.IPresenter,InviteContract.IListener {

    /**
     * Only one of the five view fields is set, by whichever constructor ran; the rest stay null,
     * so a caller may use only the methods and callbacks that belong to its own screen.
     */
    private InviteContract.IView view;
    private InviteContract.IFView ifView;
    private InviteContract.IDView idView;
    private InviteContract.IPIView ipiView;
    private InviteContract.IEIView ieiView;
    private InviteContract.IModel model;


    /**
     * Home screen: getInviteCount, both tab clicks and the onInviteInfo callbacks use this view.
     */
    public InvitePresenter(InviteContract.IView view, InviteContract.IModel model) {
        this.view = view;
        this.model = model;
    }

    /**
     * Form screen: sendInvite and the onInviteForm callbacks use this view.
     */
    public InvitePresenter(InviteContract.IFView view, InviteContract.IModel model) {
        this.ifView = view;
        this.model = model;
    }

    /**
     * Details screen: getPageInfo reads only static model state, so it works with this view.
     */
    public InvitePresenter(InviteContract.IDView idView, InviteContract.IModel model) {
        this.idView = idView;
        this.model = model;
    }

    /**
     * Pending list: getPendingInvites and the onPendingInvite callbacks use this view.
     */
    public InvitePresenter(InviteContract.IPIView ipiView, InviteContract.IModel model) {
        this.ipiView = ipiView;
        this.model = model;
    }

    /**
     * Earned list: getEarnedInvites and the onEarnedInvite callbacks use this view.
     */
    public InvitePresenter(InviteContract.IEIView ieiView, InviteContract.IModel model) {
        this.ieiView = ieiView;
        this.model = model;
    }

    @Override
    public void getInviteCount() {

        // Progress is turned on before the request; each of the three onInviteInfo callbacks turns
        // it off again.
        view.showProgress(true);
        model.getReferralInformation(this);
    }

    @Override
    public void onPendingViewClick() {
        // The tab is stored statically rather than passed along because InviteDetails builds its
        // own presenter and reads it back through getPageInfo; 0 selects the pending tab and 1
        // selects the earned tab.
        InviteModel.page = 0;
        view.changeScreen();
    }

    @Override
    public void onEarnedViewClicked() {
        InviteModel.page = 1;
        view.changeScreen();
    }

    @Override
    public void sendInvite() {
        // All three fields must be non-empty; isEmpty does not trim, so a field holding only
        // spaces counts as filled.
        if (ifView.getFullName().isEmpty() || ifView.getMobileNo().isEmpty() || ifView.getEmail().isEmpty())
            ifView.showGeneralDialog("Incomplete Input", "Please Fill All the Fields to Submit", "OTHER_ERROR");
        else {
            ifView.showProgress(true);
            model.sendReferral(this, ifView.getFullName(), ifView.getEmail(), ifView.getMobileNo());
        }
    }

    @Override
    public void getPendingInvites(String type) {
        // "TYPE_DEFAULT" marks a first load and resets the paging counter to 0; any other type,
        // such as "TYPE_LOAD_MORE", leaves the counter unchanged.
        if (type.equals("TYPE_DEFAULT"))
            InviteModel.pendingPage = 0;
        // The type is forwarded so the view can pick its progress message.
        ipiView.showProgress(true, type);
        model.getPendingInvites(this, type);
    }

    @Override
    public void getEarnedInvites(String type) {
        if (type.equals("TYPE_DEFAULT"))
            InviteModel.earnedPage = 0;
        ieiView.showProgress(true, type);
        model.getEarnedInvites(this, type);
    }

    @Override
    public void onInviteInfoSuccess() {
        view.showProgress(false);
        // The result is read from the static InviteModel.inviteInfo, where the model leaves it,
        // not from a callback argument.
        view.showAllInvites(InviteModel.inviteInfo);
    }

    @Override
    public void onInviteInfoUnknown(APIRequestErrorReturn mResponseObj) {

        view.showProgress(false);
        if (view != null) {
            view.showGeneralDialog("", mResponseObj.message, "ERROR");
        }
    }


    @Override
    public void onInviteInfoError(Throwable t) {
        view.showProgress(false);
        if (view != null) {
            // I/O failures get a fixed "Connection Lost" text; any other throwable shows its own
            // message.
            if (t instanceof IOException) {
                view.showGeneralDialog("", "Connection Lost", "ERROR");
            } else {
                view.showGeneralDialog("", t.getMessage(), "ERROR");
            }
        }
    }

    @Override
    public void onNoInternetConnection(String screen) {
        // Map the screen key to the view that should report the missing connection
        int switchId;
        // The key is first turned into an index, then the index is dispatched; for example
        // "INVITE_PENDING" gives 2 and reaches the pending list view, and an unknown key gives -1,
        // which matches no case, so nothing is shown.
        switch (screen) {
            case "INVITE_HOME":
                switchId = 0;
                break;
            case "INVITE_FORM":
                switchId = 1;
                break;
            case "INVITE_PENDING":
                switchId = 2;
                break;
            case "INVITE_EARNED":
                switchId = 3;
                break;
            default:
                switchId = -1;
                break;
        }
        switch (switchId) {
            case 0:
                view.showProgress(false);
                view.showGeneralDialog("", "", "INTERNET");
                break;
            case 1:
                ifView.showProgress(false);
                ifView.showGeneralDialog("", "", "INTERNET");
                break;
            case 2:
                // An empty type makes the list view choose its non-default message, which does not
                // matter here because the dialog is being dismissed.
                ipiView.showProgress(false, "");
                ipiView.showGeneralDialog("", "", "INTERNET");
                break;
            case 3:
                ieiView.showProgress(false, "");
                ieiView.showGeneralDialog("", "", "INTERNET");
                break;
        }
    }

    @Override
    public void onInviteFormSuccess() {
        ifView.showProgress(false);
        // The name is read back from the form here, so this has to happen before clearFields
        // empties it.
        ifView.showDialog("Invitation Successfully Send", "Your invitation to has been successfully send to " + ifView.getFullName() + ". You will receive Acme bonus of 7000KRW in your Acme wallet once the invitee perform the money transfer");
        ifView.clearFields();
    }


    @Override
    public void onInviteFormUnknown(APIRequestErrorReturn mResponseObj) {
        ifView.showProgress(false);
        ifView.showGeneralDialog("Oops! Something went wrong", mResponseObj.message, "OTHER_ERROR");
    }

    @Override
    public void onInviteFormError(Throwable t) {
        ifView.showProgress(false);
        if (t instanceof IOException) {
            ifView.showGeneralDialog("Error", "Connection Lost", "ERROR");
        } else {
            ifView.showGeneralDialog("Error", t.getMessage(), "ERROR");
        }
    }

    @Override
    public int getPageInfo() {
        return InviteModel.page;
    }

    @Override
    public void onPendingInviteSuccess(List<InviteResponse> list, String type) {
        Log.e("PENDING INVITES", new Gson().toJson(list));
        // Content is revealed only on a first load that returned at least one item; an empty first
        // page leaves it hidden, and load-more pages never call this.
        if (type.equals("TYPE_DEFAULT") && list.size() > 0)
            ipiView.showContent();
        ipiView.showProgress(false, type);
        // A page shorter than the shared threshold is taken as the last one, so Load More is
        // hidden; with a threshold of 10, a page of 7 hides the button and a full page of 10 keeps
        // it.
        if (list.size() < IntNotificationModel.THRESHOLD) {
            ipiView.hideLoadMore();
        }
        ipiView.showInviteList(list);
    }

    @Override
    public void onPendingInviteUnknown(APIRequestErrorReturn mResponseObj) {
        ipiView.showProgress(false, "");
        ipiView.showGeneralDialog("Oops! Something went wrong", mResponseObj.message, "OTHER_ERROR");
    }

    @Override
    public void onPendingInviteError(Throwable t) {
        ipiView.showProgress(false, "");
        if (t instanceof IOException) {
            ipiView.showGeneralDialog("Error", "Connection Lost", "ERROR");
        } else {
            ipiView.showGeneralDialog("Error", t.getMessage(), "ERROR");
        }
    }

    @Override
    public void onEarnedInviteSuccess(List<InviteResponse> list, String type) {
        // Same flow as the pending list: reveal content on a non-empty first page, stop progress,
        // hide Load More on a short page, then pass the items on.
        if (type.equals("TYPE_DEFAULT") && list.size() > 0)
            ieiView.showContent();
        ieiView.showProgress(false, type);
        if (list.size() < IntNotificationModel.THRESHOLD) {
            ieiView.hideLoadMore();
        }
        ieiView.showInviteList(list);
    }

    @Override
    public void onEarnedInviteUnknown(APIRequestErrorReturn mResponseObj) {
        ieiView.showProgress(false, "");
        ieiView.showGeneralDialog("Oops! Something went wrong", mResponseObj.message, "OTHER_ERROR");
    }

    @Override
    public void onEarnedInviteError(Throwable t) {
        ieiView.showProgress(false, "");
        if (t instanceof IOException) {
            ieiView.showGeneralDialog("Error", "Connection Lost", "ERROR");
        } else {
            ieiView.showGeneralDialog("Error", t.getMessage(), "ERROR");
        }
    }


}
