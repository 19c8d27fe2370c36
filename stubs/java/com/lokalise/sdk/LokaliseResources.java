package com.lokalise.sdk;

/*
 * Stands in for com.lokalise.sdk.LokaliseResources (an over-the-air translation SDK that no registry
 * serves): looks a string up by its key among the app's own string resources, in the locale set
 * through Lokalise.setLocale (else the context's). Null when no string has that name.
 */

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LokaliseResources {

    private final Context context;

    public LokaliseResources(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        Resources res = resources();
        int id = res.getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }

    /** The string named key, with value filled into its format argument. */
    public String getString(String key, String value) {
        Resources res = resources();
        int id = res.getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id, value);
    }

    private Resources resources() {
        Locale locale = Lokalise.getLocale();
        if (locale == null || locale.equals(context.getResources().getConfiguration().locale)) {
            return context.getResources();
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources();
    }
}
