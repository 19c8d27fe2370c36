package com.dordavel.channel.plugin.android.util;

/*
 * Stands in for com.dordavel.channel.plugin.android.util.Views (support-chat SDK, not served by
 * any registry): shows or hides a view.
 */

import android.view.View;

public class Views {

    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
