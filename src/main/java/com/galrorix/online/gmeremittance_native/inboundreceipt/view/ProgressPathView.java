/*
 * Draws one horizontal line through the vertical middle of the view; the line is solid by default
 * and dashed after showDashedPath(true). init builds one paint, one path and a dash effect, and
 * every draw reuses them. Each onDraw resets the path and rebuilds it from the current width and
 * height, so the line follows any change in size.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galrorix.online.gmeremittance_native.R;

public class ProgressPathView extends View {

    private Paint paintDash;
    private Path pathDashLine;
    private DashPathEffect dashEffect;

    public ProgressPathView(Context context) {
        super(context);
        init(context);
    }

    public ProgressPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        paintDash = new Paint();
        paintDash.setColor(Color.WHITE);
        paintDash.setStyle(Paint.Style.STROKE);
        // Dash length and gap are both the _5sdp dimension, with phase 0; the effect is built once
        // here and is applied only when showDashedPath(true) is called.
        dashEffect= new DashPathEffect(new float[] {context.getResources().getDimension(R.dimen._5sdp),context.getResources().getDimension(R.dimen._5sdp)}, 0);
        // With no path effect the stroke is solid, so a new view starts out solid.
        paintDash.setPathEffect(null);
        paintDash.setStrokeWidth(context.getResources().getDimension(R.dimen._2sdp));
        pathDashLine = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressBar(canvas);
    }

    private void drawProgressBar(Canvas canvas) {
        pathDashLine.reset();
        // getHeight() / 2 is integer division, so a height of 9 puts the line at y = 4.
        pathDashLine.moveTo(0, getHeight() / 2);
        pathDashLine.lineTo(getWidth(), getHeight() / 2);
        canvas.drawPath(pathDashLine, paintDash);
    }

    public void showDashedPath(boolean shouldShow){
        if(shouldShow){
            paintDash.setPathEffect(dashEffect);
        }
        else{
            paintDash.setPathEffect(null);
        }
        // invalidate schedules a redraw, so the change of style shows on the next frame.
        invalidate();
    }

}
