/*
 * Binds the GmePay view model to a layout of four views: a swipe refresh root, an image whose
 * clicks call the view model's finish, a tab layout and a view pager. A four-bit dirty mask
 * records what changed. Bit 0x1 is set when the pagerFinished LiveData emits, 0x2 when refreshing
 * emits, 0x4 when setViewModel replaces the view model, and 0x8 on a full invalidate. Setters and
 * LiveData callbacks only set bits and request a rebind. executeBindings later reads and clears
 * the mask under the lock and updates only the views whose masks match.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the single OnClickListener instance can route clicks back to
 * _internalCallbackOnClick along with its source id.
 */
public class ActivityGmePayBindingImpl extends ActivityGmePayBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.google.android.material.tabs.TabLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    public ActivityGmePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array, indexed 0 to 3, which the
        // private constructor then casts into the view fields; both lookup tables are null because
        // every view here is found without an extra id mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGmePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.CustomSwipeRefreshLayout) bindings[0]
            );
        this.gmePayViewPager.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.tabs.TabLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings attaches the click listener, sets
        // the pager and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing is enough because every mask tested in
                // executeBindings (0x8, 0xc, 0xd, 0xe) includes bit 0x8.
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
        // Only id 3, the id setViewModel notifies, belongs to this layout; any other id returns
        // false so the caller knows it was not applied.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in 0xc, 0xd and 0xe, so a new view model re-fetches both LiveData
            // objects and re-runs the pager, tab and refresh adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagerFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPagerFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPagerFinished, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true tells the base class a
        // rebind is needed, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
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
            // Snapshot and clear happen together under the lock, so a change arriving while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRefreshingGet = null;
        java.lang.Boolean viewModelPagerFinishedGet = null;
        com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel viewModel = mViewModel;
        boolean viewModelRefreshing = false;
        boolean viewModelPagerFinished = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshingJavaLangBooleanFalse = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPagerFinishedLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.pagerFinished : null
                    viewModelPagerFinishedLiveData = ((viewModel != null) ? viewModel.getPagerFinished() : null);

                    // Registering on each pass moves the observer from an old view model's
                    // LiveData to the current one; with no view model, null is registered and slot
                    // 0 observes nothing.
                    updateLiveDataRegistration(0, viewModelPagerFinishedLiveData);



                    if (viewModelPagerFinishedLiveData != null) {
                        // read viewModel.pagerFinished.getValue()
                        viewModelPagerFinishedGet = viewModelPagerFinishedLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pagerFinished.getValue())
                    viewModelPagerFinished = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPagerFinishedGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.refreshing : null
                    viewModelRefreshingJavaLangBooleanFalse = ((viewModel) != null) ? viewModel.getRefreshing() : null;

                    updateLiveDataRegistration(1, viewModelRefreshingJavaLangBooleanFalse);


                    if (viewModelRefreshingJavaLangBooleanFalse != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGet = viewModelRefreshingJavaLangBooleanFalse.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    viewModelRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
            }
        }
        // Only a new view model or a full invalidate resets the pager, not LiveData emissions:
        // with flags 0x1, 0x1 & 0xc is 0, so only the tab adapter below runs.
        if ((dirtyFlags & 0xcL) != 0) {

            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayPager(this.gmePayViewPager, viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setGmePayTab(this.mboundView2, viewModelPagerFinished);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets both the view model and the unboxed refreshing flag; when only refreshing emits
            // (flags 0x2), 0x2 & 0xe is nonzero, so this runs while the pager and tab updates are
            // skipped.
            com.galrorix.online.gmeremittance_native.gmepay.view.GmePayBindingAdapterKt.setSwipeRefreshLayout(this.swipeRefresh, viewModel, viewModelRefreshing);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.gmepay.viewmodel.GmePayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because 1 is the only listener id; a click while no view model
        // is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagerFinished
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
