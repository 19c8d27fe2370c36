/*
 * Shows a bank account number field and a bank picker for adding an inbound account, and reports
 * the user's edits to an InboundAccountAddV2Presenter taken from the activity's ViewModelProvider,
 * so any fragment of the same activity that asks for it gets the same instance. Data flows in
 * through the presenter's inbound-add-account LiveData into updateData, and flows back through the
 * account-number text watcher (onBankAccNoChanged) and the bank dialog (updateBank). The watcher
 * and the bank field's click listener are attached in onStart and detached in onStop. updateData
 * detaches the watcher while it writes text, so its own writes are not reported back to the
 * presenter.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2Presenter;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericImageWithTextListingDialog;

public class InboundAddAccountConfirmFragment extends BaseFragment {

    @BindView(R.id.bankAccountNumberFormInputField)
    GMEFormInputField bankAccountNumberFormInputField;

    @BindView(R.id.bankSelectionFormInputField)
    GMEFormInputField bankSelectionFormInputField;

    @BindView(R.id.bank_ico_imageview)
    ImageView bankIconImageView;

    @BindView(R.id.startPennyTestButton)
    Button startPennyTestButton;

    private BankSelectClickListener bankSelectionClickListener;

    private BankAccountNumberTextWatcher bankAccountNoTextWatcher;

    private GenericImageWithTextListingDialog<BankInfo> bankListingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_account_add, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because init and the later lifecycle callbacks
        // dereference the bound view fields.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    /**
     * Set in init and shared with other fragments of the same activity, since the provider is
     * keyed on requireActivity() rather than on this fragment.
     */
    private InboundAccountAddV2Presenter viewModel;

    private void init() {
        bankSelectionClickListener = new BankSelectClickListener();
        bankAccountNoTextWatcher = new BankAccountNumberTextWatcher();

        bankSelectionFormInputField.setInputFilters(new InputFilter[] {});

        viewModel = new ViewModelProvider(requireActivity()).get(InboundAccountAddV2Presenter.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack observers. LiveData also redelivers its latest value
        // when the view starts, so the fields refill after recreation.
        viewModel.subscribeToInboundAddAccountDataEvent().observe(getViewLifecycleOwner(), this::updateData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop so each start leaves exactly one watcher attached.
        registerTextWatchers(true);
        bankSelectionFormInputField.getEditTextView().setOnClickListener(bankSelectionClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        registerTextWatchers(false);
        bankSelectionFormInputField.getEditTextView().setOnClickListener(null);
    }

    /**
     * True adds the watcher and false removes it. Removing a watcher that is not attached does
     * nothing, so a false call is harmless in any state.
     */
    private void registerTextWatchers(boolean registerWatchers) {
        if (registerWatchers) {
            bankAccountNumberFormInputField.getEditTextView().addTextChangedListener(bankAccountNoTextWatcher);
        } else {
            bankAccountNumberFormInputField.getEditTextView().removeTextChangedListener(bankAccountNoTextWatcher);
        }
    }

    //region UI Event
    @OnClick(R.id.startPennyTestButton)
    public void startPennyTest() {
        // The click only acts while the button is enabled, and updateData and enableButton control
        // that state.
        if (startPennyTestButton.isEnabled()) {
            viewModel.onBankDetailValidated();
        }
    }
    //endregion UI Event

    private void updateData(InboundAddAccountViewDTO dto) {
        // Without this, the setText on the account field would fire afterTextChanged and send the
        // presenter's own value back through onBankAccNoChanged. The bank name field has no
        // watcher, so only this one is detached.
        registerTextWatchers(false);
        bankAccountNumberFormInputField.getEditTextView().setText(dto.accountNo);
        bankSelectionFormInputField.getEditTextView().setText(dto.bankName);
        bankIconImageView.setImageResource(BankIconMapper.getBankIconFromBankCode(dto.bankCode));

        // One flag drives both inputs, so they are always enabled or disabled together.
        bankSelectionFormInputField.setEnabled(dto.enableFields);
        bankAccountNumberFormInputField.setEnabled(dto.enableFields);

        registerTextWatchers(true);
        // Each update re-enables the button whatever the DTO holds. A later enableButton(false)
        // can disable it again.
        startPennyTestButton.setEnabled(true);
    }

    /**
     * A null message hides the error line and a non-null one shows it. For example,
     * showInvalidAccNo(null) clears a previous error.
     */
    public void showInvalidAccNo(String errorMsg) {
        bankAccountNumberFormInputField.setErrorEnabled(errorMsg != null);
        bankAccountNumberFormInputField.setError(errorMsg);
    }

    public void enableButton(boolean enable) {
        startPennyTestButton.setEnabled(enable);
    }

    /**
     * Fields are package-private and read directly by updateData. enableFields false leaves both
     * inputs disabled.
     */
    public static class InboundAddAccountViewDTO {
        String bankName;
        String bankCode;
        String accountNo;
        boolean enableFields;

        public InboundAddAccountViewDTO(String bankName, String bankCode, String accountNo, boolean enableFields) {
            this.bankName = bankName;
            this.bankCode = bankCode;
            this.accountNo = accountNo;
            this.enableFields = enableFields;
        }
    }

    /**
     * The dialog is created once and reused, but its data, listener and texts are set again on
     * every click, so the list always comes from the presenter's current getKoreanBankList.
     */
    public class BankSelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (bankListingDialog == null) {
                bankListingDialog = new GenericImageWithTextListingDialog<>();
            }
            bankListingDialog.setData(viewModel.getKoreanBankList());
            // The presenter is updated before the field text and icon change. Setting the bank
            // field text here reaches no watcher, so it does not call back into the presenter.
            bankListingDialog.setListener(item -> {
                viewModel.updateBank(item);
                bankSelectionFormInputField.getEditTextView().setText(item.toString());
                bankIconImageView.setImageResource(BankIconMapper.getBankIconFromBankCode(item.getBankCode()));
                bankListingDialog.dismiss();
            });

            bankListingDialog.setHintAndTitle(getString(R.string.search_bank_text),
                    getString(R.string.bank_placeholder_text),
                    getString(R.string.no_bank_found_text));

            bankListingDialog.disableSearch(false);
            // The isAdded check keeps a second tap from showing the same dialog instance while it
            // is already attached.
            if (!bankListingDialog.isAdded()) {
                bankListingDialog.show(getParentFragmentManager(), "BankSelectionDialog");
            }
        }
    }

    /**
     * Each change, including every keystroke, passes the whole current text to the presenter.
     */
    public class BankAccountNumberTextWatcher extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.onBankAccNoChanged(editable.toString());
        }
    }
}
