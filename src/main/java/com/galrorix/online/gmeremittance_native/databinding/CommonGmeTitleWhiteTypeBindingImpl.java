/*
 * Concrete binding for common_gme_title_white_type. It shows the view model's title text, shows or
 * hides a title action image, and routes clicks on back and on that image to the view model. It
 * watches two LiveData values from ViewModelBase: titleText in local slot 0 and titleActionVisible
 * in slot 1. Changes are recorded as bits in mDirtyFlags: 0x1 title text, 0x2 action visibility,
 * 0x4 new view model, 0x8 full rebind. After requestRebind, executeBindings clears the flags and
 * refreshes only the views whose inputs are marked, while the click handlers read mViewModel at
 * click time.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class CommonGmeTitleWhiteTypeBindingImpl extends CommonGmeTitleWhiteTypeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 holds the title view; slots 0 to 3 hold the root, back, the title text and the
        // action image, as the private constructor casts them.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public CommonGmeTitleWhiteTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into an array of 5 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonGmeTitleWhiteTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two observed slots that updateLiveDataRegistration and onFieldChange use
        // for the two LiveData values.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks 0xd and 0xe in executeBindings, so a full rebind
                // recomputes the text, the visibility and the listeners.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.galrorix.online.gmeremittance_native.base.ViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.base.ViewModelBase ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model makes executeBindings re-read both
            // LiveData values and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when a watched value changes; localFieldId picks the slot, and
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleActionVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; any other field id leaves the flags
        // alone and returns false.
        if (fieldId == com.galrorix.online.gmeremittance_native.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleActionVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleActionVisible, int fieldId) {
        // Same rule for slot 1, which sets bit 0x2 so that only the visibility branch reruns.
        if (fieldId == com.galrorix.online.gmeremittance_native.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        java.lang.Boolean viewModelTitleActionVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleActionVisible = null;
        com.galrorix.online.gmeremittance_native.base.ViewModelBase viewModel = mViewModel;
        int viewModelTitleActionVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelTitleActionVisibleGetValueBoolean = false;

        // 0xf covers all four bits, so with no bits set, neither LiveData is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1, 0x4 and 0x8 together. Example: only the title text changed, so the
            // flags are 0x1 and this branch runs; 0x1 & 0xe is 0, so the visibility branch below
            // is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Ties slot 0 to whatever LiveData the current view model returns, so
                    // onFieldChange hears about later changes of that value.
                    updateLiveDataRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            // Mask 0xe is 0x2, 0x4 and 0x8 together: visibility changed, new view model, or full
            // rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleActionVisible
                        viewModelTitleActionVisible = viewModel.getTitleActionVisible();
                    }
                    // Ties slot 1 to the current titleActionVisible LiveData, in the same way as
                    // slot 0 above.
                    updateLiveDataRegistration(1, viewModelTitleActionVisible);


                    if (viewModelTitleActionVisible != null) {
                        // read viewModel.titleActionVisible.getValue()
                        viewModelTitleActionVisibleGetValue = viewModelTitleActionVisible.getValue();
                    }


                    // null counts as false
                    viewModelTitleActionVisibleGetValueBoolean = safeUnbox(viewModelTitleActionVisibleGetValue);
            }
        }
        // The listeners are attached only on a full rebind, because they need no view model until
        // a click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.back.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // True gives VISIBLE. False, a null value or a missing view model gives GONE, which
            // also removes the image from the layout.
            viewModelTitleActionVisibleViewVISIBLEViewGONE = ((viewModelTitleActionVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.mboundView3.setVisibility(viewModelTitleActionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Guarded by the same 0xd mask as the read above, so the text is pushed only when it
            // was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the back image and calls finish; id 2 is the action image and calls titleAction;
        // a null view model ignores either click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrorix.online.gmeremittance_native.base.ViewModelBase viewModel = mViewModel;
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
                com.galrorix.online.gmeremittance_native.base.ViewModelBase viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.titleAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
