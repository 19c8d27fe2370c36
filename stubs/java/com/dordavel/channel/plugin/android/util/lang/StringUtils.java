package com.dordavel.channel.plugin.android.util.lang;

/*
 * Stands in for com.dordavel.channel.plugin.android.util.lang.StringUtils (support-chat SDK, not
 * served by any registry): stripEnd removes the trailing characters in stripChars, or trailing
 * whitespace when stripChars is null.
 */
public class StringUtils {

    public static String stripEnd(CharSequence text, String stripChars) {
        if (text == null) {
            return null;
        }
        String str = text.toString();
        int end = str.length();
        if (stripChars == null) {
            while (end > 0 && Character.isWhitespace(str.charAt(end - 1))) {
                end--;
            }
        } else {
            while (end > 0 && stripChars.indexOf(str.charAt(end - 1)) >= 0) {
                end--;
            }
        }
        return str.substring(0, end);
    }
}
