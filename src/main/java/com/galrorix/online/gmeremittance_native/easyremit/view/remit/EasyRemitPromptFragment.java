/*
 * Builds the withdrawal request screen: an amount field, a list of payment sources and a
 * three-column grid of preset amounts. The screen is driven by the presenter shared across the
 * activity. Typed text flows through an Rx text-change stream into amountSubject, which the
 * presenter receives in getWithdrawRelatedData. The LiveData it returns fills both lists, the
 * balance, the limits and the fee. Tapping a preset adds its price to the current amount; the text
 * stream is paused during that programmatic edit, and the new amount is then pushed by hand. The
 * presenter's validation LiveData enables or disables submit, and submit asks the presenter for an
 * OTP.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.paymentsources.PaymentSourceListAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.galrorix.online.gmeremittance_native.easyremit.adapter.DenoListRvAdapter;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERWithdrawRelatedResponseDTO;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Receives taps on payment sources and on preset amounts through the callback interfaces of the
 * two adapters.
 */
public class EasyRemitPromptFragment extends BaseFragment implements PaymentSourceListAdapter.PaymentSourceSelectionListener, DenoListRvAdapter.DenoSelectionListener {

    @BindView(R.id.paymentSourceListRv)
    RecyclerView paymentSourceListRv;
    @BindView(R.id.topupDenoListRv)
    RecyclerView topupDenoListRv;
    @BindView(R.id.currentBalanceTextView)
    TextView currentBalanceTextView;
    @BindView(R.id.oneTimeTransferLimitTextView)
    TextView oneTimeTransferLimitTextView;
    @BindView(R.id.oneDayTransferLimitTextView)
    TextView oneDayTransferLimitTextView;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.withdrawAmountFormInputField)
    GMEFormInputField withdrawAmountFormInputField;
    @BindView(R.id.fee)
    GmeTextView feeTextView;
    private EasyRemitPresenterImpl viewModel;
    private PaymentSourceListAdapter paymentSourceListAdapter;
    private DenoListRvAdapter denoListRvAdapter;
    /**
     * Latest text of the amount field, recorded by AmountTextWatcher or written by onDenoSelected;
     * it is null before any input.
     */
    private String inputAmount;
    /**
     * Stream of amount strings handed to the presenter, fed both by the text-change subscription
     * and directly by onDenoSelected.
     */
    private PublishSubject<String> amountSubject;
    /**
     * Handle of the current text-change subscription, kept so subscribeToAmountTextChangeEvent can
     * stop it before text is set in code.
     */
    private Disposable withdrawAmountTextChangeSubs;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_easy_remit_prompt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // init must run first, because performDefaultAction needs viewModel, amountSubject and
        // denoListRvAdapter to exist.
        init();
        performDefaultAction();
    }

    private void init() {
        // The amount field accepts digits only and is right-aligned; the watcher attached below
        // records each edit in inputAmount.
        withdrawAmountFormInputField.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        withdrawAmountFormInputField.getEditTextView().setGravity(Gravity.END);
        withdrawAmountFormInputField.getEditTextView().addTextChangedListener(new EasyRemitPromptFragment.AmountTextWatcher(withdrawAmountFormInputField.getEditTextView()));
        // Scoped to the activity, so this fragment shares one presenter instance with the other
        // screens that also ask requireActivity() for it.
        viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
        amountSubject = PublishSubject.create();
        initPaymentSourceRv();
        initDenoListRv();
    }

    private void initPaymentSourceRv() {
        paymentSourceListRv.setNestedScrollingEnabled(false);
        paymentSourceListAdapter = new PaymentSourceListAdapter(this);
        paymentSourceListRv.addItemDecoration(new SelectedRedBorderWithTickDecoration(paymentSourceListRv.getContext()));
        paymentSourceListRv.setAdapter(paymentSourceListAdapter);
        // With no item animator, selection changes redraw in place without a change animation.
        paymentSourceListRv.setItemAnimator(null);
    }

    private void initDenoListRv() {
        topupDenoListRv.setNestedScrollingEnabled(false);
        denoListRvAdapter = new DenoListRvAdapter(this);
        // Presets are laid out three per row.
        topupDenoListRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        topupDenoListRv.setAdapter(denoListRvAdapter);
        topupDenoListRv.setItemAnimator(null);
    }

    private void updateDenoList(List<ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO> erWithdrawRelatedResponseDTOS) {
        denoListRvAdapter.setData(erWithdrawRelatedResponseDTOS);
        // Preselects the first preset after each data refresh.
        denoListRvAdapter.selectItem(0);
    }

    private void updatePaymentSourceList(List<PaymentSourceDTO> paymentSourceDTOS) {
        paymentSourceListAdapter.updateDataList(paymentSourceDTOS);
        // Preselects the first payment source after each data refresh.
        paymentSourceListAdapter.setCurrentSelectableItem(0);
    }

    private void performDefaultAction() {
        // The subject itself is passed in, so the presenter sees every later amount; each value
        // from the returned LiveData repaints the screen through onWithdrawRelatedDataRecieved.
        viewModel.getWithdrawRelatedData(amountSubject).observe(getViewLifecycleOwner(), this::onWithdrawRelatedDataRecieved);
        subscribeToAmountTextChangeEvent(true);
        viewModel.getWithdrawAmountErrorValidationLiveData().observe(getViewLifecycleOwner(), errorMessage -> {
            // A null message means the amount is valid: submit is enabled and the field error is
            // cleared. Any message disables submit and shows the message under the field.
            btn_submit.setEnabled(errorMessage == null);
            withdrawAmountFormInputField.setErrorEnabled(errorMessage != null);
            withdrawAmountFormInputField.setError(errorMessage);
        });

    }

    /**
     * Disposes any live text-change subscription, and starts a new one when subscribe is true;
     * passing false pauses the stream so a setText call emits nothing, and passing true resumes
     * it.
     */
    private void subscribeToAmountTextChangeEvent(boolean subscribe) {
        if (withdrawAmountTextChangeSubs != null && !withdrawAmountTextChangeSubs.isDisposed()) {
            withdrawAmountTextChangeSubs.dispose();
        }
        if (subscribe) {
            // skipInitialValue stops the current text from being re-emitted on each resubscribe,
            // so resuming after onDenoSelected emits nothing until the user types.
            // subscribe(Observer) returns no Disposable, which is why doOnSubscribe captures it.
            RxTextView.textChanges(withdrawAmountFormInputField.getEditTextView())
                    .skipInitialValue()
                    .map(charSequence -> {
                        // Every typed edit calls reset on the preset adapter before the text is
                        // forwarded.
                        denoListRvAdapter.reset();
                        return charSequence.toString();
                    })
                    .doOnSubscribe(disposable -> withdrawAmountTextChangeSubs = disposable)
                    .subscribe(amountSubject);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Asks the shared presenter to request an OTP for the withdrawal; this fragment does not
        // handle the result.
        viewModel.requestOTPForWithdraw();
    }


    @Override
    public void onPaymentSourceSelected(PaymentSourceDTO paymentSourceDTO) {

    }

    private void onWithdrawRelatedDataRecieved(ERWithdrawRelatedResponseDTO erWithdrawRelatedResponseDTO) {
        updatePaymentSourceList(erWithdrawRelatedResponseDTO.getAvailablePaymentSourceData());
        updateDenoList(erWithdrawRelatedResponseDTO.getPriceList());
        // Two-line label: the caption, then the available amount prefixed with
        // Constants.KOREAN_WON.
        currentBalanceTextView.setText(String.format("%s\n%s%s", getString(R.string.available_withdrawal_amount_text), Constants.KOREAN_WON, Utils.formatCurrencyWithoutTruncatingDecimal(erWithdrawRelatedResponseDTO.getAvailableAmount())));
        // The per-transaction limit is passed into the string resource as received. The daily
        // limit on the next line is prefixed and formatted with trimmed decimals.
        oneTimeTransferLimitTextView.setText(getString(R.string.request_page_available_withdrawal_amount_per_txn_text, erWithdrawRelatedResponseDTO.getPerTxnLimitAmount()));
        oneDayTransferLimitTextView.setText(getString(R.string.request_page_available_withdrawal_amount_text, Constants.KOREAN_WON + Utils.formatCurrencyWithTrimmedDecimal(erWithdrawRelatedResponseDTO.getWithdrawLimit())));
        feeTextView.setText(getString(R.string.smart_withdraw_fee, Utils.formatCurrency(erWithdrawRelatedResponseDTO.getServiceFee())));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDenoSelected(ERWithdrawRelatedResponseDTO.ERWithdrawPriceDTO deno) {
        // The stream is paused first, so the setText below neither resets the preset selection nor
        // emits on its own.
        subscribeToAmountTextChangeEvent(false);
        // Commas are stripped before parsing, and a null or empty field counts as 0. For example,
        // a field of "10,000" and a preset price of "50000" give 10000 + 50000 = 60000.
        double currentAmountDouble = inputAmount != null && !inputAmount.isEmpty() ? Double.parseDouble(Utils.removeCommaFromAmount(inputAmount)) : 0;
        double denoAmountDouble = deno.getPrice() != null && !deno.getPrice().isEmpty() ? Double.parseDouble(deno.getPrice()) : 0;
        double totalAmountDouble = currentAmountDouble + denoAmountDouble;
        // The sum is written only while it is at most 300000.0. For example, 280000 + 50000 =
        // 330000 leaves both the field and inputAmount unchanged, but the current inputAmount is
        // still emitted below.
        if (300000.0 >= totalAmountDouble) {
            // Double.toString yields text such as "60000.0". setText then runs AmountTextWatcher
            // synchronously, which replaces inputAmount with the field's text after the parent
            // watcher's afterTextChanged.
            inputAmount = Double.toString(totalAmountDouble);
            withdrawAmountFormInputField.getEditTextView().setText(inputAmount);
        }
        subscribeToAmountTextChangeEvent(true);
        // Pushed by hand because the stream was paused while the field changed.
        amountSubject.onNext(inputAmount);
    }

    /**
     * Currency watcher whose beforeTextChanged and onTextChanged are overridden with empty bodies;
     * only afterTextChanged delegates to the parent.
     */
    class AmountTextWatcher extends CurrencyFormatterTextWatcher {

        public AmountTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Runs after the parent has processed the edit, so inputAmount holds the field's text
            // at that point.
            inputAmount = s.toString();
        }
    }
}
