/*
 * Connects InterestCalculationViewModel to the interest-calculation screen. Five LiveData values
 * feed the title text, three error texts and the calculate button's enabled state. Three click
 * callbacks route the back view, a title-bar image and the button to finish, titleAction and
 * calculation. Each change sets a bit in mDirtyFlags: onFieldChange sets one bit per observed
 * LiveData, setViewModel sets the view-model bit, and invalidateAll sets the full-refresh bit.
 * executeBindings then takes and clears those bits under the lock and re-reads and rewrites only
 * what they cover. The flag mapping at the end of the class names each bit.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener;

public class ActivityInterestCalculationBindingImpl extends ActivityInterestCalculationBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten views carry no binding expressions and take slots 8–17; slots 0–7 are the
        // root, back and the six views written in executeBindings.
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.dummy_loanAmount, 9);
        sViewsWithIds.put(R.id.krw, 10);
        sViewsWithIds.put(R.id.loanAmount, 11);
        sViewsWithIds.put(R.id.dummy_rates, 12);
        sViewsWithIds.put(R.id.percent, 13);
        sViewsWithIds.put(R.id.rates, 14);
        sViewsWithIds.put(R.id.dummy_period, 15);
        sViewsWithIds.put(R.id.month, 16);
        sViewsWithIds.put(R.id.period, 17);
    }
    /**
     * These views receive bound values or listeners but are not exposed by the base class, so the
     * binding keeps its own references.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView4;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView6;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView7;
    /**
     * Each listener wraps this binding with a source id (1, 2 or 3) that _internalCallbackOnClick
     * switches on.
     */
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;

    public ActivityInterestCalculationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indexes 0 through 17 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityInterestCalculationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData values; their local ids 0–4 match the cases in
        // onFieldChange and the registration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[9]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[15]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[10]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[16]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[13]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[17]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The view has already been placed in its slot, so its tag is cleared and the view is left
        // as plain layout.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so later lookups on the root view return this same
        // object.
        setRootTag(root);
        // Created before invalidateAll so the listeners are already non-null when the first
        // binding pass attaches them.
        mCallback33 = new OnClickListener(this, 3);
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask in executeBindings includes it, so a full pass
                // re-reads all five values and re-attaches the listeners.
                mDirtyFlags = 0x40L;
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
        // 3 is the id this layout uses for viewModel; any other id returns false and nothing is
        // stored.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in the mask of each of the five values, so a new view model causes
            // all of them to be re-read and re-registered, but the listeners are not re-attached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputPeriodError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCalculationEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInputAmountError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInputRateError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; any other id returns false,
        // sets no bit and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPeriodError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputPeriodError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalculationEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCalculationEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputAmountError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputAmountError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputRateError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputRateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelTitleText = null;
        MutableLiveData<java.lang.String> viewModelInputPeriodError = null;
        MutableLiveData<java.lang.Boolean> viewModelCalculationEnable = null;
        MutableLiveData<java.lang.String> viewModelInputAmountError = null;
        MutableLiveData<java.lang.String> viewModelInputRateError = null;
        boolean viewModelCalculationEnableGetValue = false;
        java.lang.String viewModelInputAmountErrorGetValue = null;
        java.lang.String viewModelInputPeriodErrorGetValue = null;
        java.lang.String viewModelInputRateErrorGetValue = null;
        // mViewModel is read once into a local so the whole pass works from one view model even if
        // setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleTextGetValue = null;

        // 0x7f covers flags 0–6, so this block is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is titleText (0x1), viewModel (0x20) and full refresh (0x40); for example,
            // after only setViewModel the flags are 0x20, and 0x20 & 0x61 = 0x20 is non-zero, so
            // the title is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // Re-registering slot 0 moves observation to the LiveData of the current view
                // model, and passing null (no view model) drops the previous observer.
                updateLiveDataRegistration(0, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputPeriodError
                    viewModelInputPeriodError = viewModel.getInputPeriodError();
                }
                updateLiveDataRegistration(1, viewModelInputPeriodError);
                if (viewModelInputPeriodError != null) {
                    viewModelInputPeriodErrorGetValue = viewModelInputPeriodError.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.calculationEnable
                    viewModelCalculationEnable = viewModel.getCalculationEnable();
                }
                updateLiveDataRegistration(2, viewModelCalculationEnable);
                // safeUnbox maps a null view model, a null LiveData or a null value to false, so
                // the button is then disabled.
                viewModelCalculationEnableGetValue = ViewDataBinding.safeUnbox(viewModelCalculationEnable != null ? viewModelCalculationEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputAmountError
                    viewModelInputAmountError = viewModel.getInputAmountError();
                }
                updateLiveDataRegistration(3, viewModelInputAmountError);
                if (viewModelInputAmountError != null) {
                    viewModelInputAmountErrorGetValue = viewModelInputAmountError.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputRateError
                    viewModelInputRateError = viewModel.getInputRateError();
                }
                updateLiveDataRegistration(4, viewModelInputRateError);
                if (viewModelInputRateError != null) {
                    viewModelInputRateErrorGetValue = viewModelInputRateError.getValue();
                }
            }
        }
        // The listeners never change, so they are attached only on a full refresh (0x40) and not
        // on value or view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.back.setOnClickListener(mCallback31);
            this.mboundView3.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Each text view uses the same mask as its value above, so a view is written only when
            // its value was re-read in this pass.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelInputAmountErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelInputRateErrorGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelInputPeriodErrorGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView7.setEnabled(viewModelCalculationEnableGetValue);
            // Clickability follows the same flag as the enabled state, so the button neither looks
            // active nor accepts clicks while calculation is disabled.
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback33, viewModelCalculationEnableGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.titleAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.loan.pre_checking.viewmodel.InterestCalculationViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.calculation();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced by 0x40 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): viewModel.inputPeriodError
        flag 2 (0x4L): viewModel.calculationEnable
        flag 3 (0x8L): viewModel.inputAmountError
        flag 4 (0x10L): viewModel.inputRateError
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
