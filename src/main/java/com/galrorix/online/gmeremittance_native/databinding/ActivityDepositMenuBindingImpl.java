/*
 * Implements the deposit menu binding. It maps 15 views, attaches eight click listeners and shows
 * or hides two card views based on the view model's isDeposit LiveData. mDirtyFlags, guarded by
 * synchronized(this), uses bit 0x1 for an isDeposit value change, 0x2 for a new view model and 0x4
 * for a full invalidation. executeBindings registers the LiveData as local field 0, so its updates
 * come back through onFieldChange and onChangeViewModelIsDeposit, which set 0x1 and cause a
 * rebind. Clicks go through OnClickListener objects into _internalCallbackOnClick, which reads
 * mViewModel at click time and ignores clicks while it is null.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.R;

public class ActivityDepositMenuBindingImpl extends ActivityDepositMenuBinding implements com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views occupy slots 11 to 14 of the bindings array; all other mapped views
        // fill slots 0 to 10.
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.deposit_menu_guide, 12);
        sViewsWithIds.put(R.id.arrow, 13);
        sViewsWithIds.put(R.id.guide_deposit_btn, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView10 are the clickable images and the two cards; their click or
     * visibility wiring is set in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public ActivityDepositMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 covers the highest slot, 14, where guideDepositBtn is placed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDepositMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, which executeBindings fills with the isDeposit
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        // guideClose sits at slot 8 because it has no entry in sViewsWithIds.
        this.guideClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 8);
        mCallback96 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 6);
        mCallback97 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 7);
        mCallback94 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 4);
        mCallback95 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 5);
        mCallback92 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 2);
        mCallback93 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 3);
        mCallback91 = new com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches every listener and computes the card
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also satisfies the 0x7 mask in executeBindings, so a full invalidation
                // recomputes the visibility too.
                mDirtyFlags = 0x4L;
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
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read isDeposit from the new view model and move the
            // LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the slot used in updateLiveDataRegistration(0, ...); the cast
                // relies on that slot holding the isDeposit MutableLiveData.
                return onChangeViewModelIsDeposit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDeposit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeposit, int fieldId) {
        // 0 is the id meaning all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind, in which the new value is
            // read under bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsDeposit = null;
        boolean viewModelIsDepositGetValue = false;
        com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;
        int viewModelIsDepositViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsDepositGetValueJavaLangObjectNull = null;

        // The 0x7 mask covers all three causes: an isDeposit value change, a new view model and a
        // full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDeposit
                    viewModelIsDeposit = viewModel.isDeposit();
                }
                // Moves the observer for slot 0 to the current LiveData; with a null view model
                // the null argument drops any earlier registration.
                updateLiveDataRegistration(0, viewModelIsDeposit);


                if (viewModelIsDeposit != null) {
                    // read viewModel.isDeposit.getValue()
                    viewModelIsDepositGetValueJavaLangObjectNull = viewModelIsDeposit.getValue();
                }


                // read ViewModel.isDeposit.getValue()
                viewModelIsDepositGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDepositGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDepositGetValue) {
                        // These bits are added only to the local copy and record which branch was
                        // taken: 0x10 for true and 0x8 for false. mDirtyFlags itself is not
                        // changed.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewModel.isDeposit.getValue() ? View.VISIBLE : View.GONE
                viewModelIsDepositViewVISIBLEViewGONE = ((viewModelIsDepositGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation, because none of them depends on the
        // view model value.
        if ((dirtyFlags & 0x4L) != 0) {

            this.guideClose.setOnClickListener(mCallback97);
            this.mboundView1.setOnClickListener(mCallback91);
            this.mboundView10.setOnClickListener(mCallback98);
            this.mboundView2.setOnClickListener(mCallback92);
            this.mboundView4.setOnClickListener(mCallback93);
            this.mboundView5.setOnClickListener(mCallback94);
            this.mboundView6.setOnClickListener(mCallback95);
            this.mboundView7.setOnClickListener(mCallback96);
        }
        // Both cards always share one visibility, taken from the same isDeposit value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(viewModelIsDepositViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsDepositViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 mboundView1 and 2 mboundView2 call finish, 3
        // mboundView4 calls startGmeWalletDeposit(false), 4 mboundView5 calls startAtmDeposit, 5
        // mboundView6 calls startAutoDebitDeposit, 6 mboundView7 calls startStoreDeposit, 7
        // guideClose calls guideClose, and 8 mboundView10 calls startGmeWalletDeposit(true).
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                break;
            }
            case 3: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Passes false, whereas source id 8 calls the same method with true.
                    viewModel.startGmeWalletDeposit(false);
                }
                break;
            }
            case 4: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startAtmDeposit();
                }
                break;
            }
            case 5: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startAutoDebitDeposit();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startStoreDeposit();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.guideClose();
                }
                break;
            }
            case 8: {
                // viewModel
                com.galrorix.online.gmeremittance_native.deposit.viewmodel.DepositMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startGmeWalletDeposit(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
