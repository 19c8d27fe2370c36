package com.galrorix.online.gmeremittance_native.utils;

/**
 * Values shared across screens: currency labels and bundle keys.
 */
public class Constants {

    public static final String KOREAN_KRW = "KRW";
    public static final String KOREAN_WON = "\u20A9";

    /**
     * Bundle keys of the data handed to the notice and common dialogs.
     */
    public static final String NOTICE_DATA = "NOTICE_DATA";
    public static final String DIALOG_DATA = "DIALOG_DATA";
}
