/*
 * Fragment base that forwards UI requests to the host activity, which it captures in onAttach; the
 * host must implement BaseContractInterface. It tracks whether the fragment is resumed and lets
 * subclasses queue UI tasks that a UIStateHandler runs on the next onResume. The handler is
 * created in onCreate and cleared and set to null in onDestroy, after which queued tasks are
 * dropped. The update check compares the remote version with a fixed number rather than the
 * installed version.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;

public class BaseFragment extends Fragment implements BaseContractInterface, FirebaseAnalyticsUtil.FirebaseAnalyticsInterface, FaceBookPixelUtil.FaceBookPixelInterface {


    /**
     * true from onResume until onPause.
     */
    private boolean isUIReady;
    /**
     * Set in onAttach. Until then it is null, so the forwarding methods must not be called before
     * attach.
     */
    BaseContractInterface baseActivity;

    UIStateHandler uiStateHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onResume first runs tasks from it.
        uiStateHandler = new UIStateHandler();
        initFirebaseAnalyticsData();
        initFaceBookPixelData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the contract makes the fragment fail on attach with a
        // ClassCastException.
        try {
            //Instantiate the BaseActivity so we can send events to the host
            baseActivity = (BaseContractInterface) context;
        } catch (Exception e) {
            //The host Activity does not extend from baseActivity, throw exception
            throw new ClassCastException("The parent activity must extend from base activity");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Older overload that takes an Activity; it does the same cast as the Context version.
        super.onAttach(activity);
        try {
            //Instantiate the BaseActivity so we can send events to the host
            baseActivity = (BaseContractInterface) activity;
        } catch (Exception e) {
            //The host Activity does not extend from baseActivity, throw exception
            throw new ClassCastException("The parent activity must extend from base activity");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isUIReady = false;
    }

    protected boolean isUIReady() {
        return isUIReady;
    }

    @Override
    public void onResume() {
        super.onResume();
        isUIReady = true;

        if (uiStateHandler != null) {
            // Runs the tasks that scheduleTaskLater queued while the fragment was not resumed.
            uiStateHandler.performPendingUITask();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs onCreate to have run. Once the handler is null, later scheduleTaskLater calls are
        // ignored.
        uiStateHandler.clearPendingTask();
        uiStateHandler = null;
    }

    protected void scheduleTaskLater(UIStateHandler.UITask task) {
        // After onDestroy the task is silently dropped.
        if (uiStateHandler != null) {
            uiStateHandler.enqueueUITask(task);
        }
    }

    @Override
    public boolean isRemoteConfigEmpty() {
        return RemoteConfigUtil.INSTANCE.getData() == null;
    }

    @Override
    public boolean updateRequiredCheck() {
        // Compares the remote version code with the fixed number 81. Example: 85 → true. false
        // when remote config is missing.
        return RemoteConfigUtil.INSTANCE.getData() != null && RemoteConfigUtil.INSTANCE.getData().getConfigVersionData().getVersionCode() > 81;
    }

    /**
     * No-op in fragments.
     */
    @Override
    public void startUpdateActivity() {

    }

    @Override
    public boolean checkingSystem() {
        return GmeApplication.getStorage().getBoolean("SYSTEM_CHECK", false);
    }

    @Override
    public void showPopUpMessage(String message, CustomAlertDialog.AlertType alertType, CustomAlertDialog.CustomDialogActionListener listener) {
        baseActivity.showPopUpMessage (message, alertType, listener);
    }

    @Override
    public void showNetworkErrorDlg(int errorType, String message) {
        baseActivity.showNetworkErrorDlg(errorType, message);
    }

    @Override
    public void showProgress() {
        baseActivity.showProgress ();
    }

    @Override
    public void hideProgress() {
        baseActivity.hideProgress ();
    }

    @Override
    public void showToastMessage(String message) {
        baseActivity.showToastMessage (message);
    }

    @Override
    public void exitView() {
        baseActivity.exitView();
    }

    @Override
    public void showKeyBoard(View view) {
        baseActivity.showKeyBoard (view);
    }

    @Override
    public void hideKeyBoard() {
        baseActivity.hideKeyBoard();
    }

    @Override
    public void logout() {
        // Uses getActivity rather than baseActivity and skips the call while the fragment is
        // detached.
        BaseContractInterface activity = (BaseContractInterface) getActivity();
        if (activity != null) {
            activity.logout ();
        }
    }

    @Override
    public int getInstalledAppVersionCode() {
        try {
            // Returns 0 while detached or when the package lookup fails.
            if (getContext() != null) {
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                return pInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void initFaceBookPixelData() {

    }

    @Override
    public void initFirebaseAnalyticsData() {

    }

}
