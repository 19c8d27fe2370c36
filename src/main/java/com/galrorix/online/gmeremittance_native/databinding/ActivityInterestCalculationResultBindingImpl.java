/*
 * Binds the interest-calculation result screen to its view model: three LiveData fields of the
 * view model feed text views and a RecyclerView, and two clickable views call the view model's
 * finish. Changes reach the views through a bit mask, mDirtyFlags, in which each LiveData, the
 * view model reference and a full refresh own one bit. Setters and change callbacks set bits under
 * a lock and request a rebind. executeBindings later reads and clears the mask, then updates only
 * the views whose bits are set. Clicks come back through _internalCallbackOnClick, keyed by the
 * source id given to each listener.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityInterestCalculationResultBindingImpl extends ActivityInterestCalculationResultBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title id to slot 8, so mapBindings puts the title layout at bindings[8], which
        // the constructor hands to the superclass as the RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView4;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Listener for the back image, built with source id 1; mCallback100 uses source id 2 and is
     * set on mboundView2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    /**
     * mapBindings walks the root into a 9-slot array (indices 0 to 8), finding unnamed views by
     * tag and the title through sViewsWithIds.
     */
    public ActivityInterestCalculationResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInterestCalculationResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots, matching the three cases in onFieldChange;
        // bindings[1] is the back image and bindings[8] the title layout.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Each tag used to locate a view is cleared once the view is stored in its field.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to root so later lookups of the binding from the root view find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback100 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback99 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it the views stay empty until a setter or
        // LiveData change sets a bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x10 is set, but it lies in every mask executeBindings tests (0x19, 0x1a, 0x1c
        // and 0x10), so all texts, the list and both click listeners are rebound.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still waits for executeBindings; the lock matches the one every
        // writer of mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted, as the view model; any other id returns false and leaves
        // the binding untouched, and an object of the wrong type for id 3 fails at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel ViewModel) {
        // The reference is stored before bit 0x8 is set, so the next pass reads the new model. 0x8
        // is in masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read and re-observed, but
        // the click listeners (0x10 only) are not reattached. Null is allowed and leads to null
        // values for every bound view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 calculationData, 1
        // calculationResult, 2 totalInterest. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalculationData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData>) object, fieldId);
            case 1 :
                return onChangeViewModelCalculationResult((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalInterest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalculationData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData> ViewModelCalculationData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalculationResult(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData> ViewModelCalculationResult, int fieldId) {
        // Same rule as above, setting bit 0x2 for calculationResult.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalInterest(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalInterest, int fieldId) {
        // Same rule as above, setting bit 0x4 for totalInterest.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalInterestGetValue = null;
        java.lang.String viewModelCalculationDataShowRates = null;
        java.lang.String viewModelCalculationDataShowPeriod = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData> viewModelCalculationData = null;
        java.lang.String viewModelCalculationDataShowAmount = null;
        com.galrorix.online.gmeremittance_native.loan.pre_checking.model.CalculationData viewModelCalculationDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalInterest = null;
        com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel viewModel = mViewModel;
        com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData viewModelCalculationResultGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.loan.pre_checking.model.InterestListData> viewModelCalculationResult = null;

        // 0x1f covers all five bits; when none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is calculationData (0x1) plus view model (0x8) plus full refresh (0x10). For
            // example, a totalInterest change alone sets 0x4, and 0x4 & 0x19 is 0, so this block
            // and the amount, rate and period texts are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calculationData
                        viewModelCalculationData = viewModel.getCalculationData();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // view model's LiveData and stops observing one from a replaced model.
                    updateLiveDataRegistration(0, viewModelCalculationData);


                    if (viewModelCalculationData != null) {
                        // read viewModel.calculationData.getValue()
                        viewModelCalculationDataGetValue = viewModelCalculationData.getValue();
                    }


                    // A null at any step of the chain leaves all three strings null, and those
                    // views then get null text.
                    if (viewModelCalculationDataGetValue != null) {
                        // read viewModel.calculationData.getValue().showRates
                        viewModelCalculationDataShowRates = viewModelCalculationDataGetValue.getShowRates();
                        // read viewModel.calculationData.getValue().showPeriod
                        viewModelCalculationDataShowPeriod = viewModelCalculationDataGetValue.getShowPeriod();
                        // read viewModel.calculationData.getValue().showAmount
                        viewModelCalculationDataShowAmount = viewModelCalculationDataGetValue.getShowAmount();
                    }
            }
            // 0x1a is calculationResult (0x2) plus view model plus full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.calculationResult
                        viewModelCalculationResult = viewModel.getCalculationResult();
                    }
                    updateLiveDataRegistration(1, viewModelCalculationResult);


                    if (viewModelCalculationResult != null) {
                        // read viewModel.calculationResult.getValue()
                        viewModelCalculationResultGetValue = viewModelCalculationResult.getValue();
                    }
            }
            // 0x1c is totalInterest (0x4) plus view model plus full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalInterest
                        viewModelTotalInterest = viewModel.getTotalInterest();
                    }
                    updateLiveDataRegistration(2, viewModelTotalInterest);


                    if (viewModelTotalInterest != null) {
                        // read viewModel.totalInterest.getValue()
                        viewModelTotalInterestGetValue = viewModelTotalInterest.getValue();
                    }
            }
        }
        // Only invalidateAll sets 0x10, so listeners are attached on full refreshes only. That is
        // enough because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.back.setOnClickListener(mCallback99);
            this.mboundView2.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCalculationDataShowAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCalculationDataShowRates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCalculationDataShowPeriod);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTotalInterestGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives both the view model and the current list value, either of which may be
            // null.
            com.galrorix.online.gmeremittance_native.loan.pre_checking.view.InterestCalulationResultBindingAdapterKt.setInterestList(this.mboundView7, viewModel, viewModelCalculationResultGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables
        com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationResultViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 is the back image and 2 is mboundView2. Both call finish on the view model
        // current at click time, and a click when no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.calculationData
        flag 1 (0x2L): viewModel.calculationResult
        flag 2 (0x4L): viewModel.totalInterest
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
