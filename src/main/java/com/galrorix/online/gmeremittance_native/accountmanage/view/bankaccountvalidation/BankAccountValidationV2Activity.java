/*
 * Lets a user pick a bank and a language from searchable dialogs, type an account number and ask
 * for verification, then returns the verified result to the calling screen. The activity gets its
 * presenter from the ViewModelStore, forwards clicks and picks to it, and receives back field
 * errors or the finished result through the contract methods. The language list arrives in the
 * launching intent. It is handed to the presenter once, on first creation, before the presenter is
 * asked to fetch its other data. Click listeners are attached only between onStart and onStop.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankVerificationResultModel;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.bankaccountvalidation.BankAccountValidationV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class BankAccountValidationV2Activity extends BaseActivity
        implements BankAccountValidationV2PresenterInterface.BankAccountValidationV2ContractInterface,
        View.OnClickListener {

    /**
     * Extra key under which navigateToAddAutoDebitScreen puts the verification result, for the
     * caller to read in its activity result.
     */
    public static final String BANK_VERIFICATION_RESULT_BUNDLE_KEY="bankVerificationResultBundleKey";
    /**
     * Extra key under which the launching intent must carry the language list; performDefaulAction
     * reads it as a parcelable array list.
     */
    public static final String BANK_VERIFICATION_LANGUAGE_DATA_BUNDLE_KEY="bankVerificationLanguageDataBundleKey";
    @BindView(R.id.ed_bankSelect)
    EditText bankSelect;
    @BindView(R.id.ed_language)
    EditText ed_language;
    @BindView(R.id.ed_primaryAccountNumber)
    EditText ed_primaryAccountNumber;
    @BindView(R.id.verifyButton)
    View verifyButton;

    @BindView(R.id.bankSelectWrapper)
    TextInputLayout bankSelectWrapper;
    @BindView(R.id.primaryAccountWrapper)
    TextInputLayout primaryAccountWrapper;
    @BindView(R.id.languageListWrapper)
    TextInputLayout languageListWrapper;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    /**
     * Obtained through ViewModelProvider, so the same instance outlives a rotation; every
     * language, bank and verification call goes through it.
     */
    private BankAccountValidationV2PresenterInterface viewModel;
    /**
     * Holds the most recently built bank dialog so that its own selection listener can dismiss it.
     */
    private GenericImageWithTextListingDialog<BankInfo> genericTextListingBankListingDialog;

    /**
     * Holds the most recently built language dialog so that its own selection listener can dismiss
     * it.
     */
    private GenericTextListingDialog<KeyValueData> genericTextListingLanguageSelectionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_account_validation_v2);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. It must come before init and performDefaulAction, which use those fields.
        ButterKnife.bind(this);
        init();
        performDefaulAction(savedInstanceState);
    }

    private void init(){
        // ViewModelProvider calls the factory only when this activity's ViewModelStore has no
        // presenter yet. After a rotation, the existing presenter is reused and no new one is
        // built, so it is handed this activity in place of the destroyed one.
        viewModel= new ViewModelProvider(this,
                new BankAccountValidationViewModelFactory(this)).get(BankAccountValidationV2Presenter.class);
        viewModel.setView(this);
    }

    private void performDefaulAction(Bundle savedInstanceState){
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.auto_debit_title_text));
        // Runs only on first creation. After a rotation the retained presenter was already given
        // the languages and asked for the data, so neither is sent again.
        if(savedInstanceState==null){
            // getParcelableArrayListExtra returns null when the caller put no list under this key,
            // and that null is passed to the presenter unchanged.
            List<KeyValueData> keyValueData = getIntent().getParcelableArrayListExtra(BANK_VERIFICATION_LANGUAGE_DATA_BUNDLE_KEY);
            viewModel.setAvailableLanguages(keyValueData);
            //now fetch required data
            viewModel.getRequiredData();
        }
    }

    /**
     * Builds a new dialog on each call from the presenter's current language list. Picking an
     * entry puts its toString into the field, dismisses the dialog if it is still attached, and
     * only then tells the presenter of the choice.
     */
    private void promptLanguageSelection(){
        List<KeyValueData> keyValueData = viewModel.getAvailableLanguage();
        genericTextListingLanguageSelectionDialog= new GenericTextListingDialog<>();
        genericTextListingLanguageSelectionDialog.setData(keyValueData);
        genericTextListingLanguageSelectionDialog.setListener(data->{
            ed_language.setText(data.toString());
            if(genericTextListingLanguageSelectionDialog!=null){
                if(genericTextListingLanguageSelectionDialog.isAdded()){
                genericTextListingLanguageSelectionDialog.dismiss();}
            }
            viewModel.setSelectedLanguage(data);
        });
        genericTextListingLanguageSelectionDialog.setHintAndTitle(getString(R.string.search_language_text), getString(R.string.select_language_text),
                getString(R.string.no_language_found_text));
        if(!genericTextListingLanguageSelectionDialog.isAdded()){
            genericTextListingLanguageSelectionDialog.show(getSupportFragmentManager(),"Lang CHOOSER");
        }
    }

    /**
     * Follows the same flow as promptLanguageSelection for the presenter's bank list. The picked
     * BankInfo's toString goes into the bank field before the presenter is told of it.
     */
    private void promptBankSelection(){
        List<BankInfo> bankInfos = viewModel.getAvailableBanks();
        genericTextListingBankListingDialog = new GenericImageWithTextListingDialog<>();
        genericTextListingBankListingDialog.setData(bankInfos);
        genericTextListingBankListingDialog.setListener(data->{
            bankSelect.setText(data.toString());
            if(genericTextListingBankListingDialog!=null){
                if(genericTextListingBankListingDialog.isAdded()){
                    genericTextListingBankListingDialog.dismiss();
                }
            }
            viewModel.setSelectedBank(data);
        });
        genericTextListingBankListingDialog.setHintAndTitle(getString(R.string.search_bank_text), getString(R.string.select_bank_text),
                getString(R.string.no_bank_found_text));
        if(!genericTextListingBankListingDialog.isAdded()){
            genericTextListingBankListingDialog.show(getSupportFragmentManager(),"Bank CHOOSER");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop, so taps are acted on only while the
        // activity is started.
        bankSelect.setOnClickListener(this);
        ed_language.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bankSelect.setOnClickListener(null);
        ed_language.setOnClickListener(null);
        verifyButton.setOnClickListener(null);
        iv_back.setOnClickListener(null);
    }

    @Override
    public void navigateToAddAutoDebitScreen(BankVerificationResultModel model) {
        Intent data = new Intent();
        data.putExtra(BANK_VERIFICATION_RESULT_BUNDLE_KEY,model);
        setResult(Activity.RESULT_OK,data);
        finish();
    }

    /**
     * This method and the two that follow set the message on the matching TextInputLayout; a null
     * message clears the error shown there.
     */
    @Override
    public void showLanguageError(String error) {
        languageListWrapper.setError(error);
    }

    @Override
    public void showAccountError(String error) {
        primaryAccountWrapper.setError(error);
    }

    @Override
    public void showBankError(String error) {
        bankSelectWrapper.setError(error);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not listed here is ignored.
        switch (v.getId()){
            case R.id.ed_language:
                promptLanguageSelection();
                break;
            case R.id.ed_bankSelect:
                promptBankSelection();
                break;
            case R.id.verifyButton:
                // Reads the account number raw, without trimming, at the moment of the tap; any
                // checking of it is left to the presenter.
                String text = ed_primaryAccountNumber.getText().toString();
                viewModel.verifyBankAccount(text);
                break;
            case R.id.iv_back:
                // The toolbar back arrow acts like the system back key.
                onBackPressed();
                break;
        }
    }
}
