/*
 * Base for the splash pager pages. Each subclass supplies a text string and an animated vector
 * drawable resource, and this class inflates the shared layout, binds its views, creates the
 * drawable and fills in the text. The order is fixed: binding in onViewCreated, then init builds
 * the drawable from setupAVD, then the text is set from setupInfoText. Starting the animation is
 * left to playAnimation, which posts a delayed task that attaches the drawable to the image view
 * and starts it once.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view.avdfrags;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;

/**
 * Splash view pager page showing an info text and an animated vector drawable.
 */
public abstract class SplashAnimatedViewPagerFragment extends BaseFragment {

    @BindView(R.id.gmeTextView2) TextView infoText;
    private String tag;

    @BindView(R.id.avdMobileImage) ImageView avdImageView;
    /**
     * Built in init from the subclass resource; if create cannot build it, it stays null, and
     * playAnimation checks for that.
     */
    private AnimatedVectorDrawableCompat fingerPrintAVDCompat;

    /**
     * Set by the first posted playAnimation task that runs without throwing, after which later
     * tasks do nothing.
     */
    private boolean isAnimationPlayed = false;
    private Runnable animationTask = null;

    public abstract String setupInfoText();
    public abstract int setupAVD();

    public SplashAnimatedViewPagerFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_splash_avd_viewpager, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // init must come after binding because it reads the image view's context.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        tag = setupInfoText();
        infoText.setText(tag);
        if(animationTask != null){
            animationTask.run();
        }
    }

    private void init() {
        fingerPrintAVDCompat = AnimatedVectorDrawableCompat.create(avdImageView.getContext(), setupAVD());
    }

    // Plays the animation only once, after the given delay (negative delays count as zero).
    public void playAnimation(long timeInMilis) {
        long timeInMils = timeInMilis;
        if(timeInMilis < 0){
            timeInMils = 0;
        }
        // The no-argument Handler uses the calling thread's looper, so this must be called from a
        // thread that has one, normally the main thread; the delay is in milliseconds.
        new Handler().postDelayed(() -> {
                    try {
                        if(!isAnimationPlayed) {
                            if(enableAnimationOnThisOS()) {
                                if(fingerPrintAVDCompat != null) {
                                    // Two calls with delays 0 and 500 post two tasks; only the
                                    // first starts the drawable, because it also sets the flag
                                    // that makes the second skip.
                                    if(!fingerPrintAVDCompat.isRunning()){
                                        avdImageView.setImageDrawable(fingerPrintAVDCompat);
                                        fingerPrintAVDCompat.start();
                                    }
                                }
                            }
                        }
                        isAnimationPlayed =  true;
                    }catch (Exception e){

                    }
                },
                timeInMils);
    }

    private boolean enableAnimationOnThisOS() {
        return true;
    }

}
