/*
 * A black view that starts fully transparent and only shows once its alpha is raised. It carries
 * its alpha and its left, top, right and bottom bounds across instance-state save and restore.
 * onSaveInstanceState packs them into a SavedState next to the parent state, and
 * onRestoreInstanceState puts them back and redraws.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view.notifications;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class DimBackgroundView extends View {


    public DimBackgroundView(Context context) {
        super(context);
        init();
    }

    public DimBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DimBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Views without an id are skipped when the hierarchy saves state, so an id is generated
        // here when none was given.
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        // State is saved only for views that have an id and saving enabled, and both are ensured
        // here.
        setSaveEnabled(true);
        ColorDrawable d = new ColorDrawable(Color.BLACK);
        setBackground(d);
        // At alpha 0 the black background draws nothing, so the view is invisible until alpha goes
        // up.
        setAlpha(0.0f);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Log.d("GMEDimView", "onSavedInstanceCalled");
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);
        // The bounds are stored along with alpha, so the restored view keeps its last position
        // until a later layout pass sets it again.
        ss.alpha = getAlpha();
        ss.bottom = getBottom();
        ss.left = getLeft();
        ss.right = getRight();
        ss.top = getTop();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Log.d("GMEDimView", "onRestoreInstanceCalled");
        // The cast assumes the state came from this class's onSaveInstanceState; any other
        // Parcelable throws ClassCastException.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setLeft(ss.left);
        setTop(ss.top);
        setRight(ss.right);
        setBottom(ss.bottom);
        setAlpha(ss.alpha);
        // Requests a redraw so the restored alpha and bounds take effect.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private static class SavedState extends BaseSavedState {

        float alpha;
        int top;
        int bottom;
        int right;
        int left;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            // The write order alpha, top, bottom, right, left must match the read order in
            // SavedState(Parcel); changing one without the other scrambles the restored values.
            out.writeFloat(alpha);
            out.writeInt(top);
            out.writeInt(bottom);
            out.writeInt(right);
            out.writeInt(left);
        }

        /**
         * Android rebuilds SavedState from a parcel through this static field, which must be named
         * CREATOR.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };

        protected SavedState(Parcel in) {
            super(in);
            alpha = in.readFloat();
            top = in.readInt();
            bottom = in.readInt();
            right = in.readInt();
            left = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        SavedState(Parcelable superState) {
            super(superState);
        }
    }
}
