/*
 * Shows the bank, account number and message for the penny test step, and collects the deposit
 * reference the user enters. It shares the activity-scoped InboundAccountAddV2Presenter, held
 * through its interface. Penny-test LiveData fills the labels via updateData, and every edit of
 * the reference field goes to onDepositReferenceChanged. The buttons resend the request or submit
 * the typed reference. The watcher is attached in onStart and removed in onStop, and
 * showInvalidDepositError and enableButton let the presenter's caller push error and button state.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.textfield.TextInputLayout;

public class InboundAddAccountPennyTestFragment extends BaseFragment {

    @BindView(R.id.txt_pennytest_msg)
    TextView txt_pennytest_msg;

    @BindView(R.id.bankNameTxtView)
    TextView bankNameTxtView;

    @BindView(R.id.bankAccNoTxtView)
    TextView bankAccNoTxtView;

    @BindView(R.id.bankIcon)
    ImageView bankIcon;

    @BindView(R.id.agreeButton)
    Button pennyTestCompleteButton;

    @BindView(R.id.ed_creditNumber)
    EditText ed_creditNumber;

    @BindView(R.id.depositReferenceInputWrapper)
    TextInputLayout depositReferenceInputWrapper;

    private DepositReferenceTextWatcher depositReferenceTextWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_account_penny_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    /**
     * Declared as the interface, but the instance comes from the provider by the concrete class,
     * so it is the same object the confirm fragment uses.
     */
    private InboundAccountAddV2PresenterInterface viewModel;


    private void init() {
        depositReferenceTextWatcher = new DepositReferenceTextWatcher();
        viewModel = new ViewModelProvider(requireActivity()).get(InboundAccountAddV2Presenter.class);
        // Tied to the view lifecycle, so the observer goes away with the view and the latest value
        // is delivered again when the view restarts.
        viewModel.subscribeToPennyTestDataEvent().observe(getViewLifecycleOwner(), this::updateData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop so exactly one watcher is active while the fragment is
        // started.
        ed_creditNumber.addTextChangedListener(depositReferenceTextWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ed_creditNumber.removeTextChangedListener(depositReferenceTextWatcher);
    }

    //region UI Event
    @OnClick(R.id.image_example)
    public void showSample() {
        Utility.showImageDialog(getActivity(), null, R.drawable.penny_test_sample);
    }

    @OnClick(R.id.resend_request)
    public void resendRequest() {
        viewModel.requestForPennyTest("Y");
    }

    @OnClick(R.id.agreeButton)
    public void onPennyTestCompleteButtonPressed() {
        // The submit is ignored unless enableButton has left the button enabled.
        if (pennyTestCompleteButton.isEnabled()) {
            // Sends the raw text as typed, with no trimming. An empty field submits an empty
            // string.
            viewModel.submitPennyTest(ed_creditNumber.getText().toString());
        }
    }
    //endregion UI Event

    public void updateData(InboundPennyTestViewDTO dto) {
        txt_pennytest_msg.setText(dto.pennyTestMessage);

        bankIcon.setImageResource(BankIconMapper.getBankIconFromBankCode(dto.bankCode));
        bankNameTxtView.setText(dto.bankName);
        bankAccNoTxtView.setText(dto.accountNo);
    }

    /**
     * A null message hides the error and a non-null one shows it on the reference field's wrapper.
     */
    public void showInvalidDepositError(String errorMsg) {
        depositReferenceInputWrapper.setErrorEnabled(errorMsg != null);
        depositReferenceInputWrapper.setError(errorMsg);
    }

    public void enableButton(boolean enable) {
        pennyTestCompleteButton.setEnabled(enable);
    }

    /**
     * Reports the full field text after every change, not only on submit.
     */
    public class DepositReferenceTextWatcher extends TextWatcherAdapter {
        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.onDepositReferenceChanged(editable.toString());
        }
    }

    /**
     * Plain holder read field by field by updateData. Every field is shown as given.
     */
    public static class InboundPennyTestViewDTO {
        String bankName;
        String bankCode;
        String accountNo;
        String pennyTestMessage;

        public InboundPennyTestViewDTO(String bankName, String bankCode, String accountNo, String pennyTestMessage) {
            this.bankName = bankName;
            this.bankCode = bankCode;
            this.accountNo = accountNo;
            this.pennyTestMessage = pennyTestMessage;
        }
    }
}
