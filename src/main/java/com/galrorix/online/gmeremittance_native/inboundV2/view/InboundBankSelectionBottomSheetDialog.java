/*
 * Bottom sheet that lists the user's inbound bank accounts, passes each row action on to the
 * listener given at creation, and then closes itself. The static factory stores the listener and
 * the list on a new instance before the caller shows it. onCreateView then inflates the layout,
 * binds the views and builds the adapter from the stored list, so setBankList only takes effect if
 * it runs before the view is created. The sheet is the adapter's own listener, which lets it
 * dismiss after forwarding each action.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.InboundAccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class InboundBankSelectionBottomSheetDialog extends BottomSheetDialogFragment implements InboundAccountListingRvAdapter.InboundAccountActionListener{
    @BindView(R.id.bankListRv)
    RecyclerView bankListRv;
    @BindView(R.id.txt_header)
    GmeTextView txt_header;

    /**
     * Handed to the adapter by reference in initRv; it stays null unless setBankList runs before
     * onCreateView.
     */
    private List<InboundAccount> bankList;
    InboundAccountListingRvAdapter bankListAdapter;

    /**
     * Receives every forwarded row action. Only the factory sets it, so an instance built with the
     * no-argument constructor alone has none.
     */
    private InboundAccountListingRvAdapter.InboundAccountActionListener listener;

    public InboundBankSelectionBottomSheetDialog() {
    }

    /**
     * Only builds the sheet; the caller still calls show with a fragment manager, as the detail
     * screen does with the bank list it observes.
     */
    public static InboundBankSelectionBottomSheetDialog showConfirmationView(InboundAccountListingRvAdapter.InboundAccountActionListener listener,List<InboundAccount> bankList) {
        InboundBankSelectionBottomSheetDialog confirmView = new InboundBankSelectionBottomSheetDialog();
        confirmView.setListener(listener);
        confirmView.setBankList(bankList);
        return confirmView;
    }

    private void setListener(InboundAccountListingRvAdapter.InboundAccountActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // Rebuilt by the system (a rotation) without the list and listener, it would stay open with
        // no rows: close it. The detail screen shows a new sheet from the bank list it observes.
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.inbound_bank_selection_bottom_sheet, container, false);
        ButterKnife.bind(this, v);
        initRv();
        return v;
    }

    private void initRv() {
        // The sheet, not the caller, listens to the adapter, so every row action passes through
        // the four overrides below.
        bankListAdapter = new InboundAccountListingRvAdapter(this);
        bankListRv.addItemDecoration(new LineDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        bankListAdapter.setData(bankList);
        bankListRv.setAdapter(bankListAdapter);
    }

    @OnClick(R.id.img_close)
    public void onCloseButtonClicked() {
        dismiss();
    }

    public void setBankList(List<InboundAccount> bankList) {
        this.bankList = bankList;
    }

    /**
     * Each override forwards to the caller's listener first and then dismisses, so a single row
     * action ends this opening of the sheet.
     */
    @Override
    public void redirectToLinkInboundAccount(InboundAccount inboundAccount) {
        listener.redirectToLinkInboundAccount(inboundAccount);
        dismiss();
    }

    @Override
    public void redirectToAddInboundAccount() {
        listener.redirectToAddInboundAccount();
        dismiss();
    }

    @Override
    public void deleteInboundAccount(InboundAccount inboundAccount) {
        listener.deleteInboundAccount(inboundAccount);
        dismiss();
    }

    @Override
    public void onInboundAccountSelected(InboundAccount inboundAccount) {
        listener.onInboundAccountSelected(inboundAccount);
        dismiss();
    }
}
