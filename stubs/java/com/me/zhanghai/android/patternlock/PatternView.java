// Stands in for the pattern-lock library bundled with the secure keypad (com.me.zhanghai.android.patternlock,
// served by no registry): a 3 x 3 grid of dots that the user joins with a finger.
package com.me.zhanghai.android.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternView extends View {
    private static final int SIZE = 3;

    /** Colours: T the dots, v_2 a wrong pattern, K the path. */
    protected int T = Color.DKGRAY;
    protected int v_2 = Color.RED;
    protected int K = Color.BLUE;

    private final List<u> pattern = new ArrayList<>();
    private final boolean[] selected = new boolean[SIZE * SIZE];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inStealthMode;
    private float touchX = -1;
    private float touchY = -1;

    /**
     * Layouts inflate views through a (Context, AttributeSet) constructor, which the library has
     * and this stub lacks.
     */
    public PatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    /** Adds a cell that the finger reached to the pattern. */
    public void addCellToPattern(u cell) {
        selected[cell.h] = true;
        pattern.add(cell);
        invalidate();
    }

    /** The finger was lifted: the pattern is complete; the grid is cleared for the next one. */
    public void handleActionUp() {
        // Nothing is told of the finished pattern before it is wiped, unlike the library, which
        // reports it to its listener and keeps it drawn.
        pattern.clear();
        java.util.Arrays.fill(selected, false);
        touchX = touchY = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Only the cell under the finger is added, so a stroke across a middle dot skips
                // that dot, whereas the library fills it in.
                int index = cellAt(touchX, touchY);
                if (index >= 0 && !selected[index]) {
                    addCellToPattern(new u(index));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                handleActionUp();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The cell whose dot is within a third of a cell of the point, or -1. */
    private int cellAt(float x, float y) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return -1;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE) {
            return -1;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) / 3;
        return dx * dx + dy * dy <= radius * radius ? row * SIZE + column : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        float dot = Math.min(cellWidth, cellHeight) / 10;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < SIZE * SIZE; i++) {
            paint.setColor(selected[i] && !inStealthMode ? K : T);
            canvas.drawCircle((i % SIZE + 0.5f) * cellWidth, (i / SIZE + 0.5f) * cellHeight, dot, paint);
        }
        if (inStealthMode || pattern.isEmpty()) {
            return;
        }
        paint.setColor(K);
        paint.setStrokeWidth(dot / 2);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < pattern.size(); i++) {
            int index = pattern.get(i).h;
            float x = (index % SIZE + 0.5f) * cellWidth;
            float y = (index / SIZE + 0.5f) * cellHeight;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            lastX = x;
            lastY = y;
        }
        if (touchX >= 0) {
            canvas.drawLine(lastX, lastY, touchX, touchY, paint);
        }
    }
}
