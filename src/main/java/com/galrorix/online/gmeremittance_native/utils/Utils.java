/*
 * Stateless static helpers used across screens. Amount helpers parse text through one reader that
 * drops commas and spaces before building a BigDecimal, then format with US symbols so grouping is
 * a comma. The formatters hand back text that is not a number unchanged. Date helpers share one
 * parser that tries the server's known patterns in order. The remaining helpers read device and
 * display state, show a one-button dialog, and animate a view open or shut, with both animations
 * sharing one duration rule and one end callback.
 */
package com.galrorix.online.gmeremittance_native.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers shared by the screens: amount formatting, text checks, dates, dialogs and views.
 */
public class Utils {

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Patterns are tried in this order. SimpleDateFormat.parse accepts a leading match and ignores
     * trailing text, so longer patterns come first; otherwise "yyyy-MM-dd" would take a full
     * timestamp and drop its time.
     */
    private static final String[] SERVER_DATE_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyyMMddHHmmss",
            "yyyy-MM-dd", "yyyy.MM.dd", "yyyyMMdd"};

    // ---------------------------------------------------------------- amounts

    /**
     * "1234567.89" gives "1,234,567": grouped, decimals dropped. Text that is no number is
     * returned as it is.
     */
    public static String formatCurrency(String amount) {
        BigDecimal value = toNumber(amount);
        if (value == null) {
            return amount;
        }
        // ROUND_DOWN cuts the decimals toward zero before formatting, so "-12.9" gives "-12" and
        // "0.99" gives "0"; it never rounds up.
        return new DecimalFormat("#,##0", symbols()).format(value.setScale(0, BigDecimal.ROUND_DOWN));
    }

    public static String formatCurrency(double amount) {
        // String.valueOf writes large doubles in E notation, which BigDecimal still reads: 1.0E7
        // becomes "10,000,000".
        return formatCurrency(String.valueOf(amount));
    }

    /**
     * "1234567.891" gives "1,234,567.89": grouped, up to two decimals kept.
     */
    public static String formatCurrencyWithoutTruncatingDecimal(String amount) {
        BigDecimal value = toNumber(amount);
        if (value == null) {
            return amount;
        }
        // DecimalFormat rounds half-even at the second decimal, so "0.125" gives "0.12" and
        // "0.135" gives "0.14".
        return new DecimalFormat("#,##0.##", symbols()).format(value);
    }

    /**
     * "1234567.50" gives "1,234,567.5": grouped, trailing zero decimals trimmed.
     */
    public static String formatCurrencyWithTrimmedDecimal(String amount) {
        BigDecimal value = toNumber(amount);
        if (value == null) {
            return amount;
        }
        // Keeps up to eight decimals, so "2.000000001" rounds to "2".
        return new DecimalFormat("#,##0.########", symbols()).format(value);
    }

    /**
     * The amount as a number, commas and spaces ignored; null when it is empty or no number.
     */
    public static Double formatCurrencyForComparision(String amount) {
        BigDecimal value = toNumber(amount);
        // Null, blank or non-numeric text gives null, so callers must check before unboxing.
        return value == null ? null : value.doubleValue();
    }

    public static String removeCommaFromAmount(String amount) {
        if (amount == null) {
            return null;
        }
        // Only commas go; spaces and currency text stay.
        return amount.replace(",", "");
    }

    /**
     * Keeps the digits before the decimal point: "1,234.56 KRW" gives "1234".
     */
    public static String removeSpecialCharacterAndDecimalFromCurrency(String amount) {
        if (amount == null) {
            return null;
        }
        String whole = amount;
        // Cuts at the first dot before filtering, so decimal digits never join the whole part:
        // "-1,000.5" gives "-1000".
        int dot = whole.indexOf('.');
        if (dot >= 0) {
            whole = whole.substring(0, dot);
        }
        // Every character except digits and the minus sign is dropped, so text with no digits
        // gives an empty string.
        return whole.replaceAll("[^0-9-]", "");
    }

    public static String amountFormat(double amount) {
        // Same pattern as formatCurrencyWithoutTruncatingDecimal but applied to a double directly:
        // 1234.5 gives "1,234.5".
        return new DecimalFormat("#,##0.##", symbols()).format(amount);
    }

    /**
     * The whole part of an amount: "1,250.75" gives "1250".
     */
    public static String getFrontValue(String value) {
        if (value == null) {
            return "0";
        }
        String whole = value.replace(",", "").trim();
        int dot = whole.indexOf('.');
        if (dot >= 0) {
            whole = whole.substring(0, dot);
        }
        // Blank text, or text starting with the dot such as ".5", gives "0". Other non-digit
        // characters are kept, so "12a.3" gives "12a".
        return whole.isEmpty() ? "0" : whole;
    }

    private static BigDecimal toNumber(String amount) {
        if (amount == null) {
            return null;
        }
        // Spaces and commas are stripped anywhere, so "1 234,5" reads as 12345. Letters are not
        // stripped, so "100 KRW" fails and yields null.
        String cleaned = amount.replace(",", "").replace(" ", "").trim();
        if (cleaned.isEmpty()) {
            return null;
        }
        try {
            // BigDecimal also accepts a leading sign and E notation, such as "-1.5E3".
            return new BigDecimal(cleaned);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static java.text.DecimalFormatSymbols symbols() {
        // US symbols keep '.' as the decimal mark and ',' for grouping, whatever the phone's
        // locale.
        return java.text.DecimalFormatSymbols.getInstance(Locale.US);
    }

    // ---------------------------------------------------------------- text

    public static boolean isStringNotNullOrEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text != null && !text.trim().isEmpty();
    }

    public static String formatToUpperCaseSafely(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String toBase64(String text) {
        // NO_WRAP keeps the output on one line. A null text throws a NullPointerException.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isASCII(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Any char above 127, including each half of a surrogate pair, makes the text
            // non-ASCII.
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSpecialCharacters(String text) {
        // Anything outside ASCII letters, digits and the space counts, so accented letters and
        // underscores are special.
        return text != null && text.matches(".*[^A-Za-z0-9 ].*");
    }

    public static boolean hasNumbers(String text) {
        return text != null && text.matches(".*[0-9].*");
    }

    public static boolean hasAtleastOnCapitalLetter(String text) {
        return text != null && text.matches(".*[A-Z].*");
    }

    /**
     * "john" gives "J".
     */
    public static String capitalizeAndTrimFirstLetterFromWord(String word) {
        if (word == null || word.trim().isEmpty()) {
            return "";
        }
        // Leading spaces are trimmed first, so "  ana" gives "A". Upper-casing uses the phone's
        // default locale.
        return word.trim().substring(0, 1).toUpperCase(Locale.getDefault());
    }

    /**
     * "canceled" gives "Canceled".
     */
    public static String capitalizeFirstLetterFromWord(String word) {
        if (word == null || word.isEmpty()) {
            return word;
        }
        // Only the first char changes and the rest keeps its case.
        return word.substring(0, 1).toUpperCase(Locale.getDefault()) + word.substring(1);
    }

    // ---------------------------------------------------------------- dates

    public static String getDefaultDateFormat() {
        return DEFAULT_DATE_FORMAT;
    }

    /**
     * Reads inputDate in inputFormat and writes it in outputFormat; an unreadable date comes back
     * unchanged.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        try {
            // This parse is lenient and reads only a leading match, unlike parseServerDate. A null
            // format or date raises NullPointerException, which is caught so the input comes back.
            Date date = new SimpleDateFormat(inputFormat, Locale.US).parse(inputDate);
            return new SimpleDateFormat(outputFormat, Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return inputDate;
        }
    }

    /**
     * The date the server sent ("yyyy-MM-dd'T'HH:mm:ss" and the like) as a Calendar.
     */
    public static Calendar getDateFromString(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // A ParseException from parseServerDate, when no server pattern fits, passes on to the
        // caller.
        calendar.setTime(parseServerDate(date, null));
        return calendar;
    }

    /**
     * Milliseconds from now until the given date (negative once it has passed). format may be
     * null for the server's usual formats.
     */
    public static long getTimeDifferenceWithCurrentTime(String date, String format) {
        try {
            // The result is positive while the date is ahead of the device clock. A parse failure
            // returns 0, the same as a date that is exactly now.
            return parseServerDate(date, format).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long daysBetween(Date startDate, Date endDate) {
        // toDays truncates toward zero: 36 hours gives 1, minus 36 hours gives -1, and a day
        // shortened to 23 hours by a clock change gives 0.
        return TimeUnit.MILLISECONDS.toDays(endDate.getTime() - startDate.getTime());
    }

    private static Date parseServerDate(String date, String format) throws ParseException {
        if (date == null) {
            throw new ParseException("no date", 0);
        }
        // An explicit format replaces the whole list rather than being tried first.
        String[] formats = format != null ? new String[]{format} : SERVER_DATE_FORMATS;
        for (String pattern : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over, which lets the next pattern try.
                sdf.setLenient(false);
                return sdf.parse(date);
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        // Carries the unreadable text as its message with error offset 0.
        throw new ParseException(date, 0);
    }

    // ---------------------------------------------------------------- device

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra detail; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getCurrentAPILevel() {
        return Build.VERSION.SDK_INT;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * dp in whole pixels for this screen, e.g. 20 dp at density 3.0 gives 60.
     */
    public static int convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    /**
     * A new, not yet written file for a camera picture, in the public pictures folder.
     */
    public static File getOutputMediaFile() {
        // The folder is a "GME" directory inside the shared pictures directory and is created when
        // absent.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GME");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names are unique only to the second, so two calls in the same second return the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + timeStamp + ".jpg");
    }

    // ---------------------------------------------------------------- views

    /**
     * Shows a one-button dialog. tag "INTERNET" shows the no-connection text when no title and
     * message are given; any other tag is used as the button text unless it is one of the plain
     * kinds ("ERROR", "OTHER_ERROR").
     */
    public static void showDialog(Context context, String title, String message, String tag) {
        // Example: tag "RETRY" labels the button "RETRY", while tag "ERROR", null or blank falls
        // back to the platform's OK text.
        String buttonText = tag;
        if ("INTERNET".equals(tag)) {
            // A title or message that is given wins; the defaults fill only a null or blank one.
            if (!isStringNotNullOrEmpty(title)) {
                title = "No internet connection";
            }
            if (!isStringNotNullOrEmpty(message)) {
                message = "Please check your internet connection and try again.";
            }
            buttonText = null;
        } else if ("ERROR".equals(tag) || "OTHER_ERROR".equals(tag)) {
            buttonText = null;
        }
        if (!isStringNotNullOrEmpty(buttonText)) {
            buttonText = context.getString(android.R.string.ok);
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Grows the view from no height to its full height; onAnimationEnd (may be null) runs once it
     * is open. duration 0 takes a time from the height.
     */
    public static void expand(final View view, final Runnable onAnimationEnd, int duration) {
        // Measures at the parent's current width with unbounded height to find the full natural
        // height. The parent must be a View that is already laid out, or the width is 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The starting height is 1 pixel. The view becomes visible before the animation runs, so
        // its growth is drawn.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT rather than the measured
                // number, so later content changes can still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // A duration of 0 or less uses animationDuration: 300 px at density 3.0 takes 100 ms.
        animation.setDuration(duration > 0 ? duration : animationDuration(view, targetHeight));
        animation.setAnimationListener(endListener(onAnimationEnd));
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to no height and hides it; onAnimationEnd (may be null) runs once it is
     * closed.
     */
    public static void collapse(final View view, final Runnable onAnimationEnd, int duration) {
        // Starts from the height measured in the last layout pass, so a view not yet laid out
        // collapses from 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The last frame hides the view but leaves its layout height at the last small
                    // value; expand overwrites that value.
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration > 0 ? duration : animationDuration(view, initialHeight));
        animation.setAnimationListener(endListener(onAnimationEnd));
        view.startAnimation(animation);
    }

    private static long animationDuration(View view, int height) {
        // Pixels divided by density is the height in dp, so the animation runs one millisecond per
        // dp.
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density);
    }

    private static Animation.AnimationListener endListener(final Runnable onAnimationEnd) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the end event is passed on, and a null callback is skipped.
                if (onAnimationEnd != null) {
                    onAnimationEnd.run();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
