/*
 * Shows the KYC bank and identity details handed over in the launching Intent, and lets the user
 * change the source of funds. onCreate binds the views, reads a KYCUserProfile from the
 * "KYCGeneralObject" extra and fills the text views. It then asks the presenter for the
 * source-of-fund options, which arrive through onSuccessSourceofFundList. The edit dialog fills a
 * spinner from those options. A selection updates a pending display text and id, and OK writes the
 * id into the profile and sends it through the presenter. The extra must be present, because
 * setKycBankDetail reads its fields directly.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.kycV2.model.kyc.SourceOfFund;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;

import java.util.ArrayList;
import java.util.List;

public class UserBankDetailActivity extends AppCompatActivity implements UserProfileContract.BankDetailView {

    @BindView(R.id.tv_primary_bank)
    TextView primaryBankTextView;
    @BindView(R.id.tv_account_no)
    TextView accountNumberTextView;
    @BindView(R.id.tv_verification_id_type)
    TextView verificationIdTypeTextView;
    @BindView(R.id.tv_verification_id_number)
    TextView verificationIdNumberTextView;
    @BindView(R.id.tv_expirydate)
    TextView expiryDateTextView;
    @BindView(R.id.tv_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_source_fund)
    GmeTextView tvSourceFund;


    /**
     * Shared between onCreate and the edit dialog. The dialog's OK handler changes its
     * sourceOfFund in place before sending it.
     */
    private KYCUserProfile kycUserProfile;

    UserProfilePresenter presenter;
    /**
     * Starts empty and is replaced when the presenter returns the options. A dialog opened before
     * that shows an empty spinner.
     */
    List<SourceOfFund> sourceOfFundList;
    PersistenceStorageManager persistenceStorageManager;
    /**
     * Pending display text for the source of funds, shown in tvSourceFund after OK.
     */
    String sourceofFund;
    /**
     * Pending value written into the profile on OK. The spinner sets it to the chosen option's id.
     */
    String sourceofFundValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bank_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText("Profile");
        Intent intent = getIntent();
        kycUserProfile = intent.getParcelableExtra("KYCGeneralObject");
        sourceOfFundList = new ArrayList<>();
        setKycBankDetail(kycUserProfile);
        // The presenter is created after the views are filled from the extra, so only the
        // source-of-fund list depends on a network answer.
        presenter = new UserProfilePresenter(this, new UserProfileModel(this));
        presenter.getSourceofFund();

        // Needed only when OK is pressed in the edit dialog, to supply the user id for the update.
        persistenceStorageManager = new PersistenceStorageManager(this);
    }

    private void setKycBankDetail(KYCUserProfile kycUserProfile) {
        // Each text field goes through Utility.checkEllipsize before display. The expiry date is
        // formatted by DateUtils instead.
        primaryBankTextView.setText(Utility.checkEllipsize(kycUserProfile.primaryBankName));
        accountNumberTextView.setText(Utility.checkEllipsize(kycUserProfile.primaryAccountNumber));
        verificationIdTypeTextView.setText(Utility.checkEllipsize(kycUserProfile.verificationIdType));
        verificationIdNumberTextView.setText(Utility.checkEllipsize(kycUserProfile.verificationIdNumber));

        expiryDateTextView.setText(DateUtils.getFormattedDate(kycUserProfile.expiryDate));
        tvSourceFund.setText(Utility.checkEllipsize(kycUserProfile.sourceOfFund));
        // Both pending values start as the profile's stored source of funds, so OK without a
        // selection resends the current value.
        sourceofFund = kycUserProfile.sourceOfFund;
        sourceofFundValue = kycUserProfile.sourceOfFund;
    }

    @OnClick(R.id.iv_back)
    public void setBack() {
        finish();
    }


    @OnClick(R.id.iv_cancel)
    public void setCancel() {
        Utility.intetToHome(this);
    }

    /**
     * Only closes the screen. The source-of-fund change is sent from the dialog's OK handler, not
     * here.
     */
    @OnClick(R.id.btn_submit)
    public void setDone() {
        finish();
    }

    @OnClick(R.id.iv_edit_source_fund)
    public void onViewClicked() {
        showSourofFundDialog("Source of Fund");
    }

    /**
     * data is used as both the dialog title and the spinner's label.
     */
    public void showSourofFundDialog(String data) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_edit_spinner, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog_box = dialogBuilder.create();
        TextView yes = (TextView) dialogView.findViewById(R.id.btn_ok);
        TextView cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);

        TextView tv_title = (TextView) dialogView.findViewById(R.id.title);
        TextView tv_message = (TextView) dialogView.findViewById(R.id.occupation_label);
        Spinner sp_source = (Spinner) dialogView.findViewById(R.id.spinner_occupation);
        tv_title.setText(data);
        tv_message.setText(data);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes into the profile for the update while the text goes on screen. For
                // example, picking an option with text "Salary" and id "3" sends "3" and shows
                // "Salary".
                kycUserProfile.sourceOfFund = sourceofFundValue;
                presenter.kycSourceofFundFieldUpdate(kycUserProfile, persistenceStorageManager.getUserId());
                tvSourceFund.setText(sourceofFund);
                dialog_box.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the pending display text to the value stored in the profile.
                sourceofFund = kycUserProfile.sourceOfFund;
                dialog_box.dismiss();
            }
        });

        dialog_box.show();

        // Titles are built in the same order as sourceOfFundList, so a spinner position indexes
        // both lists alike.
        List<String> titlesofFund = new ArrayList<String>();
        for (SourceOfFund sourceOfFund : sourceOfFundList) {
            titlesofFund.add(sourceOfFund.getText());
        }

        ArrayAdapter<String> myAdapterSourceOfFund = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titlesofFund);

        //set the view for the Drop down list
        myAdapterSourceOfFund.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //set the ArrayAdapter to the spinner
        sp_source.setAdapter(myAdapterSourceOfFund);
        sp_source.setSelection(0);
        sp_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // Reads from sourceOfFundList by position, which is valid because the adapter was
                // built from that list in the same order.
                sourceofFund = sourceOfFundList.get(position).getText();
                sourceofFundValue = sourceOfFundList.get(position).getId();

            }
        });
    }



    @Override
    public void onSuccessUpdateSourceofFund() {

    }

    @Override
    public void onSuccessSourceofFundList(List<SourceOfFund> list) {
        // Replaces the list by reference. Dialogs opened after this point show these options.
        sourceOfFundList = list;
    }

    @Override
    public void showGeneralDialog(String title, String message, String type) {
        Utils.showDialog(this, title, message, type);
    }
}
