/*
 * Implements the update notice binding by copying the view model's notice title, date and content
 * into three text views. The constructor maps six slots, keeps the root and the three text views
 * privately, and calls invalidateAll. Each executeBindings pass reads viewModel.getData() once and
 * pushes its three strings through TextViewBindingAdapter.setText. The notice data is not
 * observed, so later changes to it appear only after setViewModel or invalidateAll requests
 * another pass.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityUpdateNoticeBindingImpl extends ActivityUpdateNoticeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView4 and imageView3 sit at slots 4 and 5; slots 0 to 3 are the root and the three
        // text views.
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView1;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;

    public ActivityUpdateNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes imageView3 and slot 4 imageView4, matching sViewsWithIds; the local field
        // count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; no harm, because executeBindings treats both
                // bits alike through the 0x3 mask.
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
            setViewModel((com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel.NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Either bit passes the 0x3 check, so a new view model refreshes all three texts on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setViewModel during this pass
            // schedules a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataDate = null;
        java.lang.String viewModelDataContent = null;
        com.galrorix.online.gmeremittance_native.systemchecknotice.viewmodel.NoticeViewModel viewModel = mViewModel;
        com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigSystemCheck viewModelData = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the data is
        // read; with flags 0 both blocks are skipped and the texts stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves viewModelData null, and then all three strings stay
                // null.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }


                // Each getter is called once per pass; a null data object keeps all three strings
                // null.
                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                    // read viewModel.data.date
                    viewModelDataDate = viewModelData.getDate();
                    // read viewModel.data.content
                    viewModelDataContent = viewModelData.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string here clears the text view, so a missing view model or data blanks all
            // three fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
