/*
 * Binds the layout for filming an ID: it maps the layout's views into slots, hands four of them to
 * the base binding, and keeps the root layout itself. The binding observes no values (local field
 * count 0), and its binding pass only clears the dirty flags, so no view is ever written from the
 * view model. setViewModel and setVariable only store the view model for callers to read back.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityIdFilmingBindingImpl extends ActivityIdFilmingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1–4 here match the bindings[] indexes cast in the private constructor; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.texture, 1);
        sViewsWithIds.put(R.id.picture_result, 2);
        sViewsWithIds.put(R.id.control, 3);
        sViewsWithIds.put(R.id.picture, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityIdFilmingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 covers the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIdFilmingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no LiveData or observable is registered, so
        // onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.AutoFitTextureView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any non-zero flag makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.signup.viewmodel.FilmingIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.signup.viewmodel.FilmingIdViewModel ViewModel) {
        // Only stores the reference: no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is overwritten with 0x2 by invalidateAll at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
