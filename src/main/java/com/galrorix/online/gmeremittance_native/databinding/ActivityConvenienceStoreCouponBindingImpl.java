/*
 * Binds a ConvenienceStoreCouponViewModel to the coupon screen. Two MutableLiveData values feed
 * two RecyclerViews and two GmeTextViews through ConvenienceStoreCouponBindingAdapterKt and
 * TextViewBindingAdapter, and the back image calls finish() on the view model. setViewModel and
 * the LiveData observers record changes as bits in mDirtyFlags. executeBindings takes and clears
 * those bits, then updates only the views tied to the bits that are set. Bit 0 stands for
 * selectStoreData, bit 1 for convenienceStoreBrandData, bit 2 for a new view model and bit 3 for a
 * full refresh.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConvenienceStoreCouponBindingImpl extends ActivityConvenienceStoreCouponBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. toolbar_title carries no binding expression, so it is found
     * by its id through sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the toolbar id to view slot 6, past the bound slots 0–5; this is why mapBindings
        // below is told of 7 slots.
        sViewsWithIds.put(com.galrorix.online.gmeremittance_native.R.id.toolbar_title, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * RecyclerView that setConvenienceStoreList fills from convenienceStoreBrandData.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Text view showing the selected store's name.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    /**
     * RecyclerView that setConvenienceStoreCouponList fills from the selected Brand.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * Text view that setConvenienceStoreImage receives together with the selected store's name.
     */
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallbackBack;

    public ActivityConvenienceStoreCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConvenienceStoreCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots. View slots 1, the back image, and 6, the
        // toolbar title, go to the base class's public fields.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Runs after the listener is created, so the first full pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both read masks and in the listener block, so this value alone
                // refreshes everything.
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
        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel ViewModel) {
        // The field is written before bit 2 is set, so the next pass sees the new model. Bit 2 is
        // in both masks, so both LiveData values are re-read and both observers are moved.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectStoreData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand>) object, fieldId);
            case 1 :
                return onChangeViewModelConvenienceStoreBrandData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectStoreData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand> ViewModelSelectStoreData, int fieldId) {
        // Only fieldId 0 counts as a change, and both handlers follow this pattern.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelConvenienceStoreBrandData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData> ViewModelConvenienceStoreBrandData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;
        // The locals default to null, and they stay null wherever the view model or a value along
        // the chain is missing.
        java.lang.String viewModelSelectStoreDataName = null;
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData viewModelConvenienceStoreBrandDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.ConvenienceStoreData> viewModelConvenienceStoreBrandData = null;
        com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand viewModelSelectStoreDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.coupon.model.Brand> viewModelSelectStoreData = null;

        // 0xd is full refresh (0x8), new model (0x4) and selectStoreData (0x1). The name is read
        // in two steps, from the LiveData to the Brand to getName(), and a null at either step
        // leaves it null. A selectStoreData holding null therefore gives null text, a null name
        // for the image adapter and a null Brand for the coupon list.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectStoreData
                    viewModelSelectStoreData = viewModel.getSelectStoreData();
                }
                // This runs even when the LiveData is null, so the observer in slot 0 always
                // follows the current model's LiveData or is dropped.
                updateLiveDataRegistration(0, viewModelSelectStoreData);


                if (viewModelSelectStoreData != null) {
                    // read viewModel.selectStoreData.getValue()
                    viewModelSelectStoreDataGetValue = viewModelSelectStoreData.getValue();
                }


                if (viewModelSelectStoreDataGetValue != null) {
                    // read viewModel.selectStoreData.getValue().name
                    viewModelSelectStoreDataName = viewModelSelectStoreDataGetValue.getName();
                }
        }
        // 0xe is full refresh, new model and convenienceStoreBrandData (0x2).
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.convenienceStoreBrandData
                    viewModelConvenienceStoreBrandData = viewModel.getConvenienceStoreBrandData();
                }
                updateLiveDataRegistration(1, viewModelConvenienceStoreBrandData);


                if (viewModelConvenienceStoreBrandData != null) {
                    // read viewModel.convenienceStoreBrandData.getValue()
                    viewModelConvenienceStoreBrandDataGetValue = viewModelConvenienceStoreBrandData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The back listener is attached only on a full refresh. It reads mViewModel when
            // clicked, so a new model needs no reattachment.
            this.ivBack.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the view model itself as well as the current value, so its list
            // can reach the model.
            com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ConvenienceStoreCouponBindingAdapterKt.setConvenienceStoreList(this.mboundView2, viewModel, viewModelConvenienceStoreBrandDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three views are updated from the same Brand value in one pass, which keeps the
            // name, the coupon list and the image consistent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectStoreDataName);
            com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ConvenienceStoreCouponBindingAdapterKt.setConvenienceStoreCouponList(this.mboundView4, viewModel, viewModelSelectStoreDataGetValue);
            com.galrorix.online.gmeremittance_native.gmepay.coupon.view.ConvenienceStoreCouponBindingAdapterKt.setConvenienceStoreImage(this.mboundView5, viewModelSelectStoreDataName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // There is only one listener, so sourceId is not checked. Any click calls finish() when a
        // model is set and does nothing otherwise.
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.ConvenienceStoreCouponViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.finish()
            viewModel.finish();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectStoreData
        flag 1 (0x2L): viewModel.convenienceStoreBrandData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
