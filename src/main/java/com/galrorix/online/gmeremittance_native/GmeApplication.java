package com.galrorix.online.gmeremittance_native;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.service.ad.GoogleAdService;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.schedulers.Schedulers;

/**
 * The application: holds the app's SharedPreferences, a string lookup that follows the chosen
 * language, and the device data sent with requests.
 */
public class GmeApplication extends Application {

    private static final String VOICE_PHISHING_PREF_NAME = "GME_VOICE_PHISHING";

    /**
     * The app's SharedPreferences (the same file as PersistenceStorageManager's).
     */
    public static SharedPreferences storage;

    private static SharedPreferences voicePhishingStorage;

    private static Context context;

    private static StringExtractor stringExtractor;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        storage = getSharedPreferences(PersistenceStorageManager.PREF_NAME, Context.MODE_PRIVATE);
        voicePhishingStorage = getSharedPreferences(VOICE_PHISHING_PREF_NAME, Context.MODE_PRIVATE);
        stringExtractor = new StringExtractor(getResources());
        // The permission lists that PermissionUtil's checks read.
        PermissionUtil.getInstance().initRequestPermissions();

        // Remote Config, Crashlytics and messaging need the default app; the ids come from res/values.
        FirebaseApp.initializeApp(this);
        // The events and user id that the app logs go through FirebaseAnalyticsUtil.
        FirebaseAnalyticsUtil.getInstance().setFirebaseAnalytics(FirebaseAnalytics.getInstance(this));
        // The advertising id that the launch, login and register send; the lookup blocks, so it runs in the background,
        // and without Play services it fails, leaving the stored id as it is.
        GoogleAdService.fetchAndUpdateGoogleId(this).subscribeOn(Schedulers.io())
                .subscribe(id -> { }, error -> Log.d("GMEADID", "No advertising id: " + error));
        // The Facebook pixel logs through an initialized SDK.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
    }

    public static SharedPreferences getStorage() {
        return storage;
    }

    public static SharedPreferences getVoicePhishingStorage() {
        return voicePhishingStorage;
    }

    public static Context applicationContext() {
        return context;
    }

    public static StringExtractor getStringExtractor() {
        return stringExtractor;
    }

    /**
     * The country code of the language the user chose ("en" until one is chosen).
     */
    public static String getPreferredCountryCode() {
        return storage.getString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, "en");
    }

    /**
     * The region of the language the user chose, empty when the language has none.
     */
    public static String getRegionCode() {
        return storage.getString(PrefKeys.USER_PREFERRED_LOCALE_REGION, "");
    }

    @SuppressLint("HardwareIds")
    public static AppRelatedMetaData getAppRelatedMetaData(Context context) {
        String appVersion = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new AppRelatedMetaData(appVersion, Build.BRAND, "Android", Build.VERSION.RELEASE, deviceId);
    }

    /**
     * Reads strings from the resources of the current language; BaseActivity hands it the
     * resources again when the language changes.
     */
    public static class StringExtractor {

        private Resources resources;

        public StringExtractor(Resources resources) {
            this.resources = resources;
        }

        public void updateResources(Resources resources) {
            this.resources = resources;
        }

        public String getStringFromStringId(int stringId) {
            return resources.getString(stringId);
        }
    }
}
