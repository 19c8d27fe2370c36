/*
 * Shows a profile passed in the launching intent and lets the user change single fields such as
 * nickname, occupation and province through dialogs. Each edit builds a KYCUserProfile holding
 * just the changed value and passes it with a field key to UserProfilePresenter.kycFieldUpdate,
 * and the presenter answers through the GeneralDetailView callbacks. The edited text waits in
 * fields until onSuccessUpdateUI copies it into the profile and the matching view, keyed by the
 * same field name. The occupation and province lists are fetched at start, and the matching edit
 * dialogs open only once those lists are non-empty.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Occupation;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.Province;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/*
Class UserGeneralDetailActivity Details
================================================================================================
This class contains source code of the screen to show the entire list of details of a user.
*/
public class UserGeneralDetailActivity extends AppCompatActivity implements UserProfileContract.GeneralDetailView {
    /**
     * Read from the intent in onCreate and updated in place by onSuccessUpdateUI.
     */
    private KYCUserProfile kycUserProfile;
    /**
     * Starts empty so the size checks in editOccupation and editCity work before the presenter has
     * answered; replaced by onSuccessOccupationList.
     */
    private List<Occupation> occupationList = new ArrayList<>();
    private List<Province> provinceList = new ArrayList<>();
    /**
     * Value sent as the occupation in the update request built by the occupation dialog.
     */
    private String occupation;
    /**
     * Value sent as provinceId in the update request built by the province dialog.
     */
    private String province;
    private PersistenceStorageManager persistenceStorageManager;
    /**
     * Raw text from the edit dialog, kept until onSuccessUpdateUI trims it and shows it for the
     * nickName key.
     */
    private String editValue;
    private String occupationEditValue;
    /**
     * Sent as the province name in the update request and shown in the city view after a
     * successful provinceId update; skipped there when null.
     */
    private String provinceEditValue;
    /**
     * Non-cancelable; it is dismissed by onSuccessUpdateUI or showGeneralDialog.
     */
    private ProgressDialog progressDialog;
    private UserProfilePresenter userProfilePresenter;
    /**
     * Views of the layout file, bound with ButterKnife.
     */
    @BindView(R.id.tv_first_name)
    TextView firstNameTextView;
    @BindView(R.id.tv_middle_name)
    TextView middleNameTextView;
    @BindView(R.id.tv_last_name)
    TextView lastNameTextView;
    @BindView(R.id.tv_nick_name)
    TextView nickNameTextView;
    @BindView(R.id.tv_gender)
    TextView genderTextView;
    @BindView(R.id.tv_verification_id_type)
    TextView birthTextView;
    @BindView(R.id.tv_mobile_no)
    TextView mobileTextView;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.tv_native_country)
    TextView nativeCountryTextView;
    @BindView(R.id.tv_country)
    TextView countryTextView;
    @BindView(R.id.tv_city)
    TextView cityTextView;
    @BindView(R.id.tv_occupation)
    TextView occupationTextView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Sets the layout of the activity, binds the views with ButterKnife, sets the title of the toolbar,
     * creates the UserProfilePresenter and loads the occupation and province lists. Then it shows the
     * profile passed in the intent.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate runs setup in a fixed order: layout, view binding, progress dialog, presenter,
        // list requests, storage, then the profile views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_general_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("Profile");
        // Created before any presenter call or offline dialog, since showGeneralDialog checks
        // progressDialog.isShowing and would fail if this were still null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        userProfilePresenter = new UserProfilePresenter(this, new UserProfileModel(this));
        // Offline, the lists are not requested, so they stay empty and tapping city or occupation
        // does nothing.
        if (Utils.isNetworkConnected(this)) {
            userProfilePresenter.getOccupationList(this);
            userProfilePresenter.getProvinceList(this);
        } else {
            showGeneralDialog("", "", "INTERNET");
        }
        // Used only later, in the dialog click handlers, to get the user ID for each update
        // request.
        persistenceStorageManager = new PersistenceStorageManager(this);
        // The launching screen must supply the profile under this key; setKycUserProfile reads its
        // fields directly and would throw on null.
        kycUserProfile = getIntent().getParcelableExtra("KYCGeneralObject");
        setKycUserProfile(kycUserProfile);
    }

    /**
     * This method sets all field for user's general details.
     *
     * @param kycUserProfile
     */
    private void setKycUserProfile(KYCUserProfile kycUserProfile) {
        firstNameTextView.setText(Utility.checkEllipsize(kycUserProfile.firstName));
        // The middle name is shown only when it has more than one character, so null, empty or a
        // single letter like "J" leaves the view's layout text.
        if (kycUserProfile.middleName != null && kycUserProfile.middleName.length() > 1) {
            middleNameTextView.setText(Utility.checkEllipsize(kycUserProfile.middleName));
        }
        lastNameTextView.setText(Utility.checkEllipsize(kycUserProfile.lastName));
        nickNameTextView.setText(Utility.checkEllipsize(kycUserProfile.nickName));
        genderTextView.setText(kycUserProfile.gender);
        // The birth date goes through DateUtils.getFormattedDate instead of being shown as stored.
        birthTextView.setText(DateUtils.getFormattedDate(kycUserProfile.dateOfBirth));
        mobileTextView.setText(Utility.checkEllipsize(kycUserProfile.mobileNumber));
        emailTextView.setText(Utility.checkEllipsize(kycUserProfile.email));
        nativeCountryTextView.setText(kycUserProfile.nativeCountry);
        countryTextView.setText(Utility.checkEllipsize(kycUserProfile.country));
        // The city view shows the province; a successful provinceId update writes to this same
        // view.
        cityTextView.setText(Utility.checkEllipsize(kycUserProfile.province));
        occupationTextView.setText(Utility.checkEllipsize(kycUserProfile.occupation));
    }

    /**
     * This method is invoked when the user clicks on the back or done button and it closes this screen.
     */
    @OnClick({R.id.back_button, R.id.btn_submit})
    public void setBack() {
        finish();
    }

    /**
     * This method is invoked when the user clicks on the cancel button and it directs to the home page.
     */
    @OnClick(R.id.iv_cancel)
    public void setCancel() {
        Utility.intetToHome(this);
    }

    /**
     * This method is invoked when the user clicks on edit city. It uses showProvinceDialog() method.
     */
    @OnClick(R.id.rl_city)
    public void editCity() {
        // Opens only after onSuccessProvinceList has supplied at least one province; before that,
        // or when offline, the tap is ignored.
        if (provinceList.size() > 0) {
            showProvinceDialog("Enter your Province");
        }
    }

    /**
     * This method is invoked when the user clicks on edit occupation. It uses  showOccupationDialog() method.
     */
    @OnClick(R.id.rl_occupation)
    public void editOccupation() {
        // Same guard as editCity, but on the occupation list.
        if (occupationList.size() > 0) {
            showOccupationDialog("Enter your Occupation");
        }
    }

    /**
     * This method is invoked when the user clicks on edit nickname. It uses showEditDialog() method.
     */
    @OnClick(R.id.rl_nick_name)
    public void editNickName() {
        // The hint "Nick Name" matches neither "City" nor "Address", so showEditDialog takes its
        // nickname branch.
        showEditDialog("Enter your Nick Name", "Nick Name");
    }

    /**
     * Shows a dialog with a text field for editing a field of the profile. On ok, a non-empty value is sent
     * as an update of the field chosen by the hint and the dialog is dismissed; an empty value shows a toast.
     *
     * @param title
     * @param hint
     */
    public void showEditDialog(String title, String hint) {
        // A new view and dialog are built on each call; nothing is reused between openings.
        View confirmDialog = LayoutInflater.from(this).inflate(R.layout.layout_edit_fields, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setView(confirmDialog);
        AlertDialog alertDialog = builder.create();

        TextView editButton = confirmDialog.findViewById(R.id.btn_ok);
        TextView cancelBtn = confirmDialog.findViewById(R.id.btn_cancel);
        TextView text = confirmDialog.findViewById(R.id.title);
        TextInputLayout editWrapper = confirmDialog.findViewById(R.id.edWrapper);
        EditText editext = confirmDialog.findViewById(R.id.ed_edittext);
        editWrapper.setHint(hint);
        text.setText(title);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the length check, so input of only spaces counts as
                // empty and shows the toast instead.
                if (editext.getText().toString().trim().length() > 0) {
                    // The hint decides which field key is sent: "City" sends "city", "Address"
                    // sends "address", and any other hint sends "nickName".
                    if (hint.equals("City") && editext.getText().toString().trim().length() > 0) {
                        KYCUserProfile kycUserProfile = new KYCUserProfile();
                        // The "city" and "address" branches send a request object with no field
                        // set and do not show the progress dialog; onSuccessUpdateUI has no case
                        // for these keys.
                        editValue = editext.getText().toString();
                        if (Utils.isNetworkConnected(getApplicationContext())) {
                            userProfilePresenter.kycFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId(), "city");
                        } else {
                            showGeneralDialog("", "", "INTERNET");
                        }
                        alertDialog.dismiss();
                    } else if (hint.equals("Address") && editext.getText().toString().trim().length() > 0) {
                        KYCUserProfile kycUserProfile = new KYCUserProfile();
                        editValue = editext.getText().toString();
                        alertDialog.dismiss();
                        if (Utils.isNetworkConnected(getApplicationContext())) {
                            userProfilePresenter.kycFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId(), "address");
                        } else {
                            showGeneralDialog("", "", "INTERNET");
                        }
                    } else {
                        // Only this branch copies the text into the request object, as nickName.
                        KYCUserProfile kycUserProfile = new KYCUserProfile();
                        kycUserProfile.nickName = editext.getText().toString();
                        // Stored untrimmed; onSuccessUpdateUI trims it, so " Sam " is shown as
                        // "Sam".
                        editValue = editext.getText().toString();
                        // The dialog closes before the request starts, so the progress dialog
                        // below is not shown over it.
                        alertDialog.dismiss();
                        if (Utils.isNetworkConnected(getApplicationContext())) {
                            userProfilePresenter.kycFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId(), "nickName");
                            // Shown after the request is started; onSuccessUpdateUI or
                            // showGeneralDialog dismisses it.
                            progressDialog.show();
                        } else {
                            showGeneralDialog("", "", "INTERNET");
                        }
                    }
                } else {
                    // The message is built from the hint, e.g. "Nick Name is Empty", and the
                    // dialog stays open for another try.
                    Toast.makeText(UserGeneralDetailActivity.this, hint + " is Empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * This method is invoked when the user clicks on the occupation option in edit profile. Ok and cancel button to cancel or to change the occupation.
     *
     * @param title
     */
    public void showOccupationDialog(String title) {
        View confirmDialog = LayoutInflater.from(this).inflate(R.layout.layout_edit_spinner, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setView(confirmDialog);
        AlertDialog alertDialog = builder.create();

        TextView okButton = confirmDialog.findViewById(R.id.btn_ok);
        TextView cancelBtn = confirmDialog.findViewById(R.id.btn_cancel);
        TextView text = confirmDialog.findViewById(R.id.title);
        Spinner occupationSpinner = confirmDialog.findViewById(R.id.spinner_occupation);
        text.setText(title);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request object carries only the occupation, taken from the occupation field,
                // with the key "occupation".
                KYCUserProfile kycUserProfile = new KYCUserProfile();
                kycUserProfile.occupation = occupation;
                if (Utils.isNetworkConnected(getApplicationContext())) {
                    userProfilePresenter.kycFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId(), "occupation");
                    progressDialog.show();
                } else {
                    showGeneralDialog("", "", "INTERNET");
                }
                alertDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The dialog is shown before its spinner gets an adapter; the spinner view already exists
        // because the layout was inflated above.
        alertDialog.show();
        List<String> list = new ArrayList<>();
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        occupationSpinner.setAdapter(arrayAdapter);
        occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * This method is invoked when the user clicks on the edit province and proceeds for uploading updated province.
     * @param title
     */
    public void showProvinceDialog(String title) {
        // Reuses the occupation spinner layout, and relabels its label to "Province" below.
        View confirmDialog = LayoutInflater.from(this).inflate(R.layout.layout_edit_spinner, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setView(confirmDialog);
        AlertDialog alertDialog = builder.create();

        TextView okButton = confirmDialog.findViewById(R.id.btn_ok);
        TextView cancelBtn = confirmDialog.findViewById(R.id.btn_cancel);
        TextView text = confirmDialog.findViewById(R.id.title);
        TextView occupationLabel = confirmDialog.findViewById(R.id.occupation_label);
        Spinner provinceSpinner = confirmDialog.findViewById(R.id.spinner_occupation);
        text.setText(title);
        occupationLabel.setText("Province");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries both the province ID from the province field and the name
                // from provinceEditValue, under the key "provinceId".
                KYCUserProfile kycUserProfile = new KYCUserProfile();
                kycUserProfile.provinceId = province;
                kycUserProfile.province = provinceEditValue;
                if (Utils.isNetworkConnected(getApplicationContext())) {
                    userProfilePresenter.kycFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId(), "provinceId");
                    progressDialog.show();
                } else {
                    showGeneralDialog("", "", "INTERNET");
                }
                // The edit dialog closes whether or not the request was sent; offline, the
                // internet dialog is shown instead.
                alertDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Dismisses the progress dialog and shows the updated value of the given field.
     * @param fieldName
     */
    @Override
    public void onSuccessUpdateUI(String fieldName) {
        // Guarded because the "city" and "address" paths never show the progress dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field name is the key that was passed to kycFieldUpdate; keys without a case here,
        // such as "city" and "address", change no view.
        switch (fieldName) {
            case "nickName":
                // editValue is set before every "nickName" request, so it is not null when this
                // case runs.
                kycUserProfile.nickName = editValue.trim();
                nickNameTextView.setText(Utility.checkEllipsize(editValue.trim()));
                break;
            case "occupation":
                // With no edited occupation recorded, the profile and the view keep their old
                // value.
                if (occupationEditValue != null) {
                    kycUserProfile.occupation = occupationEditValue.trim();
                    occupationTextView.setText(Utility.checkEllipsize(occupationEditValue.trim()));
                }
                break;
            case "provinceId":
                if (provinceEditValue != null) {
                    // The province text is stored into provinceId and shown in the city view, the
                    // same view setKycUserProfile fills from province.
                    kycUserProfile.provinceId = provinceEditValue.trim();
                    cityTextView.setText(Utility.checkEllipsize(provinceEditValue.trim()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the loaded list of occupations.
     * @param occupationList
     */
    @Override
    public void onSuccessOccupationList(List<Occupation> occupationList) {
        // Replaces the initial empty list; once it has items, editOccupation opens its dialog.
        this.occupationList = occupationList;
    }

    /**
     * Keeps the loaded list of provinces.
     * @param provinceList
     */
    @Override
    public void onSuccessProvinceList(List<Province> provinceList) {
        // Replaces the initial empty list; once it has items, editCity opens its dialog.
        this.provinceList = provinceList;
    }

    /**
     * Dismisses the progress dialog if it is showing and shows a general dialog.
     * @param title
     * @param message
     * @param from
     */
    @Override
    public void showGeneralDialog(String title, String message, String from) {
        // The progress dialog is closed first so the general dialog is not left behind a
        // non-cancelable spinner.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Offline paths in this class pass "INTERNET" as from, with an empty title and message.
        Utils.showDialog(this, title, message, from);
    }
}
