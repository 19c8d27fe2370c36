/*
 * Draws one gray vertical line down the middle of a narrow view whose width is a fixed circle
 * diameter plus the horizontal padding. init derives the stroke width and radius from display
 * density. onMeasure uses the radius for the width, and onDraw draws only when the height reaches
 * the diameter.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galrorix.online.gmeremittance_native.R;

public class PaddedVerticalView extends View {


    /**
     * These are static, so all instances share them and each init recomputes them from its own
     * context's density.
     */
    private static int STROKE_WIDTH;
    private static int CIRCLE_RADIUS;

    Paint arcPaint;


    private float multi;


    public PaddedVerticalView(Context context) {
        super(context);
        init();
    }

    public PaddedVerticalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public PaddedVerticalView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }


    private void init() {

        final float scale = getContext().getResources().getDisplayMetrics().density;
        multi = scale;

        // Both values are truncated to whole pixels: density 2.0 gives a stroke of 3 and a radius
        // of 16, and density 1.5 gives 2 and 12.
        STROKE_WIDTH = (int) (1.5 * scale);
        CIRCLE_RADIUS = (int) (8 * scale);

        arcPaint = new Paint(Paint.DITHER_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(getResources().getColor(R.color.gray));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(STROKE_WIDTH);


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Height is the spec's size whatever its mode, and the width spec is ignored.
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(CIRCLE_RADIUS * 2 + getPaddingRight() + getPaddingLeft(), desiredHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // At density 2.0, a view shorter than 32 px draws nothing.
        if (getHeight() >= CIRCLE_RADIUS * 2) {
            drawVerticalLines(canvas);
        }

    }


    private void drawVerticalLines(Canvas canvas) {
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), arcPaint);
    }
}
