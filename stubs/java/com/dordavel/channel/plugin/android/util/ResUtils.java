package com.dordavel.channel.plugin.android.util;

/*
 * Stands in for com.dordavel.channel.plugin.android.util.ResUtils (support-chat SDK, not served by
 * any registry): reads the app's resources without a Context at hand, through the running
 * application.
 */

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResUtils {

    private static Context context;

    private static Context getContext() {
        if (context == null) {
            try {
                context = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return context;
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
