/*
 * Keeps the notice list screen in step with a NoticeListViewModel, whose five LiveData values
 * (empty text, empty state, notices, search word, locale) feed the layout's views. A change sets a
 * bit in mDirtyFlags and asks for a rebind. The change comes from setViewModel, from
 * invalidateAll, or from an observed LiveData through onFieldChange. executeBindings then takes
 * and clears the bits, re-reads and re-registers only the LiveData whose bit or the view-model bit
 * is set, and pushes the values to the views. The flag map at the end of the class gives the
 * meaning of each bit.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNoticeListBindingImpl extends FragmentNoticeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all seven views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the seven tagged views in an array
        // indexed by tag, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData slots this binding observes, local field ids 0 to 4, as used
        // by onFieldChange and updateLiveDataRegistration; indices 2 and 3 are the spinner and
        // search box kept in the superclass.
        super(bindingComponent, root, 5
            , (android.widget.Spinner) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.noticeSearchType.setTag(null);
        this.search.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find the binding again from
        // that root.
        setRootTag(root);
        // Makes the first pass bind every view even before a view model is set; with no view model
        // every value reads as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x40 is part of every mask tested in
                // executeBindings, so on its own it makes the next pass refresh every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a view-model swap or from a
            // LiveData update not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so a caller setting variables by id can tell that this
        // binding has no such slot; a value of the wrong type for id 3 fails the cast.
        boolean variableSet = true;
        // 3 is the binding id of viewModel
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel ViewModel) {
        // Only the view-model bit is set; every mask in executeBindings includes 0x20, so the next
        // pass re-reads each LiveData from the new view model and moves each observer registration
        // to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs listeners on the @Bindable viewModel property, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change to its handler by the same local field ids that were passed to
        // updateLiveDataRegistration: 0 emptyText, 1 isEmpty, 2 notices, 3 searchWord, 4 locale.
        // true means a bit was set and a rebind is wanted; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNotices((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLocale((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmptyText, int fieldId) {
        // A LiveData change arrives with field id 0, meaning the whole value changed, and only
        // then is the emptyText bit set. The other four handlers follow the same pattern with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotices(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData> ViewModelNotices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchWord(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchWord, int fieldId) {
        // For example, an update to searchWord sets 0x8 here; the next pass then runs only the
        // blocks masked by 0x68, so setNoticeSearchWord is the only view update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocale(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyTextGetValue = null;
        com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData> viewModelNotices = null;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmptyText = null;
        com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData viewModelNoticesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocale = null;
        java.lang.String viewModelSearchWordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchWord = null;
        java.lang.String viewModelLocaleGetValue = null;

        // 0x7f covers bits 0 to 6, the LiveData, view-model and invalidateAll bits. Each inner
        // mask pairs one LiveData bit with 0x60, so a new view model or a full refresh re-reads
        // everything.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyText
                        viewModelEmptyText = viewModel.getEmptyText();
                    }
                    // Registering here, even with null, points the slot-0 observer at the current
                    // LiveData and drops any earlier one, so a replaced view model stops driving
                    // this view.
                    updateLiveDataRegistration(0, viewModelEmptyText);


                    if (viewModelEmptyText != null) {
                        // read viewModel.emptyText.getValue()
                        viewModelEmptyTextGetValue = viewModelEmptyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.isEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEmptyViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue)) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notices
                        viewModelNotices = viewModel.getNotices();
                    }
                    updateLiveDataRegistration(2, viewModelNotices);


                    if (viewModelNotices != null) {
                        // read viewModel.notices.getValue()
                        viewModelNoticesGetValue = viewModelNotices.getValue();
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
                        viewModelSearchWordGetValue = viewModelSearchWord.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locale
                        viewModelLocale = viewModel.getLocale();
                    }
                    updateLiveDataRegistration(4, viewModelLocale);


                    if (viewModelLocale != null) {
                        // read viewModel.locale.getValue()
                        viewModelLocaleGetValue = viewModelLocale.getValue();
                    }
            }
        }
        // The locale value, which may be null, goes to setMarginSearchView on the container of the
        // search row.
        if ((dirtyFlags & 0x70L) != 0) {

            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setMarginSearchView(this.mboundView1, viewModelLocaleGetValue);
        }
        // The two views are always opposite: the list while there are notices, the empty text
        // when there are none.
        if ((dirtyFlags & 0x62L) != 0) {

            // safeUnbox maps a null Boolean to false. With isEmpty null or false, the list is
            // VISIBLE and the empty panel GONE; with true, the list is GONE and the panel VISIBLE.
            this.mboundView4.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The view model is handed over along with the current NoticeData, which is null when
            // there is no view model or no value yet.
            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setNoticeList(this.mboundView4, viewModel, viewModelNoticesGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEmptyTextGetValue);
        }
        // 0x60 holds no LiveData bit, so the search-type spinner is rebound only for a new view
        // model or a full refresh, never for a LiveData change.
        if ((dirtyFlags & 0x60L) != 0) {

            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setSearchTypeMenu(this.noticeSearchType, viewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Pushes the searchWord value into the EditText only when searchWord, the view model
            // or invalidateAll changed.
            com.galrorix.online.gmeremittance_native.notice.view.NoticeBindingAdapterKt.setNoticeSearchWord(this.search, viewModelSearchWordGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyText
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.notices
        flag 3 (0x8L): viewModel.searchWord
        flag 4 (0x10L): viewModel.locale
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.isEmpty.getValue() is false
        flag 8 (0x100L): viewModel.isEmpty.getValue() is true
        flag 9 (0x200L): viewModel.isEmpty.getValue() is false
        flag 10 (0x400L): viewModel.isEmpty.getValue() is true
    flag mapping end*/
}
