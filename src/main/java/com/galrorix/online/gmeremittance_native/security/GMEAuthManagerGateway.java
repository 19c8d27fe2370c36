/*
 * Reads and writes biometric login state in the app's shared preferences: one boolean enable flag
 * and three string entries. Each write opens its own editor and calls apply, so the change is
 * visible in memory at once and reaches disk asynchronously.
 */
package com.galrorix.online.gmeremittance_native.security;

import android.content.SharedPreferences;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.base.PrivilegedGateway;

/**
 * Directly call the Gateway from this class only.
 */
class GMEAuthManagerGateway extends PrivilegedGateway {

    public boolean isBiometricDataAvailable() {
        final SharedPreferences pref = GmeApplication.getStorage();
        // True only when all three strings are stored; any absent one reads as the null default
        // and makes this false.
        return pref.getString(PrefKeys.APP_USER_ID_SECRET_KEY, null) != null &&
                pref.getString(PrefKeys.APP_USER_SECRET_KEY, null) != null &&
                pref.getString(PrefKeys.APP_SECRET_KEY, null) != null;
    }

    public boolean isBiometricEnabledOnTheApp() {
        final SharedPreferences pref = GmeApplication.getStorage();
        // Defaults to false when the flag was never written.
        return pref.getBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, false);
    }

    @Override
    public void turnOffFingerprintAuth(boolean state) {
        //Reverse the things
        final SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        // The flag is stored inverted: state true writes false, so passing true disables biometric
        // use.
        editor.putBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, !state).apply();
    }

    @Override
    public void persistUserIdForBiometric(String userId) {
        final SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString(PrefKeys.APP_USER_ID_SECRET_KEY, userId).apply();

    }

    @Override
    public void persistUserPwdForBiometric(String userPwd) {
        final SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString(PrefKeys.APP_USER_SECRET_KEY, userPwd).apply();
    }

    @Override
    public void persistSecretKeyForBiometric(String key) {
        final SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        editor.putString(PrefKeys.APP_SECRET_KEY, key).apply();
    }

    @Override
    public void flushBiometricData() {
        final SharedPreferences.Editor editor = GmeApplication.getStorage().edit();
        // Putting null for a string removes that key, so isBiometricDataAvailable returns false
        // afterwards.
        editor.putString(PrefKeys.APP_USER_ID_SECRET_KEY, null);
        editor.putBoolean(PrefKeys.APP_FINGER_PRINT_ENABLED, false);
        editor.putString(PrefKeys.APP_USER_SECRET_KEY, null);
        editor.putString(PrefKeys.APP_SECRET_KEY, null);
        // A single apply commits all four changes together.
        editor.apply();
    }
}
