package com.dordavel.channel.plugin.android.util;

/*
 * Stands in for com.dordavel.channel.plugin.android.util.ParseUtils (support-chat SDK, not served
 * by any registry): a number from a loosely typed value, or null.
 */
public class ParseUtils {

    public static Long parseLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
