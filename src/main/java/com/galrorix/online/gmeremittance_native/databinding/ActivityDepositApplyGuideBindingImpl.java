/*
 * Implements the deposit apply guide binding: it maps the inflated views, attaches four click
 * listeners and forwards each click to the view model. The constructor calls mapBindings to fill
 * an 8-slot array, with the id-bearing views at slots 5, 6 and 7 and the others at slots 0 to 4.
 * It then builds four OnClickListener objects that call back into _internalCallbackOnClick with
 * source ids 1 to 4. mDirtyFlags is guarded by synchronized(this): bit 0x1 marks a view-model
 * change and bit 0x2 a full invalidation, and executeBindings takes and clears them. Each click
 * reads mViewModel at click time and does nothing when it is null.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityDepositApplyGuideBindingImpl extends ActivityDepositApplyGuideBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array; views without an entry here are placed at
     * the remaining slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.deposit_menu_guide, 6);
        sViewsWithIds.put(R.id.arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listener for source id 3, which executeBindings attaches to guideClose.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ActivityDepositApplyGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover the highest slot used, 7, where arrow is placed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDepositApplyGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no LiveData or observable fields, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags that mapBindings read to place these views in the array.
        this.back.setTag(null);
        this.btnGuideConfirm.setTag(null);
        this.btnSubmit.setTag(null);
        this.guideClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind call on the same view can find it
        // instead of creating another.
        setRootTag(root);
        // listeners
        mCallback36 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The 0x2 bit set here is what makes the first executeBindings attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value; 0x2 is the bit
                // executeBindings tests before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is still unconsumed; this layout has no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings reads no view-model property, so this bit alone changes no view; the
            // rebind is still requested.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property (id 3) changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, because no local fields are registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel viewModel = mViewModel;
        // After setViewModel alone the copy is 0x1 and this block is skipped; after invalidateAll
        // it is 0x2 and the four listeners are set. The listeners never depend on the view model
        // value.
        if ((dirtyFlags & 0x2L) != 0) {

            this.back.setOnClickListener(mCallback34);
            this.btnGuideConfirm.setOnClickListener(mCallback37);
            this.btnSubmit.setOnClickListener(mCallback35);
            this.guideClose.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 back calls finish, 2 btnSubmit calls
        // showApplyDeposit(false), 3 guideClose calls guideClose, and 4 btnGuideConfirm calls
        // showApplyDeposit(true).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel viewModel = mViewModel;



                // The view model is read at click time, so a click before setViewModel, or after
                // setting null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Submit passes false, while the confirm button under case 4 passes true to
                    // the same method.
                    viewModel.showApplyDeposit(false);
                }
                break;
            }
            case 3: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.guideClose();
                }
                break;
            }
            case 4: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.DepositApplyGuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showApplyDeposit(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
