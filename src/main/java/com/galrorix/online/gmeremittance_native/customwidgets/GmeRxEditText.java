/*
 * A GmeEditText subclass with no added behavior; each constructor hands straight to the parent, so
 * the font, ASCII filter and length setup all come from GmeEditText.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

public class GmeRxEditText extends GmeEditText {
	public GmeRxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);


	}


	public GmeRxEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public GmeRxEditText(Context context) {
		super(context);
	}
}
