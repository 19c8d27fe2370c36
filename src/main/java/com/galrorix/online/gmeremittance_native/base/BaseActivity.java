/*
 * Gives the activities that extend it shared behavior: the locale is chosen and applied before the
 * context attaches, an app-update check runs on create and on resume, and loader and pop-up
 * requests go through LiveData observers bound to this activity's lifecycle. attachBaseContext
 * runs before onCreate and reads FIRST_APP_START, which init then sets to false, so the stored
 * language takes over on later activities. isStateAlreadySaved is set in onPause and cleared in
 * onResumeFragments. While it is set, showProgress and showNetworkErrorDlg do nothing. useCase is
 * created last in onCreate, and those two methods need it.
 */
package com.galrorix.online.gmeremittance_native.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.appupdate.AppUpdateActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GMELoaderDialog;
import com.galrorix.online.gmeremittance_native.https.HttpConstantsKt;
import com.galrorix.online.gmeremittance_native.https.NetworkState;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGateway;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGatewayInterface;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;
import com.galrorix.online.gmeremittance_native.splash_screen.view.SplashScreen;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.util.lokalise.LokaliseUtilKt;
import com.galrorix.online.gmeremittance_native.util.permission.AppPermissionListener;
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigData;
import com.galrorix.online.gmeremittance_native.withdrawal.repository.CheckWithdrawalRepository;
import com.lokalise.sdk.Lokalise;
import com.lokalise.sdk.LokaliseContextWrapper;

import java.util.List;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity implements BaseContractInterface, FirebaseAnalyticsUtil.FirebaseAnalyticsInterface, FaceBookPixelUtil.FaceBookPixelInterface, AppPermissionListener {
    /**
     * Created in init and observed by showGMELoader; true asks for the loader and false dismisses
     * it.
     */
    private MutableLiveData<Boolean> gmeLoaderLiveData;
    private MutableLiveData<CustomAlertDialog.Param> popUpMessageLiveData;
    /**
     * Works with gmeLoaderDialog so that a second show request does nothing while a loader is
     * already tracked as visible.
     */
    private boolean isProgressBarShowing;
    private GMELoaderDialog gmeLoaderDialog;
    private CustomAlertDialog customAlertDialog;
    private CheckWithdrawalRepository checkWithdrawalRepo;
    private BaseUseCase useCase;
    private LanguageSelectionGatewayInterface languageSelectionGatewayInterface;

    /**
     * Static, so one value is shared by every instance. When it is true, the next onResume skips
     * the update check and resets it to false.
     */
    public static boolean isUpdateScreenFinished;

    /**
     * When this is false, onCreate sets FLAG_SECURE, which blocks screenshots and screen recording
     * of this window.
     */
    private boolean shouldEnableAppScreenShot = true;
    /**
     * onCreate reads this, so a subclass must call allowDefaultActivityTransition before
     * super.onCreate for the call to take effect.
     */
    private boolean shouldallowDefaultActivityTransition = false;
    /**
     * Showing a DialogFragment after the state is saved throws IllegalStateException, so progress
     * and error dialogs are skipped while this is true.
     */
    protected boolean isStateAlreadySaved = false;

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Fragments are resumed here, so fragment transactions such as showing dialogs are allowed
        // again.
        isStateAlreadySaved = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isStateAlreadySaved = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!shouldEnableAppScreenShot) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        if (!shouldallowDefaultActivityTransition){
            // Zero resource ids turn off the enter animation; finish() does the same for the exit.
            overridePendingTransition(0, 0);
        }

        // init must run first because it creates the LiveData that showPopUpMessage posts to.
        init();
        initFirebaseAnalyticsData();
        initFaceBookPixelData();

        // This check runs before useCase exists, so any dialog it triggers cannot go through
        // useCase.
        checkUpdate();

        useCase = new BaseUseCase(this);
        // The withdrawal repository shares this activity's use case, and onResume needs it to be
        // non-null.
        checkWithdrawalRepo = new CheckWithdrawalRepository(useCase);
    }

    /**
     * With cached remote config it decides at once. Without it, it fetches the config and decides
     * in the callback. The update screen opens only when the system check is off and either a
     * force update is flagged or whetherToClickNotNow returns false.
     */
    private void checkUpdateProcess() {
        boolean forceUpdate;
        boolean isClickedNewDayforUpdate;

        if (RemoteConfigUtil.INSTANCE.getData() != null) {
            forceUpdate = RemoteConfigUtil.INSTANCE.getData().getConfigVersionData().getForceUpdateStatus();

            // This branch takes the system-check flag from the stored SYSTEM_CHECK preference,
            // while the fetch branch reads it from the fetched data.
            if (!checkingSystem()) {

                if (forceUpdate) {
                    startUpdateActivity();
                } else {
                    // true suppresses the optional update screen; false opens it.
                    isClickedNewDayforUpdate = RemoteConfigUtil.INSTANCE.whetherToClickNotNow();
                    if (!isClickedNewDayforUpdate) {
                        startUpdateActivity();
                    }
                }
            }
        } else {

            RemoteConfigUtil.INSTANCE.fetchAndActivate(new RemoteConfigUtil.FirebaseListener() {
                @Override
                public void onSuccess() {

                    // Must run before getData below, or the freshly fetched values would not be
                    // read.
                    RemoteConfigUtil.INSTANCE.setRemoteConfigData();

                    boolean isForceUpdate;
                    boolean isClickedNewDay;
                    if (RemoteConfigUtil.INSTANCE.getData() != null) {
                        int appVersion = RemoteConfigUtil.INSTANCE.getData().getConfigVersionData().getVersionCode();

                        // Saves the remote version code so that later updateRequiredCheck calls
                        // compare it with the installed version.
                        GmeApplication.getStorage().edit().putInt("LAST_APP_VERSION", appVersion).apply();

                        isForceUpdate = RemoteConfigUtil.INSTANCE.getData().getConfigVersionData().getForceUpdateStatus();

                        // Reads the system-check flag from the fetched data, not from the stored
                        // SYSTEM_CHECK preference.
                        if (!RemoteConfigUtil.INSTANCE.getData().getSystemCheckData().getSystemChecking()) {
                            if (isForceUpdate) {
                                startUpdateActivity();
                            } else {
                                isClickedNewDay = RemoteConfigUtil.INSTANCE.whetherToClickNotNow();
                                if (!isClickedNewDay) {
                                    startUpdateActivity();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * Continues only when the stored remote version is newer. On a first install LAST_APP_VERSION
     * defaults to -1, so nothing happens until some other code stores a value.
     */
    private void checkUpdate() {
        if (updateRequiredCheck()) {
            /*update is required*/
            checkUpdateProcess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A set flag means the user has just come back from the update screen, so the check is
        // skipped once. Otherwise it re-runs only when the network is connected.
        if (!isUpdateScreenFinished){
            if (NetworkState.isConnected(this)) {
                checkUpdate();
            }
        } else {
            isUpdateScreenFinished = false;
        }

        // Re-runs the withdrawal check on every resume while the TRY_TO_WITHDRAW_KEY preference
        // stays true.
        if (checkWithdrawalRepo != null && GmeApplication.getStorage().getBoolean(PrefKeys.TRY_TO_WITHDRAW_KEY, false)) {
            checkWithdrawalRepo.checkWithdrawal();
        }
    }

    private void init() {
        gmeLoaderLiveData = new MutableLiveData<>();
        popUpMessageLiveData = new MutableLiveData<>();

        // Both observers follow this activity's lifecycle, so posted values are delivered only
        // while it is at least started.
        gmeLoaderLiveData.observe(this, this::showGMELoader);
        popUpMessageLiveData.observe(this, this::showPopUpinDialog);

        // Once this is false, attachBaseContext in later activities keeps the stored language
        // instead of the phone's.
        GmeApplication.getStorage().edit().putBoolean("FIRST_APP_START", false).apply();
    }

    /**
     * When a dialog is already attached, the new request is dropped rather than queued. Any
     * exception is swallowed.
     */
    private void showPopUpinDialog(CustomAlertDialog.Param param) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (customAlertDialog == null || !customAlertDialog.isAdded()) {
                customAlertDialog = new CustomAlertDialog();
                customAlertDialog.setMessage(param.getMessage());
                customAlertDialog.setAlertType(param.getAlertType());
                customAlertDialog.setActionListener(param.getListener());
                customAlertDialog.show(fm, "PopUpDialog");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Linear search of the language list; returns "" when no entry's locale code matches.
     */
    private String getCountryCode(String locale) {
        List<LanguageModel> listData = new LanguageSelectionGateway().getRelatedLanguageData();
        int size = listData.size();
        for (int i = 0; i < size; i++) {
            LanguageModel model = listData.get(i);
            if (locale.equals(model.getLocaleCode())) {
                return model.getCountryCode();
            }
        }

        return "";
    }

    /**
     * Runs before onCreate. On first start the phone language wins; after that the stored language
     * (default "en") is used unless it is null. Example: phone "ko", stored "en", not first start
     * → "en". The stored region is kept as it is. All three preferences are written back before
     * the context is wrapped.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        Locale systemLocale = Locale.getDefault();
        String curPhoneLang = systemLocale.getLanguage();
        String curLanguage = GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_LOCALE, "en");
        String curRegion = GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_LOCALE_REGION, "");
        boolean isFirstAppStart = GmeApplication.getStorage().getBoolean("FIRST_APP_START", true);

        if (!isFirstAppStart) {
            // Both branches give the stored language whenever it is non-null, because the else
            // branch is taken only when it equals the phone language or is null.
            if (curLanguage != null && !curLanguage.equals(curPhoneLang)) {
                curLanguage = curLanguage;
            } else {
                curLanguage = curPhoneLang;
            }
        } else {
            curLanguage = curPhoneLang;
        }

        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_LOCALE, curLanguage).apply();
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_LOCALE_REGION, curRegion).apply();
        // The country code comes from the chosen language and is "" when no language entry
        // matches.
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, getCountryCode(curLanguage)).apply();

        // The wrapped context carries the new locale, and the activity's resources resolve through
        // it.
        super.attachBaseContext(changeLang(newBase, curLanguage, curRegion));

    }

    /**
     * Replaces the override with the base context's configuration, which holds the locale applied
     * in attachBaseContext, and restores only the requested uiMode.
     */
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Example: density 3.0 and scale 1.2 give scaledDensity 3.6, which sets how large sp text is
     * drawn.
     */
    public void adjustFontScale(Configuration configuration, float scale) {

        configuration.fontScale = scale;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);

    }


    @Override
    public boolean isRemoteConfigEmpty() {
        return RemoteConfigUtil.INSTANCE.getData() == null;
    }

    private int getLastVersionCode() {
        // -1 means no remote version has been stored yet.
        return GmeApplication.getStorage().getInt("LAST_APP_VERSION", -1);
    }

    @Override
    public boolean updateRequiredCheck() {
        // Example: stored 120 and installed 118 → true. Nothing stored (-1) → false.
        return getLastVersionCode() > getInstalledAppVersionCode();
    }

    @Override
    public int getInstalledAppVersionCode() {
        // On failure this returns 0, so any stored version of 1 or more makes updateRequiredCheck
        // true.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean checkingSystem() {
        return GmeApplication.getStorage().getBoolean("SYSTEM_CHECK", false);
    }

    /**
     * true shows a new loader unless one is already tracked. false dismisses it and clears the
     * tracking. An IllegalStateException, such as one after the state is saved, is swallowed.
     */
    private void showGMELoader(boolean isLoading) {
        try {
            if (isLoading) {
                if (gmeLoaderDialog != null && isProgressBarShowing) {
                    return;
                }
                gmeLoaderDialog = new GMELoaderDialog();
                FragmentManager fm = getSupportFragmentManager();
                // The dialog was just created, so this check passes every time here.
                if (!gmeLoaderDialog.isAdded()) {
                    gmeLoaderDialog.show(fm, "GMELoaderDialog");
                }
                isProgressBarShowing = true;
            } else {
                if (gmeLoaderDialog != null) {
                    gmeLoaderDialog.dismiss();
                    isProgressBarShowing = false;
                    gmeLoaderDialog = null;
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the framework dimension by name; the result stays 0 when the id is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void enableActivityToTakeScreenShot(boolean isEnable) {

    }

    /**
     * Must be called before super.onCreate to take effect.
     */
    protected void allowDefaultActivityTransition(boolean isEnable) {

        this.shouldallowDefaultActivityTransition = isEnable;
    }


    /**
     * postValue hands the value to the main thread. If several posts arrive before it runs, only
     * the last one reaches showPopUpInDialog.
     */
    @Override
    public void showPopUpMessage(String message, CustomAlertDialog.AlertType alertType, CustomAlertDialog.CustomDialogActionListener listener) {
        /*might be called by other thread except main ui thread*/
        popUpMessageLiveData.postValue(new CustomAlertDialog.Param(message, alertType, listener));
    }

    @Override
    public void showToastMessage(String message) {
        Toast toast = Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT);
        // Toasts made with text can return a null view on newer Android versions; the gravity is
        // then left unchanged.
        TextView v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (v != null) v.setGravity(Gravity.CENTER);
        toast.show();
    }

    @Override
    public void exitView() {
        finish();
    }

    @Override
    public void showKeyBoard(View view) {
        try {
            // A NullPointerException is caught, for example when the view is null.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");

        } catch (NullPointerException e) {

            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    @Override
    public void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView == null) {
            // When nothing has focus, a new unattached View is used so the calls below still have
            // a receiver.
            currentFocusedView = new View(this);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            currentFocusedView.clearFocus();
        }
    }

    /**
     * Sets the JVM default locale, updates the given context's Resources configuration, sets the
     * Lokalise locale and refreshes the string extractor. An empty lang skips all of this but
     * still wraps the context. Example: "ko", "KR" → ko_KR. "ko" with a null or empty region → ko.
     */
    public static ContextWrapper changeLang(Context context, String lang, String region) {
        Resources activityRes;
        Locale locale = null;
        ContextWrapper contextLanguage;

        Configuration configuration = context.getResources().getConfiguration();
        Log.d("GMELang", "Locale: " + lang + " Region: " + region);

        if (!lang.equals("")) {

            if (region != null && region.length() != 0) {
                locale = new Locale(lang, region);
            } else {
                locale = new Locale(lang);
            }

            Locale.setDefault(locale);
            // setLocale exists only from API 24; older versions assign the locale field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            Lokalise.setLocale(lang, region);

            activityRes = context.getResources();
            activityRes.updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            GmeApplication.getStringExtractor().updateResources(activityRes);
        }

        contextLanguage = LokaliseContextWrapper.wrap(context);
        return contextLanguage;
    }

    /**
     * finishAffinity closes this task's activities, the splash screen is started, and System.exit
     * then ends the process, which also resets static state.
     */
    public void restartApp() {
        finishAffinity();
        Intent i = new Intent(this, SplashScreen.class);
        startActivity(i);
        System.exit(0);
    }

    @Override
    public void startUpdateActivity() {

        RemoteConfigData remoteConfigData = RemoteConfigUtil.INSTANCE.getData();

        // Does nothing until remote config has been loaded. The extras pass the remote version
        // code and the force flag to the update screen.
        if (remoteConfigData != null) {
            Intent intent = new Intent(this, AppUpdateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundleKeyPlayStoreBuildNumber", remoteConfigData.getConfigVersionData().getVersionCode());
            intent.putExtra("bundleKeyIsForceUpdate", remoteConfigData.getConfigVersionData().getForceUpdateStatus());
            startActivity(intent);
        }
    }

    @Override
    public void logout() {
        Intent loginIntent = new Intent(getApplicationContext(), SplashScreen.class);
        // NEW_TASK with CLEAR_TASK clears the whole back stack, so the splash screen becomes the
        // only activity.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation to match the one turned off in onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initFaceBookPixelData() {

    }


    @Override
    public void initFirebaseAnalyticsData() {

    }

    protected void logEventForFaceBook(String eventName) {
        FaceBookPixelUtil.INSTANCE.logEvent(eventName);
    }

    protected void logEventForFirebaseAnalytics(String eventName) {
        FirebaseAnalyticsUtil.getInstance().logEvent(eventName);
    }

    @Override
    public void checkPermission() {
        // Runtime permissions exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.getInstance().checkPermission(this, false);
        }
    }

    /**
     * Dropped when useCase is null or state is already saved. On dismissal, HTTP_UN_KNOWN_HOST and
     * HTTP_TIME_OUT close this screen, NETWORK_NOT_ABLE closes the whole app, and
     * HTTP_SESSION_EXPIRED and 401 log out. Any other code shows a failure with no action.
     */
    @Override
    public void showNetworkErrorDlg(int errorCode, String message) {

        // useCase is null until onCreate has finished.
        if (useCase != null) {
            if (!isStateAlreadySaved) {
                switch (errorCode) {
                    case HttpConstantsKt.HTTP_UN_KNOWN_HOST:
                    case HttpConstantsKt.HTTP_TIME_OUT:
                        useCase.showPopUpDialog(
                                new CustomAlertDialog.Param(
                                        useCase.getErrorMessageFromCode(errorCode, message),
                                        CustomAlertDialog.AlertType.NO_INTERNET,
                                        (actionType) -> finish()));
                        break;
                    case HttpConstantsKt.NETWORK_NOT_ABLE:
                        useCase.showPopUpDialog(
                                new CustomAlertDialog.Param(
                                        useCase.getErrorMessageFromCode(errorCode, message),
                                        CustomAlertDialog.AlertType.NO_INTERNET,
                                        (actionType) -> {
                                            // finishAffinity closes the task's activities and
                                            // System.exit then ends the process.
                                            ActivityCompat.finishAffinity(this);
                                            System.exit(0);
                                        }));
                        break;
                    case HttpConstantsKt.HTTP_SESSION_EXPIRED:
                    case HttpConstantsKt.HTTP_RESPONSE_401:
                        useCase.showPopUpDialog(
                                new CustomAlertDialog.Param(
                                        useCase.getErrorMessageFromCode(errorCode, message),
                                        CustomAlertDialog.AlertType.ALERT,
                                        (actionType) -> {
                                            logout();
                                        }));
                        break;
                    default:
                        useCase.showPopUpDialog(
                                new CustomAlertDialog.Param(
                                        useCase.getErrorMessageFromCode(errorCode, message),
                                        CustomAlertDialog.AlertType.FAILED,
                                        null));
                        break;
                }
            }
        }
    }

    @Override
    public void showProgress() {

        if (useCase != null) {
            if (!isStateAlreadySaved) {
                useCase.showGMEProgress(true);
            }
        }
    }

    @Override
    public void hideProgress() {

        // Unlike showProgress, this is not gated on isStateAlreadySaved, so the loader can still
        // be dismissed after onPause.
        if (useCase != null) {
            useCase.showGMEProgress(false);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Overload that takes a Lokalise key string instead of a resource id.
     */
    public String getString(Context context, String lokaliseKey) {
        return LokaliseUtilKt.getLokaliseResources(context, lokaliseKey);
    }
}
