/*
 * Shows the first page of the auto-debit flow, where the user picks a bank and a language from
 * dialogs, types an account number and presses verify. It shares the activity-scoped
 * AddAutoDebitV2ViewModel and observes its LiveData to enable the verify button, show field errors
 * and prefill the bank and account number. User choices reach the view model as event streams from
 * BankValidationViewBindings, exposed through getBankValidaitonViewBindinds; the activity returns
 * this fragment as the validation contract. onViewCreated binds the views, creates the bindings,
 * subscribes to the view model and then reports the screen as ready.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.addautodebitV2.model.KeyValueDTO;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2ViewModel;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AutoDebitBankValidationFragment extends BaseFragment implements AddAutoDebitV2PresenterInterface.AddAutoDebitV2ViewContractInterface.AutoDebitBankValidationViewContractInterface {
    @BindView(R.id.ed_language)
    EditText ed_language;

    @BindView(R.id.ed_bankSelect)
    EditText ed_bankSelect;


    @BindView(R.id.ed_primaryAccountNumber)
    EditText ed_primaryAccountNumber;

    @BindView(R.id.languageListWrapper)
    TextInputLayout languageListWrapper;

    @BindView(R.id.primaryAccountWrapper)
    TextInputLayout primaryAccountWrapper;

    @BindView(R.id.bankSelectWrapper)
    TextInputLayout bankSelectWrapper;

    @BindView(R.id.verifyButton)
    Button verifyButton;


    /**
     * Both dialogs are created on first use and reused; their data and listener are reset on each
     * open.
     */
    private GenericImageWithTextListingDialog<BankInfo> bankListingDialog;
    private GenericTextListingDialog<KeyValueDTO> languageListingDialog;

    private AddAutoDebitV2ViewModel addAutoDebitV2ViewModel;

    /**
     * Created in init before the view model is told the screen is ready, so its subjects exist
     * when selections arrive.
     */
    private BankValidationViewBindings bankValidationViewBindings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_debit_bank_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init(){
        bankValidationViewBindings = new BankValidationViewBindings();
        // No factory is given, so this relies on the activity having already created the view
        // model with its factory.
        addAutoDebitV2ViewModel = new ViewModelProvider(requireActivity())
                .get(AddAutoDebitV2ViewModel.class);
    }

    private void performDefaultAction(Bundle savedInstanceState){
        subcribeToDataStream(addAutoDebitV2ViewModel);
        // Called after all observers are attached and the bindings exist.
        addAutoDebitV2ViewModel.onBankValidationScreenReady();
    }

    private void subcribeToDataStream(AddAutoDebitV2ViewModel addAutoDebitV2ViewModel){
        addAutoDebitV2ViewModel.getBankValidationSubmissionReadyLiveData().observe(getViewLifecycleOwner(), ready -> {
            verifyButton.setEnabled(ready);
        });

        addAutoDebitV2ViewModel.getErrorLiveData().getBankError().observe(getViewLifecycleOwner(), error -> bankSelectWrapper.setError(error));
        addAutoDebitV2ViewModel.getErrorLiveData().getBankAccountNoError().observe(getViewLifecycleOwner(), error -> primaryAccountWrapper.setError(error));
        addAutoDebitV2ViewModel.getErrorLiveData().getLanguageError().observe(getViewLifecycleOwner(), error -> languageListWrapper.setError(error));

        // A preselected bank is both displayed and pushed into the bank subject, so the change
        // stream treats it like a user pick.
        addAutoDebitV2ViewModel.getSelectedBankLiveData().observe(getViewLifecycleOwner(), o -> {
            ed_bankSelect.setText(o.getBankName());
            bankValidationViewBindings.bankPublishSubject.onNext(o);
        });

        // setText fires the EditText's text watchers, so this value also appears on the account
        // number change stream.
        addAutoDebitV2ViewModel.getSelectedBankAccNoLiveData().observe(getViewLifecycleOwner(), o -> ed_primaryAccountNumber.setText(o));
    }


    @OnClick(R.id.ed_bankSelect)
    public void promptBankSelection() {
        hideKeyBoard();
        if (bankListingDialog == null) {
            bankListingDialog = new GenericImageWithTextListingDialog<>();
        }

        // The bank list is read from the view model on every open, so updates are picked up.
        bankListingDialog.setData(addAutoDebitV2ViewModel.getBankList());
        bankListingDialog.setListener(bankInfo -> {
            ed_bankSelect.setText(bankInfo.toString());
            bankValidationViewBindings.bankPublishSubject.onNext(bankInfo);
            bankListingDialog.dismiss();
        });

        bankListingDialog.setHintAndTitle(getString(R.string.search_bank_text), getString(R.string.select_bank_text), getString(R.string.no_bank_found_text));
        bankListingDialog.disableSearch(true);
        // Prevents showing the same dialog twice if the field is tapped while it is still open.
        if (!bankListingDialog.isAdded()) {
            bankListingDialog.show(getActivity().getSupportFragmentManager(), "BankListing");
        }
    }


    @OnClick(R.id.ed_language)
    public void promptLanguageSelection() {
        hideKeyBoard();

        if (languageListingDialog == null) {
            languageListingDialog = new GenericTextListingDialog<>();
        }

        languageListingDialog.setData(addAutoDebitV2ViewModel.getLanguageList());

        // The picked item's toString is shown in the field, and the item itself is emitted on the
        // language subject.
        languageListingDialog.setListener(keyValue -> {
            ed_language.setText(keyValue.toString());
            bankValidationViewBindings.languagePublishSubject.onNext(keyValue);
            languageListingDialog.dismiss();
        });

        languageListingDialog.setHintAndTitle(getString(R.string.search_language_text), getString(R.string.select_language), getString(R.string.no_language_found_text));
        languageListingDialog.disableSearch(true);
        if (!languageListingDialog.isAdded()) {
            languageListingDialog.show(getActivity().getSupportFragmentManager(), "LanguageListing");
        }
    }

    @OnClick(R.id.verifyButton)
    public void proceedToVerifBank(){
        // Reachable only while the submission-ready LiveData has enabled the button.
        addAutoDebitV2ViewModel.verifyBank();
    }

    @Override
    public BankValidationViewBindings getBankValidaitonViewBindinds() {
        return bankValidationViewBindings;
    }

    public class BankValidationViewBindings{
        /**
         * PublishSubjects deliver only items emitted after a subscriber attaches; earlier picks
         * are not replayed.
         */
        PublishSubject<BankInfo> bankPublishSubject;
        PublishSubject<KeyValueDTO> languagePublishSubject;

        public BankValidationViewBindings(){
            bankPublishSubject = PublishSubject.create();
            languagePublishSubject = PublishSubject.create();
        }

        public Observable<BankInfo> getBankChangeEvent(){
            return bankPublishSubject;
        }

        public Observable<KeyValueDTO> getLanguageChangeEvent() {
            return languagePublishSubject;
        }

        /**
         * Each call makes a new stream of edits to the account field; skipInitialValue drops the
         * text already present when it is subscribed.
         */
        public Observable<CharSequence> getAccountNoChangeEvent(){
            return RxTextView.textChanges(ed_primaryAccountNumber).skipInitialValue();
        }
    }
}
