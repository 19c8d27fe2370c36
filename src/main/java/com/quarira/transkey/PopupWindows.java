package com.quarira.transkey;

/** Holder of the keypad's hidden strings: decodes nothing and hands back what it is given. */
public class PopupWindows {

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
