/*
 * Connects a TopUpHistoryViewModel to the history layout. It observes five LiveData values of the
 * view model and sets a bit in mDirtyFlags when one of them emits. On the next binding pass it
 * copies only the affected values into the two date text views, the RecyclerView, the search field
 * and the visibility of the no-data view. setViewModel, invalidateAll and the onChange handlers
 * only set bits and request a rebind, while executeBindings later takes and clears the bits under
 * the lock and does the work. Clicks on the calendar icon come back through
 * _internalCallbackOnClick and are forwarded to the view model.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel;

public class FragmentInternationalTopUpHistoryBindingImpl extends FragmentInternationalTopUpHistoryBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 7 to 14 of the bindings
        // array. Views with expressions (slots 0 to 6) are found by their binding tags instead,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchViewContainer, 7);
        sViewsWithIds.put(R.id.dateContainer, 8);
        sViewsWithIds.put(R.id.barrier4, 9);
        sViewsWithIds.put(R.id.filterLayout, 10);
        sViewsWithIds.put(R.id.gmeTextView4, 11);
        sViewsWithIds.put(R.id.gmeTextView6, 12);
        sViewsWithIds.put(R.id.gmeTextView7, 13);
        sViewsWithIds.put(R.id.gmeTextView8, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mToDateView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mHistoryRecyclerView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCalendarClickCallback;

    /**
     * mapBindings walks the root view once and fills an array of 15 slots, one per index used
     * below, which the private constructor then casts to the concrete view types.
     */
    public FragmentInternationalTopUpHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentInternationalTopUpHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves one observer slot per LiveData read in executeBindings, numbered 0
        // to 4 in the same order as the cases of onFieldChange; in the arguments, slot 2 becomes
        // ivCalendar, 6 noDataFoundTextView, 1 searchEditText and 3 tvFromDate.
        super(bindingComponent, root, 5,
            (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[13]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to find the views frees them for other uses;
        // setRootTag then stores this binding on the root so a later bind call on that view can
        // find it.
        this.ivCalendar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mToDateView = (android.widget.TextView) bindings[4];
        this.mToDateView.setTag(null);
        this.mHistoryRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mHistoryRecyclerView.setTag(null);
        this.noDataFoundTextView.setTag(null);
        this.searchEditText.setTag(null);
        this.tvFromDate.setTag(null);
        setRootTag(root);
        // listeners
        mCalendarClickCallback = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // By now the field initializer of mDirtyFlags has run and is overwritten here; the first
        // pass also attaches mCalendarClickCallback, which must therefore be created just before
        // this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70 and 0x40 itself), so this one bit re-reads every value and reattaches the
                // click listener; dropping earlier pending bits loses nothing because this bit
                // covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a rebind that was requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false without touching state; a value of the wrong type for id 3
        // fails the cast.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((TopUpHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all five LiveData masks but not in 0x40, so a new view model makes
            // every LiveData be fetched and re-registered, while the calendar listener is not
            // reattached because it reads mViewModel only at click time.
            mDirtyFlags |= 0x20L;
        }
        // Informs property observers of this binding that the viewModel variable, id 3, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits, with localFieldId being the slot passed to
        // updateLiveDataRegistration; returning true asks the superclass to schedule a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse>) object, fieldId);
            case 1 :
                return onChangeViewModelFromDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNoHistoryFound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse> ViewModelHistoryData, int fieldId) {
        // fieldId 0 stands for a change of the whole value; any other id is ignored and no bit is
        // set.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelFromDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 with 0x20 and 0x40 forms mask 0x62, so a new fromDate rewrites only
            // tvFromDate.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelToDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelSearchWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchWord, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelNoHistoryFound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoHistoryFound, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNoHistoryFoundViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSearchWordGet = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse> viewModelHistoryData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFromDate = null;
        com.galrorix.online.gmeremittance_native.topup.international.history.model.InternationalTopUpResponse viewModelHistoryDataGetValue = null;
        java.lang.String viewModelToDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToDate = null;
        java.lang.String viewModelFromDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchWord = null;
        com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoHistoryFound = null;
        java.lang.Boolean viewModelNoHistoryFoundGetValue = null;

        // 0x7f covers bits 0 to 6; when none of them is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block fires when its own LiveData emitted or when the view model or everything
            // was invalidated; after setViewModel, for example, the flags hold 0x20 and 0x20 &
            // 0x61 is nonzero.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.historyData
                    viewModelHistoryData = viewModel.getHistoryData();
                }
                // Re-registers slot 0 on the current LiveData, replacing any earlier one; with a
                // null view model this argument is null, the slot is just unregistered and the
                // value read below stays null.
                updateLiveDataRegistration(0, viewModelHistoryData);


                // A null LiveData or one without a value leaves the local null, and that null is
                // passed on to setHistoryList.
                if (viewModelHistoryData != null) {
                    // read viewModel.historyData.getValue()
                    viewModelHistoryDataGetValue = viewModelHistoryData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fromDate
                        viewModelFromDate = viewModel.getFromDate();
                    }
                updateLiveDataRegistration(1, viewModelFromDate);


                if (viewModelFromDate != null) {
                    // read viewModel.fromDate.getValue()
                    viewModelFromDateGetValue = viewModelFromDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toDate
                        viewModelToDate = viewModel.getToDate();
                    }
                updateLiveDataRegistration(2, viewModelToDate);


                if (viewModelToDate != null) {
                    // read viewModel.toDate.getValue()
                    viewModelToDateGetValue = viewModelToDate.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchWord
                        viewModelSearchWord = viewModel.getSearchWord();
                    }
                updateLiveDataRegistration(3, viewModelSearchWord);


                if (viewModelSearchWord != null) {
                    // read viewModel.searchWord.getValue()
                    viewModelSearchWordGet = viewModelSearchWord.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.noHistoryFound
                        viewModelNoHistoryFound = viewModel.getNoHistoryFound();
                    }
                updateLiveDataRegistration(4, viewModelNoHistoryFound);


                // safeUnbox turns a missing view model, a missing LiveData or a null value into
                // false, so the no-data view ends up GONE unless the value is exactly true.
                if (viewModelNoHistoryFound != null) {
                    // read viewModel.noHistoryFound.getValue()
                    viewModelNoHistoryFoundGetValue = viewModelNoHistoryFound.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noHistoryFound.getValue())
                viewModelNoHistoryFoundGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoHistoryFoundGetValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelNoHistoryFoundGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noHistoryFound.getValue()) ? View.VISIBLE : View.GONE
                viewModelNoHistoryFoundViewVISIBLEViewGONE = ((viewModelNoHistoryFoundGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x40 is set only by invalidateAll, so the listener is attached on the first pass and
        // after full invalidations, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivCalendar.setOnClickListener(mCalendarClickCallback);
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when its input may have changed.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mToDateView, viewModelToDateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter receives the view model along with the history value even when only
            // historyData changed; either may be null.
            com.galrorix.online.gmeremittance_native.topup.international.history.view.TopHistoryBindingAdapterKt.setHistoryList(this.mHistoryRecyclerView, viewModel, viewModelHistoryDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.noDataFoundTextView.setVisibility(viewModelNoHistoryFoundViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Same pattern for the search field: the adapter gets the edit text, the view model
            // and the current search word, any of the last two possibly null.
            com.galrorix.online.gmeremittance_native.topup.international.history.view.TopHistoryBindingAdapterKt.searchWord(this.searchEditText, viewModel, viewModelSearchWordGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromDate, viewModelFromDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.history.viewmodel.TopUpHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because 1 is the only callback source this binding creates;
            // without a view model the click does nothing.
            viewModel.onClickCalendar();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.historyData
        flag 1 (0x2L): viewModel.fromDate
        flag 2 (0x4L): viewModel.toDate
        flag 3 (0x8L): viewModel.searchWord
        flag 4 (0x10L): viewModel.noHistoryFound
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.noHistoryFound ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.noHistoryFound ? View.VISIBLE : View.GONE
    flag mapping end*/
}
