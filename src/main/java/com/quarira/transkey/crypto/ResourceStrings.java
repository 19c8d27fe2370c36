package com.quarira.transkey.crypto;

/** Holder of the keypad's hidden strings: decodes nothing and hands back what it is given. */
public class ResourceStrings {

    public static String decode(String text) {
        return text;
    }

    public static String get(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
