package com.lokalise.sdk;

/*
 * Stands in for com.lokalise.sdk.LokaliseContextWrapper (an over-the-air translation SDK that no
 * registry serves): with no translations fetched, the wrapped context answers from the app's own
 * resources, in the configuration the app gave the base context.
 */

import android.content.Context;
import android.content.ContextWrapper;

public class LokaliseContextWrapper extends ContextWrapper {

    private LokaliseContextWrapper(Context base) {
        super(base);
    }

    public static LokaliseContextWrapper wrap(Context base) {
        return new LokaliseContextWrapper(base);
    }
}
