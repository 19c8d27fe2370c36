package com.galrorix.online.gmeremittance_native.security.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.galrorix.online.gmeremittance_native.R;

import java.security.MessageDigest;

/**
 * Checks that the installed app is signed with the expected certificate: the SHA-256 of a signing
 * certificate (Base64) must equal the string resource app_signature_sha256. A build that leaves
 * that resource empty pins no certificate.
 */
public class SignatureCheck {

    /**
     * @return true when the signature is valid
     * @throws SecurityException when the app is signed with another certificate
     */
    public boolean validateAppSignature(Context context) throws Exception {
        String expected = context.getString(R.string.app_signature_sha256);
        if (expected.isEmpty()) {
            return true;
        }
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (packageInfo.signatures != null) {
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                if (expected.equals(Base64.encodeToString(md.digest(), Base64.NO_WRAP))) {
                    return true;
                }
            }
        }
        throw new SecurityException("App signature does not match");
    }
}
