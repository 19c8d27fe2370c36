/*
 * Draws a text label over the ImageButton's own drawing. setLabel also sets the content
 * description and redraws the key, and an empty label draws no text.
 */
package com.quarira.transkey;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A key of the keypad views that TransKeyCtrl and TransKeyView show; it draws its label. */
public class KeyButton extends KeyItem {
    String label = "";
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KeyButton(Context context, int keyCode) {
        super(context, keyCode);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    void setLabel(String label) {
        this.label = label;
        setContentDescription(label);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (label.length() > 0) {
            // The text size follows the current height, so a key 100 pixels tall gets 40-pixel
            // text.
            labelPaint.setTextSize(getHeight() * 0.4f);
            // The ascent is negative, so subtracting half of descent plus ascent moves the
            // baseline down and centres the glyphs vertically.
            float baseline = getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
            canvas.drawText(label, getWidth() / 2f, baseline, labelPaint);
        }
    }
}
