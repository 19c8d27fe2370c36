package com.quarira.transkey;

/**
 * Holder of the keypad's hidden strings (decodes nothing and hands back what it is given); the pop-over
 * keypad also measures the screen through it.
 */
public class ResStrings extends DisplayInfo {

    public static String decode(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
