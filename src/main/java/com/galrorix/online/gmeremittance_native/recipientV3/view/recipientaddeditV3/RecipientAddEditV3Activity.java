/*
 * Runs the screen for adding or editing a payout recipient. It binds a long form of typed fields
 * and selection fields, sends every user input to a presenter, and carries out the presenter's
 * calls to show, hide, fill, label and flag errors on those fields. init reads an optional
 * recipient model from the launching intent: if one is present it builds an edit presenter with
 * it, otherwise an add presenter. Typed text reaches the presenter through per-field watcher
 * objects that registerTextWatchers attaches or detaches, while selection fields open lazily built
 * listing dialogs whose picks go back to the presenter. Click listeners exist only between onStart
 * and onStop, and a successful save returns the recipient id to the caller with RESULT_OK.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageUrlWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.NativeCountry;
import com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientaddeditV3.RecipientAddEditV3Gateway;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.ServiceTypeModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.DropDownDTO;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PaymentBankModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.dynamicvalidation.PayoutProvincesModel;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientAddV3ContractInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.RecipientPresenterInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.add.RecipientAddV3Presenter;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientaddeditV3.edit.RecipientEditV3Presenter;
import com.galrorix.online.gmeremittance_native.recipientV3.utils.EditTextConfigurationFactory;
import com.galrorix.online.gmeremittance_native.recipientV3.utils.ValidationUtils;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBranchListingDialog;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

/**
 * Serves as the view for the recipient contract and as the click handler for the back icon and the
 * submit button only. Every selection field gets its own inner listener class, and every typed
 * field gets its own inner watcher class, all declared further down.
 */
public class RecipientAddEditV3Activity extends BaseActivity implements RecipientAddV3ContractInterface, View.OnClickListener {
    /**
     * Log tag used by setSubmitButtonEnabled and by the full-name watcher.
     */
    public static final String TAG = RecipientAddEditV3Activity.class.getSimpleName();
    public static final int RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE = 19134;
    /**
     * Extra key under which both onAddSuccess and onEditSuccess put the saved recipient id in the
     * result intent. A caller reading the result must use this same key.
     */
    public static final String RECIPIENT_UPDATED_ID_BUNDLE_KEY = "RECIPIENT_UPDATED_ID_BUNDLE_KEY";


    @BindView(R.id.receiverPaymentMethodViewContainer)
    View receiverPaymentMethodViewContainer;
    @BindView(R.id.receiverBankViewContainer)
    View receiverBankViewContainer;
    @BindView(R.id.receiverBranchViewContainer)
    View receiverBranchViewContainer;
    @BindView(R.id.receiverIDTypeViewContainer)
    View receiverIDTypeViewContainer;
    @BindView(R.id.receiverStateViewContainer)
    View receiverStateViewContainer;
    @BindView(R.id.receiverDistrictViewContainer)
    View receiverDistrictViewContainer;
    @BindView(R.id.receiverRelationViewContainer)
    View receiverRelationViewContainer;
    @BindView(R.id.receiverTransferReasonViewContainer)
    View receiverTransferReasonViewContainer;

    /**
     * Flag shown beside the payout country field. showSelectedCountryFlag reveals it with a
     * transition if it is not yet visible.
     */
    @BindView(R.id.recieverCountrySelectionCountryFlag)
    ImageView recieverCountrySelectionCountryFlag;
    /**
     * Parent of the payout country flag and field. showCountrySelectionView shows or hides it as a
     * whole, and showSelectedCountryFlag runs its reveal transition inside it.
     */
    @BindView(R.id.recieverCountryViewContainer)
    ViewGroup recieverCountryViewContainer;
    @BindView(R.id.recieverCountrySelectionFormInputField)
    GMEFormInputField recieverCountrySelectionFormInputField;

    /**
     * Flag and container for the native country field, handled by showNativeCountryFlag in the
     * same way as the payout country flag.
     */
    @BindView(R.id.recieverNativeCountrySelectionCountryFlag)
    ImageView recieverNativeCountrySelectionCountryFlag;
    @BindView(R.id.recieverNativeCountryViewContainer)
    ViewGroup recieverNativeCountryViewContainer;
    @BindView(R.id.recieverNativeCountrySelectionFormInputField)
    GMEFormInputField recieverNativeCountrySelectionFormInputField;

    @BindView(R.id.recieverPaymentMethodSelectionFormInputField)
    GMEFormInputField recieverPaymentMethodSelectionFormInputField;

    @BindView(R.id.recieverBankSelectionFormInputField)
    GMEFormInputField recieverBankSelectionFormInputField;

    @BindView(R.id.recieverBranchSelectionFormInputField)
    GMEFormInputField recieverBranchSelectionFormInputField;

    /**
     * Account number field. updatePaymentMethodRelatedLabel switches its hint between card, wallet
     * and bank wording, and promptAccountNoCorrection reads its current text.
     */
    @BindView(R.id.recieverAccountNoFormInputField)
    GMEFormInputField recieverAccountNoFormInputField;
    @BindView(R.id.recieverIDTypeSelectionFormInputField)
    GMEFormInputField recieverIDTypeSelectionFormInputField;
    @BindView(R.id.recieverIdNumberFormInputField)
    GMEFormInputField recieverIdNumberFormInputField;
    @BindView(R.id.recieverFirstNameFormInputField)
    GMEFormInputField recieverFirstNameFormInputField;
    @BindView(R.id.recieverMiddleNameFormInputField)
    GMEFormInputField recieverMiddleNameFormInputField;
    @BindView(R.id.recieverLastNameFormInputField)
    GMEFormInputField recieverLastNameFormInputField;
    @BindView(R.id.recieverFullNameFormInputField)
    GMEFormInputField recieverFullNameFormInputField;
    @BindView(R.id.recieverLocalFirstNameFormInputField)
    GMEFormInputField recieverLocalFirstNameFormInputField;
    @BindView(R.id.recieverLocalMiddleNameFormInputField)
    GMEFormInputField recieverLocalMiddleNameFormInputField;
    @BindView(R.id.recieverLocalLastNameFormInputField)
    GMEFormInputField recieverLocalLastNameFormInputField;
    @BindView(R.id.recieverLocalFullNameFormInputField)
    GMEFormInputField recieverLocalFullNameFormInputField;
    @BindView(R.id.recieverStateSelectionFormInputField)
    GMEFormInputField recieverStateSelectionFormInputField;
    @BindView(R.id.recieverDistrictSelectionFormInputField)
    GMEFormInputField recieverDistrictSelectionFormInputField;
    @BindView(R.id.recieverCityFormInputField)
    GMEFormInputField recieverCityFormInputField;
    @BindView(R.id.recieverAddressFormInputField)
    GMEFormInputField recieverAddressFormInputField;
    @BindView(R.id.recieverRelationSelectionFormInputField)
    GMEFormInputField recieverRelationSelectionFormInputField;
    @BindView(R.id.recieverTransferReasonSelectionFormInputField)
    GMEFormInputField recieverTransferReasonSelectionFormInputField;
    /**
     * Mobile number input. Its visibility is not set directly: it is set through
     * mobileViewContainer, which also holds the flag and dialing prefix.
     */
    @BindView(R.id.recieverMobileNoFormInputField)
    GMEFormInputField recieverMobileNoFormInputField;
    @BindView(R.id.recieverEmailFormInputField)
    GMEFormInputField recieverEmailFormInputField;
    @BindView(R.id.recieverRoutingNoFormInputField)
    GMEFormInputField recieverRoutingNoFormInputField;
    @BindView(R.id.recieverBsbFormInputField)
    GMEFormInputField recieverBsbFormInputField;
    @BindView(R.id.recieverZipCodeFormInputField)
    GMEFormInputField recieverZipCodeFormInputField;
    @BindView(R.id.recieverPostalCodeFormInputField)
    GMEFormInputField recieverPostalCodeFormInputField;
    /**
     * Container of the form sections in display order. hideViewFromIndexId hides its children by
     * position, so reordering children in the layout changes which sections
     * hideAllViewExceptCountry and hideAllFormFieldsExceptCountryAndPaymentMethod keep.
     */
    @BindView(R.id.receiverFromViewContainer)
    LinearLayout receiverFormViewContainer;


    /**
     * init sets this to INVISIBLE rather than GONE, so it still takes up its place in the toolbar.
     */
    @BindView(R.id.iv_cancel)
    View iv_cancel;

    /**
     * Only the presenter changes this button's enabled state, through setSubmitButtonEnabled.
     * onClick forwards a submit only while the button is enabled.
     */
    @BindView(R.id.btn_submit)
    Button submitBtn;
    /**
     * Holds the mobile field together with the country icon and the dialing prefix text.
     * updateValidationRuleToWidgetMobileNumber shows or hides the whole group at once.
     */
    @BindView(R.id.mobileViewContainer)
    ConstraintLayout mobileViewContainer;
    @BindView(R.id.selectedCountryIcon)
    ImageView selectedCountryIcon;
    @BindView(R.id.selectedCountryMobilePrefix)
    TextView selectedCountryMobilePrefix;

    /**
     * scrollAccountNumberView scrolls this view to bring the bank section into place.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    /**
     * Each listing dialog is created on the first click of its field and then reused. Every click
     * reloads its data, listener and texts before showing it, so the dialog always reflects the
     * presenter's current list rather than the list at creation.
     */
    GenericImageWithTextListingDialog<CountryServiceModel> countryListingDialog;
    GenericImageWithTextListingDialog<NativeCountry> nativeCountryListingDialog;
    GenericImageWithTextListingDialog<ServiceTypeModel> serviceMethodListingDialog;
    GenericImageUrlWithTextListingDialog<PaymentBankModel> bankListingDialog;
    RecipientBranchListingDialog branchListingDialog;
    GenericTextListingDialog<PayoutProvincesModel> stateListingDialog;
    GenericTextListingDialog<DropDownDTO> districtListingDialog;
    GenericTextListingDialog<DropDownDTO> relationMethodListingDialog;
    GenericTextListingDialog<DropDownDTO> transferListingDialog;
    GenericTextListingDialog<DropDownDTO> idTypeListingDialog;
    /**
     * Set once in init and used by every watcher, listener and button handler here. It is an edit
     * presenter when the intent carries a recipient and an add presenter otherwise.
     */
    private RecipientPresenterInterface presenter;
    /**
     * Each text field has one watcher instance, kept in a field so that
     * registerTextWatchers(false) removes exactly the instance that registerTextWatchers(true)
     * added.
     */
    private RecipientAccountNoTextWatcher recieverAccountNoTextWatcher;
    private RecipientFirstNameTextWatcher recieverFirstNameTextWatcher;
    private RecipientMiddleNameTextWatcher recieverMiddleNameTextWatcher;
    private RecipientFullNameTextWatcher recieverFullNameTextWatcher;
    private RecipientLastNameTextWatcher recieverLastNameTextWatcher;
    private RecipientLocalFirstNameTextWatcher recieverFirstNameLocalTextWatcher;
    private RecipientLocalMiddleNameTextWatcher recieverMiddleNameLocalTextWatcher;
    private RecipientLocalFullNameTextWatcher recieverLocalFullNameTextWatcher;
    private RecipientLocalLastNameTextWatcher recieverLastNameLocalTextWatcher;
    private RecipientCityTextWatcher recieverCityTextWatcher;
    private RecipientAddressTextWatcher recieverAddressTextWatcher;
    private RecipientEmailTextWatcher recieverEmailTextWatcher;
    private RecipientMobileNumberTextWatcher recieverMobileNoTextWatcher;
    private RecipientIdNumberTextWatcher recieverIdNumberTextWatcher;
    private RecipientZipTextWatcher recipientZipTextWatcher;
    private RecipientBSBTextWatcher recipientBSBTextWatcher;
    private RecipientRoutingCodeTextWatcher recipientRoutingCodeTextWatcher;
    private RecipientPostalCodeTextWatcher recipientPostalCodeTextWatcher;

    /**
     * Intent extra key for a ReceiverInfoV3Model. An intent carrying that model opens the screen
     * in edit mode; an intent without it opens add mode.
     */
    public static String RECIPIENT_INFO_BUNDLE_KEY = "recipientInfoKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_add_edit_v3);
        // Binding must come after setContentView and before init, because init sets the toolbar
        // title, the input filters and the cancel icon on views that only exist once bound.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    /**
     * Both analytics hooks log the same SEND_MONEY2 item name, one to Firebase and one to the
     * Facebook pixel.
     */
    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.SEND_MONEY2.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.SEND_MONEY2.getItemName());

    }

    /**
     * Builds the watchers first, so they exist before any presenter is constructed, then clears
     * filters. It then chooses the toolbar title and the presenter type from one test: whether the
     * intent carries a recipient model.
     */
    private void init() {
        initTextWatchers();
        removeInputFiltersByDefault();

        // getParcelableExtra returns null when the extra is absent, and that null case is the add
        // path.
        ReceiverInfoV3Model model = getIntent().getParcelableExtra(RECIPIENT_INFO_BUNDLE_KEY);
        if(model != null){
            toolbarTitle.setText(getString(R.string.edit_recipient_text));
            presenter = new RecipientEditV3Presenter(new RecipientAddEditV3Gateway(),this,model);
        }else{
            toolbarTitle.setText(getString(R.string.add_recipient_text));
            // On this branch model is null, so the add presenter is given a null recipient.
            presenter = new RecipientAddV3Presenter(new RecipientAddEditV3Gateway(), this,model);
        }

        iv_cancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Hands each listed field an empty InputFilter array, so none of these fields begins with any
     * input filter. The configured fields can receive their own settings later through the
     * EditTextConfiguration passed in the updateValidationRuleToWidget calls.
     */
    private void removeInputFiltersByDefault() {
        recieverPaymentMethodSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverLocalFullNameFormInputField.setInputFilters(new InputFilter[0]);
        recieverLocalLastNameFormInputField.setInputFilters(new InputFilter[0]);
        recieverLocalMiddleNameFormInputField.setInputFilters(new InputFilter[0]);
        recieverLocalFirstNameFormInputField.setInputFilters(new InputFilter[0]);
        recieverRelationSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverTransferReasonSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverCountrySelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverPaymentMethodSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverBankSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverBranchSelectionFormInputField.setInputFilters(new InputFilter[0]); recieverIDTypeSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverStateSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverRelationSelectionFormInputField.setInputFilters(new InputFilter[0]);
        recieverNativeCountrySelectionFormInputField.setInputFilters(new InputFilter[0]);
    }

    /**
     * Only creates the watcher objects. None of them is attached to a field until
     * registerTextWatchers(true) runs.
     */
    private void initTextWatchers() {
        recieverAccountNoTextWatcher = new RecipientAccountNoTextWatcher();
        recieverFirstNameTextWatcher = new RecipientFirstNameTextWatcher();
        recieverMiddleNameTextWatcher = new RecipientMiddleNameTextWatcher();
        recieverLastNameTextWatcher = new RecipientLastNameTextWatcher();
        recieverFullNameTextWatcher = new RecipientFullNameTextWatcher();
        recieverFirstNameLocalTextWatcher = new RecipientLocalFirstNameTextWatcher();
        recieverMiddleNameLocalTextWatcher = new RecipientLocalMiddleNameTextWatcher();
        recieverLastNameLocalTextWatcher = new RecipientLocalLastNameTextWatcher();
        recieverLocalFullNameTextWatcher = new RecipientLocalFullNameTextWatcher();
        recieverCityTextWatcher = new RecipientCityTextWatcher();
        recieverAddressTextWatcher = new RecipientAddressTextWatcher();
        recieverMobileNoTextWatcher = new RecipientMobileNumberTextWatcher();
        recieverEmailTextWatcher = new RecipientEmailTextWatcher();
        recieverIdNumberTextWatcher = new RecipientIdNumberTextWatcher();
        recipientZipTextWatcher = new RecipientZipTextWatcher();
        recipientPostalCodeTextWatcher = new RecipientPostalCodeTextWatcher();
        recipientRoutingCodeTextWatcher = new RecipientRoutingCodeTextWatcher();
        recipientBSBTextWatcher = new RecipientBSBTextWatcher();
    }

    /**
     * Attaches or detaches all eighteen watchers, pairing each field with its own watcher in both
     * branches. While they are detached, setText calls such as those in the updateValueToWidget
     * methods and clearViewDependentOnServiceType do not reach the presenter's change callbacks.
     */
    @Override
    public void registerTextWatchers(boolean register) {
        if (register) {
            recieverAccountNoFormInputField.addTextWatchers(recieverAccountNoTextWatcher);
            recieverFirstNameFormInputField.addTextWatchers(recieverFirstNameTextWatcher);
            recieverMiddleNameFormInputField.addTextWatchers(recieverMiddleNameTextWatcher);
            recieverLastNameFormInputField.addTextWatchers(recieverLastNameTextWatcher);
            recieverFullNameFormInputField.addTextWatchers(recieverFullNameTextWatcher);
            recieverLocalFirstNameFormInputField.addTextWatchers(recieverFirstNameLocalTextWatcher);
            recieverLocalMiddleNameFormInputField.addTextWatchers(recieverMiddleNameLocalTextWatcher);
            recieverLocalLastNameFormInputField.addTextWatchers(recieverLastNameLocalTextWatcher);
            recieverLocalFullNameFormInputField.addTextWatchers(recieverLocalFullNameTextWatcher);
            recieverCityFormInputField.addTextWatchers(recieverCityTextWatcher);
            recieverAddressFormInputField.addTextWatchers(recieverAddressTextWatcher);
            recieverMobileNoFormInputField.addTextWatchers(recieverMobileNoTextWatcher);
            recieverEmailFormInputField.addTextWatchers(recieverEmailTextWatcher);
            recieverIdNumberFormInputField.addTextWatchers(recieverIdNumberTextWatcher);
            recieverZipCodeFormInputField.addTextWatchers(recipientZipTextWatcher);
            recieverBsbFormInputField.addTextWatchers(recipientBSBTextWatcher);
            recieverPostalCodeFormInputField.addTextWatchers(recipientPostalCodeTextWatcher);
            recieverRoutingNoFormInputField.addTextWatchers(recipientRoutingCodeTextWatcher);
        } else {
            recieverAccountNoFormInputField.removeTextWatchers(recieverAccountNoTextWatcher);
            recieverFirstNameFormInputField.removeTextWatchers(recieverFirstNameTextWatcher);
            recieverMiddleNameFormInputField.removeTextWatchers(recieverMiddleNameTextWatcher);
            recieverLastNameFormInputField.removeTextWatchers(recieverLastNameTextWatcher);
            recieverFullNameFormInputField.removeTextWatchers(recieverFullNameTextWatcher);
            recieverLocalFirstNameFormInputField.removeTextWatchers(recieverFirstNameLocalTextWatcher);
            recieverLocalMiddleNameFormInputField.removeTextWatchers(recieverMiddleNameLocalTextWatcher);
            recieverLocalLastNameFormInputField.removeTextWatchers(recieverLastNameLocalTextWatcher);
            recieverLocalFullNameFormInputField.removeTextWatchers(recieverLocalFullNameTextWatcher);
            recieverCityFormInputField.removeTextWatchers(recieverCityTextWatcher);
            recieverAddressFormInputField.removeTextWatchers(recieverAddressTextWatcher);
            recieverMobileNoFormInputField.removeTextWatchers(recieverMobileNoTextWatcher);
            recieverEmailFormInputField.removeTextWatchers(recieverEmailTextWatcher);
            recieverIdNumberFormInputField.removeTextWatchers(recieverIdNumberTextWatcher);
            recieverZipCodeFormInputField.removeTextWatchers(recipientZipTextWatcher);
            recieverBsbFormInputField.removeTextWatchers(recipientBSBTextWatcher);
            recieverPostalCodeFormInputField.removeTextWatchers(recipientPostalCodeTextWatcher);
            recieverRoutingNoFormInputField.removeTextWatchers(recipientRoutingCodeTextWatcher);
        }


    }

    /**
     * Called by the presenter after it evaluates the form. Each change is logged with its new
     * state before it is applied.
     */
    @Override
    public void setSubmitButtonEnabled(boolean enabled) {
        Log.d(TAG, "Button state enabled :" + enabled);
        submitBtn.setEnabled(enabled);
    }

    /**
     * Selection fields are filled by choosing from dialogs, not by typing. So each field's inner
     * EditText gets a click listener that opens its dialog. True registers ten new listener
     * objects; false clears the same ten by setting null.
     */
    private void registerClickListener(boolean register) {
        if (register) {
            recieverCountrySelectionFormInputField.getEditTextView()
                    .setOnClickListener(new CountrySelectionClickListener());
            recieverNativeCountrySelectionFormInputField.getEditTextView()
                    .setOnClickListener(new NativeCountrySelectionClickListener());
            recieverPaymentMethodSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new PaymentMethodSelectionClickListener());
            recieverBankSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new BankSelectionClickListener());
            recieverBranchSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new BranchSelectionClickListener());

            recieverStateSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new StateSelectionClickListener());
            recieverDistrictSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new DistrictSelectionClickListener());
            recieverRelationSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new RelationSelectionClickListener());
            recieverTransferReasonSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new TransferReasonSelectionClickListener());
            recieverIDTypeSelectionFormInputField.getEditTextView()
                    .setOnClickListener(new IDTypeSelectionClickListener());
        } else {
            recieverCountrySelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverNativeCountrySelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverPaymentMethodSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverBankSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverBranchSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverStateSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverDistrictSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverRelationSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverTransferReasonSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recieverIDTypeSelectionFormInputField.getEditTextView().setOnClickListener(null);
        }

    }

    /**
     * Attaches the selection, back and submit listeners on every start, and onStop removes them
     * again, so no dialog or submit can be triggered while the activity is stopped. showProgress
     * from the base activity is also called on every start, including when the user returns from
     * another screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerClickListener(true);
        iv_back.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        showProgress();

    }

    @Override
    protected void onStop() {
        super.onStop();
        registerClickListener(false);
        iv_back.setOnClickListener(null);
        submitBtn.setOnClickListener(null);
    }

    @Override
    protected void onDestroy() {
        // Tells the presenter the view is going away before the base class runs its own destroy
        // steps.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    /**
     * The image is always replaced. The delayed transition runs only when the flag was not yet
     * visible, so the first selection animates the flag in and later country changes just swap the
     * image.
     */
    @Override
    public void showSelectedCountryFlag(int flagResId) {
        recieverCountrySelectionCountryFlag.setImageResource(flagResId);
        if (recieverCountrySelectionCountryFlag.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(recieverCountryViewContainer);
            recieverCountrySelectionCountryFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding uses GONE, so the country section gives up its space in the form.
     */
    @Override
    public void showCountrySelectionView(boolean show) {
        if (show) {
            recieverCountryViewContainer.setVisibility(View.VISIBLE);
        } else {
            recieverCountryViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentSelectionView(boolean show) {
        if (show) {
            receiverPaymentMethodViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverPaymentMethodViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the same payment method container that showPaymentSelectionView toggles, using
     * VISIBLE and GONE.
     */
    @Override
    public void updateValidationRuleToWidgetPaymentMethodSelection(boolean show) {
        if (show) {
            receiverPaymentMethodViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverPaymentMethodViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides children from index 2 up to, but not including, the last child. Indices 0 and 1 keep
     * whatever visibility they already have; they are not forced visible.
     */
    @Override
    public void hideAllViewExceptCountry() {
        hideViewFromIndexId(2);
    }

    /**
     * Forces the country and payment method containers visible first, then hides children from
     * index 3 up to, but not including, the last child.
     */
    @Override
    public void hideAllFormFieldsExceptCountryAndPaymentMethod() {
        recieverCountryViewContainer.setVisibility(View.VISIBLE);
        receiverPaymentMethodViewContainer.setVisibility(View.VISIBLE);
        hideViewFromIndexId(3);
    }

    /**
     * Logs the method name it receives, then writes it into the payment method field.
     */
    @Override
    public void updateValueToWidgetSelectedPaymentMethod(String methodType) {
        Log.d(getClass().getSimpleName(), "Selected method type: " + methodType);
        recieverPaymentMethodSelectionFormInputField.getEditTextView().setText(methodType);
    }

    /**
     * Each updateValueToWidget method writes the presenter's text straight into its field.
     * EditText.setText notifies any attached TextWatcher, so the typed fields among them report
     * the value back while watchers are registered. The selection fields such as country, bank and
     * relation have no watchers, so writing to them sends nothing back.
     */
    @Override
    public void updateValueToWidgetSelectedCountry(String country) {
        recieverCountrySelectionFormInputField.getEditTextView().setText(country);
    }

    @Override
    public void updateValueToWidgetBankName(String bankName) {
        recieverBankSelectionFormInputField.getEditTextView().setText(bankName);
    }

    @Override
    public void updateValueToWidgetBranchName(String branchName) {
        recieverBranchSelectionFormInputField.getEditTextView().setText(branchName);
    }

    @Override
    public void updateValueToWidgetAccountNo(String accountNo) {
        recieverAccountNoFormInputField.getEditTextView().setText(accountNo);
    }

    @Override
    public void updateValueToWidgetIDType(String idType) {
        recieverIDTypeSelectionFormInputField.getEditTextView().setText(idType);
    }

    @Override
    public void updateValueToWidgetIDNumber(String no) {
        recieverIdNumberFormInputField.getEditTextView().setText(no);
    }

    @Override
    public void updateValueToWidgetFirstName(String firstName) {
        recieverFirstNameFormInputField.getEditTextView().setText(firstName);
    }

    @Override
    public void updateValueToWidgetMiddleName(String middleName) {
        recieverMiddleNameFormInputField.getEditTextView().setText(middleName);
    }

    @Override
    public void updateValueToWidgetLastName(String lastName) {
        recieverLastNameFormInputField.getEditTextView().setText(lastName);
    }

    @Override
    public void updateValueToWidgetFullName(String fullName) {
        recieverFullNameFormInputField.getEditTextView().setText(fullName);
    }

    @Override
    public void updateValueToWidgetLocalFirstName(String localFirstName) {
        recieverLocalFirstNameFormInputField.getEditTextView().setText(localFirstName);
    }

    @Override
    public void updateValueToWidgetLocalMiddleName(String localMiddleName) {
        recieverLocalMiddleNameFormInputField.getEditTextView().setText(localMiddleName);
    }

    @Override
    public void updateValueToWidgetLocalLastName(String localLastName) {
        recieverLocalLastNameFormInputField.getEditTextView().setText(localLastName);
    }

    @Override
    public void updateValueToWidgetLocalFullName(String localFullName) {
        recieverLocalFullNameFormInputField.getEditTextView().setText(localFullName);
    }

    @Override
    public void updateValueToWidgetMobileNumber(String mobileNumber) {
        recieverMobileNoFormInputField.getEditTextView().setText(mobileNumber);
    }

    @Override
    public void updateValueToWidgetProvince(String province) {
        recieverStateSelectionFormInputField.getEditTextView().setText(province);
    }

    @Override
    public void updateValueToWidgetDistrict(String district) {
        recieverDistrictSelectionFormInputField.getEditTextView().setText(district);
    }

    @Override
    public void updateValueToWidgetCity(String city) {
        recieverCityFormInputField.getEditTextView().setText(city);
    }

    @Override
    public void updateValueToWidgetAddress(String address) {
        recieverAddressFormInputField.getEditTextView().setText(address);
    }

    @Override
    public void updateValueToWidgetRelation(String relation) {
        recieverRelationSelectionFormInputField.getEditTextView().setText(relation);
    }

    @Override
    public void updateValueToWidgetTransferReason(String reason) {
        recieverTransferReasonSelectionFormInputField.getEditTextView().setText(reason);
    }

    @Override
    public void updateValueToWidgetNativeCountry(String country) {
        recieverNativeCountrySelectionFormInputField.getEditTextView().setText(country);
    }

    @Override
    public void updateValueToWidgetRoutingNo(String code) {
        recieverRoutingNoFormInputField.getEditTextView().setText(code);
    }

    @Override
    public void updateValueToWidgetBSBCode(String code) {
        recieverBsbFormInputField.getEditTextView().setText(code);
    }

    @Override
    public void updateValueToWidgetZipCode(String code) {
        recieverZipCodeFormInputField.getEditTextView().setText(code);
    }

    @Override
    public void updateValueToWidgetPostalCode(String code) {
        recieverPostalCodeFormInputField.getEditTextView().setText(code);
    }

    @Override
    public void updateValueToWidgetEmail(String email) {
        recieverEmailFormInputField.getEditTextView().setText(email);
    }

    /**
     * The configuration is applied before the visibility check, so a field that is hidden now
     * still carries the latest settings when it is shown later.
     */
    @Override
    public void updateValidationRuleToWidgetLocalFullName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverLocalFullNameFormInputField.getEditText());
        if (visible) {
            recieverLocalFullNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverLocalFullNameFormInputField.setVisibility(View.GONE);
        }
    }

    /**
     * The selection sections do not use the configuration. They only toggle their container, so
     * the whole section hides as one. Branch, ID type, province, district, relation and transfer
     * reason below follow this same pattern.
     */
    @Override
    public void updateValidationRuleToWidgetBankName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverBankViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverBankViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetBranchName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverBranchViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverBranchViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the configuration to the account number edit text, then shows or hides the field
     * itself.
     */
    @Override
    public void updateValidationRuleToWidgetAccountNo(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverAccountNoFormInputField.getEditTextView());
        if (visible) {
            recieverAccountNoFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverAccountNoFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetIDType(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverIDTypeViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverIDTypeViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the account number field, applied to the ID number field.
     */
    @Override
    public void updateValidationRuleToWidgetIDNumber(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverIdNumberFormInputField.getEditTextView());
        if (visible) {
            recieverIdNumberFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverIdNumberFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetFirstName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverFirstNameFormInputField.getEditTextView());
        if (visible) {
            recieverFirstNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverFirstNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetMiddleName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverMiddleNameFormInputField.getEditTextView());
        if (visible) {
            recieverMiddleNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverMiddleNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetLastName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverLastNameFormInputField.getEditTextView());
        if (visible) {
            recieverLastNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverLastNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetFullName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverFullNameFormInputField.getEditTextView());
        if (visible) {
            recieverFullNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverFullNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetLocalFirstName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverLocalFirstNameFormInputField.getEditTextView());
        if (visible) {
            recieverLocalFirstNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverLocalFirstNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetLocalMiddleName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverLocalMiddleNameFormInputField.getEditTextView());
        if (visible) {
            recieverLocalMiddleNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverLocalMiddleNameFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetLocalLastName(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverLocalLastNameFormInputField.getEditTextView());
        if (visible) {
            recieverLocalLastNameFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverLocalLastNameFormInputField.setVisibility(View.GONE);
        }
    }

    /**
     * The settings go to the mobile edit text, but visibility is set on mobileViewContainer, so
     * the flag and prefix hide together with the number.
     */
    @Override
    public void updateValidationRuleToWidgetMobileNumber(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverMobileNoFormInputField.getEditTextView());
        if (visible) {
            mobileViewContainer.setVisibility(View.VISIBLE);

        } else {
            mobileViewContainer.setVisibility(View.GONE);

        }
    }

    /**
     * A null prefix hides both the icon and the prefix and blanks the prefix text; the flag
     * argument is ignored in that case. Any non-null prefix, even an empty one, shows both views.
     * For example, "+1" with a flag resource id shows that flag image with "+1" beside the mobile
     * field.
     */
    @Override
    public void showMobilePrefixAndFlag(String mobilePrefix, int flag) {
        if (mobilePrefix == null) {
            selectedCountryIcon.setVisibility(View.GONE);
            selectedCountryMobilePrefix.setVisibility(View.GONE);
            selectedCountryMobilePrefix.setText("");
        } else {
            selectedCountryIcon.setImageResource(flag);
            selectedCountryMobilePrefix.setText(mobilePrefix);
            selectedCountryIcon.setVisibility(View.VISIBLE);
            selectedCountryMobilePrefix.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns RESULT_OK with the recipient id under RECIPIENT_UPDATED_ID_BUNDLE_KEY and finishes.
     * onAddSuccess returns the same shape, so the caller cannot tell an add from an edit by the
     * result alone.
     */
    @Override
    public void onEditSuccess(String recipientId) {

        Intent data = new Intent();
        data.putExtra(RECIPIENT_UPDATED_ID_BUNDLE_KEY, recipientId);
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    @Override
    public void onAddSuccess(String recipientId) {
        Intent data = new Intent();
        data.putExtra(RECIPIENT_UPDATED_ID_BUNDLE_KEY, recipientId);
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    /**
     * Does nothing unless the bank section is visible. The scroll is posted to the view's queue so
     * it runs after pending layout, when the container's getTop has its laid-out value. getTop is
     * measured from the container's own parent.
     */
    @Override
    public void scrollAccountNumberView() {
        if (receiverBankViewContainer.getVisibility() == View.VISIBLE) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, receiverBankViewContainer.getTop());
                }
            });
        }
    }

    /**
     * Empties the fields whose values depend on the chosen payment service. The payout and native
     * country, payment method, routing, BSB, zip and postal code fields are not touched here. With
     * watchers registered, each emptied text field reports an empty string to its presenter
     * callback.
     */
    @Override
    public void clearViewDependentOnServiceType() {

        recieverAccountNoFormInputField.getEditTextView().setText("");
        recieverFirstNameFormInputField.getEditTextView().setText("");
        recieverMiddleNameFormInputField.getEditTextView().setText("");
        recieverLastNameFormInputField.getEditTextView().setText("");
        recieverFullNameFormInputField.getEditTextView().setText("");
        recieverLocalFirstNameFormInputField.getEditTextView().setText("");
        recieverLocalMiddleNameFormInputField.getEditTextView().setText("");
        recieverLocalLastNameFormInputField.getEditTextView().setText("");
        recieverLocalFullNameFormInputField.getEditTextView().setText("");
        recieverCityFormInputField.getEditTextView().setText("");
        recieverAddressFormInputField.getEditTextView().setText("");
        recieverMobileNoFormInputField.getEditTextView().setText("");
        recieverEmailFormInputField.getEditTextView().setText("");
        recieverIdNumberFormInputField.getEditTextView().setText("");
        recieverBankSelectionFormInputField.getEditTextView().setText("");
        recieverBranchSelectionFormInputField.getEditTextView().setText("");
        recieverStateSelectionFormInputField.getEditTextView().setText("");
        recieverDistrictSelectionFormInputField.getEditTextView().setText("");
        recieverRelationSelectionFormInputField.getEditTextView().setText("");
        recieverTransferReasonSelectionFormInputField.getEditTextView().setText("");
        recieverIDTypeSelectionFormInputField.getEditTextView().setText("");
    }

    /**
     * Clears the payment method first, then everything that depends on the service type, so a
     * country change leaves no stale service-specific values behind.
     */
    @Override
    public void clearViewDependentOnCountryServiceSelected() {
        recieverPaymentMethodSelectionFormInputField.getEditTextView().setText("");
        clearViewDependentOnServiceType();
    }


    /**
     * Same reveal rule as showSelectedCountryFlag, applied to the native country flag and its
     * container.
     */
    @Override
    public void showNativeCountryFlag(int flagResId) {
        recieverNativeCountrySelectionCountryFlag.setImageResource(flagResId);
        if (recieverNativeCountrySelectionCountryFlag.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(recieverNativeCountryViewContainer);
            recieverNativeCountrySelectionCountryFlag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Province, like the other selection sections, only toggles its container and does not use the
     * configuration.
     */
    @Override
    public void updateValidationRuleToWidgetProvince(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverStateViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverStateViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetDistrict(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverDistrictViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverDistrictViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * City, address, email, routing, BSB, zip and postal code all use the typed-field pattern:
     * apply the configuration, then show or hide the field itself.
     */
    @Override
    public void updateValidationRuleToWidgetCity(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverCityFormInputField.getEditTextView());
        if (visible) {
            recieverCityFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverCityFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetAddress(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverAddressFormInputField.getEditTextView());
        if (visible) {
            recieverAddressFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverAddressFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetRelation(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverRelationViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverRelationViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetTransferReason(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        if (visible) {
            receiverTransferReasonViewContainer.setVisibility(View.VISIBLE);
        } else {
            receiverTransferReasonViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetEmail(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverEmailFormInputField.getEditTextView());
        if (visible) {
            recieverEmailFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverEmailFormInputField.setVisibility(View.GONE);
        }
    }

    /**
     * Native country is a selection field but still applies the configuration and toggles the
     * field directly, not a container.
     */
    @Override
    public void updateValidationRuleToWidgetNativeCountry(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverNativeCountrySelectionFormInputField.getEditTextView());
        if (visible) {
            recieverNativeCountrySelectionFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverNativeCountrySelectionFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetRouting(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverRoutingNoFormInputField.getEditTextView());
        if (visible) {
            recieverRoutingNoFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverRoutingNoFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetBSBCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverBsbFormInputField.getEditTextView());
        if (visible) {
            recieverBsbFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverBsbFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetZipCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverZipCodeFormInputField.getEditTextView());
        if (visible) {
            recieverZipCodeFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverZipCodeFormInputField.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateValidationRuleToWidgetPostalCode(boolean visible, EditTextConfigurationFactory.EditTextConfiguration configuration) {
        configuration.applyConfigurationSetting(recieverPostalCodeFormInputField.getEditTextView());
        if (visible) {
            recieverPostalCodeFormInputField.setVisibility(View.VISIBLE);
        } else {
            recieverPostalCodeFormInputField.setVisibility(View.GONE);
        }
    }


    /**
     * Each setErrorOnWidget method passes the presenter's message unchanged to its field's error
     * update method. Of the selection fields, only bank has such a method here.
     */
    @Override
    public void setErrorOnWidgetBank(String errorMessage) {
        recieverBankSelectionFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetAccountNo(String errorMessage) {
        recieverAccountNoFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetFirstName(String errorMessage) {
        recieverFirstNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetMiddleName(String errorMessage) {
        recieverMiddleNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetLastName(String errorMessage) {
        recieverLastNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetFullName(String errorMessage) {
        recieverFullNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetCity(String errorMessage) {
        recieverCityFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetAddress(String errorMessage) {
        recieverAddressFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetMobileNumber(String errorMessage) {
        recieverMobileNoFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetEmail(String errorMessage) {
        recieverEmailFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetIDNumber(String errorMessage) {
        recieverIdNumberFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetLocalFirstName(String errorMessage) {
        recieverLocalFirstNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetLocalMiddleName(String errorMessage) {
        recieverLocalMiddleNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetLocalLastName(String errorMessage) {
        recieverLocalLastNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetLocalFullName(String errorMessage) {
        recieverLocalFullNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetRoutingNo(String errorMessage) {
        recieverRoutingNoFormInputField.updateErrorSafely(errorMessage);

    }

    @Override
    public void setErrorOnWidgetZipCode(String errorMessage) {
        recieverZipCodeFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetPostalCode(String errorMessage) {
        recieverPostalCodeFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetBSBCode(String errorMessage) {
        recieverBsbFormInputField.updateErrorSafely(errorMessage);
    }

    /**
     * Each addOptionalAsHint method hands its field and the presenter's flag to
     * ValidationUtils.updateHint. The flag is a boxed Boolean passed through as is, so whatever
     * the presenter sends, null included, reaches updateHint.
     */
    @Override
    public void addOptionalAsHintToWidgetBankName(Boolean optional) {
        ValidationUtils.updateHint(recieverBankSelectionFormInputField, optional);
    }

    @Override
    public void addOptionalAsHintToWidgetBranch(Boolean optional) {
        ValidationUtils.updateHint(recieverBranchSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetAccountNumber(Boolean optional) {
        ValidationUtils.updateHint(recieverAccountNoFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetIDType(Boolean optional) {
        ValidationUtils.updateHint(recieverIDTypeSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetIDNumber(Boolean optional) {
        ValidationUtils.updateHint(recieverIdNumberFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetFirstName(Boolean optional) {
        ValidationUtils.updateHint(recieverFirstNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetMiddleName(Boolean optional) {
        ValidationUtils.updateHint(recieverMiddleNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetLastName(Boolean optional) {
        ValidationUtils.updateHint(recieverLastNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetFullName(Boolean optional) {
        ValidationUtils.updateHint(recieverFullNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetLocalFirstName(Boolean optional) {
        ValidationUtils.updateHint(recieverLocalFirstNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetLocalMiddleName(Boolean optional) {
        ValidationUtils.updateHint(recieverLocalMiddleNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetLocalLastName(Boolean optional) {
        ValidationUtils.updateHint(recieverLocalLastNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetLocalFullName(Boolean optional) {
        ValidationUtils.updateHint(recieverLocalFullNameFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetMobileNumber(Boolean optional) {
        ValidationUtils.updateHint(recieverMobileNoFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetProvince(Boolean optional) {
        ValidationUtils.updateHint(recieverStateSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetDistrict(Boolean optional) {
        ValidationUtils.updateHint(recieverDistrictSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetCity(Boolean optional) {
        ValidationUtils.updateHint(recieverCityFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetAddress(Boolean optional) {
        ValidationUtils.updateHint(recieverAddressFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetRelation(Boolean optional) {
        ValidationUtils.updateHint(recieverRelationSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetTransferReason(Boolean optional) {
        ValidationUtils.updateHint(recieverTransferReasonSelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetEmail(Boolean optional) {
        ValidationUtils.updateHint(recieverEmailFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetNativeCountry(Boolean optional) {
        ValidationUtils.updateHint(recieverNativeCountrySelectionFormInputField, optional);

    }

    @Override
    public void addOptionalAsHintToWidgetZipCode(Boolean optional) {
        ValidationUtils.updateHint(recieverZipCodeFormInputField, optional);
    }

    @Override
    public void addOptionalAsHintToWidgetRoutingNo(Boolean optional) {
        ValidationUtils.updateHint(recieverRoutingNoFormInputField, optional);
    }

    @Override
    public void addOptionalAsHintToWidgetBsbCode(Boolean optional) {
        ValidationUtils.updateHint(recieverBsbFormInputField, optional);
    }

    @Override
    public void addOptionalAsHintToWidgetPostalCode(Boolean optional) {
        ValidationUtils.updateHint(recieverPostalCodeFormInputField, optional);

    }

    // Hides every form child from the given index up to, but not including, the last child
    private void hideViewFromIndexId(int index) {
        // Worked case: with 10 children and index 3, the loop hides indices 3 through 8, and index
        // 9, the last child, keeps its state. A negative index returns at once, and an index at or
        // beyond childCount minus 1 hides nothing.
        if (index < 0) return;
        for (int i = index; i < receiverFormViewContainer.getChildCount() - 1; i++) {
            receiverFormViewContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Handles only the back icon and the submit button registered in onStart. Back goes through
     * onBackPressed, so the normal back handling applies.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // Checks the enabled state again, so a submit reaches the presenter only while the
                // presenter has the button enabled.
                if (submitBtn.isEnabled()) {
                    presenter.onSubmitBtnPressed();
                }
                break;

        }
    }

    /**
     * Matches on the lowercased mode name, so "Card Payment" and "CARD PAYMENT" both choose the
     * card hints. Any name other than card payment or mobile wallet falls through to the bank and
     * account wording. paymentMode must not be null, because toLowerCase is called on it directly.
     */
    @Override
    public void updatePaymentMethodRelatedLabel(String paymentMode) {
        switch (paymentMode.toLowerCase()) {
            case "card payment":
                recieverBankSelectionFormInputField.setHint(getString(R.string.card_payment_placeholder_text));
                recieverAccountNoFormInputField.setHint(getString(R.string.card_payment_number_placeholder_text));
                break;
            case "mobile wallet":
                recieverBankSelectionFormInputField.setHint(getString(R.string.mobile_wallet_placeholder_text));

                recieverAccountNoFormInputField.setHint(getString(R.string.mobile_wallet_number_placeholder_text));
                break;
            default:
                recieverBankSelectionFormInputField.setHint(getString(R.string.bank_placeholder_text));
                recieverAccountNoFormInputField.setHint(getString(R.string.enter_account_text));
                break;
        }
    }

    /**
     * Builds a new dialog on every call and fills it with the given name plus the bank and account
     * number texts the form shows at that moment. The caller's listener is handed to the dialog as
     * is, and what it does with the user's answer is up to the caller.
     */
    @Override
    public void promptAccountNoCorrection(String name,AccountValidationFailDialog.AccountCorrectionListener listener) {

        AccountValidationFailDialog accountValidationFailDialog = new AccountValidationFailDialog();
        accountValidationFailDialog.setListener(listener);
        accountValidationFailDialog.setData(name,
                recieverBankSelectionFormInputField.getEditTextView().getText().toString(),
                recieverAccountNoFormInputField.getEditTextView().getText().toString());
        if (!accountValidationFailDialog.isAdded()) {
            accountValidationFailDialog.show(getSupportFragmentManager(), "DocumentRenewDialog");
        }
    }

    /**
     * Each watcher is an inner class so it can reach the presenter field. It forwards the text
     * passed to onTextUpdated to the matching presenter callback and keeps no state of its own.
     */
    public class RecipientPostalCodeTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientPostalCodeChanged(text);
        }
    }

    public class RecipientRoutingCodeTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientRoutingNoChanged(text);
        }
    }

    /**
     * Forwards BSB edits to the presenter, which owns the validation for this field.
     */
    public class RecipientBSBTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientBSBChanged(text);
        }
    }

    public class RecipientZipTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientZipChanged(text);
        }
    }

    public class RecipientIdNumberTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientIdNumberChanged(text);
        }
    }

    public class RecipientEmailTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientEmailChanged(text);
        }
    }

    /**
     * Receives only the number typed into the mobile field; the dialing prefix lives in a separate
     * TextView and is not part of this text.
     */
    public class RecipientMobileNumberTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientMobileNumberChanged(text);
        }
    }

    public class RecipientAddressTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientAddressChanged(text);
        }
    }

    public class RecipientCityTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientCityChanged(text);
        }
    }

    public class RecipientLocalFullNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientLocalFullNameChanged(text);
        }
    }

    public class RecipientLocalLastNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientLocalLastNameChanged(text);
        }
    }

    public class RecipientLocalMiddleNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientLocalMiddleNameChanged(text);
        }
    }

    public class RecipientLocalFirstNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientLocalFirstNameChanged(text);
        }
    }

    public class RecipientFullNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            // The full-name watcher is the only one that logs each call before forwarding.
            Log.d(TAG, "Full name textwatcher called");
            presenter.onRecipientFullNameChanged(text);
        }
    }

    public class RecipientLastNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientLastNameChanged(text);
        }
    }

    public class RecipientMiddleNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientMiddleNameChanged(text);
        }
    }

    public class RecipientFirstNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientFirstNameChanged(text);
        }
    }

    public class RecipientAccountNoTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientAccountNoChanged(text);
        }
    }

    /**
     * Hides the keyboard so it does not cover the dialog. It then reuses or creates the ID type
     * dialog, loads the presenter's current list and binds a new selection listener before showing
     * it.
     */
    public class IDTypeSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (idTypeListingDialog == null) {
                idTypeListingDialog = new GenericTextListingDialog<>();
            }
            idTypeListingDialog.setData(presenter.getReceiverIdTypeList());
            // Hands the chosen item to the presenter first and dismisses the dialog afterwards.
            idTypeListingDialog.setListener(dto -> {
                presenter.onIDTypeSelected(dto);
                idTypeListingDialog.dismiss();
            });
            idTypeListingDialog.setHintAndTitle(getString(R.string.search_id_type_text), getString(R.string.id_type_text),
                    getString(R.string.no_id_type_found_text));
            // Passing false to disableSearch keeps the search box available in this dialog. Every
            // listing dialog here makes the same call.
            idTypeListingDialog.disableSearch(false);
            // The isAdded check skips show when this reused dialog instance is already attached,
            // for example after a second tap before the first one opened.
            if (!idTypeListingDialog.isAdded()) {
                // getClass() runs on the listener instance, so the fragment tag is the listener's
                // simple name, here "IDTypeSelectionClickListener". Each dialog therefore gets its
                // own tag.
                idTypeListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Same flow as the ID type listener, loading the presenter's transfer reason list and sending
     * the pick to onTransferReasonSelected.
     */
    public class TransferReasonSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (transferListingDialog == null) {
                transferListingDialog = new GenericTextListingDialog<>();
            }
            transferListingDialog.setData(presenter.getTransferReasonList());
            transferListingDialog.setListener(dto -> {
                presenter.onTransferReasonSelected(dto);
                transferListingDialog.dismiss();
            });
            transferListingDialog.setHintAndTitle(getString(R.string.search_reason_text),
                    getString(R.string.reason_placeholder_text),
                    getString(R.string.no_reason_found_text));
            transferListingDialog.disableSearch(false);
            if (!transferListingDialog.isAdded()) {
                transferListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Same flow for relations: the presenter's current relations list is reloaded each time, and a
     * pick goes to onRelationSelected.
     */
    public class RelationSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (relationMethodListingDialog == null) {
                relationMethodListingDialog = new GenericTextListingDialog<>();
            }
            relationMethodListingDialog.setData(presenter.getRelationsList());
            relationMethodListingDialog.setListener(dto -> {
                presenter.onRelationSelected(dto);
                relationMethodListingDialog.dismiss();
            });
            relationMethodListingDialog.setHintAndTitle(getString(R.string.search_relation_text),
                    getString(R.string.relation_placeholder_text),
                    getString(R.string.no_relation_found_text));
            relationMethodListingDialog.disableSearch(false);

            if (!relationMethodListingDialog.isAdded()) {
                relationMethodListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Same flow for districts. The list is fetched from the presenter on every click, so it
     * follows whatever province the presenter last stored.
     */
    public class DistrictSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (districtListingDialog == null) {
                districtListingDialog = new GenericTextListingDialog<>();
            }
            districtListingDialog.setData(presenter.getDistrictList());
            districtListingDialog.setListener(dto -> {
                presenter.onDistrictSelected(dto);
                districtListingDialog.dismiss();
            });
            districtListingDialog.setHintAndTitle(getString(R.string.search_district_text),
                    getString(R.string.district_placeholder_text),
                    getString(R.string.no_district_found_text));
            districtListingDialog.disableSearch(false);
            if (!districtListingDialog.isAdded()) {
                districtListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Same flow for provinces. The listener receives a PayoutProvincesModel rather than a
     * DropDownDTO, matching the dialog's type parameter.
     */
    public class StateSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (stateListingDialog == null) {
                stateListingDialog = new GenericTextListingDialog<>();
            }
            stateListingDialog.setData(presenter.getProviencesList());
            stateListingDialog.setListener(model -> {
                presenter.onProvinceSelected(model);
                stateListingDialog.dismiss();
            });
            stateListingDialog.setHintAndTitle(getString(R.string.search_province_text),
                    getString(R.string.state_province_placeholder_text),
                    getString(R.string.no_province_found_text));

            stateListingDialog.disableSearch(false);
            if (!stateListingDialog.isAdded()) {
                stateListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    public class BranchSelectionClickListener implements View.OnClickListener {

        /**
         * Needs a selected bank: when the presenter returns no bank id, the click is ignored and
         * no dialog opens. The country id is passed on even if it is null. Both ids are set on the
         * reused dialog on every click, so it lists branches for the current choice.
         */
        @Override
        public void onClick(View v) {
            hideKeyBoard();
            String bankId = presenter.getSelectedBank();

            String countryId = presenter.getSelectedCountryId();
            if(bankId==null)return;
            if (branchListingDialog == null) {
                branchListingDialog = new RecipientBranchListingDialog();
            }
            branchListingDialog.setSelectedBankId(bankId);
            branchListingDialog.setSelectedCountry(countryId);
            branchListingDialog.setListener(new PayoutModeBranchListingDialog.BranchSelectionListener() {
                @Override
                public void onBranchSelected(BankBranchDTO dto) {
                    presenter.onBranchSelected(dto);
                    branchListingDialog.dismiss();
                }

                @Override
                public void onBranchSelectionFailed(String errorMessage) {
                    showToastMessage(errorMessage);
                }
            });

            if (!branchListingDialog.isAdded()) {
                // Unlike the other dialogs, this one uses the fixed tag "BranchListingFragment".
                branchListingDialog.show(getSupportFragmentManager(), "BranchListingFragment");
            }
        }
    }

    /**
     * Loads the presenter's bank list each time. The dialog title follows the currently selected
     * service type, so the same dialog reads as card, wallet or bank.
     */
    public class BankSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (bankListingDialog == null) {
                bankListingDialog = new GenericImageUrlWithTextListingDialog<>();
            }

            bankListingDialog.setData(presenter.getAvailableBankList());
            bankListingDialog.setListener(model -> {
                presenter.onBankSelected(model);
                bankListingDialog.dismiss();
            });
            bankListingDialog.setHintAndTitle(getString(R.string.search_text),
                    getTitleFromSelectedPaymentType(), getString(R.string.no_result_found_text));

            bankListingDialog.disableSearch(false);
            if (!bankListingDialog.isAdded()) {
                bankListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }

        /**
         * Uses the same lowercase mapping as updatePaymentMethodRelatedLabel. "Mobile Wallet"
         * becomes "mobile wallet" and gives the wallet title, and any other type gets the bank
         * title. The presenter's current service type must be non-null.
         */
        private String getTitleFromSelectedPaymentType() {
            switch (presenter.getCurrentSelectedServiceType().toLowerCase()) {
                case "card payment":
                    return getString(R.string.card_payment_placeholder_text);
                case "mobile wallet":
                    return getString(R.string.mobile_wallet_placeholder_text);
                default:
                    return getString(R.string.bank_placeholder_text);

            }
        }
    }


    /**
     * Lists the service methods the presenter offers for the chosen country. A pick goes to
     * onServiceTypeSelected, and the presenter then decides what to clear, show or relabel.
     */
    public class PaymentMethodSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (serviceMethodListingDialog == null) {
                serviceMethodListingDialog = new GenericImageWithTextListingDialog<>();
            }

            serviceMethodListingDialog.setData(presenter.getAvailableServiceMethodList());
            serviceMethodListingDialog.setListener(model -> {
                presenter.onServiceTypeSelected(model);
                serviceMethodListingDialog.dismiss();
            });
            serviceMethodListingDialog.setHintAndTitle(getString(R.string.search_payment_method_text),
                    getString(R.string.payment_mode_placeholder_text),
                    getString(R.string.no_payment_method_found_text));
            serviceMethodListingDialog.disableSearch(false);
            if (!serviceMethodListingDialog.isAdded()) {
                serviceMethodListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Same flow for native countries: the presenter's native country data is loaded on each click,
     * and a pick goes to onNativeCountryServiceSelected.
     */
    public class NativeCountrySelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (nativeCountryListingDialog == null) {
                nativeCountryListingDialog = new GenericImageWithTextListingDialog<>();
            }
            nativeCountryListingDialog.setData(presenter.getAvailableNativeCountryServiceData());
            nativeCountryListingDialog.setListener(model -> {
                presenter.onNativeCountryServiceSelected(model);
                nativeCountryListingDialog.dismiss();
            });
            nativeCountryListingDialog.setHintAndTitle(getString(R.string.search_native_country_text),
                    getString(R.string.native_country_placeholder_text),
                    getString(R.string.no_native_country_found_text));
            nativeCountryListingDialog.disableSearch(false);
            if (!nativeCountryListingDialog.isAdded()) {
                nativeCountryListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Opens the payout country list, which is the root choice of the form. The pick goes to
     * onCountryServiceSelected, and the presenter then drives the clearing and visibility calls
     * that depend on it.
     */
    public class CountrySelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (countryListingDialog == null) {
                countryListingDialog = new GenericImageWithTextListingDialog<>();
            }
            countryListingDialog.setData(presenter.getAvailableCountryServiceData());
            countryListingDialog.setListener(model -> {
                presenter.onCountryServiceSelected(model);
                countryListingDialog.dismiss();
            });
            countryListingDialog.setHintAndTitle(getString(R.string.search_payout_country_text),
                    getString(R.string.payout_country_placeholder_text),
                    getString(R.string.no_payout_country_found_text));

            countryListingDialog.disableSearch(false);
            if (!countryListingDialog.isAdded()) {
                countryListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }


}
