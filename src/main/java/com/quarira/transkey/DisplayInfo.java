package com.quarira.transkey;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The screen the keypad is laid out on (size, density, orientation), and the sizes of a laid-out
 * keypad (height of the keypad and of one key row).
 */
public class DisplayInfo {

    /** Screen widths up to this many dp are laid out against the narrow reference width. */
    private static final int NARROW_SCREEN_DP = 480;

    private Context context;
    public int screenWidth;
    public int screenHeight;
    public int densityBucket;
    private float density;
    private boolean portrait = true;

    // sizes of a laid-out keypad
    public int height;
    public int keypadHeight;
    public int keyHeight;

    /** The keypad's hidden strings: decodes nothing and hands back what it is given. */
    public static String getString(String text) {
        return text;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void measure() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            densityBucket = 1;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            densityBucket = 2;
        } else if (dpi <= DisplayMetrics.DENSITY_TV) {
            densityBucket = 3;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            densityBucket = 4;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            densityBucket = 5;
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            densityBucket = 6;
        } else {
            densityBucket = 7;
        }
    }

    public void refresh() {
        measure();
    }

    public int getDensityCode() {
        return densityBucket;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getDisplayHeight() {
        return screenHeight;
    }

    public float getDensity() {
        return density;
    }

    public float getScale() {
        return density;
    }

    /** The smaller of the screen's two scales against a 480 x 800 reference screen. */
    public float getMinScale() {
        int shortSide = Math.min(screenWidth, screenHeight);
        int longSide = Math.max(screenWidth, screenHeight);
        return Math.min(shortSide / 480.0f, longSide / 800.0f);
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean usesWidthReference() {
        return density > 0 && screenWidth / density <= NARROW_SCREEN_DP;
    }

    /** A tablet-size screen: its smaller side is 600 dp or more. */
    public boolean isLargeScreen() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
