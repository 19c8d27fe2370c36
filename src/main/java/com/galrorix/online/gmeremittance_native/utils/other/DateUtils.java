/*
 * Converts between epoch-second strings, millisecond timestamps and formatted date text using
 * shared SimpleDateFormat instances, which follow the device's default time zone except where one
 * is set. Parse failures are caught and become "" or 0 rather than being thrown. Non-numeric epoch
 * input is the exception: there Long.parseLong throws NumberFormatException.
 */
package com.galrorix.online.gmeremittance_native.utils.other;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Server timestamps put a colon before the milliseconds (HH:mm:ss:SSS), so a string with a dot
     * there fails to parse and formatDateFromDateString returns "".
     */
    private static final SimpleDateFormat SERVER_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.KOREA);
    public static final String COMMON_GME_DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    public static final SimpleDateFormat FORMAT_MINUTE_IN_YEARS = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
    public static final SimpleDateFormat FORMAT_SECONDS_IN_YEARS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
    public static final SimpleDateFormat FORMAT_MINUTES_IN_YEARS_WITHOUT_HYPHEN = new SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA);
    public static final SimpleDateFormat FORMAT_SECOND_IN_YEARS_WITHOUT_HYPHEN = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
    public static final SimpleDateFormat FORMAT_DAYS_IN_YEARS_KOREA = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);
    public static final SimpleDateFormat FORMAT_DAYS_IN_YEARS_ENGLISH = new SimpleDateFormat("dd, MMM yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat COMMON_GME_DATE_FORMAT = new SimpleDateFormat(COMMON_GME_DATE_FORMAT_STRING, Locale.KOREA);
    public static final SimpleDateFormat FORMAT_DAYS_IN_YEARS = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);


    /**
     * this value is string seconds since epoch
     */
    public static String getFormattedDate(String epochTimeSeconds) {
        if (TextUtils.isEmpty(epochTimeSeconds)) return "";
        long epochTime = Long.parseLong(epochTimeSeconds);
        // Seconds times 1000 gives milliseconds: "86400" becomes 86,400,000 ms, one day past the
        // epoch.
        Date date = new Date(epochTime * 1000);

        SimpleDateFormat jdf = new SimpleDateFormat("dd/MM/yyyy");
        // Fixing the zone to GMT keeps the printed day the same on every device; the other methods
        // use the formatter's own zone.
        jdf.setTimeZone(TimeZone.getTimeZone("Etc/GMT"));
        return jdf.format(date);
    }

    public static String getFormattedDate(String tvDate, SimpleDateFormat dateFormat) {
        if (TextUtils.isEmpty(tvDate)) return "";
        return dateFormat.format(new Date(Long.parseLong(tvDate) * 1000));
    }

    public static String formatDateFromDateString(SimpleDateFormat outputModel, String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        try {
            Date date = DateUtils.SERVER_DATE_FORMAT.parse(dateString);
            return outputModel.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDateFromDateString(SimpleDateFormat outputModel, SimpleDateFormat inputMode, String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        try {
            Date date = inputMode.parse(dateString);
            return outputModel.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param dateString -> expected in "yyyy-MM-dd HH:mm:ss"
     */
    public static long getMillisecond(String dateString) {
        long millisec = 0;
        try {
            Date date = COMMON_GME_DATE_FORMAT.parse(dateString);
            millisec = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0 comes back both for a parse failure and for the epoch itself, and a null dateString
        // also ends in the catch.
        return millisec;
    }

    public static long getMillisecond(String dateString, SimpleDateFormat simpleDateFormat) {
        long millisec = 0;
        try {
            Date date = simpleDateFormat.parse(dateString);
            millisec = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return millisec;
    }

    public static long getMillisecondAfterChangeFormat(SimpleDateFormat simpleDateFormat, String dateString) {
        long millisec = 0;
        try {
            // The round trip through the target format drops any detail that format lacks. With
            // FORMAT_DAYS_IN_YEARS, a time of 14:22:10 is discarded and the result is midnight of
            // that day in the default zone. Input that does not match COMMON_GME_DATE_FORMAT turns
            // into "", whose parse throws, so 0 is returned.
            dateString = formatDateFromDateString(simpleDateFormat, COMMON_GME_DATE_FORMAT, dateString);
            Date date = simpleDateFormat.parse(dateString);
            millisec = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return millisec;
    }

    public static String getDays(long days) {
        // The argument is a span in milliseconds, divided by 86,400,000 and truncated. For
        // example, 172,800,000 gives "2", 129,600,000 gives "1", and zero or negative spans give
        // "0".
        return days > 0 ? Integer.toString((int) (days / (1000 * 60 * 60 * 24))) : "0";
    }

    public static String getCurrentDate(SimpleDateFormat simpleDateFormat) {
        Date today = new Date();
        return simpleDateFormat.format(today);
    }

    public static String calculatePreviousDate(int numberOfDays) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        // Adds numberOfDays plus one to today: -7 lands six days back, -1 gives today and 0 gives
        // tomorrow.
        c.add(Calendar.DATE, numberOfDays + 1);
        return simpleDateFormat.format(c.getTime());
    }
}
