/*
 * Connects the confirmation sheet's fields and click handlers to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and stores it in
 * the target's package-visible fields. It also keeps the two clickable views so unbind can later
 * remove their listeners. unbind clears every field it set and may run only once.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class ConfirmRechargePaymentBottomSheetDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private ConfirmRechargePaymentBottomSheetDialog target;

    private View continueBtnView;
    private View closeButtonView;

    public ConfirmRechargePaymentBottomSheetDialog_ViewBinding(ConfirmRechargePaymentBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception that names the field if the id is absent or the view
        // is of a different type.
        target.textViewWalletBalance = Utils.findRequiredViewAsType(source, R.id.txt_wallet_balance, "field 'textViewWalletBalance'", TextView.class);
        target.txt_gme_wallet = Utils.findRequiredViewAsType(source, R.id.txt_gme_wallet, "field 'txt_gme_wallet'", TextView.class);
        target.textViewPaymentAmount = Utils.findRequiredViewAsType(source, R.id.txt_payment_amount, "field 'textViewPaymentAmount'", TextView.class);
        target.txt_payment_amount_title = Utils.findRequiredViewAsType(source, R.id.txt_payment_amount_title, "field 'txt_payment_amount_title'", TextView.class);
        target.textViewDeductedWalletBalance = Utils.findRequiredViewAsType(source, R.id.txt_after_wallet_balance, "field 'textViewDeductedWalletBalance'", TextView.class);
        target.txt_after_wallet_balance_title = Utils.findRequiredViewAsType(source, R.id.txt_after_wallet_balance_title, "field 'txt_after_wallet_balance_title'", TextView.class);
        // continueBtn serves as both a field and a click target, so it is found first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.continueBtn, "field 'continueBtn' and method 'onConfirmationDone'");
        target.continueBtn = Utils.castView(view, R.id.continueBtn, "field 'continueBtn'", Button.class);
        continueBtnView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, which keeps
        // a double tap from confirming twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmationDone();
            }
        });
        target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", GmeTextView.class);
        // The close icon is only a click target, so no field is set for it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmRechargePaymentBottomSheetDialog target = this.target;
        // A second unbind call throws instead of quietly clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewWalletBalance = null;
        target.txt_gme_wallet = null;
        target.textViewPaymentAmount = null;
        target.txt_payment_amount_title = null;
        target.textViewDeductedWalletBalance = null;
        target.txt_after_wallet_balance_title = null;
        target.continueBtn = null;
        target.txt_header = null;

        // Removing the listeners stops the views from holding a reference to the dialog after
        // unbind.
        continueBtnView.setOnClickListener(null);
        continueBtnView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
