/*
 * Connects the clicks of the notice dialog to a NoticeDialogViewModel. No data values are shown,
 * so there are no observed fields. The dirty mask tracks only the view model (0x1) and listener
 * setup (0x2). When 0x2 is set, executeBindings attaches three click callbacks.
 * _internalCallbackOnClick routes each click by source id: ids 1 and 2 call doNotShowAgain, and id
 * 3 calls finish.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNoticeBindingImpl extends FragmentNoticeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 hold the views without binding expressions. Slots 1 to 3 come from layout
        // tags.
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.main_view, 4);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.viewPager, 5);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.page_1, 6);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.page_2, 7);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.page_3, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    public FragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 9-slot array: slot 0 is the root, slots 1 to 3 are tagged views and slots 4 to 8 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // doNotShowAgain is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.doNotShowAgain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback84 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the listener bit, the only bit executeBindings acts on.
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
            setViewModel((com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x2, so a new view model changes
            // no view. The clicks pick it up because they read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so no field change can request a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel viewModel = mViewModel;
        // Runs only after invalidateAll, so the three listeners are attached once and then kept.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doNotShowAgain.setOnClickListener(mCallback84);
            this.mboundView2.setOnClickListener(mCallback85);
            this.mboundView3.setOnClickListener(mCallback86);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Id 1 is the doNotShowAgain image, id 2 is mboundView2 and id 3 is mboundView3.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The click on mboundView2 calls the same doNotShowAgain as the image with id
                    // 1.
                    viewModel.doNotShowAgain();
                }
                break;
            }
            case 3: {
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The click on mboundView3 closes through finish. Like the other cases, it
                    // does nothing when no view model is set.
                    viewModel.finish();
                }
                break;
            }
            case 1: {
                // viewModel
                com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doNotShowAgain();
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
