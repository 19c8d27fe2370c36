/*
 * Shows an error message in small accent-colored text, fading it in when text arrives and out when
 * it is cleared. setErrorText picks the direction. The fade-out hides the view at its end but
 * keeps its layout space, and it resets alpha and text so the next fade-in starts from
 * transparent.
 */
package com.galrorix.online.gmeremittance_native.customwidgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galrorix.online.gmeremittance_native.R;

public class GmeErrorTextView extends AppCompatTextView {

    private static final Interpolator interpolator = new AccelerateDecelerateInterpolator();


    public GmeErrorTextView(Context context) {
        super(context);
        init(context, null);

    }

    public GmeErrorTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public GmeErrorTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }


    /**
     * This runs after the parent constructor, so the size and color set here override any XML
     * textSize or textColor. The typeface comes from FontCache even when there are no attributes.
     */
    private void init(Context context, AttributeSet attributeSet) {

        String fontFileName = "";

        if (null != attributeSet) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.GmeErrorTextView);
            fontFileName = typedArray.getString(0);
            typedArray.recycle();
        }

        setTypeface(FontCache.getTypeface(fontFileName, context));

        setTextSize(11f);
        setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

    }


    public void setErrorText(final String errorText) {
        // A null or empty string counts as clearing. A message that arrives while the view is
        // visible but partly faded, as during a fade-out, still brings it back to full opacity.
        if (errorText != null && errorText.length() >= 1) {
            setText(errorText);
            if (getVisibility() != View.VISIBLE || getAlpha() < 1.0f) {
                animateFadeIn();
            }

        } else if (getVisibility() == View.VISIBLE) {
            animateFadeOut();
        }
    }

    private void animateFadeIn() {
        // Alpha starts from 0 only when the view is hidden; a visible view partway through a
        // fade-out animates up from its current alpha instead.
        if (getVisibility() != View.VISIBLE) {
            setAlpha(0.0f);
        }
        setVisibility(View.VISIBLE);
        animate()
                .setDuration(150)
                .alpha(1)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
    }

    private void animateFadeOut() {
        animate()
                .setDuration(150)
                .alpha(0.0f)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // INVISIBLE keeps the layout space, so nearby views do not shift. Alpha
                        // returns to 1, and the next fade-in's hidden check sets it to 0 again.
                        setVisibility(View.INVISIBLE);
                        setAlpha(1.0f);
                        setText("");
                    }
                })
                .start();
    }


}
