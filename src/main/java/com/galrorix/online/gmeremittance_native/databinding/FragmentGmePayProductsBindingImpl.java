/*
 * Keeps the products screen's views in step with a GmePayProductsViewModel. The constructor
 * locates the views and forces a first refresh. Three LiveData values are observed in slots 0 to
 * 2, and a change to any of them, a new view model or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose masks overlap them. Clicks on two text views travel through numbered callbacks
 * into _internalCallbackOnClick, which forwards them to the view model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class FragmentGmePayProductsBindingImpl extends FragmentGmePayProductsBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to slots 6 to 13 of the bindings array.
     * Slots 0 to 5 hold the root and the views that have expressions, which are found without this
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout3, 6);
        sViewsWithIds.put(R.id.rewardImageView, 7);
        sViewsWithIds.put(R.id.gmeTextView3, 8);
        sViewsWithIds.put(R.id.ll_buy_reward_points, 9);
        sViewsWithIds.put(R.id.rewardFooter, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.grid_view_rdbtn, 12);
        sViewsWithIds.put(R.id.list_view_rdbtn, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback55;
    /**
     * mCallback54 carries source id 1 and mCallback55 carries source id 2. Both route back to
     * _internalCallbackOnClick on this object.
     */
    private final View.OnClickListener mCallback54;

    public FragmentGmePayProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-slot array, one slot for each index used
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGmePayProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots that onFieldChange handles. Each array index must
        // match the slot the layout gives that view, or the cast fails.
        super(bindingComponent, root, 3
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag left on each bound view by the layout, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rewardsRv.setTag(null);
        this.txtRewardPoints.setTag(null);
        this.viewSelector.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so the first refresh can attach them.
        mCallback54 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings populates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x10 appears in every mask executeBindings
                // tests (0x1f, 0x19, 0x18, 0x1e, 0x10), so this single bit already triggers a full
                // refresh, including attaching the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is viewModel. Any other id returns false, which tells the caller the value
        // was not applied.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside masks 0x19, 0x18 and 0x1e, so a new model re-reads the balance,
            // the radio group setting, the products and the list mode, and moves the LiveData
            // observers. It does not re-attach click listeners, because those read mViewModel at
            // click time.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 3 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the balance, 1 the
        // products and 2 the list mode. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGmePayBalanceValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProducts((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts>) object, fieldId);
            case 2 :
                return onChangeViewModelListMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGmePayBalanceValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGmePayBalanceValue, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
        // returned, which leads to a rebind that refreshes just the balance text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProducts(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts> ViewModelProducts, int fieldId) {
        // Bit 0x2 is tested only by mask 0x1e, so the product list is rebuilt while the balance
        // text is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelListMode, int fieldId) {
        // For example, a list mode change leaves the dirty flags at 0x4. Since 0x4 & 0x1e is
        // nonzero and 0x4 & 0x19 is zero, only setGmePayProductList runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during the
            // refresh sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGmePayBalanceValueGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGmePayBalanceValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts> viewModelProducts = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelListMode = null;
        int viewModelListModeGet = 0;
        com.galrorix.online.gmeremittance_native.gmepay.model.GmePayProducts viewModelProductsGet = null;
        com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel viewModel = mViewModel;
        // These defaults remain whenever the view model or a LiveData is null, so the views then
        // receive null text, null products, list mode 0 and false.
        boolean viewModelInitRadioGroup = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gmePayBalanceValue
                    viewModelGmePayBalanceValue = viewModel.getGmePayBalanceValue();
                }
                // Registering in slot 0 replaces whatever LiveData was observed there before,
                // including with null, so a value from a previous view model stops being watched.
                updateLiveDataRegistration(0, viewModelGmePayBalanceValue);


                if (viewModelGmePayBalanceValue != null) {
                    // read viewModel.gmePayBalanceValue.getValue()
                    viewModelGmePayBalanceValueGet = viewModelGmePayBalanceValue.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.initRadioGroup
                    viewModelInitRadioGroup = viewModel.getInitRadioGroup();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {



                if (viewModel != null) {
                    // read viewModel.products
                    viewModelProducts = viewModel.getProducts();
                    // read viewModel.listMode
                    viewModelListMode = viewModel.getListMode();
                }
                // Products and list mode are registered together because they share mask 0x1e.
                updateLiveDataRegistration(1, viewModelProducts);
                updateLiveDataRegistration(2, viewModelListMode);


                if (viewModelProducts != null) {
                    // read viewModel.products.getValue()
                    viewModelProductsGet = viewModelProducts.getValue();
                }
                if (viewModelListMode != null) {
                    // read safeUnbox(viewModel.listMode.getValue())
                    viewModelListModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListMode.getValue());
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 attaches listeners, so this runs on the first refresh and after
            // invalidateAll, not on data changes.
            this.mboundView2.setOnClickListener(mCallback54);
            this.mboundView3.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The adapter receives the view model, the current products and the list mode
            // together, so changing either of the last two redraws the list with both.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayProductList(this.rewardsRv, viewModel, viewModelProductsGet, viewModelListModeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null balance value gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRewardPoints, viewModelGmePayBalanceValueGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // initRadioGroup is read only when the view model or bit 0x10 changes, because it is
            // not observed as LiveData here.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.initRadioGroup(this.viewSelector, viewModel, viewModelInitRadioGroup);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.products.viewmodel.GmePayProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // mViewModel is read into a local once before this switch. Source 2 comes from mboundView3
        // and opens the refund screen; source 1 comes from mboundView2 and opens the recharge
        // screen. With no view model the click does nothing.
        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.startRefundScreen();
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.startRechargeScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gmePayBalanceValue
        flag 1 (0x2L): viewModel.products
        flag 2 (0x4L): viewModel.listMode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
