/*
 * A button that loads its typeface straight from the app's assets, using the font attribute of the
 * GmeTextView styleable.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galrorix.online.gmeremittance_native.R;

public class GmeButton extends AppCompatButton {
    public GmeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public GmeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GmeButton(Context context) {
        super(context);
        init(null);
    }

    /**
     * Without attributes, as with the code-only constructor, the platform typeface stays.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GmeTextView);
            String fontName = a.getString(0);
            Typeface typeface = null;
            // A name such as Foo.otf resolves to font/Foo.otf under assets; with no name a fixed
            // default font asset is used. Each button creates a new Typeface here, unlike the
            // widgets that go through FontCache.
            if (fontName != null) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font/" + fontName);
            }else{
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font/SanFranciscoText-Regular.otf");
            }
            setTypeface(typeface);
            a.recycle();
        }
    }
}
