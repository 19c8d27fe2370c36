/*
 * Implements the smart deposit guide binding by routing four click targets to view-model actions
 * through one callback dispatcher. The constructor maps the layout's views into an eight-slot
 * array, stores them, creates four OnClickListener objects tagged with source ids 1 to 4, and
 * calls invalidateAll, which sets flag 0x2 and schedules a binding pass. executeBindings then
 * attaches the listeners; clicks come back to _internalCallbackOnClick, which reads the current
 * view model and calls finish, startQuickGuide or findNearbyConvenienceStore. The dirty flags are
 * read and written only inside synchronized(this) blocks.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;

public class ActivitySmartDepositGuideBindingImpl extends ActivitySmartDepositGuideBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // The views listed here get slots 5 to 7 of the eight-slot bindings array by resource id;
        // the remaining slots 0 to 4 are the root and the views that receive click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.generic_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.iv_cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView2;
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback90;

    public ActivitySmartDepositGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot per mapped view, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySmartDepositGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 4 is btnOk, 5 genericToolbar, 1 ivBack, 7 ivCancel and 6
        // toolbarTitle; 0 is the local field count because no observable field is watched.
        super(bindingComponent, root, 0
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[6]
            );
        // Clears the tags that mapBindings read, once each view has been assigned its slot.
        this.btnOk.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback89 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback87 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 4);
        // Sets flag 0x2 so the first binding pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1; nothing is lost because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id passed to notifyPropertyChanged; any other
        // id returns false, and an object of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, but executeBindings checks only 0x2, so a new view model does not reattach
            // listeners; none is needed because the listeners read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no observed field can mark a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel arriving during this pass sets
        // its flag again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2 and the listeners are set; after only a
        // setViewModel they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnOk.setOnClickListener(mCallback90);
            this.ivBack.setOnClickListener(mCallback87);
            this.mboundView2.setOnClickListener(mCallback88);
            this.mboundView3.setOnClickListener(mCallback89);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each OnClickListener; an id outside 1 to 4 matches
        // no case and does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel viewModel = mViewModel;



                // mViewModel is read when the click happens, so a click before setViewModel, or
                // after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.findNearbyConvenienceStore();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The back icon (source 1) and btnOk (source 4) both close through finish.
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startQuickGuide();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.guide.viewmodel.SmartDepositGuideViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
