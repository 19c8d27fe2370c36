/*
 * A text view that takes its typeface from FontCache, using the font name in its GmeTextView XML
 * attribute.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galrorix.online.gmeremittance_native.R;

public class GmeTextView extends AppCompatTextView {
    public GmeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GmeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GmeTextView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {

        // A view built in code without attributes keeps the platform typeface.
        if(attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GmeTextView);
            String fontFileName = a.getString(0);

            // getString returns null when the attribute is absent, and that null is passed to
            // FontCache as it is.
            Typeface  typeface  = FontCache.getTypeface(fontFileName, context);

            setTypeface(typeface);
            a.recycle();
        }


    }
}
