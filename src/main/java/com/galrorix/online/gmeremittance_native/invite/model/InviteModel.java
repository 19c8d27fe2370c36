package com.galrorix.online.gmeremittance_native.invite.model;

import android.content.Context;

import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.RestApi;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

public class InviteModel implements InviteContract.IModel{

    /**
     * Static fields are shared by every InviteModel instance and outlive any one screen.
     */
    public static InviteInfo inviteInfo;
    public static boolean back = false;


    public static int page = 0;
    /**
     * Both take page's value once, at class load, so they start at 0; later changes to page do not
     * reach them.
     */
    public static int pendingPage = page;
    public static int earnedPage = page;
    public static int THRESHOLD_PAGE = 10;


    private Context context;
    private PersistenceStorageManager persistenceStorageManager;

    public InviteModel(Context context){
        this.context = context;
        // The instance is not kept; only its constructor runs.
        new RestApi(context);
        this.persistenceStorageManager = new PersistenceStorageManager(context);
    }
    @Override
    public void sendReferral(InviteContract.IListener iListener, String name, String email, String mobileNumber) {
        // With no connection, the listener gets the "INVITE_FORM" tag and no invite is sent.
        if(!Utils.isNetworkConnected(context)){
            iListener.onNoInternetConnection("INVITE_FORM");
        }else
            new Invite(name,email,mobileNumber,persistenceStorageManager.getUserId());
    }

    @Override
    public void getEarnedInvites(InviteContract.IListener iListener, String page) {

    }

    @Override
    public void getPendingInvites(InviteContract.IListener iListener, String page) {

    }

    @Override
    public void getReferralInformation(InviteContract.IListener iListener) {

    }
}
