/*
 * Static helpers for a keypad: hex and byte-array conversion, dp and pixel conversion, a license
 * check, and persistence of three integer index lists and a keypad rearrange flag in private
 * shared preferences. Each list is stored as one string under its own key: saveIntListPrefs joins
 * the values, and readIntArrayPrefs splits them back apart. checkLicense consults
 * nonCheckLicensePackage first, and a stack match there sets a static flag that short-circuits
 * every later check.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.me.zhanghai.android.patternlock.TextResources;
import com.raonsecure.license.RSLicenseChecker;
import com.quarira.transkey.crypto.ResourceStrings;
import com.quarira.transkey.diagnostics.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Utils {

    /**
     * Set only by nonCheckLicensePackage, and no shown code resets it, so once true, every later
     * checkLicense call returns 0 without touching the license file.
     */
    private static boolean licenseViolated = false;

    // A caller whose stack frame contains one of these markers skips the license check
    public static final String[] STACK_MARKERS = {TextResources.decode(""),
            ResourceStrings.decode(""),
            TextResources.decode(""),
            ResourceStrings.decode(""),
    };

    /**
     * Returns null for a null or empty array rather than an empty string.
     */
    public static String byteArrayToHex(byte[] a) {
        StringBuffer sb;

        if ((null != a) && (a.length != 0)) {
            sb = new StringBuffer(a.length * 2);
            for (int i = 0; i < a.length; i++) {
                // The mask turns a negative byte into 0..255 so it is not printed as a
                // sign-extended int; only the last two characters of prefix plus digits are
                // appended per byte.
                String byteHex = ResourceStrings.decode("") + Integer.toHexString(a[i] & 0xFF);
                sb.append(byteHex.substring(byteHex.length() - 2));
            }
            return sb.toString();
        }

        return null;
    }


    /**
     * readIntArrayPrefs yields an empty list when the key is absent, so callers get a list rather
     * than null.
     */
    public static ArrayList<Integer> loadDummySymbolIndexList(Context context) {
        String key = ResourceStrings.decode("");
        ArrayList<Integer> dummySymbolIdx = readIntArrayPrefs(key, context);
        if (dummySymbolIdx == null) {
            dummySymbolIdx = new ArrayList<Integer>();
        }

        return dummySymbolIdx;
    }

    public static void saveDummyNumberIndexList(Context context, List<Integer> indexArray) {
        String key = TextResources.decode("");
        saveIntListPrefs(key, context, indexArray);
    }

    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the Android baseline density; at densityDpi 480 the factor is 3, so 10 dp
        // becomes 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public static ArrayList<Integer> loadDummyTextIndexList(Context context) {
        String key = TextResources.decode("");
        ArrayList<Integer> dummyTextIdx = readIntArrayPrefs(key, context);
        if (dummyTextIdx == null) {
            dummyTextIdx = new ArrayList<Integer>();
        }

        return dummyTextIdx;
    }

    public static ArrayList<Integer> loadDummyNumberIndexList(Context context) {
        String key = ResourceStrings.decode("");
        ArrayList<Integer> dummyNumberIdx = readIntArrayPrefs(key, context);
        if (dummyNumberIdx == null) {
            dummyNumberIdx = new ArrayList<Integer>();
        }

        return dummyNumberIdx;
    }

    public static byte[] hexToByteArray(String hex) {
        byte[] b;

        // Null or empty input returns null; each output byte comes from one two-character pair, so
        // "0aff" gives {10, -1}, a trailing odd character is dropped, and a non-hex pair throws
        // NumberFormatException.
        if ((null != hex) && (hex.length() != 0)) {
            b = new byte[hex.length() / 2];
            for (int i = 0; i < b.length; i++)
                b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return b;
        }

        return null;
    }

    public static float convertPixelsToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Inverse of convertDpToPixel: at densityDpi 320, 40 px becomes 20 dp.
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    public static void saveDummySymbolIndexList(Context context, List<Integer> indexArray) {
        String key = ResourceStrings.decode("");
        saveIntListPrefs(key, context, indexArray);
    }

    public static void saveDummyTextIndexList(Context context, List<Integer> indexArray) {
        String key = TextResources.decode("");
        saveIntListPrefs(key, context, indexArray);
    }

    public static boolean nonCheckLicensePackage() {
        // A fresh Exception captures the current thread's call stack, so each caller frame can be
        // matched by its string form.
        StackTraceElement[] stack = (new Exception()).getStackTrace();
        for (int i = 0; i < stack.length; i++) {

            // Logs every frame, but DebugLog only writes when Global.debug is set.
            DebugLog.debug(TextResources.decode(""), ResourceStrings.decode("") + stack[i].toString());
            for (int j = 0; j < STACK_MARKERS.length; j++) {
                if (STACK_MARKERS[j].isEmpty()) continue; // an empty marker would match every frame
                if (stack[i].toString().contains(STACK_MARKERS[j])) {
                    DebugLog.debug(TextResources.decode(""), ResourceStrings.decode("") + stack[i].toString() + TextResources.decode("") + STACK_MARKERS[j]);
                    // Latches the flag so checkLicense skips all future checks in this process.
                    licenseViolated = true;
                    return true;
                }
            }
        }
        return false;
    }

    public static void saveIntListPrefs(String key, Context context, List<Integer> indexArray) {
        SharedPreferences settings = context.getSharedPreferences(ResourceStrings.decode(""), Context.MODE_PRIVATE);
        String arrayAsString = "";
        // Each value is followed by the separator, so [3, 7] becomes 3, separator, 7, separator,
        // and an empty list stores the empty string.
        for (Integer index : indexArray) {
            arrayAsString = arrayAsString + index + TextResources.decode("");
        }
        settings.edit();
        SharedPreferences.Editor editor = settings
                .edit();
        editor.putString(key, arrayAsString);
        editor.commit();
    }


    public static void setReArrangeKeypad(Context context, boolean reArrange) {
        SharedPreferences settings = context.getSharedPreferences(ResourceStrings.decode(""), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(TextResources.decode(""), reArrange);
        editor.commit();
    }

    public static ArrayList<Integer> readIntArrayPrefs(String key, Context context) {
        SharedPreferences settings = context.getSharedPreferences(TextResources.decode(""), Context.MODE_PRIVATE);
        String arrayAsString = settings.getString(key, "");
        // StringTokenizer skips empty tokens, so a trailing separator adds no element; a token
        // that is not an integer throws NumberFormatException.
        StringTokenizer st = new StringTokenizer(arrayAsString, ResourceStrings.decode(""));

        ArrayList<Integer> intArray = new ArrayList<Integer>();

        while (st.hasMoreTokens()) {
            Integer loaded = Integer.parseInt(st.nextToken());
            intArray.add(loaded);
        }
        return intArray;
    }

    public static byte[] copyOfRange(byte[] array, int from, int to) {
        // Negative when to is less than from, which makes the array allocation throw; a range past
        // the source end makes arraycopy throw.
        int newLength = to - from;
        byte[] copy = new byte[newLength];
        System.arraycopy(array, from, copy, 0, newLength);
        return copy;
    }

    public static int checkLicense(String licensePath, Context context) {
        if (licenseViolated) {
            return 0;
        }

        if (nonCheckLicensePackage()) {
            return 0;
        }

        RSLicenseChecker checker = RSLicenseChecker.getInstance(context);
        // The decoded suffix is appended to licensePath to form the file that is checked.
        int resultCode = checker.checkLicenseFile(licensePath + TextResources.decode(""));
        // A negative code from the file check is passed through unchanged; a non-negative code
        // maps to 0 if the second check passes and to -1 if it fails.
        if (resultCode < 0) {
            return resultCode;
        } else {
            boolean resultDouble = checker.doubleCheckLicense();
            if (resultDouble) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    public static boolean getReArrangeKeypad(Context context) {
        SharedPreferences settings = context.getSharedPreferences(TextResources.decode(""), Context.MODE_PRIVATE);

        try {
            // Defaults to true when nothing is stored; a stored value of another type throws
            // inside getBoolean and also yields true.
            return settings.getBoolean(ResourceStrings.decode(""), true);
        } catch (Exception ex) {
            return true;
        }
    }
}
