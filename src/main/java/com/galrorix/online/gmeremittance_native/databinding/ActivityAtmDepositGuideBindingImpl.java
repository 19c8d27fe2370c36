/*
 * Binds the activity_atm_deposit_guide layout to an AtmDepositViewModel. Its only behaviour is a
 * click listener on an image view that calls the model's finish. Nothing in the layout is
 * observed, so executeBindings acts only on the listener bit (0x2) set by invalidateAll. The model
 * bit (0x1) set by setViewModel leaves nothing to update, because the click handler reads
 * mViewModel when the click happens.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener;

public class ActivityAtmDepositGuideBindingImpl extends ActivityAtmDepositGuideBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found by id and placed in slot 2, which is why mapBindings is asked for 3
        // slots and the constructor reads bindings[2].
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback5;
    // dirty flag bits: 0x1 viewModel, 0x2 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAtmDepositGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAtmDepositGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is tracked, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, which is the one bit executeBindings acts on.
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
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The model bit is recorded and a pass is scheduled, but the pass changes nothing for it.
        // The change matters only through the click handler's read of mViewModel.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel viewModel = mViewModel;
        // Attaches the listener on the first pass after invalidateAll. Later model changes keep
        // the same listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.galrorix.online.gmeremittance_native.deposit.atmdeposit.viewmodel.AtmDepositViewModel viewModel = mViewModel;



        // If no model is set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
}
