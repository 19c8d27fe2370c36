package com.quarira.transkey.crypto;

/** Holder of the keypad's hidden strings: decodes nothing and hands back what it is given. */
public class ResourceKeys {

    public static String decode(String text) {
        return text;
    }
}
