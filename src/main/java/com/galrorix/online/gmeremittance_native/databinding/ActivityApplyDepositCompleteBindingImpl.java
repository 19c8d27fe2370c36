/*
 * Keeps the activity_apply_deposit_complete views in step with an ApplyDepositCompleteViewModel.
 * Its text view shows the model's applyAmount LiveData, and three click listeners forward to the
 * model. Every change sets bits in mDirtyFlags: 0x1 when applyAmount changes, 0x2 when a new model
 * is set, and 0x4 on full invalidation. requestRebind then schedules executeBindings, which copies
 * and clears the bits and updates only the parts they name. Clicks go through numbered
 * OnClickListener objects into _internalCallbackOnClick, which reads the current model at click
 * time.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener;

public class ActivityApplyDepositCompleteBindingImpl extends ActivityApplyDepositCompleteBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // deposit_complete_guide and arrow are found by id and placed in slots 5 and 6 of the
        // bindings array. That is why mapBindings is asked for 7 slots and the constructor reads
        // bindings[5] and bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deposit_complete_guide, 5);
        sViewsWithIds.put(R.id.arrow, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;
    // dirty flag bits: 0x1 applyAmount, 0x2 viewModel, 0x4 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplyDepositCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityApplyDepositCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives a single observable slot, index 0, used for viewModel.applyAmount. The
        // bindings indexes map to arrow 6, btnGuideConfirm 4, btnSubmit 2, depositCompleteGuide 5
        // and guideClose 3, with the root at 0 and the amount text at 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags removes the layout's binding markers from these views once they have
        // been mapped into fields.
        this.btnGuideConfirm.setTag(null);
        this.btnSubmit.setTag(null);
        this.guideClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 3);
        mCallback40 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is set, but the text block tests the mask 0x7. A full
                // invalidation therefore still rereads applyAmount and reattaches all three
                // listeners.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel) variable);
        }
        else {
            // Any other id returns false, so generic callers learn that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks the model bit and schedules a pass. The new model's applyAmount is read
            // and observed in executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId returns false and
                // causes no rebind.
                return onChangeViewModelApplyAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApplyAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelApplyAmount, int fieldId) {
        // Only fieldId 0 marks applyAmount dirty and returns true, which makes the base class
        // schedule a rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApplyAmountGet = null;
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel viewModel = mViewModel;

        // Any of the three bits triggers a reread. For example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 is nonzero, so this block observes the new model's LiveData and reads
        // its current value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelApplyAmount = null;
            if (viewModel != null) {
                    // read viewModel.applyAmount
                    viewModelApplyAmount = viewModel.getApplyAmount();
            }
            // Passing null when there is no model or no LiveData drops the previous registration,
            // so an old model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelApplyAmount);

            if (viewModelApplyAmount != null) {
                    // read viewModel.applyAmount.getValue()
                    viewModelApplyAmountGet = viewModelApplyAmount.getValue();
            }
        }
        // Listeners are set only on the 0x4 pass. A later model change reuses them, because they
        // read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnGuideConfirm.setOnClickListener(mCallback41);
            this.btnSubmit.setOnClickListener(mCallback39);
            this.guideClose.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When there is no model, no LiveData or no value yet, null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelApplyAmountGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrorix.online.gmeremittance_native.deposit.applydeposit.viewmodel.ApplyDepositCompleteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // With no model set, every click does nothing. Sources 1 (btnSubmit) and 3
        // (btnGuideConfirm) both call showWalletCopy, and source 2 (guideClose) calls guideClose.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWalletCopy();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showWalletCopy();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.guideClose();
                }
                break;
            }
        }
    }
}
