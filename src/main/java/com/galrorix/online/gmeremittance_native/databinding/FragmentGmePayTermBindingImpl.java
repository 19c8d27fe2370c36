/*
 * Keeps the terms screen's checkbox in step with a TermViewModel and routes three clicks back to
 * it. The view model's neverSeeAgainChecked LiveData is observed in slot 0. Its changes, a new
 * view model, a new term or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads the checked state when its
 * mask matches, and attaches listeners only on a full refresh. Clicks reach
 * _internalCallbackOnClick by source id: the back image and one button call finish, and the other
 * button opens a terms URL.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class FragmentGmePayTermBindingImpl extends FragmentGmePayTermBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generic_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.iv_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView3;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView4;
    // listeners
    private final View.OnClickListener mCallback63;
    /**
     * The source ids are 1 for mCallback61 on ivBack, 2 for mCallback62 on mboundView3, and 3 for
     * mCallback63 on mboundView4.
     */
    private final View.OnClickListener mCallback61;
    private final View.OnClickListener mCallback62;

    public FragmentGmePayTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGmePayTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (android.widget.CheckBox) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[4];
        this.mboundView4.setTag(null);
        this.neverSeeAgainCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback62 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        // The listeners already exist, so this first full refresh can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xb and 0x8, so this single bit refreshes the
                // checkbox and attaches the listeners.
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
        // Variable id 3 is the view model and id 2 is the term. Any other id returns false.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel) variable);
        }
        else if (2 == variableId) {
            setTerm((com.galrorix.online.gmeremittance_native.term.model.TermUrl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0xb, so a new model re-reads the checked state and moves the
            // slot 0 observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTerm(@Nullable com.galrorix.online.gmeremittance_native.term.model.TermUrl Term) {
        this.mTerm = Term;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNeverSeeAgainChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNeverSeeAgainChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNeverSeeAgainChecked, int fieldId) {
        // For example, when the LiveData value flips, the flags become 0x1. Since 0x1 & 0xb is
        // nonzero, setChecked runs; since 0x1 & 0x8 is zero, the listeners are not touched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Takes a snapshot and clears it under the lock, so changes made during the refresh
            // schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNeverSeeAgainChecked = null;
        com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
        // Stays false when the view model or the LiveData is null, which leaves the checkbox
        // unchecked.
        boolean viewModelNeverSeeAgainCheckedGet = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.neverSeeAgainChecked
                    viewModelNeverSeeAgainChecked = viewModel.getNeverSeeAgainChecked();
                }
                // Moves slot 0 to the current LiveData, or to nothing when it is null.
                updateLiveDataRegistration(0, viewModelNeverSeeAgainChecked);


                if (viewModelNeverSeeAgainChecked != null) {
                    // read safeUnbox(viewModel.neverSeeAgainChecked.getValue())
                    viewModelNeverSeeAgainCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeverSeeAgainChecked.getValue());
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh. The handlers read mViewModel at click time, so they do
            // not need re-attaching when the model changes.
            this.ivBack.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
            this.mboundView4.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the app's own setChecked adapter instead of setting the checkbox directly.
            com.galrorix.online.gmeremittance_native.term.view.WebBindingAdapterKt.setChecked(this.neverSeeAgainCheck, viewModelNeverSeeAgainCheckedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.term.viewmodel.TermViewModel viewModel = mViewModel;
        // term.TERM_GME_PAY != null
        boolean termTERM_GME_PAYJavaLangObjectNull = false;
        // term
        com.galrorix.online.gmeremittance_native.term.model.TermUrl term = mTerm;



        // The view model is read into a local before this switch, and each case checks it for
        // null, so a click made without a model does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            // The back image (source 1) and mboundView4 (source 3) both just call finish.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // term.TERM_GME_PAY != null
                termTERM_GME_PAYJavaLangObjectNull = (com.galrorix.online.gmeremittance_native.term.model.TermUrl.TERM_GME_PAY) != (null);
                // startTerm runs only if both the view model and the static TERM_GME_PAY constant
                // are non-null, and it receives that constant's URL.
                if (viewModelJavaLangObjectNull) {


                    if (termTERM_GME_PAYJavaLangObjectNull) {

                        viewModel.startTerm(com.galrorix.online.gmeremittance_native.term.model.TermUrl.TERM_GME_PAY.getUrl());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.neverSeeAgainChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): term
        flag 3 (0x8L): null
    flag mapping end*/
}
