/*
 * Shows a bottom sheet that asks the user to confirm a mobile recharge before it is paid. The
 * static factory copies the payment inputs and a listener into fields. onCreateView then picks
 * which rows to show from the payment source type and fills the views. Wallet payments show the
 * current and resulting wallet balances. Any other source hides both balance rows and relabels the
 * texts with the bank name and masked account number. Tapping continue closes the sheet first and
 * then tells the listener that the payment was confirmed.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The inputs live only in these fields, not in the fragment arguments, so they exist only on an
 * instance built by showConfirmationView.
 */
public class ConfirmRechargePaymentBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.txt_wallet_balance)
    TextView textViewWalletBalance;
    @BindView(R.id.txt_gme_wallet)
    TextView txt_gme_wallet;
    @BindView(R.id.txt_payment_amount)
    TextView textViewPaymentAmount;
    @BindView(R.id.txt_payment_amount_title)
    TextView txt_payment_amount_title;
    @BindView(R.id.txt_after_wallet_balance)
    TextView textViewDeductedWalletBalance;
    @BindView(R.id.txt_after_wallet_balance_title)
    TextView txt_after_wallet_balance_title;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.txt_header)
    GmeTextView txt_header;

    /**
     * Set only by the factory; may be null, in which case continue just closes the sheet.
     */
    private RechargeConfirmationListener listener;
    private String accountBalance;
    private String productAmount;
    /**
     * Resulting wallet balance text; null hides that row and its title.
     */
    private String dedcutedWalletAmount;
    /**
     * Starts empty so updateTitle keeps the layout's own header unless the factory supplies a
     * non-empty title.
     */
    private String title = "";
    private PaymentSourceDTO paymentSource;

    @OnClick(R.id.continueBtn)
    public void onConfirmationDone() {
        // The sheet is closed before the listener runs, so a listener that opens another screen
        // starts from a closed sheet.
        dismiss();
        if (listener != null) {
            listener.onPaymentConfirmed();
        }
    }

    @OnClick(R.id.img_close)
    public void onCloseButtonClicked() {
        dismiss();
    }

    /**
     * Builds the sheet but does not show it; the caller passes it to a FragmentManager. Each value
     * is copied as given from the DTO, including nulls.
     */
    public static ConfirmRechargePaymentBottomSheetDialog showConfirmationView(LocalTopUpPresenter.PaymentConfirmationDTO paymentConfirmationDTO
            , RechargeConfirmationListener listener) {
        ConfirmRechargePaymentBottomSheetDialog confirmRechargePaymentBottomSheetDialog = new ConfirmRechargePaymentBottomSheetDialog();
        confirmRechargePaymentBottomSheetDialog.setAccountBalance(paymentConfirmationDTO.getAccountBalance());
        confirmRechargePaymentBottomSheetDialog.setTitle(paymentConfirmationDTO.getTitle());
        confirmRechargePaymentBottomSheetDialog.setProductAmount(paymentConfirmationDTO.getProductAmount());
        confirmRechargePaymentBottomSheetDialog.setDeductedWalletAmount(paymentConfirmationDTO.getDeductedWalletAmount());
        confirmRechargePaymentBottomSheetDialog.setPaymentSource(paymentConfirmationDTO.getPaymentSource());
        confirmRechargePaymentBottomSheetDialog.setListener(listener);
        return confirmRechargePaymentBottomSheetDialog;
    }

    private void setListener(RechargeConfirmationListener listener) {
        this.listener = listener;
    }

    private void setDeductedWalletAmount(String dedcutedWalletAmount) {
        this.dedcutedWalletAmount = dedcutedWalletAmount;
    }

    private void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    private void setAccountBalance(String balance) {
        this.accountBalance = balance;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setPaymentSource(PaymentSourceDTO paymentSource) {
        this.paymentSource = paymentSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // Rebuilt by the system (a rotation) without the inputs and listener that
        // showConfirmationView set: close it, and the user confirms again from the screen.
        if (paymentSource == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_recharge_payment_bottom_sheet,
                container, false);
        // Views must be bound before the update methods below touch them.
        ButterKnife.bind(this, view);
        // Wallet balances only apply when paying from the wallet
        if (!"wallet".equalsIgnoreCase(paymentSource.getType())) {
            dedcutedWalletAmount = null;
            accountBalance = null;
        }

        // These setters only read fields, so their order does not matter for values.
        // updateUIAccordingToPaymentAccountType runs last and sets texts on rows whose visibility
        // the earlier calls already decided.
        updateTitle();
        updateAccountBalance();
        updatePaymentAmount();
        updateDeductionAmount();
        updateUIAccordingToPaymentAccountType();
        return view;
    }

    private void updateUIAccordingToPaymentAccountType() {
        if ("wallet".equalsIgnoreCase(paymentSource.getType())) {
            txt_after_wallet_balance_title.setText(getString(R.string.expected_gme_wallet_balance_text));
            txt_gme_wallet.setText(getString(R.string.gme_wallet_text));
            continueBtn.setText(getString(R.string.pay_using_gme_wallet_text));
        } else {
            final String text = getString(R.string.expected_autodebit_balance_text);
            // For example, bank name "Bank A" and masked number "****1234" give "Bank
            // A(****1234)".
            final String merchantText = paymentSource.getBankName() + "(" + paymentSource.getAccountNumMasked() + ")";
            // Every "XX" in the string resource is replaced by the bank name. replaceAll treats
            // both arguments as regular expression and replacement patterns.
            final String balanceAfterText = text.replaceAll("XX", paymentSource.getBankName());
            txt_after_wallet_balance_title.setText(balanceAfterText);
            txt_gme_wallet.setText(merchantText);

            // Reuses the wallet button label and puts the bank name in place of each "GME Wallet"
            // in it.
            final String confirmText = getString(R.string.pay_using_gme_wallet_text).replaceAll("GME Wallet", paymentSource.getBankName());
            continueBtn.setText(confirmText);
        }
    }

    private void updateDeductionAmount() {
        textViewDeductedWalletBalance.setText(dedcutedWalletAmount);
        // Only null hides the row. An empty string keeps it visible with blank text.
        if (dedcutedWalletAmount == null) {
            textViewDeductedWalletBalance.setVisibility(View.GONE);
            txt_after_wallet_balance_title.setVisibility(View.GONE);
        } else {
            textViewDeductedWalletBalance.setVisibility(View.VISIBLE);
            txt_after_wallet_balance_title.setVisibility(View.VISIBLE);
        }
    }

    private void updatePaymentAmount() {
        textViewPaymentAmount.setText(productAmount);
    }

    private void updateTitle() {
        // A null or empty title leaves whatever header text the layout already has.
        if (title != null && !title.isEmpty()) {
            txt_header.setText(title);
        }
    }

    private void updateAccountBalance() {
        textViewWalletBalance.setText(accountBalance);
        // Null means a non-wallet source or no balance given. Both the amount and its label are
        // hidden together.
        if (accountBalance == null) {
            textViewWalletBalance.setVisibility(View.GONE);
            txt_gme_wallet.setVisibility(View.GONE);
        } else {
            textViewWalletBalance.setVisibility(View.VISIBLE);
            txt_gme_wallet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for the continue button, run after the sheet is dismissed. Closing the sheet with
     * the close icon does not call it.
     */
    public interface RechargeConfirmationListener {
        void onPaymentConfirmed();
    }
}
