package com.dordavel.channel.plugin.android.util;

/*
 * Stands in for com.dordavel.channel.plugin.android.util.TimeUtils (support-chat SDK, not served
 * by any registry): a timestamp in milliseconds as a local date and time.
 */

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatDatetime(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }
}
