// Stands in for the keypad's bundled com.me.zhanghai.android.patternlock string table (no registry serves it); decodes nothing.
package com.me.zhanghai.android.patternlock;

/** Holder of the keypad's hidden strings: decodes nothing and hands back what it is given. */
public class h {

    public static String I(String text) {
        return text;
    }
}
