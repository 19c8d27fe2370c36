package com.lokalise.sdk;

/*
 * Stands in for com.lokalise.sdk.Lokalise (an over-the-air translation SDK that no registry serves):
 * no translations are fetched; it keeps the locale the app chose, which LokaliseResources then reads
 * the app's own string resources in.
 */

import java.util.Locale;

public final class Lokalise {

    private static volatile Locale locale;

    private Lokalise() {
    }

    /** region may be null or empty. */
    public static void setLocale(String language, String region) {
        locale = region == null || region.isEmpty() ? new Locale(language) : new Locale(language, region);
    }

    static Locale getLocale() {
        return locale;
    }
}
