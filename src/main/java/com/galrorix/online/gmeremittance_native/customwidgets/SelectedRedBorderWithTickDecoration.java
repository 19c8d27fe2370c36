/*
 * Outlines the adapter's selected RecyclerView item with a rounded stroke and draws a small check
 * mark near its right edge, on top of the item views. The adapter must implement
 * RedItemWithTickSelectionListener, because onDrawOver asks it for the selected adapter position
 * on every pass. Only children currently attached to the RecyclerView are checked. The paints are
 * set up once in init with the primary color, and the single RectF is refilled for each matching
 * child, so drawing allocates nothing.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class SelectedRedBorderWithTickDecoration extends RecyclerView.ItemDecoration {



    /**
     * Implemented by the adapter; the returned adapter position is compared with each attached
     * child's position on every draw.
     */
    public interface RedItemWithTickSelectionListener{
        int getSelectedRedItemPosition();
    }

    private Paint mBorderPaint;
    private Paint mTickStampPaint;
    private Paint mTickColorPaint;
    private float mRectWidth;
    private float mCornerRadius;
    /**
     * Pushes the border outward by this many pixels on every side; the one-argument constructor
     * leaves it at zero.
     */
    private final float paddingBias;

    private RectF rectF;
    private float density;


    public SelectedRedBorderWithTickDecoration(Context context) {
        init(context);
        paddingBias = 0;
    }

    public SelectedRedBorderWithTickDecoration(Context context, float paddingBias) {
        init(context);
        this.paddingBias = paddingBias;
    }

    /**
     * Stroke width and corner radius come from dimension resources, and density converts the
     * tick's dp offsets to pixels.
     */
    private void init(Context context){
        density = context.getResources().getDisplayMetrics().density;
        mRectWidth = context.getResources().getDimension(R.dimen._1sdp);
        mCornerRadius = context.getResources().getDimension(R.dimen._6sdp);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mRectWidth);
        mBorderPaint.setStrokeCap(Paint.Cap.ROUND);

        mTickStampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTickStampPaint.setStyle(Paint.Style.FILL);

        mTickColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTickColorPaint.setStyle(Paint.Style.STROKE);
        mTickColorPaint.setStrokeWidth(mRectWidth);
        mTickColorPaint.setStrokeCap(Paint.Cap.ROUND);

        rectF = new RectF();

        // The getColor overload that takes a theme exists only from API 23, so lower levels use
        // the single-argument form; both branches give all three paints the same color.
        if (Utils.getCurrentAPILevel() < Build.VERSION_CODES.M){
            mBorderPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
            mTickStampPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
            mTickColorPaint.setColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            mBorderPaint.setColor(context.getResources().getColor(R.color.colorPrimary,null));
            mTickStampPaint.setColor(context.getResources().getColor(R.color.colorPrimary,null));
            mTickColorPaint.setColor(context.getResources().getColor(R.color.colorPrimary,null));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException if the adapter does not implement the listener
        // interface.
        final int selectedRedItemPosition = ((RedItemWithTickSelectionListener)parent.getAdapter()).getSelectedRedItemPosition();
        for (int i =0;i<parent.getChildCount();i++){
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position == selectedRedItemPosition){
                // The stroke is centred on the rect's edge, so insetting by the stroke width keeps
                // it inside the child. For example, left 100 with width 2 and bias 0 gives 102,
                // while bias 3 gives 99.
                rectF.left = parent.getChildAt(i).getLeft()+mRectWidth-paddingBias;
                rectF.top = parent.getChildAt(i).getTop()+mRectWidth-paddingBias;
                rectF.right = parent.getChildAt(i).getRight()-mRectWidth+paddingBias;
                rectF.bottom = parent.getChildAt(i).getBottom()-mRectWidth+paddingBias;
                c.drawRoundRect(rectF,mCornerRadius,mCornerRadius,mBorderPaint);
                // The tick's centre sits 20 dp left of the child's right edge, at its vertical
                // midpoint; the height is halved with integer division.
                drawTickStamp(c,parent.getChildAt(i).getRight()-(density*20),parent.getChildAt(i).getTop()+(parent.getChildAt(i).getHeight()/2));
            }
        }
    }

    /**
     * Draws two joined strokes that form a check. The first runs down-right from 4 dp left of the
     * centre to 3 dp below it, and the second runs up-right to 6.5 dp right of and 4 dp above the
     * centre. At density 2 the first stroke starts 8 px left of the centre.
     */
    private void drawTickStamp(Canvas canvas,float centerx,float centery){
        canvas.drawLine(centerx-(4*density),centery,centerx,centery+(3*density),mTickColorPaint);
        canvas.drawLine(centerx,centery+(3*density),centerx+(6.5f*density),centery-(4*density),mTickColorPaint);
    }


}
