/*
 * Binds a TermViewModel to a screen with a back icon, a toolbar title, a WebView, a "more" text
 * and a delete text. The view model's termUrl, title and formSignUp LiveData values are observed
 * in local slots 0 to 2. When one of them changes, onFieldChange sets its bit in mDirtyFlags and a
 * rebind is requested. executeBindings then takes the bits, clears them and updates only the views
 * tied to those bits. The bits are 0x1 termUrl, 0x2 title, 0x4 formSignUp, 0x8 new view model and
 * 0x10 full refresh.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.BR;
import com.galrorix.online.gmeremittance_native.R;

/**
 * Each click listener built in the constructor carries a fixed id and calls back into this one
 * object through the Listener interface.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find the include view by its id and store it at index 6 of the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * The three ids are mCallback76 for the back icon (1), mCallback77 for "more" (2) and
     * mCallback78 for the delete text (3). The id chooses the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observation slots, one each for termUrl, title and
        // formSignUp. These slots are the localFieldId values that onFieldChange handles.
        super(bindingComponent, root, 3
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.deleteGmeAccount.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.toolbarTitle.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view, so a later bind() on that view returns this same
        // binding.
        setRootTag(root);
        // listeners
        mCallback78 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The first pass runs even before a view model is set. With none, the title and URL are
        // bound as null and "more" stays visible.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x10, a bit that every check in executeBindings includes, so one
     * pass refreshes every view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 3, the viewModel variable, is accepted. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x8, which all three LiveData checks include. Swapping the view model
     * therefore re-registers and re-reads all three values but leaves the click listeners in
     * place.
     */
    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId must match the slot passed to updateLiveDataRegistration in executeBindings,
     * because the object is cast to the LiveData type registered there. A true return is what asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormSignUp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, so that is the only id that marks termUrl dirty. Any
     * other id returns false.
     */
    private boolean onChangeViewModelTermUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTermUrl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFormSignUp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFormSignUp, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTermUrlGetValue = null;
        com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
        java.lang.String ViewModelTitleGetValue = null;
        int viewModelFormSignUpViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTermUrl = null;
        boolean viewModelFormSignUpGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFormSignUp = null;

        // Each nested mask pairs one LiveData bit with 0x8 and 0x10. For example, a title update
        // sets 0x2, which passes 0x1a but fails 0x19 and 0x1c, so only the toolbar text is rebound
        // and the WebView is not reloaded.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.termUrl
                        viewModelTermUrl = viewModel.getTermUrl();
                    }
                    // Points slot 0 at the current termUrl LiveData, which is null when there is
                    // no view model, so a swapped view model drives the WebView from its own
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelTermUrl);


                    if (viewModelTermUrl != null) {
                        // read viewModel.termUrl.getValue()
                        ViewModelTermUrlGetValue = viewModelTermUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        ViewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.formSignUp
                        viewModelFormSignUp = viewModel.getFormSignUp();
                    }
                    updateLiveDataRegistration(2, viewModelFormSignUp);


                    if (viewModelFormSignUp != null) {
                        // read viewModel.formSignUp.getValue()
                        viewModelFormSignUpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormSignUp.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelFormSignUpGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.formSignUp.getValue() ? View.GONE : View.VISIBLE
                    viewModelFormSignUpViewGONEViewVISIBLE = ((viewModelFormSignUpGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The listeners are attached only on a full refresh. They look up mViewModel when clicked,
        // so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.deleteGmeAccount.setOnClickListener(mCallback78);
            this.ivBack.setOnClickListener(mCallback76);
            this.more.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.more.setVisibility(viewModelFormSignUpViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.galrorix.online.gmeremittance_native.term.view.WebBindingAdapterKt.setWebView(this.webView, ViewModelTermUrlGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel once, so the null check and the call use the same object,
        // and a click before any view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.more();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteGmeAccount();
                }
                break;
            }
        }
    }
}
