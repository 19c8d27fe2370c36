/*
 * Android screen for creating a recipient or editing an existing one, which collects names, ID
 * type and number, country, province, district, city, address, relation, mobile number, email and
 * transfer reason. It works as the view half of a presenter pair: it builds a
 * RecipientAddV2Presenter around itself, and the presenter calls back through the contract methods
 * to deliver lookup lists, prefill an edit, flag field errors or report success. Pick-list fields
 * open a reusable GenericTextListingDialog, and each choice is kept in a selected* field. On
 * submit, those selections and the raw text of the free-typed fields go to the presenter in one
 * call. Country, province and district cascade, so a new country clears the lower levels and shows
 * or hides them.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.recipientV2.gateway.RecipientAddV2Gateway;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.CountryDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.DistrictDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ProvinceDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.ReceiverIdType;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RecipientRelatedModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.RelationDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientadd.TransferDetailModel;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd.RecipientAddV2Presenter;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientadd.RecipientAddV2PresenterInterface;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Serves as the click listener for every tappable field and as the view that the presenter drives.
 */
public class RecipientAddV2Activity extends BaseActivity implements View.OnClickListener, RecipientAddV2PresenterInterface.RecipientAddV2ContractInterface {


    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.firstnameWrapper)
    TextInputLayout firstnameWrapper;
    @BindView(R.id.middlenameWrapper)
    TextInputLayout middlenameWrapper;
    @BindView(R.id.lastnameWrapper)
    TextInputLayout lastnameWrapper;

    @BindView(R.id.ed_firstname)
    EditText ed_firstname;
    @BindView(R.id.ed_middlename)
    EditText ed_middlename;
    @BindView(R.id.ed_lastname)
    EditText ed_lastname;


    @BindView(R.id.idTypeViewContainer)
    ViewGroup idTypeViewContainer;
    @BindView(R.id.ed_idType)
    EditText ed_idType;
    @BindView(R.id.idTypeWrapper)
    TextInputLayout idTypeWrapper;

    @BindView(R.id.idNumberWrapper)
    TextInputLayout idNumberWrapper;
    @BindView(R.id.ed_id_number)
    EditText ed_id_number;

    @BindView(R.id.countryViewContainer)
    ViewGroup countryViewContainer;
    @BindView(R.id.ed_country)
    EditText ed_country;
    @BindView(R.id.countryWrapper)
    TextInputLayout countryWrapper;


    @BindView(R.id.provinceViewContainer)
    ViewGroup provinceViewContainer;

    @BindView(R.id.provinceWrapper)
    TextInputLayout provinceWrapper;
    @BindView(R.id.ed_province)
    EditText ed_province;

    @BindView(R.id.districtViewContainer)
    ViewGroup districtViewContainer;
    @BindView(R.id.districtWrapper)
    TextInputLayout districtWrapper;
    @BindView(R.id.ed_district)
    EditText ed_district;
    @BindView(R.id.cityWrapper)
    TextInputLayout cityWrapper;
    @BindView(R.id.ed_city)
    EditText ed_city;

    @BindView(R.id.addressWrapper)
    TextInputLayout addressWrapper;
    @BindView(R.id.ed_address)
    EditText ed_address;


    @BindView(R.id.relationViewContainer)
    ViewGroup relationViewContainer;
    @BindView(R.id.relationWrapper)
    TextInputLayout relationWrapper;
    @BindView(R.id.ed_relation)
    EditText ed_relation;

    @BindView(R.id.mobileWrapper)
    TextInputLayout mobileWrapper;

    @BindView(R.id.ed_mobile_no)
    EditText ed_mobile_no;

    @BindView(R.id.emailWrapper)
    TextInputLayout emailWrapper;
    @BindView(R.id.ed_email)
    EditText ed_email;


    @BindView(R.id.transferViewContainer)
    ViewGroup transferViewContainer;
    @BindView(R.id.ed_transfer)
    EditText ed_transfer;
    @BindView(R.id.btn_submit)
    Button submitButton;


    @BindView(R.id.selectedCountryMobilePrefixGroup)
    Group selectedCountryMobilePrefixGroup;
    @BindView(R.id.mobileViewContainer)
    ConstraintLayout mobileViewContainer;

    @BindView(R.id.selectedCountryIcon)
    ImageView selectedCountryIcon;
    @BindView(R.id.selectedCountryMobilePrefix)
    TextView selectedCountryMobilePrefix;
    @BindView(R.id.transferWrapper)
    TextInputLayout transferWrapper;

    /**
     * Created in init(), which runs before performDefaultAction() uses it.
     */
    private RecipientAddV2PresenterInterface presenterInterface;

    /**
     * Chosen objects live here, not in the EditTexts. The EditTexts only show their text, and on
     * submit these references are passed to the presenter as they stand, still null if nothing was
     * picked.
     */
    private TransferDetailModel selectedTransferReason;
    private RelationDetailModel selectedRelation;
    private CountryDetailModel selectedCountry;
    /**
     * The lookup lists stay null until the presenter calls showRelatedData(). A dialog opened
     * before then is handed null data.
     */
    private List<CountryDetailModel> countryList;
    private ProvinceDetailModel selectedProvince;
    private DistrictDetailModel selectedDistrict;
    private List<RelationDetailModel> relationList;
    private List<TransferDetailModel> transferReasonList;
    private List<ReceiverIdType> idTypeList;

    /**
     * Each dialog is created on first use and then reused, and its data and listener are
     * reassigned every time it opens.
     */
    private GenericTextListingDialog<TransferDetailModel> transferListingDialog;
    GenericTextListingDialog<CountryDetailModel> countryListingDialog;
    GenericTextListingDialog<ProvinceDetailModel> provinceListingDialog;
    GenericTextListingDialog<DistrictDetailModel> districtListingDialog;
    GenericTextListingDialog<RelationDetailModel> relationListingDialog;
    GenericTextListingDialog<ReceiverIdType> idTypeListingDialog;


    /**
     * Intent extra key. A parcelable RecipientInfoModel under this key switches the screen into
     * edit mode.
     */
    public static String RECIPIENT_INFO_BUNDLE_KEY = "recipientInfoKey";
    /**
     * Null means add mode. Otherwise it holds the recipient parsed from the launching intent.
     */
    private RecipientInfoModel recipientToBeEdited = null;

    /**
     * Set to the edited recipient's id in edit mode and sent with every addRecipient call. In add
     * mode it keeps this initial value.
     */
    private String selectedRecipientId = "";
    private ReceiverIdType selectedIdType;


    /**
     * The order matters here. Views must be bound before init() touches iv_cancel, and the
     * presenter must exist before performDefaultAction() calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_v2);
        ButterKnife.bind(this);

        init();
        performDefaultAction();
    }

    private void init() {
        // INVISIBLE hides the cancel icon but still reserves its space in the toolbar, unlike
        // GONE.
        iv_cancel.setVisibility(View.INVISIBLE);
        presenterInterface = new RecipientAddV2Presenter(this, new RecipientAddV2Gateway());
    }

    /**
     * Decides between add and edit mode from the launching intent, then asks the presenter for the
     * matching data.
     */
    private void performDefaultAction() {
        Intent intent = getIntent();
        // The add title is the default, and the edit branch below replaces it.
        toolbarTitle.setText(getString(R.string.add_recipient_text));
        if (intent != null) {
            if (intent.hasExtra(RECIPIENT_INFO_BUNDLE_KEY)) {
                recipientToBeEdited = intent.getParcelableExtra(RECIPIENT_INFO_BUNDLE_KEY);
            }
        }

        if (recipientToBeEdited != null) {
            selectedRecipientId = recipientToBeEdited.getRecipientId();
            toolbarTitle.setText(getString(R.string.edit_recipient_text));
            // In edit mode the presenter receives the parcelled recipient and is expected to
            // answer through showDataForEditing().
            presenterInterface.prepareRecipientForEdit(recipientToBeEdited);
        } else {
            // In add mode only the lookup data is requested, which arrives through
            // showRelatedData().
            presenterInterface.getAllData();
        }


    }

    /**
     * Listeners are attached here and removed in onStop(), so taps are handled only while the
     * activity is started. The pick-list EditTexts act as buttons that open dialogs.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ed_country.setOnClickListener(this);
        ed_province.setOnClickListener(this);
        ed_district.setOnClickListener(this);
        ed_relation.setOnClickListener(this);
        ed_transfer.setOnClickListener(this);
        ed_idType.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ed_country.setOnClickListener(null);
        ed_province.setOnClickListener(null);
        ed_district.setOnClickListener(null);
        ed_relation.setOnClickListener(null);
        ed_transfer.setOnClickListener(null);
        ed_idType.setOnClickListener(null);
        iv_back.setOnClickListener(null);
        submitButton.setOnClickListener(null);
    }


    /**
     * Routes each tap by view id to back navigation, a pick-list dialog or the submit call.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ed_country:
                showCountryListingInDialogV2();
                break;
            case R.id.ed_province:
                showProvinceListingInDialogV2();
                break;
            case R.id.ed_district:
                showDistrictListingInDialogV2();
                break;
            case R.id.ed_relation:
                showRelationListingInDialogV2();
                break;
            case R.id.ed_transfer:
                showTransferListingInDialogV2();
                break;
            case R.id.ed_idType:
                showIdTypeListingInDialogV2();
                break;
            // Validation belongs to the presenter. Failures come back through the setErrorOn*
            // methods, and success comes back through returnToCallingActivityForSucess(). The
            // mobile prefix is read from the TextView that showFlagInMobileView() fills.
            case R.id.btn_submit:
                presenterInterface.addRecipient(ed_firstname.getText().toString()
                        , ed_middlename.getText().toString()
                        , ed_lastname.getText().toString()
                        , selectedCountry
                        , selectedProvince
                        , selectedDistrict
                        , ed_address.getText().toString()
                        , selectedRelation
                        , selectedCountryMobilePrefix.getText().toString()
                        , ed_mobile_no.getText().toString()
                        , ed_email.getText().toString()
                        , selectedTransferReason
                        , selectedRecipientId

                        , ed_city.getText().toString()
                        , ed_id_number.getText().toString()
                        , selectedIdType);
                break;
        }
    }

    /**
     * Opens the ID type picker. Unlike the other pickers, this one has no precondition.
     */
    private void showIdTypeListingInDialogV2() {
        // The keyboard is closed first so it does not cover the dialog.
        hideKeyBoard();
        if (idTypeListingDialog == null) {
            idTypeListingDialog = new GenericTextListingDialog<>();
        }

        // Reassigning on every open means a list refreshed by showRelatedData() is picked up on
        // the next tap.
        idTypeListingDialog.setData(idTypeList);
        idTypeListingDialog.setListener((selectedTransferReason) -> {
            this.selectedIdType = selectedTransferReason;
            // The field text here comes from toString(), while showDataForEditing() fills the same
            // field with getText().
            ed_idType.setText(selectedTransferReason.toString());
            idTypeListingDialog.dismiss();
        });

        idTypeListingDialog.setHintAndTitle(getString(R.string.search_id_text), getString(R.string.select_id_type_text), getString(R.string.no_id_type_found_text));
        idTypeListingDialog.disableSearch(false);


        // The isAdded() guard skips show() when this fragment instance is already attached, for
        // example after a quick double tap. Adding the same fragment twice would throw
        // IllegalStateException.
        if (!idTypeListingDialog.isAdded()) {
            idTypeListingDialog.show(getSupportFragmentManager(), "TRANSFERDIALOG");
        }
    }

    /**
     * Opens the transfer reason picker. The choice is stored in selectedTransferReason and its
     * text is shown in ed_transfer.
     */
    private void showTransferListingInDialogV2() {
        hideKeyBoard();
        if (transferListingDialog == null) {
            transferListingDialog = new GenericTextListingDialog<>();
        }

        transferListingDialog.setData(transferReasonList);
        transferListingDialog.setListener((selectedTransferReason) -> {
            this.selectedTransferReason = selectedTransferReason;
            ed_transfer.setText(selectedTransferReason.getText());
            transferListingDialog.dismiss();
        });

        transferListingDialog.setHintAndTitle(getString(R.string.search_transfer_reason_text), getString(R.string.select_transfer_reason_text), getString(R.string.no_transfer_reason_found_text));
        transferListingDialog.disableSearch(false);


        if (!transferListingDialog.isAdded()) {
            transferListingDialog.show(getSupportFragmentManager(), "TRANSFERDIALOG");
        }
    }

    /**
     * Opens the relation picker, which follows the same pattern as the transfer picker but uses
     * relationList.
     */
    private void showRelationListingInDialogV2() {
        hideKeyBoard();
        if (relationListingDialog == null) {
            relationListingDialog = new GenericTextListingDialog<>();
        }

        relationListingDialog.setData(relationList);
        relationListingDialog.setListener((selectedRelation) -> {
            this.selectedRelation = selectedRelation;
            ed_relation.setText(selectedRelation.getText());
            relationListingDialog.dismiss();
        });

        relationListingDialog.setHintAndTitle(getString(R.string.search_relation_text), getString(R.string.select_relation_text), getString(R.string.no_relation_found_text));
        relationListingDialog.disableSearch(false);


        if (!relationListingDialog.isAdded()) {
            relationListingDialog.show(getSupportFragmentManager(), "RelationListingDialog");
        }
    }

    /**
     * Districts come from the selected province, so with no province chosen a toast is shown and
     * no dialog opens.
     */
    private void showDistrictListingInDialogV2() {
        if (selectedProvince == null) {
            showToastMessage(getString(R.string.select_province_error));
            return;
        }
        hideKeyBoard();
        if (districtListingDialog == null) {
            districtListingDialog = new GenericTextListingDialog<>();
        }

        // The list is read from selectedProvince each time, so after picking another province the
        // reused dialog shows that province's districts.
        districtListingDialog.setData(selectedProvince.getDistrict());
        districtListingDialog.setListener((selectedDistrict) -> {
            this.selectedDistrict = selectedDistrict;
            ed_district.setText(selectedDistrict.getText());
            districtListingDialog.dismiss();
        });

        districtListingDialog.setHintAndTitle(getString(R.string.search_district_text), getString(R.string.select_district_text), getString(R.string.no_district_found_text));
        districtListingDialog.disableSearch(false);


        if (!districtListingDialog.isAdded()) {
            districtListingDialog.show(getSupportFragmentManager(), "RelationListingDialog");
        }
    }

    /**
     * Provinces come from the selected country, so a missing country produces a toast and returns
     * early.
     */
    private void showProvinceListingInDialogV2() {
        if (selectedCountry == null) {
            showToastMessage(getString(R.string.select_country_error));
            return;
        }
        hideKeyBoard();
        if (provinceListingDialog == null) {
            provinceListingDialog = new GenericTextListingDialog<>();
        }

        provinceListingDialog.setData(selectedCountry.getProvinces());
        // Picking a province clears the district field and selectedDistrict, because the previous
        // district belonged to the old province.
        provinceListingDialog.setListener((selectedProvince) -> {
            this.selectedProvince = selectedProvince;
            ed_province.setText(selectedProvince.getText());
            ed_district.setText("");
            this.selectedDistrict = null;
            provinceListingDialog.dismiss();
        });

        provinceListingDialog.setHintAndTitle(getString(R.string.search_province_text), getString(R.string.select_province_text), getString(R.string.no_province_found_text));
        provinceListingDialog.disableSearch(false);


        if (!provinceListingDialog.isAdded()) {
            provinceListingDialog.show(getSupportFragmentManager(), "ProvinceListingDialog");
        }
    }

    /**
     * Opens the country picker, the top of the country, province and district cascade.
     */
    private void showCountryListingInDialogV2() {
        hideKeyBoard();
        if (countryListingDialog == null) {
            countryListingDialog = new GenericTextListingDialog<>();
        }

        countryListingDialog.setData(countryList);
        // A chosen country updates the flag and mobile prefix first, then the country text, then
        // the lower levels.
        countryListingDialog.setListener((selectedCountry) -> {
            this.selectedCountry = selectedCountry;
            showFlagInMobileView(selectedCountry.getCode());
            ed_country.setText(selectedCountry.getName());
            // The flag is compared case-insensitively, so "True" or "TRUE" shows the province and
            // district containers and any other value hides them.
            if (selectedCountry.getIsProvienceReq().equalsIgnoreCase("True")) {

                // Both branches clear province and district, since entries picked for a previous
                // country must not be submitted with the new one.
                ed_province.setText("");
                selectedProvince = null;

                ed_district.setText("");
                selectedDistrict = null;
                provinceViewContainer.setVisibility(View.VISIBLE);
                districtViewContainer.setVisibility(View.VISIBLE);

            } else {
                ed_province.setText("");
                ed_district.setText("");

                selectedProvince = null;
                selectedDistrict = null;
                provinceViewContainer.setVisibility(View.GONE);
                districtViewContainer.setVisibility(View.GONE);
            }
            countryListingDialog.dismiss();
        });

        countryListingDialog.setHintAndTitle(getString(R.string.search_country_text), getString(R.string.select_country_text), getString(R.string.no_country_found_text));
        countryListingDialog.disableSearch(false);


        if (!countryListingDialog.isAdded()) {
            countryListingDialog.show(getSupportFragmentManager(), "CountryListingDialog");
        }
    }

    /**
     * Shows the flag and dialling prefix for a country code. The flag resource comes from
     * CountryFlagMapper and the prefix comes from the presenter.
     */
    private void showFlagInMobileView(String countryCode) {


        int resourceId = CountryFlagMapper.getFlagFromCountryCode(countryCode);

        String mobilePrefix = presenterInterface.getMobilePrefixFromCountryCode(countryCode);

        selectedCountryIcon.setImageResource(resourceId);
        selectedCountryMobilePrefix.setText(mobilePrefix);


        // The animated reveal runs only when the prefix group is not yet visible. Later country
        // changes just swap the image and text in place.
        if (selectedCountryMobilePrefixGroup.getVisibility() != View.VISIBLE) {
            // beginDelayedTransition animates the layout change caused by the visibility switch on
            // the next line within mobileViewContainer.
            TransitionManager.beginDelayedTransition(mobileViewContainer);
            selectedCountryMobilePrefixGroup.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Only stores the lookup lists and changes no views. They are read when a pick-list dialog is
     * next opened.
     */
    @Override
    public void showRelatedData(RecipientRelatedModel recipientRelatedModel) {
        transferReasonList = recipientRelatedModel.getTransferReasons();
        countryList = recipientRelatedModel.getCountry();
        relationList = recipientRelatedModel.getRelations();
        idTypeList = recipientRelatedModel.getReceiverIdType();
    }

    /**
     * Prefills the form for editing and restores every selection field, so a submit without
     * changes sends the existing values back. selectedRecipientId is not set here, since
     * performDefaultAction() already did that.
     */
    @Override
    public void showDataForEditing(String firstName, String middleName, String lastName, CountryDetailModel selectedCountry, ProvinceDetailModel selectedProvince, DistrictDetailModel selectedDistrict, String address, RelationDetailModel selectedRelation, String mobileNo, String email, TransferDetailModel selectedTransferReason, String city, String idNo, ReceiverIdType idType) {
        ed_firstname.setText(firstName);
        ed_middlename.setText(middleName);
        ed_lastname.setText(lastName);

        this.selectedCountry = selectedCountry;
        this.selectedProvince = selectedProvince;
        this.selectedDistrict = selectedDistrict;
        this.selectedIdType = idType;

        ed_id_number.setText(idNo);

        ed_address.setText(address);
        this.selectedRelation = selectedRelation;
        ed_mobile_no.setText(mobileNo);
        ed_email.setText(email);

        ed_city.setText(city);

        this.selectedTransferReason = selectedTransferReason;

        // Country text and the flag and prefix row are filled only for a non-null country.
        // Otherwise the fields keep their layout defaults.
        if (this.selectedCountry != null) {
            ed_country.setText(this.selectedCountry.getName());
            showFlagInMobileView(this.selectedCountry.getCode());
        }
        // A non-null province or district makes its container visible. Nothing here hides them, so
        // with nulls their visibility stays as the layout defines it.
        if (this.selectedProvince != null) {
            ed_province.setText(this.selectedProvince.getText());
            provinceViewContainer.setVisibility(View.VISIBLE);
        }
        if (this.selectedDistrict != null) {
            ed_district.setText(this.selectedDistrict.getText());
            districtViewContainer.setVisibility(View.VISIBLE);
        }
        if (this.selectedRelation != null) {
            ed_relation.setText(this.selectedRelation.getText());

        }
        if (this.selectedTransferReason != null) {
            ed_transfer.setText(this.selectedTransferReason.getText());

        }

        if (this.selectedIdType != null) {
            ed_idType.setText(this.selectedIdType.getText());
        }
    }

    /**
     * Reports RESULT_OK with an empty intent to the caller, then closes the screen.
     */
    @Override
    public void returnToCallingActivityForSucess() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Each setErrorOn* method forwards the presenter's message to the matching TextInputLayout. A
     * null message clears that field's error.
     */
    @Override
    public void setErrorOnFirstName(String errorMessage) {
        firstnameWrapper.setError(errorMessage);
    }

    /**
     * Error for the free-text city field.
     */
    @Override
    public void setErrorOnCity(String errorMessage) {
        cityWrapper.setError(errorMessage);
    }

    /**
     * Error for the country picker field.
     */
    @Override
    public void setErrorOnCountry(String errorMessage) {
        countryWrapper.setError(errorMessage);
    }

    /**
     * Error for the province picker field, which is only visible when the chosen country requires
     * a province.
     */
    @Override
    public void setErrorOnProvince(String errorMessage) {
        provinceWrapper.setError(errorMessage);
    }

    /**
     * Error for the transfer reason picker field.
     */
    @Override
    public void setErrorOnTransferReason(String errorMessage) {
        transferWrapper.setError(errorMessage);
    }

    /**
     * Error for the relation picker field.
     */
    @Override
    public void setErrorOnRelation(String errorMessage) {
        relationWrapper.setError(errorMessage);
    }

    /**
     * Error for the mobile number field, which is shown beside the country prefix.
     */
    @Override
    public void setErrorOnMobileNumber(String errorMessage) {

        mobileWrapper.setError(errorMessage);
    }

    /**
     * Error for the free-text address field.
     */
    @Override
    public void setErrorOnAddress(String errorMessage) {

        addressWrapper.setError(errorMessage);
    }

    /**
     * Error for the district picker field.
     */
    @Override
    public void setErrorOnDistrict(String errorMessage) {
        districtWrapper.setError(errorMessage);
    }

    /**
     * Error for the last name field.
     */
    @Override
    public void setErrorOnLastName(String errorMessage) {

        lastnameWrapper.setError(errorMessage);
    }

    /**
     * Error for the ID type picker field.
     */
    @Override
    public void setErrorOnIdType(String errorMessage) {
        idTypeWrapper.setError(errorMessage);
    }

    /**
     * Error for the ID number field.
     */
    @Override
    public void setErrorOnIdNumber(String errorMessage) {
        idNumberWrapper.setError(errorMessage);

    }
}
