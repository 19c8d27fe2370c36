/*
 * Holds two static helpers. One checks a runtime permission using the API that suits the running
 * Android version. The other builds random 36-character identifiers with hyphens in 8-4-4-4-12
 * groups.
 */
package io.torberen.torberen_android_framework.Utils;

import android.content.Context;
import android.os.Build;

import androidx.core.content.PermissionChecker;

import java.util.Random;

public class SCUtils {
    public static boolean checkPermission(Context context, String permission) {
        // Above API 22 the Context method is used, and older versions go through
        // PermissionChecker.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.checkSelfPermission(permission) == PermissionChecker.PERMISSION_GRANTED;
        } else {
            return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
        }
    }

    public static String generateRandomIdentifier() {
        final char[] txtValue = new char[36];
        final String sourceStr = "0123456789abcdefghijklmnopqrstuvwxyzABSCDEFGHIJKLMNOPQRSTUVWXYZ";

        Random generator = new Random();
        int charIndex = 0;

        for (int i = 0 ; i<36 ; i++) {
            // nextInt() % 63 lies in -62..62, and the sign flip maps it to 0..62, which is always
            // a valid index into the 63-character source string.
            charIndex = generator.nextInt() % 63;
            if (charIndex < 0) charIndex = -charIndex;
            if ((i == 8) || (i == 13) || (i == 18) || (i == 23)) {
                txtValue[i] = '-';
            }
            else {
                txtValue[i] = sourceStr.charAt(charIndex);
            }
        }
        return new String(txtValue);
    }
}
