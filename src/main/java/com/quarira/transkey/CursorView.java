package com.quarira.transkey;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The cursor after the typed characters: an image background, or a plain bar. */
public class CursorView extends View {
    public boolean useImageBackground;
    public boolean isCustom;

    public CursorView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }
}
