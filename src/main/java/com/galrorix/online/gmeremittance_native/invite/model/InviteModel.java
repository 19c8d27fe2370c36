/*
 * Fetches and sends referral data for the invite screens and reports each outcome to an
 * InviteContract.IListener. Every call first checks connectivity; when offline it reports
 * onNoInternetConnection with a screen tag and skips the server. Requests carry a Bearer token and
 * the stored user id. A response counts as success only when its error code is "0", and for reads
 * only when its data is also non-null. Otherwise its message goes to the Unknown callback. Paging
 * counters and the last referral info are static, so all instances share them.
 */
package com.galrorix.online.gmeremittance_native.invite.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.APIRequestErrorReturn;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.MessageResponseDataModel;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteModel implements InviteContract.IModel{

    public static InviteInfo inviteInfo;
    public static boolean back = false;


    /**
     * pendingPage and earnedPage copy page once at class load, so both start at 0, and later
     * changes to page do not reach them.
     */
    public static int page = 0;
    public static int pendingPage = page;
    public static int earnedPage = page;
    /**
     * Sent with every invites request as the argument after the page number.
     */
    public static int THRESHOLD_PAGE = 10;


    private Context context;
    private PersistenceStorageManager persistenceStorageManager;

    public InviteModel(Context context){
        this.context = context;
        // The instance is not kept; the methods below use only RestApi's static members.
        new RestApi(context);
        this.persistenceStorageManager = new PersistenceStorageManager(context);
    }
    @Override
    public void sendReferral(InviteContract.IListener iListener, String name, String email, String mobileNumber) {
        if(!Utils.isNetworkConnected(context)){
            iListener.onNoInternetConnection("INVITE_FORM");
        }else {
            Invite invite = new Invite(name,email,mobileNumber,persistenceStorageManager.getUserId());
            RestApi.observe(() -> RestApi.apiEndpoints.sendInvite(getAuth(), invite))
                    .subscribe(response -> {
                        if ("0".equals(response.getErrorCode()))
                            iListener.onInviteFormSuccess();
                        else
                            iListener.onInviteFormUnknown(error(response));
                    }, iListener::onInviteFormError);
        }
    }

    @Override
    public void getEarnedInvites(InviteContract.IListener iListener, String page) {
        if (!Utils.isNetworkConnected(context)) {
            iListener.onNoInternetConnection("INVITE_EARNED");
            return;
        }
        // The page argument is not sent. The request uses the shared earnedPage counter, and the
        // string only comes back to the listener. The call runs on an io thread and results arrive
        // on the main thread. An exception thrown by invites goes to onEarnedInviteError.
        Observable.fromCallable(() -> invites("earned", earnedPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        // The next load more asks for the page after this one.
                        earnedPage++;
                        iListener.onEarnedInviteSuccess(response.getData(), page);
                    } else
                        iListener.onEarnedInviteUnknown(error(response));
                }, iListener::onEarnedInviteError);
    }

    @Override
    public void getPendingInvites(InviteContract.IListener iListener, String page) {
        if (!Utils.isNetworkConnected(context)) {
            iListener.onNoInternetConnection("INVITE_PENDING");
            return;
        }
        // Same flow as the earned list, driven by the separate pendingPage counter, so the two
        // lists page independently.
        Observable.fromCallable(() -> invites("pending", pendingPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        // Advanced only on success, so a failed response or one with null data
                        // leaves the same page to be requested again.
                        pendingPage++;
                        iListener.onPendingInviteSuccess(response.getData(), page);
                    } else
                        iListener.onPendingInviteUnknown(error(response));
                }, iListener::onPendingInviteError);
    }

    @Override
    public void getReferralInformation(InviteContract.IListener iListener) {
        if (!Utils.isNetworkConnected(context)) {
            iListener.onNoInternetConnection("INVITE_HOME");
            return;
        }
        RestApi.observe(() -> RestApi.apiEndpoints.getInviteInfo(getAuth(), persistenceStorageManager.getUserId()))
                .subscribe(response -> {
                    if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                        // Stored statically before the callback, so the listener reads the result
                        // from InviteModel.inviteInfo rather than from an argument.
                        inviteInfo = response.getData();
                        iListener.onInviteInfoSuccess();
                    } else
                        iListener.onInviteInfoUnknown(error(response));
                }, iListener::onInviteInfoError);
    }

    /**
     * Builds the getInvites call for one status and page and returns its body through
     * RestApi.body. Any exception it throws reaches the caller's error callback through
     * fromCallable.
     */
    private GenericResponseDataModel<List<InviteResponse>> invites(String status, int page) throws Exception {
        return RestApi.body(RestApi.apiEndpoints
                .getInvites(getAuth(), persistenceStorageManager.getUserId(), status, page, THRESHOLD_PAGE));
    }

    /**
     * Copies only the response's message into a new APIRequestErrorReturn.
     */
    private static APIRequestErrorReturn error(GenericResponseDataModel<?> response) {
        APIRequestErrorReturn errorReturn = new APIRequestErrorReturn();
        errorReturn.message = response.getMsg();
        return errorReturn;
    }

    private String getAuth() {
        // Read on each call, so a token saved after construction is still used.
        return "Bearer " + GmeApplication.getStorage().getString(PrefKeys.USER_ACCESS_CODE, "");
    }
}
