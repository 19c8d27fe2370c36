package com.galrorix.online.gmeremittance_native.splash_screen.model;

/**
 * One selectable app language: the country whose flag is shown, the locale code, an optional locale
 * region, the localized language name that the list shows and the plain language name.
 */
public class LanguageModel {

    private final String countryCode;
    private final String localeCode;
    private final String region;
    private final String countryName;
    private final String language;

    public LanguageModel(String countryCode, String localeCode, String countryName, String language) {
        this(countryCode, localeCode, "", countryName, language);
    }

    public LanguageModel(String countryCode, String localeCode, String region, String countryName, String language) {
        this.countryCode = countryCode;
        this.localeCode = localeCode;
        this.region = region;
        this.countryName = countryName;
        this.language = language;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getRegion() {
        return region;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return countryName + " " + language;
    }
}
