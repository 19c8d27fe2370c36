package com.galrorix.online.gmeremittance_native.exrate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;

/**
 * Draws a rounded border over the one visible child whose adapter position the adapter reports as
 * selected; the tick variant of it is customwidgets.SelectedRedBorderWithTickDecoration. An
 * adapter that does not implement RedItemSelectionListener gets no border.
 */
public class SelectedRedBorderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Implemented by adapters whose selected row gets the border; -1 means no row is selected.
     */
    public interface RedItemSelectionListener {
        int getSelectedRedItemPosition();
    }

    private final Paint borderPaint;
    private final float rectWidth;
    private final float cornerRadius;
    private final float density;
    private final boolean drawTick;
    private final RectF rectF = new RectF();

    /**
     * With drawTick true a tick is also drawn near the right edge of the selected child.
     */
    public SelectedRedBorderDecoration(Context context, boolean drawTick) {
        this.drawTick = drawTick;
        density = context.getResources().getDisplayMetrics().density;
        rectWidth = context.getResources().getDimension(R.dimen._1sdp);
        cornerRadius = context.getResources().getDimension(R.dimen._6sdp);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(rectWidth);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof RedItemSelectionListener)) {
            return;
        }
        int selectedPosition = ((RedItemSelectionListener) parent.getAdapter()).getSelectedRedItemPosition();
        if (selectedPosition < 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) != selectedPosition) {
                continue;
            }
            // Inset by the stroke width so the whole stroke stays inside the child.
            rectF.set(child.getLeft() + rectWidth, child.getTop() + rectWidth,
                    child.getRight() - rectWidth, child.getBottom() - rectWidth);
            c.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint);
            if (drawTick) {
                float centerX = child.getRight() - (density * 20);
                float centerY = child.getTop() + (child.getHeight() / 2f);
                c.drawLine(centerX - (4 * density), centerY, centerX, centerY + (3 * density), borderPaint);
                c.drawLine(centerX, centerY + (3 * density), centerX + (6.5f * density), centerY - (4 * density), borderPaint);
            }
        }
    }
}
