/*
 * Keeps the notice views filled from the view model's data LiveData, using a three-bit dirty mask
 * guarded by a lock on this object. setViewModel, invalidateAll and a change of the observed
 * LiveData set bits and request a rebind. executeBindings takes and clears the mask, re-observes
 * the LiveData and writes the title, date, image and message together. The back button's listener
 * is attached on full invalidation and calls finish on the view model that is current at the
 * click.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the title, date, image and message of the notice in the view model's data, and sends the
 * back button to the model's finish.
 */
public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so none of the six slots is placed by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag: 0x1 data, 0x2 view model replaced, 0x4 full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNoticeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five declared views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, for the notice data, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeDate.setTag(null);
        this.noticeImage.setTag(null);
        this.noticeMessage.setTag(null);
        this.noticeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-invalidation bit set, so the first pass attaches the back listener
        // and reads the data.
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
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.detail.viewmodel.NoticeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.detail.viewmodel.NoticeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rereads the data from the new model but does not reattach the back listener,
            // which reads mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the data LiveData registered in executeBindings; no other slot is
                // observed.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only a fieldId of 0 marks the data dirty and asks for a rebind; any other id returns
            // false.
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
        com.galrorix.online.gmeremittance_native.notice.detail.viewmodel.NoticeDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity> viewModelData = null;
        com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity viewModelDataGetValue = null;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataSendDate = null;
        java.lang.String viewModelDataImageUrl = null;
        java.lang.String viewModelDataMessage = null;

        // Any of the three bits rereads the whole entity, since all four views take their values
        // from the same object.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelData = viewModel.getData();
                }
                // Registers slot 0 on the current model's LiveData, so after a swap the new view
                // model's data is the one watched.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    viewModelDataGetValue = viewModelData.getValue();
                }
                // With no view model, no LiveData or no value, all four fields stay null and each
                // view receives null.
                if (viewModelDataGetValue != null) {
                    viewModelDataTitle = viewModelDataGetValue.getTitle();
                    viewModelDataSendDate = viewModelDataGetValue.getSendDate();
                    viewModelDataImageUrl = viewModelDataGetValue.getImageUrl();
                    viewModelDataMessage = viewModelDataGetValue.getMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeTitle, viewModelDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeDate, viewModelDataSendDate);
            // The image goes through setNoticeImage with the entity's image URL, which may be
            // null.
            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setNoticeImage(this.noticeImage, viewModelDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeMessage, viewModelDataMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.galrorix.online.gmeremittance_native.notice.detail.viewmodel.NoticeDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.finish();
        }
    }
}
