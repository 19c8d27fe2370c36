/*
 * Hub screen that reloads the full KYC profile each time it resumes and opens one of three detail
 * screens with part of that profile. Each load clears the cached profile, shows a non-cancelable
 * progress dialog and asks the presenter. onSuccess stores the result and hides the dialog, and an
 * error dialog also hides it. A section click copies only that section's fields into a new
 * KYCUserProfile and passes it under the KYCObject key. If nothing is cached yet, the click starts
 * another load instead.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;

public class EditProfileDetailActivity extends AppCompatActivity implements UserProfileContract.GetProfileView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private UserProfileContract.UserProfilePresenter userProfilePresenter;
    private PersistenceStorageManager persistenceStorageManager;

    /**
     * Intent extra key under which each section click passes its partial profile.
     */
    public static final String KYCObject = "KYCGeneralObject";
    /**
     * Null while a load is running or after a failed one; section clicks treat null as not loaded.
     */
    private KYCUserProfile kycUserProfile;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("Profile");

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        // Non-cancelable, so the dialog stays until onSuccess or showGeneralDialog dismisses it.
        dialog.setCancelable(false);

        persistenceStorageManager = new PersistenceStorageManager(this);
        userProfilePresenter = new UserProfilePresenter(this, new UserProfileModel(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        callKycProfile();
    }

    private void callKycProfile(){
        dialog.show();
        // Clearing first means a click before the response arrives reloads instead of opening
        // stale data.
        kycUserProfile = null;
        userProfilePresenter.kycProfile(persistenceStorageManager.getUserId());
    }

    @OnClick(R.id.ll_general_details)
    public void setGeneralDetails() {
        if(kycUserProfile != null){
            // Copies only the general fields, including userId; bank and document fields are left
            // unset in this object.
            KYCUserProfile generalUserProfile = new KYCUserProfile();
            generalUserProfile.userId = kycUserProfile.userId;
            generalUserProfile.firstName = kycUserProfile.firstName;
            generalUserProfile.middleName = kycUserProfile.middleName;
            generalUserProfile.lastName = kycUserProfile.lastName;
            generalUserProfile.nickName = kycUserProfile.nickName;
            generalUserProfile.gender = kycUserProfile.gender;
            generalUserProfile.mobileNumber = kycUserProfile.mobileNumber;
            generalUserProfile.email = kycUserProfile.email;
            generalUserProfile.dateOfBirth = kycUserProfile.dateOfBirth;
            generalUserProfile.nativeCountry = kycUserProfile.nativeCountry;
            generalUserProfile.country = kycUserProfile.country;
            generalUserProfile.provinceId = kycUserProfile.provinceId;
            generalUserProfile.province = kycUserProfile.province;
            generalUserProfile.occupation = kycUserProfile.occupation;

            Intent intent = new Intent(this, UserGeneralDetailActivity.class);
            intent.putExtra(KYCObject, generalUserProfile);
            startActivity(intent);
        }else {
            callKycProfile();
        }
    }

    @OnClick(R.id.ll_bank_detail)
    public void setBankDetails() {
        if(kycUserProfile != null){
            // Copies only the bank and identity fields; userId is not copied into this slice,
            // unlike the general one.
            KYCUserProfile bankDetails = new KYCUserProfile();
            bankDetails.primaryBankName = kycUserProfile.primaryBankName;
            bankDetails.primaryAccountNumber = kycUserProfile.primaryAccountNumber;
            bankDetails.verificationIdType = kycUserProfile.verificationIdType;
            bankDetails.verificationIdNumber = kycUserProfile.verificationIdNumber;
            bankDetails.expiryDate = kycUserProfile.expiryDate;
            bankDetails.sourceOfFund = kycUserProfile.sourceOfFund;

            Intent intent = new Intent(this, UserBankDetailActivity.class);
            intent.putExtra(KYCObject, bankDetails);
            startActivity(intent);
        }else {
            callKycProfile();
        }
    }

    @OnClick(R.id.ll_id_detail)
    public void setDocumentDetails() {
        if(kycUserProfile != null){
            // Copies only the five document image URLs.
            KYCUserProfile userDocuments = new KYCUserProfile();
            userDocuments.regIdcardFrontUrl = kycUserProfile.regIdcardFrontUrl;
            userDocuments.regIdcardBackUrl = kycUserProfile.regIdcardBackUrl;
            userDocuments.passbookUrl = kycUserProfile.passbookUrl;
            userDocuments.passportUrl = kycUserProfile.passportUrl;
            userDocuments.selfieUrl = kycUserProfile.selfieUrl;

            Intent intent = new Intent(this, UserDocumentsActivity.class);
            intent.putExtra(KYCObject, userDocuments);
            startActivity(intent);
        }else {
            callKycProfile();
        }
    }

    @OnClick(R.id.iv_back)
    public void setBack() {
        this.finish();
    }

    @OnClick(R.id.iv_cancel)
    public void setCancel() {
        this.finish();
    }

    @Override
    public void onSuccess(KYCUserProfile kycUserProfile) {
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
        // Once this is stored, section clicks open detail screens instead of reloading.
        this.kycUserProfile = kycUserProfile;
    }

    @Override
    public void showGeneralDialog(String title, String message, String error) {
        // Dismissing here keeps the non-cancelable loading dialog from blocking the error dialog.
        // kycUserProfile stays null, so the next section click retries the load.
        if(dialog.isShowing()) {
            dialog.dismiss();
        }
        Utils.showDialog(this, title, message, error);
    }
}
