/*
 * Binds a lucky-draw screen to a JulyLuckyDrawViewModel. Three String LiveData values fill three
 * text views. An eventData LiveData supplies an image URL for an ImageView and a draw number for a
 * fourth text view. A click on a fifth text view calls the view model's finish(). The shared state
 * is the mDirtyFlags bitmask, guarded by synchronized(this): setViewModel, invalidateAll and the
 * LiveData change handlers set bits, and requestRebind later leads to executeBindings. That method
 * takes and clears the mask, re-reads and re-observes only the LiveData whose bits are set, and
 * updates only the views those bits cover.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentJulyLuckyDrawBindingImpl extends FragmentJulyLuckyDrawBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // main_view and lottie carry ids but no binding expressions, so they are put in slots 7
        // and 8 only to be handed to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.main_view, 7);
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.lottie, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView1;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentJulyLuckyDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: slots 0 to 6 are the views that carry binding
        // expressions, found through their layout tags, and slots 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJulyLuckyDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes, matching localFieldId 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the marker tag that mapBindings used to find each view frees the view's tag for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // invalidateAll must come after every view and the callback are assigned, because the
        // rebind it schedules touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned here, not ORed, to 0x20, the listener bit. Every branch
                // mask in executeBindings (0x31, 0x32, 0x34, 0x38) contains 0x20, so 0x20 & 0x31 =
                // 0x20 is nonzero and all four LiveData values are read as well. The result is a
                // full rebind.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the viewModel variable. Any other id returns false, so callers can tell
        // the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four branch masks, so a new view model makes every LiveData
            // be fetched again and re-registered. It is not part of 0x20, so the click listener is
            // not set again; the callback reads mViewModel at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is text2, 1 is
        // text3, 2 is eventData and 3 is text1. The order does not follow the names.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelText3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEventData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData>) object, fieldId);
            case 3 :
                return onChangeViewModelText1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText2, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting bit 0x1 and returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData> ViewModelEventData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText2GetValue = null;
        java.lang.String viewModelEventDataImageUrlGetImageUrl = null;
        com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData viewModelEventDataGetValue = null;
        com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel viewModel = mViewModel;
        java.lang.String viewModelText3GetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData> viewModelEventData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText2 = null;
        java.lang.String viewModelText1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText1 = null;
        java.lang.String viewModelEventDataLuckyDrawNumberGetLuckyDrawNumber = null;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is text2 (0x1), viewModel (0x10) and listener (0x20). For example, a text2
            // change alone leaves the mask at 0x1, so only this branch and the mboundView2 update
            // run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text2
                        viewModelText2 = viewModel.getText2();
                    }
                    // This call runs even when viewModelText2 is null. Slot 0 then stops following
                    // whatever LiveData it followed before, so a replaced or null view model
                    // leaves no old observer behind.
                    updateLiveDataRegistration(0, viewModelText2);


                    if (viewModelText2 != null) {
                        // read viewModel.text2.getValue()
                        viewModelText2GetValue = viewModelText2.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text3
                        viewModelText3 = viewModel.getText3();
                    }
                    updateLiveDataRegistration(1, viewModelText3);


                    if (viewModelText3 != null) {
                        // read viewModel.text3.getValue()
                        viewModelText3GetValue = viewModelText3.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventData
                        viewModelEventData = viewModel.getEventData();
                    }
                    updateLiveDataRegistration(2, viewModelEventData);


                    if (viewModelEventData != null) {
                        // read viewModel.eventData.getValue()
                        viewModelEventDataGetValue = viewModelEventData.getValue();
                    }


                    // If eventData has no value, both the image URL and the draw number stay null
                    // and are passed on as null to setImg and setText.
                    if (viewModelEventDataGetValue != null) {
                        // read viewModel.eventData.getValue().luckyDrawNumber
                        viewModelEventDataLuckyDrawNumberGetLuckyDrawNumber = viewModelEventDataGetValue.getLuckyDrawNumber();
                        // read viewModel.eventData.getValue().imageUrl
                        viewModelEventDataImageUrlGetImageUrl = viewModelEventDataGetValue.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text1
                        viewModelText1 = viewModel.getText1();
                    }
                    updateLiveDataRegistration(3, viewModelText1);


                    if (viewModelText1 != null) {
                        // read viewModel.text1.getValue()
                        viewModelText1GetValue = viewModelText1.getValue();
                    }
            }
        }
        // mboundView1 shows text1, while mboundView2 and mboundView3 show text2 and text3.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText1GetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelText2GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelText3GetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.galrorix.online.gmeremittance_native.dialog.view.LuckyDrawBindAdapterKt.setImg(this.mboundView4, viewModelEventDataImageUrlGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEventDataLuckyDrawNumberGetLuckyDrawNumber);
        }
        // The listener is attached only when bit 0x20 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView6.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mViewModel is read when the click happens, so a later setViewModel takes effect without
        // re-attaching the listener. With no view model set, the click does nothing.
        com.galrorix.online.gmeremittance_native.dialog.viewmodel.JulyLuckyDrawViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text2
        flag 1 (0x2L): viewModel.text3
        flag 2 (0x4L): viewModel.eventData
        flag 3 (0x8L): viewModel.text1
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
