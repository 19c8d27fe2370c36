/*
 * Draws a gray, outward-blurred band whose lower edge is a sine wave, and animates it by shifting
 * the wave's phase each frame. onMeasure fixes the height to one eighth of the width and derives
 * the wave's frequency, amplitude and baseline from that size. drawCurve1 reads those fields and
 * the current phase on every draw. startAnimatingPath runs an endless animator whose listener
 * advances the phase and invalidates the view. stopAnimation only raises a flag, and the listener
 * cancels the animator once the wave is back near its starting phase.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import com.galrorix.online.gmeremittance_native.R;

public class WaveProgressBarView extends View implements View.OnClickListener {

    private Paint curve1Paint;
    private Path curve1Path;

    private float yOffset1;
    private float ampltiude1;

    /**
     * Current wave phase in radians, kept between zero and just over one full turn.
     */
    private float verticalPhaseMul1;

    private float omega;

    private float pixelToDen;

    private Context context;

    private StartAnimationListener startAnimationListener;
    private ValueAnimator startingAnimator;
    private boolean shouldStopAnimation = false;

    private static final Interpolator stoppinginterpolator = new AccelerateDecelerateInterpolator();

    public WaveProgressBarView(Context context) {
        super(context);
        init(context);
    }

    public WaveProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaveProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WaveProgressBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context){
        pixelToDen = context.getResources().getDisplayMetrics().density;
        this.context = context;
        startAnimationListener = new StartAnimationListener();
        // BlurMaskFilter is not applied under hardware acceleration, so the view draws in a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        initCurve1();
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int waveViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int waveViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The height spec is ignored. For example, width 800 gives height 100, amplitude 8 and
        // baseline 80, and omega of 2π/800*0.8 fits 0.8 of a wave period across the width.
        waveViewHeight = waveViewWidth/8;
        omega = (float)(2 * Math.PI / waveViewWidth * 0.8f);
        ampltiude1 = waveViewHeight*(float)0.08;
        yOffset1 = waveViewHeight*(float)0.8;
        setMeasuredDimension(waveViewWidth,waveViewHeight);
    }

    private void initCurve1(){
        verticalPhaseMul1 = 0;
        curve1Path = new Path();
        curve1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curve1Paint.setStrokeCap(Paint.Cap.ROUND);
        curve1Paint.setColor(ContextCompat.getColor(context, R.color.gray));
        curve1Paint.setStrokeWidth(1*pixelToDen);
        curve1Paint.setStyle(Paint.Style.FILL);
        // OUTER blur draws only the glow outside the filled shape; its radius comes from a
        // dimension resource.
        curve1Paint.setMaskFilter(new BlurMaskFilter(context.getResources().getDimension(R.dimen._4sdp), BlurMaskFilter.Blur.OUTER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCurve1(canvas);
    }

    private void drawCurve1(Canvas canvas){
        curve1Path.reset();
        curve1Path.moveTo(0,getTop()+(getHeight()*(float)0.5));
        float y;
        // The path follows the wave one pixel at a time, then runs up to the top-right and
        // top-left corners, so the filled area is everything above the wave.
        for (int x=0;x<=getWidth();x++){
            y = ampltiude1 *(float)Math.sin(omega*x+verticalPhaseMul1)+yOffset1;
            curve1Path.lineTo(x,y);
        }
        curve1Path.lineTo(getWidth(),0);
        curve1Path.lineTo(0,0);
        curve1Path.close();
        canvas.drawPath(curve1Path,curve1Paint);
    }

    public void startAnimatingPath(){
        // A new animator is built only when none is running, so repeated calls do not stack
        // animators; each real start resets the phase to 0.
        if(startingAnimator == null || !startingAnimator.isRunning()){
            verticalPhaseMul1 = 0;
            // The animated value is never read. The 200 ms infinite repeat only acts as a
            // per-frame tick for the listener, so the wave's speed follows the frame rate.
            startingAnimator = ValueAnimator.ofFloat(0f,1f);
            startingAnimator.setDuration(200);
            startingAnimator.setInterpolator(stoppinginterpolator);
            startingAnimator.addUpdateListener(startAnimationListener);
            startingAnimator.addListener(startAnimationListener);
            startingAnimator.setRepeatMode(ValueAnimator.RESTART);
            startingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            startingAnimator.start();
        }
    }

    public void stopAnimation(){
        if(startingAnimator != null){
            if(startingAnimator.isRunning()){
                // Nothing is cancelled here; the update listener cancels later, and if no
                // animation is running the call has no effect.
                shouldStopAnimation = true;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public class StartAnimationListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener{

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The modulo wraps the phase after each cycle before adding 0.07. For example, 6.30
            // becomes about 0.0169 and then 0.0869.
            verticalPhaseMul1 = (verticalPhaseMul1%6.2831f)+(float)0.07;
            invalidate();

            if(shouldStopAnimation){
                // The window is 0.18 wide and the step is 0.07, so every cycle puts at least one
                // value inside it, and the wave stops close to its starting phase. Clearing the
                // flag lets a later start run without stopping.
                if((verticalPhaseMul1 > 6.10f && verticalPhaseMul1 <= 6.28f)){
                    startingAnimator.cancel();
                    shouldStopAnimation = false;
                }
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
