package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font of assets/font once and hands the same Typeface to every view that names it.
 * A null name gives the default text font; a font that can't be loaded gives null (the view then
 * keeps the system font).
 */
public class FontCache {

    private static final String DEFAULT_FONT = "SanFranciscoText-Regular.otf";

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        if (fontName == null) {
            fontName = DEFAULT_FONT;
        }
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
