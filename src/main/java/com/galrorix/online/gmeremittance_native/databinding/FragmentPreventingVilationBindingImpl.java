/*
 * Keeps this layout's views in step with a PreventingViolationViewModel. The model's
 * checkFromCustomer LiveData sets the check box and decides whether the two buttons are enabled,
 * and the buttons' clicks go back to the model. setViewModel and the LiveData change handler each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and updates only the views they cover. Clicks reach _internalCallbackOnClick through two
 * listener objects that carry source ids 1 and 2.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the Listener interface so that both click listeners built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class FragmentPreventingVilationBindingImpl extends FragmentPreventingVilationBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only img_status is listed, at slot 4, and it is found by id. Slots 0 to 3 are the views
        // whose binding tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.img_status, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPreventingVilationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots, indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPreventingVilationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed values: slot 0, which holds the checkFromCustomer
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.checkCustomer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag. 0x4 alone still falls inside the 0x7
                // mask, so a full refresh recomputes the check state as well as reattaching the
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
        // 3 is the id of the layout's viewModel variable. Any other id is ignored and reported as
        // not set, so a caller can tell that this layout does not use it.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass fetch the new model's LiveData.
            // notifyPropertyChanged(3) then tells this binding's observers that viewModel changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot under which executeBindings registers
                // checkFromCustomer. Any other slot returns false.
                return onChangeViewModelCheckFromCustomer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckFromCustomer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckFromCustomer, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true makes the base class schedule a
        // rebind, while false leaves the views as they are.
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
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCheckFromCustomerGetValue = false;
        boolean checkedFromCustomer = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckFromCustomer = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkFromCustomer
                    viewModelCheckFromCustomer = viewModel.getCheckFromCustomer();
                }
                // Re-registering slot 0 on each pass moves the observer to the current model's
                // LiveData, or drops it when there is no model.
                updateLiveDataRegistration(0, viewModelCheckFromCustomer);

                if (viewModelCheckFromCustomer != null) {
                    // read viewModel.checkFromCustomer.getValue()
                    viewModelCheckFromCustomerGetValue = viewModelCheckFromCustomer.getValue();
                }
                // safeUnbox turns a missing model, a missing LiveData or a null value into false.
                // For example, a value of true checks the box and enables both buttons, while a
                // null model leaves the box unchecked and both buttons disabled.
                checkedFromCustomer = ViewDataBinding.safeUnbox(viewModelCheckFromCustomerGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.galrorix.online.gmeremittance_native.term.view.WebBindingAdapterKt.setChecked(this.checkCustomer, checkedFromCustomer);
            this.mboundView2.setEnabled(checkedFromCustomer);
            this.mboundView3.setEnabled(checkedFromCustomer);
        }
        // The listeners are set only on a full refresh, because the two listener objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Because the model was read once into a local, a click while no model is bound is
                // ignored. Source 1 calls neverSeeAgain and source 2 calls finish.
                if (viewModelJavaLangObjectNull) {

                    viewModel.neverSeeAgain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.viewmodel.PreventingViolationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.finish();
                }
                break;
            }
        }
    }
}
