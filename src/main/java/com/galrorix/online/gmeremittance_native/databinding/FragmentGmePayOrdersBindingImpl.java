/*
 * Binds the orders screen to a GmePayOrdersViewModel. A search field, a date range container with
 * from and to dates, the order list and a no-data view follow six LiveData fields of the view
 * model. Each LiveData slot, 0 to 5, maps to one dirty bit, 0x1 to 0x20; setViewModel sets 0x40
 * and invalidateAll sets 0x80. executeBindings reads and clears these bits, rereads only the
 * affected values and updates their views. A click on the calendar icon reaches
 * _internalCallbackOnClick through mCallback110 and is forwarded to the current view model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class FragmentGmePayOrdersBindingImpl extends FragmentGmePayOrdersBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views bound only by id go to fixed indexes 8 to 13 of the bindings array, after the
        // layout's bound views at 0 to 7; the casts in the private constructor rely on this
        // numbering.
        sViewsWithIds.put(R.id.searchViewContainer, 8);
        sViewsWithIds.put(R.id.barrier4, 9);
        sViewsWithIds.put(R.id.filterLayout, 10);
        sViewsWithIds.put(R.id.gmeTextView6, 11);
        sViewsWithIds.put(R.id.gmeTextView4, 12);
        sViewsWithIds.put(R.id.gmeTextView7, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached to ivCalendar on a full
     * refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;

    public FragmentGmePayOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, covering indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGmePayOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 LiveData slots, used by updateLiveDataRegistration 0 to 5. Arguments follow the base
        // constructor's order, not index order: barrier4 is bindings[9], dateContainer is
        // bindings[3], and so on.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.dateContainer.setTag(null);
        this.ivCalendar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataFoundTextView.setTag(null);
        this.orderListRv.setTag(null);
        this.searchEditText.setTag(null);
        this.tvFromDate.setTag(null);
        this.tvToDate.setTag(null);
        // Lets a later bind on the root view return this instance.
        setRootTag(root);
        // listeners
        mCallback110 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call, so the first pass can attach it to ivCalendar
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone is enough: every mask in executeBindings includes it, and
                // the ivCalendar listener is set only when it is present.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, matching notifyPropertyChanged(3) in setViewModel; other
        // ids change nothing and return false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every value mask (0xc1 to 0xe0) but not of the listener test 0x80. A
            // new view model therefore rereads all six fields without resetting the click
            // listener, which needs no reset because it reads mViewModel at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot: 0 no-data flag, 1 date container flag, 2 from date, 3 to date, 4
        // orders, 5 search word. Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDataNotFoundView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleDateContainer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFromOrderDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelToOrderDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOrders((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderSearchWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDataNotFoundView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDataNotFoundView, int fieldId) {
        // Only a whole-value change (fieldId 0) counts; it sets bit 0x1, which drives both the
        // no-data view and the list's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleDateContainer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleDateContainer, int fieldId) {
        // Bit 0x2, tested through mask 0xc2 for the date container.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromOrderDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromOrderDate, int fieldId) {
        // Bit 0x4, tested through mask 0xc4 for tvFromDate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToOrderDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToOrderDate, int fieldId) {
        // Bit 0x8, tested through mask 0xc8 for tvToDate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrders(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders> ViewModelOrders, int fieldId) {
        // Bit 0x10, tested through mask 0xd0 to refill the order list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderSearchWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderSearchWord, int fieldId) {
        // Bit 0x20, tested through mask 0xe0 to push the search word.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock; a LiveData change during the view updates sets
        // new bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDataNotFoundView = null;
        java.lang.String viewModelOrderSearchWordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToOrderDate = null;
        java.lang.String viewModelFromOrderDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderSearchWord = null;
        int viewModelVisibleDateContainerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleDateContainer = null;
        int viewModelShowDataNotFoundViewViewGONEInt8 = 0;
        boolean viewModelShowDataNotFoundViewGetValue = false;
        com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders viewModelOrdersGetValue = null;
        // One read of the view model for the whole pass; when it is null, every value stays null
        // or false.
        com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.gmepay.orders.model.GmePayOrders> viewModelOrders = null;
        java.lang.String viewModelToOrderDateGetValue = null;
        int viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFromOrderDate = null;
        boolean viewModelVisibleDateContainerGetValue = false;

        // 0xff covers bits 0 to 7: the six LiveData bits plus the view-model and full-refresh
        // bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDataNotFoundView
                        viewModelShowDataNotFoundView = viewModel.getShowDataNotFoundView();
                    }
                    // Re-registering keeps slot 0 observing the current view model's LiveData.
                    updateLiveDataRegistration(0, viewModelShowDataNotFoundView);


                    // safeUnbox maps a null Boolean to false.
                    if (viewModelShowDataNotFoundView != null) {
                        // read viewModel.showDataNotFoundView.getValue()
                        viewModelShowDataNotFoundViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDataNotFoundView.getValue());
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowDataNotFoundViewGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }
                // One flag drives two opposite visibilities. true shows noDataFoundTextView and
                // hides orderListRv with GONE; false or null does the reverse. GONE removes the
                // hidden view from the layout, unlike INVISIBLE.
                viewModelShowDataNotFoundViewViewGONEInt8 = ((viewModelShowDataNotFoundViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt = ((viewModelShowDataNotFoundViewGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // 0xc2 = 0x80 | 0x40 | 0x2; a true value shows the date container, and false or null
            // gives GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibleDateContainer
                        viewModelVisibleDateContainer = viewModel.getVisibleDateContainer();
                    }
                    updateLiveDataRegistration(1, viewModelVisibleDateContainer);


                    if (viewModelVisibleDateContainer != null) {
                        // read viewModel.visibleDateContainer.getValue()
                        viewModelVisibleDateContainerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleDateContainer.getValue());
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelVisibleDateContainerGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleDateContainer.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisibleDateContainerViewVISIBLEViewGONE = ((viewModelVisibleDateContainerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc4 = 0x80 | 0x40 | 0x4; a missing LiveData or value leaves the from date text
            // null.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fromOrderDate
                        viewModelFromOrderDate = viewModel.getFromOrderDate();
                    }
                    updateLiveDataRegistration(2, viewModelFromOrderDate);


                    if (viewModelFromOrderDate != null) {
                        // read viewModel.fromOrderDate.getValue()
                        viewModelFromOrderDateGetValue = viewModelFromOrderDate.getValue();
                    }
            }

            // 0xc8 = 0x80 | 0x40 | 0x8, with the same null rule for the to date.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toOrderDate
                        viewModelToOrderDate = viewModel.getToOrderDate();
                    }
                    updateLiveDataRegistration(3, viewModelToOrderDate);


                    if (viewModelToOrderDate != null) {
                        // read viewModel.toOrderDate.getValue()
                        viewModelToOrderDateGetValue = viewModelToOrderDate.getValue();
                    }
            }

            // 0xd0 = 0x80 | 0x40 | 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orders
                        viewModelOrders = viewModel.getOrders();
                    }
                    updateLiveDataRegistration(4, viewModelOrders);


                    if (viewModelOrders != null) {
                        // read viewModel.orders.getValue()
                        viewModelOrdersGetValue = viewModelOrders.getValue();
                    }
            }

            // 0xe0 = 0x80 | 0x40 | 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.orderSearchWord
                        viewModelOrderSearchWord = viewModel.getOrderSearchWord();
                    }
                    updateLiveDataRegistration(5, viewModelOrderSearchWord);


                    if (viewModelOrderSearchWord != null) {
                        // read viewModel.orderSearchWord.getValue()
                        viewModelOrderSearchWordGetValue = viewModelOrderSearchWord.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.dateContainer.setVisibility(viewModelVisibleDateContainerViewVISIBLEViewGONE);
        }
        // Only a full refresh sets the listener, because it depends on no LiveData value.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivCalendar.setOnClickListener(mCallback110);
        }
        // Both views change in the same step from the same flag, so one is visible exactly when
        // the other is gone.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.noDataFoundTextView.setVisibility(viewModelShowDataNotFoundViewViewGONEInt8);
            this.orderListRv.setVisibility(viewModelShowDataNotFoundViewViewVISIBLEViewVISIBLEInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The adapter gets the view model together with the orders value; either may be null.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayOrderList(this.orderListRv, viewModel, viewModelOrdersGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The adapter gets the edit text, the view model and the current search word, which
            // may be null.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.searchWord(this.searchEditText, viewModel, viewModelOrderSearchWordGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromDate, viewModelFromOrderDateGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToDate, viewModelToOrderDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback110 is this binding's only callback. The view
        // model is read at click time, so a click before setViewModel, or after it is set to null,
        // does nothing.
        com.galrorix.online.gmeremittance_native.gmepay.orders.viewmodel.GmePayOrdersViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.showDateCalendar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDataNotFoundView
        flag 1 (0x2L): viewModel.visibleDateContainer
        flag 2 (0x4L): viewModel.fromOrderDate
        flag 3 (0x8L): viewModel.toOrderDate
        flag 4 (0x10L): viewModel.orders
        flag 5 (0x20L): viewModel.orderSearchWord
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showDataNotFoundView.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.showDataNotFoundView.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.showDataNotFoundView.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showDataNotFoundView.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.visibleDateContainer.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.visibleDateContainer.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
