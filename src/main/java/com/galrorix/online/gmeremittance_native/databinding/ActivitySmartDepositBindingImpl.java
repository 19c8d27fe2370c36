/*
 * Keeps the smart deposit screen's tabs and pager in step with its
 * ConvenienceStoreDepositViewModel. Setting a model or invalidating marks dirty bits and schedules
 * executeBindings, which hands the model to setDepositPager and the pagerFinished value to
 * setDepositTab. The binding observes pagerFinished as local field 0, so each value it posts sets
 * bit 0x1 and reruns only the tab step. No click listeners are set.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Hands the view model to the pager adapter and, once the pager has its pages
 * (pagerFinished), sets up the tabs from it.
 */
public class ActivitySmartDepositBindingImpl extends ActivitySmartDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // dirty flag: 0x1 pagerFinished, 0x2 view model replaced, 0x4 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySmartDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 bound views: index 0 is the root, 1 the tabs and 2 the pager, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySmartDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used by pagerFinished at local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.smartDepositTabLayout.setTag(null);
        this.smartDepositViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x7 and 0x6 checks, so a full invalidation reruns
                // the pager and the tab steps.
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
        // Only variable id 3, the view model, is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass fetch pagerFinished from the new model and call
        // setDepositPager again.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagerFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagerFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPagerFinished, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true makes the base class schedule a rebind.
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
        synchronized(this) {
            // Taking the flags and clearing them under the lock lets a change that arrives during
            // the pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.viewmodel.ConvenienceStoreDepositViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPagerFinished = null;
        boolean viewModelPagerFinishedGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelPagerFinished = viewModel.getPagerFinished();
                }
                // Registering again on each pass follows the current model's LiveData; a null
                // model passes null and stops observing.
                updateLiveDataRegistration(0, viewModelPagerFinished);

                // A null model, a null LiveData or a null value all give false here.
                viewModelPagerFinishedGetValue = ViewDataBinding.safeUnbox(viewModelPagerFinished != null ? viewModelPagerFinished.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped when only pagerFinished changed: flags 0x1 give 0x1 & 0x6 = 0, so the pager
            // is not set up again.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.setDepositPager(this.smartDepositViewPager, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so setDepositTab gets the current value after a model swap, an
            // invalidation or a pagerFinished change.
            com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.history.view.SmartDepositBindingAdapterKt.setDepositTab(this.smartDepositTabLayout, viewModelPagerFinishedGetValue);
        }
    }
}
