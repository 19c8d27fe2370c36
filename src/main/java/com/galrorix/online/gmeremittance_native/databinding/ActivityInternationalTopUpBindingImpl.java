/*
 * Binds the international top-up screen's layout to a ViewModelInternationalTopUp. It watches
 * thirteen LiveData fields on the view model, records which ones changed in the bitmask
 * mDirtyFlags, and pushes the current values into the views on the next rebind. Changes reach the
 * mask through onFieldChange, which sets one bit per field, or through setViewModel and
 * invalidateAll, which set bits 0x2000 and 0x4000 and force every field to be re-read.
 * executeBindings then takes and clears the mask under synchronized(this), reads only the fields
 * whose bits are set, refreshes their LiveData registrations and hands the values to the views and
 * binding adapters. Four click listeners route through _internalCallbackOnClick to the back,
 * check-balance, next and submit actions on the view model, and each one does nothing when no view
 * model is set.
 */
package com.galrorix.online.gmeremittance_native.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrorix.online.gmeremittance_native.BR;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.generated.callback.OnClickListener;

/**
 * Extends the layout's binding base class, which declares the typed view fields and mViewModel
 * assigned here. It implements the click-callback listener interface so that every OnClickListener
 * created in the constructor reports back to _internalCallbackOnClick with its own source id.
 */
public class ActivityInternationalTopUpBindingImpl extends ActivityInternationalTopUpBinding implements OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression still need a slot in the bindings array.
        // These four are placed at indices 16 to 19, after the bound views at 0 to 15, which gives
        // the 20 slots requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTxt, 16);
        sViewsWithIds.put(R.id.scroll, 17);
        sViewsWithIds.put(R.id.mobileViewContainer, 18);
        sViewsWithIds.put(R.id.gmeTextView12, 19);
    }
    // views
    @NonNull
    private final com.galrorix.online.gmeremittance_native.customwidgets.GmeButton mboundView15;
    /**
     * The views at slots 15 and 9 have no field in the base class, so this class keeps them
     * itself. mboundView15 gets the submit click listener and the submitBtnEnable state, and
     * mboundView9 receives the account list through setAccountList.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with the source id given in the
     * constructor: mCallback103 uses 1 (back), 104 uses 2 (check balance), 105 uses 3 (next) and
     * 106 uses 4 (submit).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the inflated root and fills a 20-element array with the views it finds,
     * using sViewsWithIds for slots 16 to 19. The private constructor then unpacks that array by
     * index.
     */
    public ActivityInternationalTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityInternationalTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed to the base class is the number of observable local fields, matching
        // localFieldId 0 to 12 in onFieldChange. Each cast takes a view from its fixed slot, so
        // slot numbers here must agree with those used in sViewsWithIds and for mboundView9 and
        // mboundView15.
        super(bindingComponent, root, 13
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[14]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[10]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[7]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[8]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[17]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[12]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[3]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[4]
            , (com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView) bindings[16]
            );
        // The tags that let mapBindings locate these views are reset to null once the views are
        // held in fields.
        this.amountInputField.setTag(null);
        this.btnNext.setTag(null);
        this.checkBalanceTxt.setTag(null);
        this.currentBalanceTextView.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView15 = (com.galrorix.online.gmeremittance_native.customwidgets.GmeButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.pageTwo.setTag(null);
        this.phoneNumberInputField.setTag(null);
        this.recieverCountrySelectionCountryFlag.setTag(null);
        this.rootView.setTag(null);
        this.selectCarrierBtn.setTag(null);
        this.selectCountyBtn.setTag(null);
        this.selectProductBtn.setTag(null);
        this.selectedCountryIcon.setTag(null);
        this.selectedCountryMobilePrefix.setTag(null);
        // Links this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 2);
        mCallback105 = new OnClickListener(this, 3);
        mCallback106 = new OnClickListener(this, 4);
        mCallback103 = new OnClickListener(this, 1);
        // Sets the full-rebind bit and schedules a pass, so the first executeBindings reads every
        // field and attaches the click listeners. It also replaces the all-ones starting value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4000 alone is enough because every field test in
                // executeBindings includes that bit, so any per-field bits already pending are
                // covered by it.
                mDirtyFlags = 0x4000L;
        }
        // Called after the lock is released. It only schedules the pass, and the mask set above
        // tells that pass what to update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a single field change, a new view model or a full
            // invalidate, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the same id that setViewModel reports through notifyPropertyChanged.
        // Any other id is left alone, and false tells the caller it was not handled.
        if (3 == variableId) {
            setViewModel((com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 marks a new view model. Every field test in executeBindings includes it,
            // so all thirteen LiveData fields are re-read and re-registered against the new
            // instance. The click listeners, guarded by 0x4000 alone, are not reattached and need
            // not be, since they read mViewModel at click time.
            mDirtyFlags |= 0x2000L;
        }
        // Observers of this binding hear that variable 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index used with updateLiveDataRegistration in executeBindings. Each
        // case sets bit 1 << localFieldId; for example, field 5 (accountBalance) sets 0x20.
        // Returning true signals that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNextBtnEnable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBalanceVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCarrierLiveData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData>) object, fieldId);
            case 4 :
                return onChangeViewModelNeedRefresh((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountList((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedProductLiveData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.ProductData>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSubmitBtnEnable((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPhoneNumberPreFix((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSelectedCountryLiveData((androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel>) object, fieldId);
        }
        // An unknown local field id requests no rebind.
        return false;
    }
    private boolean onChangeViewModelNextBtnEnable(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNextBtnEnable, int fieldId) {
        // LiveData changes arrive with BR._all. Any other fieldId leaves the mask untouched and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the check-balance link and the balance text's visibility as a pair.
     */
    private boolean onChangeViewModelBalanceVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelBalanceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCarrierLiveData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData> ViewModelSelectedCarrierLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both refreshBtn and refreshPage in the same pass.
     */
    private boolean onChangeViewModelNeedRefresh(androidx.lifecycle.MutableLiveData<Boolean> ViewModelNeedRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the text of currentBalanceTextView, not its visibility.
     */
    private boolean onChangeViewModelAccountBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountList(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> ViewModelAccountList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProductLiveData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.ProductData> ViewModelSelectedProductLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is tested only together with bit 0x800 (mask 0x6900). A country-code change
     * therefore re-reads the prefix too, but it leaves the prefix text view alone.
     */
    private boolean onChangeViewModelSelectedCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds setAmount on the amount input field.
     */
    private boolean onChangeViewModelTotalAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitBtnEnable(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSubmitBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears in both the 0x6900 flag update and the 0x6800 prefix-text update, so a
     * prefix change runs both.
     */
    private boolean onChangeViewModelPhoneNumberPreFix(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberPreFix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 updates the country flag and the country name together.
     */
    private boolean onChangeViewModelSelectedCountryLiveData(androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel> ViewModelSelectedCountryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedCountryCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNextBtnEnable = null;
        boolean nextBtnEnabled = false;
        com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData viewModelSelectedCarrierLiveDataGetValue = null;
        // The view model is read once into a local. Every block below and every adapter call uses
        // this snapshot, even if setViewModel runs meanwhile.
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp viewModel = mViewModel;
        com.galrorix.online.gmeremittance_native.topup.international.model.ProductData viewModelSelectedProductLiveDataGetValue = null;
        com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel viewModelSelectedCountryLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.ProductData> viewModelSelectedProductLiveData = null;
        java.lang.String viewModelTotalAmountGetValue = null;
        java.lang.String viewModelSelectedCountryCodeGetValue = null;
        int checkBalanceVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberPreFix = null;
        int currentBalanceVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> phoneNumberMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalAmount = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData> viewModelAccountList = null;
        com.galrorix.online.gmeremittance_native.history.repository.model.AccountListData viewModelAccountListGetValue = null;
        java.lang.String viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNeedRefresh = null;
        boolean needRefresh = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitBtnEnable = null;
        boolean submitBtnEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBalanceVisible = null;
        boolean balanceVisible = false;
        java.lang.String viewModelPhoneNumberPreFixGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountBalance = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.topup.international.model.CarrierData> viewModelSelectedCarrierLiveData = null;
        androidx.lifecycle.MutableLiveData<com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel> viewModelSelectedCountryLiveData = null;

        // 0x7fff covers bits 0 to 14: the thirteen field bits, the new-view-model bit and the
        // full-rebind bit. When none of them is set, no LiveData is read and every view update
        // below is skipped as well.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 is bit 0 (nextBtnEnable changed) plus 0x2000 (new view model) plus 0x4000
            // (full rebind). A nextBtnEnable change alone leaves the mask at 0x1, which enters
            // this block but skips every block whose mask lacks bit 0.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nextBtnEnable
                        viewModelNextBtnEnable = viewModel.getNextBtnEnable();
                    }
                    // Registration is updated even when the view model is null, which detaches the
                    // observer from the previous instance's LiveData. With a non-null LiveData,
                    // later value changes come back through onFieldChange as local id 0.
                    updateLiveDataRegistration(0, viewModelNextBtnEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.nextBtnEnable.getValue())
                    nextBtnEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNextBtnEnable != null ? viewModelNextBtnEnable.getValue() : null);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(nextBtnEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
                // Without a view model or a value, viewModelPhoneNumber stays null and null is
                // handed to validatePhoneNumber.
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        phoneNumberMutableLiveData = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, phoneNumberMutableLiveData);


                    if (phoneNumberMutableLiveData != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumber = phoneNumberMutableLiveData.getValue();
                    }
                }
                // With balanceVisible true, checkBalanceVisibility is GONE and
                // currentBalanceVisibility is VISIBLE. A null value unboxes to false and gives the
                // reverse, so the link shows and the balance text is hidden.
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.balanceVisible
                        viewModelBalanceVisible = viewModel.getBalanceVisible();
                    }
                    // Local id 2 must match the bit 0x4 set in onChangeViewModelBalanceVisible, or
                    // changes would refresh the wrong views.
                    updateLiveDataRegistration(2, viewModelBalanceVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balanceVisible.getValue())
                    balanceVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceVisible != null ? viewModelBalanceVisible.getValue() : null);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(balanceVisible) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // the balance text replaces the "check balance" link once it is visible
                    checkBalanceVisibility = balanceVisible ? android.view.View.GONE : android.view.View.VISIBLE;
                    currentBalanceVisibility = balanceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // A missing view model or value leaves the carrier null for setSelectCarrier.
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedCarrierLiveData
                        viewModelSelectedCarrierLiveData = viewModel.getSelectedCarrierLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedCarrierLiveData);


                    if (viewModelSelectedCarrierLiveData != null) {
                        // read viewModel.selectedCarrierLiveData.getValue()
                        viewModelSelectedCarrierLiveDataGetValue = viewModelSelectedCarrierLiveData.getValue();
                    }
                }
                // needRefresh defaults to false through safeUnbox when nothing is set.
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.needRefresh
                        viewModelNeedRefresh = viewModel.getNeedRefresh();
                    }
                    updateLiveDataRegistration(4, viewModelNeedRefresh);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needRefresh.getValue())
                    needRefresh = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedRefresh != null ? viewModelNeedRefresh.getValue() : null);
                }
                // The balance string may stay null; setText then receives null.
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountBalance
                        viewModelAccountBalance = viewModel.getAccountBalance();
                    }
                    updateLiveDataRegistration(5, viewModelAccountBalance);


                    if (viewModelAccountBalance != null) {
                        // read viewModel.accountBalance.getValue()
                        viewModelAccountBalanceGetValue = viewModelAccountBalance.getValue();
                    }
                }
                // The account list value, possibly null, is passed with the view model to
                // setAccountList on the RecyclerView in slot 9.
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountList
                        viewModelAccountList = viewModel.getAccountList();
                    }
                    updateLiveDataRegistration(6, viewModelAccountList);


                    if (viewModelAccountList != null) {
                        // read viewModel.accountList.getValue()
                        viewModelAccountListGetValue = viewModelAccountList.getValue();
                    }
                }
                // The selected product, possibly null, goes to setSelectProduct on
                // selectProductBtn.
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedProductLiveData
                        viewModelSelectedProductLiveData = viewModel.getSelectedProductLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelSelectedProductLiveData);


                    if (viewModelSelectedProductLiveData != null) {
                        // read viewModel.selectedProductLiveData.getValue()
                        viewModelSelectedProductLiveDataGetValue = viewModelSelectedProductLiveData.getValue();
                    }
                }
                // Country code and prefix are fetched and registered together under mask 0x6900
                // because setPhoneNumberFlag needs both. A change to either one (bit 0x100 or
                // 0x800) re-reads both.
                if ((dirtyFlags & 0x6900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedCountryCode
                        viewModelSelectedCountryCode = viewModel.getSelectedCountryCode();
                        // read viewModel.phoneNumberPreFix
                        viewModelPhoneNumberPreFix = viewModel.getPhoneNumberPreFix();
                    }
                    // Field ids 8 and 11 must match the bits 0x100 and 0x800 set in
                    // onChangeViewModelSelectedCountryCode and onChangeViewModelPhoneNumberPreFix.
                    updateLiveDataRegistration(8, viewModelSelectedCountryCode);
                    updateLiveDataRegistration(11, viewModelPhoneNumberPreFix);


                    if (viewModelSelectedCountryCode != null) {
                        // read viewModel.selectedCountryCode.getValue()
                        viewModelSelectedCountryCodeGetValue = viewModelSelectedCountryCode.getValue();
                    }
                    if (viewModelPhoneNumberPreFix != null) {
                        // read viewModel.phoneNumberPreFix.getValue()
                        viewModelPhoneNumberPreFixGetValue = viewModelPhoneNumberPreFix.getValue();
                    }
                }
                // The total amount string, possibly null, feeds setAmount together with the view
                // model.
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalAmount
                        viewModelTotalAmount = viewModel.getTotalAmount();
                    }
                    updateLiveDataRegistration(9, viewModelTotalAmount);


                    if (viewModelTotalAmount != null) {
                        // read viewModel.totalAmount.getValue()
                        viewModelTotalAmountGetValue = viewModelTotalAmount.getValue();
                    }
                }
                // Same pattern as nextBtnEnable, here for the submit button in slot 15. A null
                // value unboxes to false and leaves it disabled.
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.submitBtnEnable
                        viewModelSubmitBtnEnable = viewModel.getSubmitBtnEnable();
                    }
                    updateLiveDataRegistration(10, viewModelSubmitBtnEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.submitBtnEnable.getValue())
                    submitBtnEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitBtnEnable != null ? viewModelSubmitBtnEnable.getValue() : null);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(submitBtnEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
                // Mask 0x7000 is bit 0x1000 plus the two force bits, 0x2000 and 0x4000.
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedCountryLiveData
                        viewModelSelectedCountryLiveData = viewModel.getSelectedCountryLiveData();
                    }
                    updateLiveDataRegistration(12, viewModelSelectedCountryLiveData);


                    if (viewModelSelectedCountryLiveData != null) {
                        // read viewModel.selectedCountryLiveData.getValue()
                        viewModelSelectedCountryLiveDataGetValue = viewModelSelectedCountryLiveData.getValue();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x6200L) != 0) {
            // Each view update below uses the same mask that read its values, so a view is touched
            // only when its source field, the view model or the whole binding changed.
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setAmount(this.amountInputField, viewModel, viewModelTotalAmountGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // Both adapters receive the same needRefresh value in the same pass.
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.refreshBtn(this.btnNext, needRefresh);
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.refreshPage(this.pageTwo, needRefresh);
        }
        // Uses the value unboxed above; false when the view model or the value is missing.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.btnNext.setEnabled(nextBtnEnabled);
        }
        // Listeners are attached only on a full rebind. setViewModel does not reattach them, and
        // they need no reattaching since each reads mViewModel when clicked.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnNext.setOnClickListener(mCallback105);
            this.checkBalanceTxt.setOnClickListener(mCallback104);
            this.ivBack.setOnClickListener(mCallback103);
            this.mboundView15.setOnClickListener(mCallback106);
        }
        // The two visibilities are set in the same pass, so exactly one of the two views shows at
        // a time.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.checkBalanceTxt.setVisibility(checkBalanceVisibility);
            this.currentBalanceTextView.setVisibility(currentBalanceVisibility);
        }
        // Bit 0x20 is separate from bit 0x4, so the balance text can update while the view is
        // hidden.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBalanceTextView, viewModelAccountBalanceGetValue);
        }
        // Enables or disables the submit button from submitBtnEnable, which is false when unset.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView15.setEnabled(submitBtnEnabled);
        }
        // setAccountList gets the view model snapshot, which may be null, along with the list
        // value.
        if ((dirtyFlags & 0x6040L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setAccountList(this.mboundView9, viewModel, viewModelAccountListGetValue);
        }
        // validatePhoneNumber also receives the view model snapshot, which may be null.
        if ((dirtyFlags & 0x6002L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.validatePhoneNumber(this.phoneNumberInputField, viewModel, viewModelPhoneNumber);
        }
        // The flag and the name read the same country value, so they always change in the same
        // pass.
        if ((dirtyFlags & 0x7000L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setSelectCountryFlag(this.recieverCountrySelectionCountryFlag, viewModelSelectedCountryLiveDataGetValue);
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setSelectCountryName(this.selectCountyBtn, viewModel, viewModelSelectedCountryLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setSelectCarrier(this.selectCarrierBtn, viewModelSelectedCarrierLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setSelectProduct(this.selectProductBtn, viewModelSelectedProductLiveDataGetValue);
        }
        // If only phoneNumberPreFix changed (0x800), both this call and the prefix text below run.
        // If only selectedCountryCode changed (0x100), only this call runs.
        if ((dirtyFlags & 0x6900L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setPhoneNumberFlag(this.selectedCountryIcon, viewModelPhoneNumberPreFixGetValue, viewModelSelectedCountryCodeGetValue);
        }
        // Needs only the prefix, so a country-code change alone skips it.
        if ((dirtyFlags & 0x6800L) != 0) {
            com.galrorix.online.gmeremittance_native.topup.international.view.InternationalTopUpBindingAdapterKt.setPhoneNumberPrefix(this.selectedCountryMobilePrefix, viewModelPhoneNumberPreFixGetValue);
        }
    }
    // callback impls
    private void onNextClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set the click does nothing. The check uses the local copy, not the
        // field.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Reached from btnNext through source id 3; btnNext is enabled only while
            // nextBtnEnable is true.
            viewModel.goNextPage();
        }
    }
    /**
     * Handles source id 1 from ivBack. With no view model the click is dropped.
     */
    private void onBackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Closing is left to the view model; this binding only forwards the click.
            viewModel.finish();
        }
    }
    /**
     * Handles source id 2 from checkBalanceTxt. With no view model the click is dropped.
     */
    private void onCheckBalanceClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The binding itself does not swap the link for the balance on click. That happens
            // only when balanceVisible changes and bit 0x4 is processed.
            viewModel.showAccountBalance();
        }
    }
    /**
     * Handles source id 4 from the button in slot 15, which is enabled only while submitBtnEnable
     * is true.
     */
    private void onSubmitClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.galrorix.online.gmeremittance_native.topup.international.viewmodel.ViewModelInternationalTopUp viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The request goes to the view model; this binding only forwards the click when a view
            // model is present.
            viewModel.requestTransaction();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each OnClickListener built in the constructor calls this with its source id, and any id
        // other than 1 to 4 is ignored. The order of the cases has no effect, since each id has
        // its own handler.
        switch(sourceId) {
            case 2: {
                this.onCheckBalanceClick(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                this.onNextClick(sourceId, callbackArg_0);
                break;
            }
            case 4: {
                this.onSubmitClick(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                this.onBackClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
