/*
 * Supplies the fixed list of languages offered for selection, and reads and writes the user's
 * language choices in the app's shared storage. The list is rebuilt on every call, with display
 * names taken from string resources, so those names follow the resources active at call time. Each
 * setter writes one key with commit(), which blocks until the write finishes, so a getter called
 * afterwards sees the new value.
 */
package com.galrorix.online.gmeremittance_native.settings.gateway;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.PrefKeys;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionGateway implements LanguageSelectionGatewayInterface {
    @Override
    public List<LanguageModel> getRelatedLanguageData() {

        // A new list is built per call, and the order of the adds is the order the languages
        // appear in.
        List<LanguageModel> languageModels = new ArrayList<>();

        /**
         * Build the selectable languages
         * with their localized names
         */
        languageModels.add(new LanguageModel("EN", "en",  GmeApplication.getStringExtractor().getStringFromStringId(R.string.english_language_text), "English"));

        languageModels.add(new LanguageModel("KH", "km", GmeApplication.getStringExtractor().getStringFromStringId(R.string.cambodia_lanugage_text), "Cambodia"));

        languageModels.add(new LanguageModel("KR", "ko", GmeApplication.getStringExtractor().getStringFromStringId(R.string.korean_language_text), "Korea"));

        languageModels.add(new LanguageModel("TH", "th", GmeApplication.getStringExtractor().getStringFromStringId(R.string.thailand_language_text), "Thailand"));

        languageModels.add(new LanguageModel("LK", "si", GmeApplication.getStringExtractor().getStringFromStringId(R.string.srilanka_lanugage_text), "Sri Lanka"));

        languageModels.add(new LanguageModel("MN", "mn", GmeApplication.getStringExtractor().getStringFromStringId(R.string.mongolia_language_text), "Mongolia"));

        // The two Myanmar entries share country code "MM" and locale "my". They differ only in the
        // extra third argument ("KR" here, "MM" below) and in the "Unicode" or "(Zawgyi)" suffix
        // on the name.
        languageModels.add(new LanguageModel("MM", "my", "KR", GmeApplication.getStringExtractor().getStringFromStringId(R.string.myanmar_language_text)+"Unicode", "Myanmar"));

        languageModels.add(new LanguageModel("MM", "my", "MM", GmeApplication.getStringExtractor().getStringFromStringId(R.string.myanmar_language_text)+"(Zawgyi)", "Myanmar"));

        languageModels.add(new LanguageModel("NP", "ne", GmeApplication.getStringExtractor().getStringFromStringId(R.string.nepali_language_text), "Nepali"));

        // "in" is the code Java's Locale has long used for Indonesian in place of "id".
        languageModels.add(new LanguageModel("ID", "in", GmeApplication.getStringExtractor().getStringFromStringId(R.string.indonesia_language_text), "Indonesia"));

        languageModels.add(new LanguageModel("BD", "bn",  GmeApplication.getStringExtractor().getStringFromStringId(R.string.bengali_language_text), "Bangladesh"));

        languageModels.add(new LanguageModel("RU", "ru", GmeApplication.getStringExtractor().getStringFromStringId(R.string.russian_langugae_text), "Russia"));

        languageModels.add(new LanguageModel("UZ", "uz", GmeApplication.getStringExtractor().getStringFromStringId(R.string.uzbek_language_text), "Uzbekistan"));

        languageModels.add(new LanguageModel("VN", "vi", GmeApplication.getStringExtractor().getStringFromStringId(R.string.vietnam_language_text), "Vietnam"));

        languageModels.add(new LanguageModel("PK", "ur", GmeApplication.getStringExtractor().getStringFromStringId(R.string.pakistan_language_text), "Pakistan Urdu"));

        languageModels.add(new LanguageModel("CN", "zh", GmeApplication.getStringExtractor().getStringFromStringId(R.string.chinese_language_text), "Chinese"));

        languageModels.add(new LanguageModel("AE", "ar", GmeApplication.getStringExtractor().getStringFromStringId(R.string.arabic_language_text), "Arabic"));

        languageModels.add(new LanguageModel("FR", "fr", GmeApplication.getStringExtractor().getStringFromStringId(R.string.french_language_text), "French"));


        return languageModels;
    }

    @Override
    public void updatePreferredLocaleToStorage(final String value) {
        // Stores the locale under USER_PREFERRED_LOCALE, the key that getPreferredLocale reads
        // back.
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_LOCALE, value).commit();
    }

    @Override
    public void updatePreferredLocaleRegionToStorage(final String value) {
        // The region goes under its own key, separate from the locale, and it has no getter in
        // this class.
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_LOCALE_REGION, value).commit();
    }

    @Override
    public void updatePreferredCountryToStorage(final String value) {
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, value).commit();
    }

    @Override
    public void updatePreferredLanguageToStorage(final String value) {
        // The language is written here, but this class has no method that reads it back.
        GmeApplication.getStorage().edit().putString(PrefKeys.USER_PREFERRED_LANGUAGE, value).commit();
    }

    @Override
    public void updateLangFlag(final boolean langFlag) {
        // The key is a literal string, not a PrefKeys constant, so any other reader of this flag
        // must use exactly "LANG_RECENTLY_UPDATED".
        GmeApplication.getStorage().edit().putBoolean("LANG_RECENTLY_UPDATED", langFlag).commit();
    }

    @Override
    public boolean getLangFlag() {
        // Returns false if the flag has never been written.
        return GmeApplication.getStorage().getBoolean("LANG_RECENTLY_UPDATED", false);
    }

    @Override
    public String getPreferredLocale() {
        // Returns null if no locale has been saved, so callers must handle the case where nothing
        // is saved yet.
        return GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_LOCALE, null);
    }

    @Override
    public String getPreferredCountryCode() {
        // Returns "en" if no country code has been saved. The list above uses upper-case codes
        // such as "EN", so any comparison with this default depends on case.
        return GmeApplication.getStorage().getString(PrefKeys.USER_PREFERRED_COUNTRY_CODE, "en");
    }
}
