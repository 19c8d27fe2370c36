package com.galrorix.online.gmeremittance_native.settings.gateway;

import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;

import java.util.List;

/**
 * Language Selection Gateway Interface
 *
 * Accesses stored data relating to languages
 */

public interface LanguageSelectionGatewayInterface {
    /**
     * Returns the list of selectable languages
     */
    List<LanguageModel> getRelatedLanguageData();

    /**
     * Save the preferred locale, region, country and language to storage
     */
    public void updatePreferredLocaleToStorage(final String value);
    /**
     * Each method overwrites one stored preference. The others are not touched.
     */
    public void updatePreferredLocaleRegionToStorage(final String value);
    public void updatePreferredCountryToStorage(final String value);
    public void updatePreferredLanguageToStorage(final String value);


    /**
     * Marks a recent language change. LanguageSelectionGateway reads it as false until it is set.
     */
    public void updateLangFlag(final boolean langFlag);
    public boolean getLangFlag();


    /**
     * In LanguageSelectionGateway this returns null when nothing is saved, while the country code
     * falls back to "en".
     */
    public String getPreferredLocale();
    public String getPreferredCountryCode();
}
