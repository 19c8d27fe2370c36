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
 * Draws a red border around the row that the adapter reports as selected. The adapter must
 * implement RedItemSelectionListener; any other adapter gets no border.
 */
public class SelectedRedBorderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Implemented by adapters whose selected row gets the border; -1 means no row is selected.
     */
    public interface RedItemSelectionListener {
        int getSelectedRedItemPosition();
    }

    private final Paint borderPaint;
    private final float cornerRadius;
    private final boolean drawCircle;
    private final RectF rect = new RectF();

    /**
     * With drawCircle false the border is a rounded rectangle around the row, otherwise a circle
     * inside it.
     */
    public SelectedRedBorderDecoration(Context context, boolean drawCircle) {
        this.drawCircle = drawCircle;
        float density = context.getResources().getDisplayMetrics().density;
        this.cornerRadius = 6 * density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.selected_red_border));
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
        float inset = borderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) != selectedPosition) {
                continue;
            }
            rect.set(child.getLeft() + inset, child.getTop() + inset, child.getRight() - inset, child.getBottom() - inset);
            if (drawCircle) {
                c.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, borderPaint);
            } else {
                c.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
