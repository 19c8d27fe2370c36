/*
 * Hosts the withdraw screen. It builds the presenter with a new gateway, asks it for the refund
 * settings on create, and forwards refund button presses with the typed amount. The presenter
 * calls back to set the balance and charge labels and, after success, to close the screen with
 * RESULT_OK. Click listeners and the currency text watcher are attached in onStart and removed in
 * onStop, so input is formatted and clicks are handled only while the screen is started.
 */
package com.galrorix.online.gmeremittance_native.withdrawV2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.withdrawV2.gateway.WithdrawV2Gateway;
import com.galrorix.online.gmeremittance_native.withdrawV2.presenter.WithdrawV2Presenter;
import com.galrorix.online.gmeremittance_native.withdrawV2.presenter.WithdrawV2PresenterInterface;

public class WithdrawV2Activity extends BaseActivity implements View.OnClickListener, WithdrawV2PresenterInterface.WithdrawV2ContractInterface {

    @BindView(R.id.withdrawAvailableTxt)
    GmeTextView withdrawAvailableTxt;
    @BindView(R.id.withdrawBankChargeTxt)
    GmeTextView withdrawBankChargeTxt;
    @BindView(R.id.withdrawAmountEdTxt)
    EditText withdrawAmountEdTxt;
    @BindView(R.id.refundButton)
    Button refundButton;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    private WithdrawV2PresenterInterface presenter;
    private CurrencyFormatterTextWatcher currencyFormatterTextWatcher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_v2);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        presenter = new WithdrawV2Presenter(this, new WithdrawV2Gateway());
        // INVISIBLE hides the cancel icon but keeps its layout space, unlike GONE.
        iv_cancel.setVisibility(View.INVISIBLE);
        // One watcher instance is kept so that onStop removes the same object onStart added.
        currencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(withdrawAmountEdTxt);


    }

    private void performDefaultAction(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.auto_refund_title_text);
        presenter.getRequiredData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        iv_back.setOnClickListener(this);
        refundButton.setOnClickListener(this);
        registerTextWatchers(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        iv_back.setOnClickListener(null);
        refundButton.setOnClickListener(null);
        registerTextWatchers(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.refundButton:
                // Passes the raw field text, which may carry the watcher's formatting. The
                // presenter runs it through its Utils helpers before comparing or sending it.
                presenter.validateAndPerformAutoRefund(withdrawAmountEdTxt.getText().toString());
                break;
        }
    }

    private void registerTextWatchers(boolean shouldRegister) {
        if (shouldRegister)
            withdrawAmountEdTxt.addTextChangedListener(currencyFormatterTextWatcher);
        else
            withdrawAmountEdTxt.removeTextChangedListener(currencyFormatterTextWatcher);
    }

    @Override
    public void updateAvailableBalance(String availableAmount) {
        withdrawAvailableTxt.setText(availableAmount);
    }

    @Override
    public void updateServiceCharge(String chargeAmount) {
        withdrawBankChargeTxt.setText(chargeAmount);
    }

    @Override
    public void onWithdrawSuccess() {
        // An empty Intent with RESULT_OK tells the calling screen that the withdraw went through.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
