/*
 * Binds a WithdrawalViewModel to a screen with a back icon and a GmeButton whose enabled state
 * follows the contactBtnEnable LiveData, observed in slot 0. A change in that LiveData sets dirty
 * bit 0x1, a new view model sets 0x2, and a full refresh sets 0x4. executeBindings consumes these
 * bits to update the button and attach the listeners. A back click calls finish() and a button
 * click calls contactUs(), through ids 1 and 2.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.BR;
import com.galrorix.online.gmeremittance_native.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find include, toolbar_title and check_everything by id at indices 3 to 5.
     * Indices 0 to 2 hold the root, the back icon and the button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.check_everything, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observation slot, slot 0, which holds contactBtnEnable.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // The first pass attaches both listeners and sets the button's enabled state, which stays
        // false until a view model supplies a true value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 3 is accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 checks, so a new view model re-registers and re-reads
            // contactBtnEnable while the listeners stay attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot, and its object is cast back to the Boolean LiveData
     * registered there. An unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that LiveData changes arrive with, sets bit 0x1 and causes a rebind.
     */
    private boolean onChangeViewModelContactBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelContactBtnEnable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock, so a change made during the
        // update schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContactBtnEnableGetValue = false;
        com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContactBtnEnable = null;

        // With no view model the LiveData is null, slot 0 is pointed at null, and the value stays
        // false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contactBtnEnable
                    viewModelContactBtnEnable = viewModel.getContactBtnEnable();
                }
                updateLiveDataRegistration(0, viewModelContactBtnEnable);


                if (viewModelContactBtnEnable != null) {
                    // read viewModel.contactBtnEnable.getValue()
                    viewModelContactBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContactBtnEnable.getValue());
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, if contactBtnEnable posts true, bit 0x1 is set and this pass enables
            // the button. Because 0x1 & 0x4 is zero, the listeners are not reset.
            this.mboundView2.setEnabled(viewModelContactBtnEnableGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read once per click, so a click before any view model is set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.withdrawal.viewmodel.WithdrawalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.contactUs();
                }
                break;
            }
        }
    }
}
