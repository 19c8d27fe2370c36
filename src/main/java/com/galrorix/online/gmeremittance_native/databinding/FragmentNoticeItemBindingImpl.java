/*
 * Binds one notice item to a NoticeItemViewModel. The title LiveData fills eventText, the data
 * LiveData's EventItem supplies an image URL for an ImageView through setEventImage, and a click
 * on the root calls showDetail. The dirty bits are 0x1 for title, 0x2 for data, 0x4 for viewModel
 * and 0x8 for listener setup. They are set under synchronized(this) by setViewModel, invalidateAll
 * and the LiveData handlers, then taken and cleared by executeBindings, which refreshes only the
 * covered views.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNoticeItemBindingImpl extends FragmentNoticeItemBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id-only mapping; all three bound views are found by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public FragmentNoticeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 0 is the root, slot 1 is the image and slot 2 is eventText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 for title and 1 for data.
        super(bindingComponent, root, 2
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            );
        this.eventText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full first pass, because 0xd (0x8|0x4|0x1) and 0xe
                // (0x8|0x4|0x2) both contain it.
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
        // Id 3 is the viewModel variable. Other ids return false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads title and data and moves
            // both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is title and 1 is data.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 means the LiveData value changed. Returning true asks for a rebind with bit
        // 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem> ViewModelData, int fieldId) {
        if (fieldId == 0) {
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
            // Clearing under the lock keeps a change that arrives mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem> viewModelData = null;
        java.lang.String viewModelDataImageUrlGetImageUrl = null;
        java.lang.String viewModelTitleGetValue = null;
        com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem viewModelDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a title change leaves the mask at 0x1, and 0x1 & 0xd is nonzero, so
            // only the title is read. The data branch, which needs 0xe, is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Runs even when title is null, so slot 0 stops following the previous view
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.getData();
                    }
                    updateLiveDataRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.getValue()
                        viewModelDataValue = viewModelData.getValue();
                    }


                    // If data holds no EventItem, a null URL is passed to setEventImage.
                    if (viewModelDataValue != null) {
                        // read viewModel.data.getValue().imageUrl
                        viewModelDataImageUrlGetImageUrl = viewModelDataValue.getImageUrl();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root is the click target and is wired only on the invalidateAll pass.
            this.mboundView0.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setEventImage(this.mboundView1, viewModelDataImageUrlGetImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Read at click time, so the current view model gets showDetail. With none set, nothing
        // happens.
        com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
