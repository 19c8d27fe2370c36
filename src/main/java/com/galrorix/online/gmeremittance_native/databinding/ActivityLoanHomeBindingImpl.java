/*
 * Connects three clickable views of the loan home layout to a LoanHomeViewModel. back and the
 * unnamed view in slot 2 call finish, and the unnamed view in slot 3 calls
 * startInterestCalculation. No LiveData is observed, so executeBindings only attaches the
 * listeners, on the first pass. Each listener reads mViewModel when clicked: a model set later
 * takes effect without rebinding, and clicks before any model is set do nothing.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityLoanHomeBindingImpl extends ActivityLoanHomeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title is the only view with an id and no expression, so it takes slot 4. Views with
        // expressions take slots 0 to 3.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;
    @Nullable
    private final android.view.View.OnClickListener mInterestCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackCallback;

    public ActivityLoanHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 entries, indices 0 to 4, matching the highest slot used by title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoanHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots because nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mInterestCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on: 1 for back,
        // 2 for mboundView2, 3 for mboundView3.
        mBackCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes the first pass
                // attach the listeners.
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
            setViewModel((com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new model triggers a pass that changes no
            // view. The listeners simply read the new model on their next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel viewModel = mViewModel;
        // True only after invalidateAll. The listener objects are fixed, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.back.setOnClickListener(mBackCallback);
            this.mboundView2.setOnClickListener(mCloseCallback);
            this.mboundView3.setOnClickListener(mInterestCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.loan.viewmodel.LoanHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Any sourceId other than 1, 2 or 3 falls through and does nothing.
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
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same null guard as the other cases; without a model, a tap on mboundView3 is
                // ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.startInterestCalculation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
