/*
 * Concrete binding for the top-up service dialog. It attaches three click callbacks, on the back
 * image and on two buttons, that call finish, startDomesticTopUp or startInternationalTopUp on the
 * ViewModelTopUpService. It observes no LiveData, so its dirty mask has only two bits: 0x1 for the
 * view model and 0x2 for a full invalidate. Listeners are attached in executeBindings only when
 * 0x2 is set, and each click reads mViewModel when it happens.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDialogTopUpServiceBindingImpl extends FragmentDialogTopUpServiceBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three views that have ids but no bindings to fixed slots 4 to 6, so mapBindings
        // finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.generic_toolbar, 4);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.toolbar_title, 5);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.iv_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public FragmentDialogTopUpServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has 7 slots. Slots 0 to 3 are tagged views, and slots 4 to 6 come from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogTopUpServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The toolbar (slot 4), the title (5) and the cancel view (6) come
        // from the id map. ivBack (slot 1) is tagged because it carries a click binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // The source ids are 1 for ivBack (finish), 2 for mboundView2 (startDomesticTopUp) and 3
        // for mboundView3 (startInternationalTopUp).
        mCallback50 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only bit that executeBindings tests, so this is what attaches
                // the listeners.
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
            setViewModel((com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings does not test. A new view model changes no
            // views and is picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService viewModel = mViewModel;

        // For example, mask 0x1 alone skips this block, while 0x2 or the all-ones start value
        // enters it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback49);
            this.mboundView3.setOnClickListener(mCallback50);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelTopUpService viewModel = mViewModel;



        // sourceId values 1 to 3 match the ids set in the constructor. Any other value does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If no view model is set, the click is ignored. The same holds in cases 2 and 3.
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startDomesticTopUp();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.startInternationalTopUp();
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
