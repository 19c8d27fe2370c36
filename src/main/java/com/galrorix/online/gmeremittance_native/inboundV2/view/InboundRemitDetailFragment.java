/*
 * Screen that shows one inbound remittance's details and lets the user pick a bank account to
 * redeem it into. It shares the activity-scoped InboundViewModel with the other inbound screens.
 * onViewCreated binds the views, fetches that model, then observes its remit-detail and bank-list
 * live data. Pressing submit asks the model for bank accounts, and each bank list delivered opens
 * a selection sheet. That sheet's row actions come back through the account-listener methods,
 * which launch the account screens, confirm a deletion, or ask the model to redeem the
 * transaction.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.InboundAccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.inboundV2.model.InboundRemitDetailDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundPresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundViewModel;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.ConfirmRechargePaymentBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.List;

public class InboundRemitDetailFragment extends BaseFragment implements InboundAccountListingRvAdapter.InboundAccountActionListener {
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.tv_control_no)
    TextView tv_gme_control_no;

    @BindView(R.id.tv_transaction_date)
    TextView tv_transaction_date;

    @BindView(R.id.tv_sender_name)
    TextView tv_sender_name;

    @BindView(R.id.tv_recipient_name)
    TextView tv_recipient_name;

    @BindView(R.id.tv_received_amount)
    TextView tv_received_amount;

    @BindView(R.id.tv_sending_amount)
    TextView tv_sending_amount;

    @BindView(R.id.tv_exchange_rate)
    TextView tv_exchange_rate;
    @BindView(R.id.senderFlagImageview)
    ImageView senderFlagImageview;


    /**
     * Declared as the interface but taken from the activity's ViewModelProvider, so it is the same
     * model instance the activity and the partner list use.
     */
    private InboundPresenterInterface viewmodel;

    public InboundRemitDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // init must run first, because performDefaultAction dereferences viewmodel.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {
        // Observers tied to the view lifecycle are removed when the view is destroyed and
        // registered again here; a newly registered observer receives each live data's current
        // value if one is set.
        viewmodel.getInboundRemitDetailLiveData().observe(getViewLifecycleOwner(), this::updateRemitDetail);
        viewmodel.getBankListLiveData().observe(getViewLifecycleOwner(), this::onBankListReceived);
    }

    private void onBankListReceived(List<InboundAccount> bankAccounts) {
        // Each emission builds a new sheet with this fragment as its listener. The sheet is shown
        // in the child fragment manager, so it belongs to this fragment; the tag is only a lookup
        // name.
        InboundBankSelectionBottomSheetDialog.showConfirmationView(this, bankAccounts).show(getChildFragmentManager(), ConfirmRechargePaymentBottomSheetDialog.class.getSimpleName());
    }

    private void updateRemitDetail(InboundRemitDetailDTO remitDetail) {
        tv_gme_control_no.setText(remitDetail.getTXNNumber());
        tv_exchange_rate.setText(remitDetail.getPayoutRate());
        // The received amount is always labelled with the KRW constant, while the sending amount
        // below takes its currency from the detail itself.
        tv_received_amount.setText(String.format("%s %s", Utils.formatCurrencyWithoutTruncatingDecimal(remitDetail.getPayoutAmount()), Constants.KOREAN_KRW));
        tv_sending_amount.setText(String.format("%s %s", Utils.formatCurrencyWithoutTruncatingDecimal(remitDetail.getSendingAmount()), remitDetail.getSendingCurrency()));
        tv_transaction_date.setText(remitDetail.getTxnDate());
        tv_sender_name.setText(remitDetail.getSenderName());
        tv_recipient_name.setText(remitDetail.getReceiverName());
        // The sender flag comes from the sending country code through CountryFlagMapper.
        senderFlagImageview.setImageResource(CountryFlagMapper.getFlagFromCountryCode(remitDetail.getSendingCountryCode()));
    }


    private void init() {
        // Scoped to the host activity, which creates the model with its own factory; this lookup
        // passes no factory and relies on that instance already existing.
        viewmodel = new ViewModelProvider(requireActivity()).get(InboundViewModel.class);
    }

    @OnClick(R.id.btn_submit)
    public void proceedRedeemingTxn() {
        // Only requests the list; the selection sheet opens later, when the bank-list live data
        // changes.
        viewmodel.fetchBankList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, not when only its view is, and lets the
        // longer-lived activity-scoped model drop its detail-screen data.
        viewmodel.cleanResourcesForTxnDetail();
    }

    @Override
    public void redirectToLinkInboundAccount(InboundAccount inboundAccount) {
        // Opens the add-account screen for this existing account; the plain add action below
        // starts the same activity with no account.
        InboundAccountAddActivity.launchActivity(getActivity(), inboundAccount);
    }

    @Override
    public void redirectToAddInboundAccount() {
        startActivity(new Intent(getActivity(), InboundAccountAddActivity.class));
    }

    @Override
    public void deleteInboundAccount(InboundAccount inboundAccount) {
        // Deletion needs an explicit confirmation, and only the positive button reaches the model.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(getString(R.string.are_you_sure_text))
                .setMessage(getString(R.string.delete_account_message_text))
                .setPositiveButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewmodel.deleteInboundAccount(inboundAccount);
                    }
                })
                .setNegativeButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        dialoginterface.dismiss();
                    }
                });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // getButton returns the buttons only once show has created the dialog, so this styling has
        // to follow show.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cs_red));
    }

    @Override
    public void onInboundAccountSelected(InboundAccount inboundAccount) {
        // The chosen account goes to the model to redeem the transaction; this fragment does no
        // navigation here.
        viewmodel.redeemTransaction(inboundAccount);
    }
}
