/*
 * Decides which screen the app starts on. onCreate builds the session repository and, in
 * non-debuggable builds, starts a native routine. Each onResume posts an ADID through the
 * repository, passing nextProcess as the callback. nextProcess needs a network connection and may
 * fetch remote config, which can divert to a system-check notice screen. Otherwise
 * checkIfUserHasSession checks for root and the app signature, saves push extras, and routes by
 * session state to the dashboard, the auto-logout screen or ActivityMain.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.autologout.AutoLogoutActivity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.https.NetworkState;
import com.galrorix.online.gmeremittance_native.main.model.repository.SplashRepository;
import com.galrorix.online.gmeremittance_native.security.utils.SignatureCheck;
import com.galrorix.online.gmeremittance_native.systemchecknotice.view.ActivityCheckSystemNotice;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scottyab.rootbeer.RootBeer;

public class SplashScreen extends BaseActivity {

    static {
        // Runs once when the class is initialized. If the library cannot be loaded, initialization
        // fails with UnsatisfiedLinkError and the activity cannot start.
        System.loadLibrary("antidebugger");
    }

    // implemented in the native "antidebugger" library
    public native void startAntiDebugger();

    /**
     * Created in onCreate, before any other method here uses it.
     */
    private SplashRepository repo;

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.DEFAULT.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.DEFAULT.getItemName());
    }

    private void initAntiDebugger() {
        // Tests the FLAG_DEBUGGABLE bit of the application flags. In a debuggable build the bit is
        // set, the AND is non-zero, and the native routine is skipped.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (!isDebuggable) {
            startAntiDebugger();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repo = new SplashRepository(new BaseUseCase(this));
        initAntiDebugger();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen repeats the ADID post and the routing
        // that follows it.
        postADID();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent reruns routing directly without a new ADID post. If routing throws, the
        // failure is logged to Crashlytics and the app restarts instead of the exception
        // propagating.
        try {
            nextProcess();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("OnNewIntent called but exception was thrown while performing default Action");
            restartApp();
        }
    }

    private void postADID() {
        repo.postADID(this::nextProcess);
    }

    private void nextProcess() {
        // Without a connection nothing is routed. The error dialog is skipped once
        // isStateAlreadySaved is set.
        if (NetworkState.isConnected(SplashScreen.this)) {
            if (checkingSystem()) {
                // Remote config is fetched only when checkingSystem() holds. A failed fetch falls
                // through to the session check, just as the else branch does.
                RemoteConfigUtil.INSTANCE.fetchAndActivate(new RemoteConfigUtil.FirebaseListener() {
                    @Override
                    public void onSuccess() {
                        RemoteConfigUtil.INSTANCE.setRemoteConfigData();
                        RemoteConfigData data = RemoteConfigUtil.INSTANCE.getData();
                        if (data != null) {
                            // Each value is written through its own edit and apply. The stored
                            // SYSTEM_CHECK value matches the branch taken just below.
                            GmeApplication.getStorage().edit().putInt("LAST_APP_VERSION", data.getConfigVersionData().getVersionCode()).apply();
                            GmeApplication.getStorage().edit().putBoolean("SYSTEM_CHECK", data.getSystemCheckData().getSystemChecking()).apply();
                            if (data.getSystemCheckData().getSystemChecking()) {
                                Intent intent = new Intent(getApplicationContext(), ActivityCheckSystemNotice.class);
                                // The notice screen receives the system-check data as an extra.
                                // This activity is not finished on this path, unlike the routes
                                // further down.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("check_system_notice_data", data.getSystemCheckData());
                                startActivity(intent);
                            } else {
                                checkIfUserHasSession();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        checkIfUserHasSession();
                    }
                });
            } else {
                checkIfUserHasSession();
            }
        } else {
            if (!isStateAlreadySaved) {
                showNetworkErrorDlg(-5, "");
            }
        }
    }

    private void setNoticePushData() {
        Bundle extras = getIntent().getExtras();

        // With no extras, nothing is written and earlier stored values remain. Bundle.getString
        // returns null for a missing key, so that key's value is stored as null.
        if (extras != null) {
            String noticeId = extras.getString("masterId");
            String noticeType = extras.getString("type");

            GmeApplication.getStorage().edit().putString("NOTICE_ID", noticeId).apply();
            GmeApplication.getStorage().edit().putString("type", noticeType).apply();
        }
    }

    private void setStoreDepositPushData() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The same rule applies here: absent extras leave the stored values untouched, and
            // missing keys store null.
            String isSuccess = extras.getString("isSuccess");
            String transactionNumber = extras.getString("transactionNumber");

            GmeApplication.getStorage().edit().putString("STORE_DEPOSIT_IS_SUCCESS", isSuccess).apply();
            GmeApplication.getStorage().edit().putString("STORE_DEPOSIT_TRANSACTION_NUMBER", transactionNumber).apply();
        }
    }

    private void proceedToDashboard() {
        Intent dashboard = new Intent(SplashScreen.this, HomeActivityV2.class);
        // CLEAR_TOP removes any activities above an existing HomeActivityV2 in the task.
        // bundleKeyPromptFlag is passed as false.
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashboard.putExtra("bundleKeyPromptFlag", false);
        startActivity(dashboard);
        finish();
    }

    private void proceedToAuthenticationScreen() {
        startActivity(new Intent(SplashScreen.this, AutoLogoutActivity.class));
        finish();
    }

    private void proceedToMainScreen() {
        startActivity(new Intent(SplashScreen.this, ActivityMain.class));
        finish();
    }

    private void checkIfUserHasSession() {
        // check for root access and signature
        if (checkSafety()) {
            // save notice push data
            setNoticePushData();
            // save store deposit push data
            setStoreDepositPushData();
            // Only a state equal to HOME, ignoring case, counts as a session; null or any other
            // value leads to ActivityMain. With a session, a true getLangFlag is reset to false
            // and goes straight to the dashboard; otherwise the auto-logout screen opens.
            String state = repo.checkSession();
            if (state != null && state.equalsIgnoreCase("HOME")) {
                if (repo.getLangFlag()) {
                    repo.updateLangFlag(false);
                    proceedToDashboard();
                } else
                    proceedToAuthenticationScreen();
            } else {
                proceedToMainScreen();
            }
        } else {
            String message = getString(R.string.app_running_denied);
            // The dialog's callback finishes the activity, so a device that fails the checks is
            // routed nowhere.
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, type -> finish());
        }
    }

    private boolean checkIfAppSafe() {
        // Starts as false and becomes true only if validateAppSignature returns without throwing.
        // Any exception, including one from constructing SignatureCheck, yields false.
        boolean validSign = false;
        try {
            SignatureCheck signatureCheck = new SignatureCheck();
            // throws when the signature does not match
            signatureCheck.validateAppSignature(this);
            validSign = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return validSign;
    }

    private boolean checkSafety() {
        // The root check runs first, and short-circuit evaluation skips the signature check on a
        // rooted device.
        return !hasRootAccess() && checkIfAppSafe();
    }

    private boolean hasRootAccess() {
        RootBeer rootBeer = new RootBeer(this);
        // Uses RootBeer's root checks with the BusyBox check left out.
        return rootBeer.isRootedWithoutBusyBoxCheck();
    }
}
