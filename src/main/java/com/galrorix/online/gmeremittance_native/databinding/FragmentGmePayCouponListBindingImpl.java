/*
 * Binds the coupon list screen's views to a GmePayCouponsViewModel. The coupon total text, the
 * coupon list view and the no-data text follow three LiveData fields of the view model. Setting
 * the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, rereads only the values
 * whose own bit, view-model bit or full-refresh bit is set, and pushes them to the views. LiveData
 * slots 0 to 2 hold the no-data flag, the coupon list and the total count, and the same numbers
 * select the handler in onFieldChange.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class FragmentGmePayCouponListBindingImpl extends FragmentGmePayCouponListBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at fixed indexes of the
        // bindings array: coupon_img at 4 and couponPrecautionTextView at 5, which the casts in
        // the private constructor rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_img, 4);
        sViewsWithIds.put(R.id.couponPrecautionTextView, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentGmePayCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 6 covers indexes 0 to 5; indexes 0 to 3 come from the layout's bound
        // views and 4 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGmePayCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, matching
        // updateLiveDataRegistration slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ExpandableListView) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[2]
            );
        // mapBindings located these views through their tags; clearing them leaves each view's tag
        // unset.
        this.couponCountTextView.setTag(null);
        this.couponListRv.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataFoundTextView.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x10 bit alone passes every mask in executeBindings
                // (0x19, 0x1a, 0x1c), so no other bit is needed for a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask used by executeBindings, so a new view model rereads all
            // three LiveData fields and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; returning true
        // tells the base class the change needs a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCouponShowDataNotFoundView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCoupons((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons>) object, fieldId);
            case 2 :
                return onChangeViewModelCouponTotalCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCouponShowDataNotFoundView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCouponShowDataNotFoundView, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; it sets bit 0x1, which
        // executeBindings tests through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoupons(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons> ViewModelCoupons, int fieldId) {
        // Sets bit 0x2, tested through mask 0x1a to refill the coupon list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponTotalCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCouponTotalCount, int fieldId) {
        // Sets bit 0x4, tested through mask 0x1c to reset the total count text.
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
        // Snapshot and clear under the lock, so a change arriving while the views are updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCouponShowDataNotFoundView = null;
        int viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt8 = 0;
        java.lang.String viewModelCouponTotalCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCouponTotalCount1 = null;
        boolean viewModelCouponShowDataNotFoundViewGetValue = false;
        // Read once for the whole pass; when it is null every value below stays null or false.
        com.galrorix.online.gmeremittance_native.gmepay.coupon.viewmodel.GmePayCouponsViewModel viewModel = mViewModel;
        com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons viewModelCouponsGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.model.GmePayCoupons> viewModelCoupons = null;

        // 0x1f covers bits 0 to 4; with none of them set there is nothing to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10: the no-data LiveData changed, the view model changed, or a
            // full refresh was requested.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.couponShowDataNotFoundView
                        viewModelCouponShowDataNotFoundView = viewModel.getCouponShowDataNotFoundView();
                    }
                    // Registering on each pass keeps slot 0 observing the current view model's
                    // LiveData, so later value changes reach
                    // onChangeViewModelCouponShowDataNotFoundView.
                    updateLiveDataRegistration(0, viewModelCouponShowDataNotFoundView);


                    // safeUnbox turns a null Boolean into false.
                    if (viewModelCouponShowDataNotFoundView != null) {
                        // read viewModel.couponShowDataNotFoundView.getValue()
                        viewModelCouponShowDataNotFoundViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCouponShowDataNotFoundView.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelCouponShowDataNotFoundViewGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
                // true gives VISIBLE; false or a missing value gives INVISIBLE, so the hidden view
                // keeps its space in the layout. The result is applied only under mask 0x19.
                viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt8 = ((viewModelCouponShowDataNotFoundViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // 0x1a = 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coupons
                        viewModelCoupons = viewModel.getCoupons();
                    }
                    updateLiveDataRegistration(1, viewModelCoupons);


                    if (viewModelCoupons != null) {
                        // read viewModel.coupons.getValue()
                        viewModelCouponsGetValue = viewModelCoupons.getValue();
                    }
            }

            // 0x1c = 0x4 | 0x8 | 0x10; a missing LiveData or value leaves the count text null.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.couponTotalCount
                        viewModelCouponTotalCount1 = viewModel.getCouponTotalCount();
                    }
                    updateLiveDataRegistration(2, viewModelCouponTotalCount1);


                    if (viewModelCouponTotalCount1 != null) {
                        // read viewModel.couponTotalCount.getValue()
                        viewModelCouponTotalCount = viewModelCouponTotalCount1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The total count string is shown as given; a null value is passed on as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCountTextView, viewModelCouponTotalCount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The list adapter receives the view model together with the coupons value, and both
            // are null when no view model is set.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayCouponList(this.couponListRv, viewModel, viewModelCouponsGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.noDataFoundTextView.setVisibility(viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.couponShowDataNotFoundView
        flag 1 (0x2L): viewModel.coupons
        flag 2 (0x4L): viewModel.couponTotalCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.couponShowDataNotFoundView.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.couponShowDataNotFoundView.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
