package io.torberen.torberen_android_framework.View;

/*
 * Stands in for io.torberen.torberen_android_framework.View.Utils (the call framework's screen
 * helpers, not in the tree): display density, dp to px, status bar height.
 */

import android.content.Context;

public class Utils {

    public static float getdensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, float density) {
        return Math.round(dp * density);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
