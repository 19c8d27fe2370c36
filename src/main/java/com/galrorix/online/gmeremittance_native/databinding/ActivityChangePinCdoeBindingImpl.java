/*
 * Concrete change-PIN binding: it maps the layout's views into the parent's fields, observes two
 * LiveData values of the view model (the submit button's text and its enabled state), and routes
 * clicks on the submit and back views to the view model. Each change is recorded as a bit in
 * mDirtyFlags under the object lock, and a rebind is requested. executeBindings later snapshots
 * and clears those bits and refreshes only the views whose inputs changed. Click listeners are
 * created once in the constructor and attached on the first full bind. Each click reads mViewModel
 * at that moment, so swapping the view model needs no new listeners.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityChangePinCdoeBindingImpl extends ActivityChangePinCdoeBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 to 2
        // (root, ivBack, btnSubmit) are absent here because those views are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generic_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.new_password_text, 6);
        sViewsWithIds.put(R.id.securityKeyboard_newPassword, 7);
        sViewsWithIds.put(R.id.newPasswordErrorTxt, 8);
        sViewsWithIds.put(R.id.confirm_password_text, 9);
        sViewsWithIds.put(R.id.securityKeyboard_confirmPassword, 10);
        sViewsWithIds.put(R.id.confirmPasswordErrorTxt, 11);
        sViewsWithIds.put(R.id.keypadContainer, 12);
        sViewsWithIds.put(R.id.keypadBallon, 13);
    }
    /**
     * Listener for btnSubmit; it reports source id 2 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Listener for ivBack; it reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * 14 is the size of the bindings array, slots 0 through 13, matching the highest index 13 in
     * sViewsWithIds.
     */
    public ActivityChangePinCdoeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangePinCdoeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: saveBtnText as field 0 and isEnableSaveBtn as
        // field 1, the same ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeErrorTextView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView) bindings[10]
            , (com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            );
        // Clears the tags these three views carried so they could be found during mapping.
        this.btnSubmit.setTag(null);
        this.ivBack.setTag(null);
        this.rootViewChangePassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the listeners, the text and
        // the enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x8 is part of every mask tested in
                // executeBindings, so this bit alone forces every refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false, so the caller can tell the variable was not
        // applied.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in both masks 0xd and 0xe, so both LiveData fields are re-read from
            // the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which registered LiveData fired: 0 is saveBtnText and 1 is
        // isEnableSaveBtn. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnableSaveBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSaveBtnText, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; setting bit 0x1 refreshes only
        // the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnableSaveBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableSaveBtn, int fieldId) {
        // Sets bit 0x2, which only the enabled-state mask 0xe contains.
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
        // Takes a snapshot and resets it under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSaveBtnTextGetValue = null;
        boolean viewModelIsEnableSaveBtnGetValue = false;
        com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSaveBtnText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableSaveBtn = null;
        java.lang.Boolean viewModelIsEnableSaveBtnGetValueJavaLangBoolean = null;

        // 0xf covers all four flags; when none is set, no LiveData is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is saveBtnText, viewModel or full refresh. Example: if only isEnableSaveBtn
            // changed, the flags are 0x2, and 0x2 & 0xd is 0, so the text is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.saveBtnText
                    viewModelSaveBtnText = (viewModel != null) ? viewModel.getSaveBtnText() : null;
                    // Registers an observer on the current LiveData in slot 0, replacing any
                    // registration held for a previous instance, so later value changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelSaveBtnText);


                    if (viewModelSaveBtnText != null) {
                        // read viewModel.saveBtnText.getValue()
                        viewModelSaveBtnTextGetValue = viewModelSaveBtnText.getValue();
                    }
            }
            // 0xe is isEnableSaveBtn, viewModel or full refresh; for flags 0x2, 0x2 & 0xe is 0x2,
            // so this branch runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.isEnableSaveBtn
                    viewModelIsEnableSaveBtn = (viewModel != null) ? viewModel.isEnableSaveBtn() : null;
                    updateLiveDataRegistration(1, viewModelIsEnableSaveBtn);


                    // A null LiveData or a null value leaves the Boolean null; safeUnbox then
                    // turns it into false, so the button is disabled when there is no view model.
                    if (viewModelIsEnableSaveBtn != null) {
                        // read viewModel.isEnableSaveBtn.getValue()
                        viewModelIsEnableSaveBtnGetValueJavaLangBoolean = viewModelIsEnableSaveBtn.getValue();
                    }


                    // read safeUnbox(viewModel.isEnableSaveBtn.getValue())
                    viewModelIsEnableSaveBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableSaveBtnGetValueJavaLangBoolean);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the value computed above; the same mask guarantees it was computed in this
            // pass.
            this.btnSubmit.setEnabled(viewModelIsEnableSaveBtnGetValue);
        }
        // Only the full-refresh bit attaches the listeners, so they are set once after
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback15);
            this.ivBack.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Goes through TextViewBindingAdapter.setText, which skips the update when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelSaveBtnTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built: 2 for btnSubmit and 1 for ivBack.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so a concurrent setViewModel cannot null
                // it between the check and the call; with no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Submit asks the view model to change the PIN.
                    viewModel.changePin();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.galrorix.online.gmeremittance_native.settings.viewmodel.ActivityChangePinCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Back asks the view model to finish.
                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveBtnText
        flag 1 (0x2L): viewModel.isEnableSaveBtn
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
