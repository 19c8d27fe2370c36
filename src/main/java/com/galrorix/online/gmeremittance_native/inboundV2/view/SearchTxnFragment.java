/*
 * Shows a screen where the user enters a transaction reference, enables the proceed button from
 * the view model's check of each edit, and displays the receiver detail that the view model
 * publishes. onViewCreated binds the views, gets the view model scoped to the host activity, then
 * wires the observers, so the view model must exist before any observer or click handler runs.
 * Clicks either ask the view model to fetch remittance detail or to prepare the detail view, and
 * the copy button puts the receiver detail's text on the clipboard. Search state held in the
 * shared view model is cleared when the fragment is destroyed.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.inboundV2.model.ReceiverDetailDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundPresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundViewModel;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class SearchTxnFragment extends BaseFragment {


    @BindView(R.id.txnInputField)
    GMEFormInputField txnInputField;

    @BindView(R.id.proceedBtn)
    Button proceedBtn;
    @BindView(R.id.txt_fullname)
    TextView txt_fullname;
    @BindView(R.id.txt_recLimit)
    TextView txt_recLimit;
    @BindView(R.id.txt_exrate)
    TextView txt_exrate;
    @BindView(R.id.txt_primaryBank)
    TextView txt_primaryBank;
    @BindView(R.id.txt_primaryBankAccNo)
    TextView txt_primaryBankAccNo;
    @BindView(R.id.txt_mobile)
    TextView txt_mobile;
    @BindView(R.id.copyBtn)
    TextView copyBtn;
    @BindView(R.id.txt_details)
    TextView txt_details;

    /**
     * Set by init() from the activity-scoped provider, so other fragments of the same activity get
     * this same instance and its LiveData; null until onViewCreated runs.
     */
    private InboundPresenterInterface viewmodel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_search_txn,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        init();
        // Must follow init(), since performDefaultAction dereferences viewmodel.
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {

        // skipInitialValue drops the text already present at subscription, so the button keeps its
        // layout state until the first edit. Observing with the view lifecycle owner detaches both
        // observers when the view is destroyed and attaches fresh ones on the next onViewCreated.
        viewmodel.getValidSearchTxnLiveData(
                RxTextView.textChanges(txnInputField.getEditTextView())
                        .skipInitialValue()).observe(getViewLifecycleOwner(), proceedBtn::setEnabled);

        viewmodel.getRecieverDetailLiveData().observe(getViewLifecycleOwner(), this::showReceiverDetail);
    }

    private void showReceiverDetail(ReceiverDetailDTO model){
        txt_fullname.setText(model.getCustomerName());
        txt_exrate.setText(model.getpCurrencyCostRate());
        txt_primaryBank.setText(model.getPrimaryBankName());
        txt_primaryBankAccNo.setText(model.getPrimaryBankAccNo());
        txt_mobile.setText(model.getMobileNo());
        // The limit text falls back to the na_text string resource, which is passed in so the
        // model's formatting needs no Context.
        txt_recLimit.setText(model.getFormattedRecLimit(getString(R.string.na_text)));
    }

    private void init() {
        viewmodel = new ViewModelProvider(requireActivity()).get(InboundViewModel.class);
    }

    @OnClick(R.id.proceedBtn)
    public void showTxnDetailScreen(){
         hideKeyBoard();
         // The fetch and its result are left to the view model; this fragment only sees the
         // outcome through the LiveData it observes.
         viewmodel.fetchRemitDetail();
    }

    @OnClick(R.id.txt_details)
    public void showPdfinBrowser(){
         hideKeyBoard();
         viewmodel.prepareToShowDetail();
    }

    @OnClick(R.id.copyBtn)
    public void onDetailCopied(){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is whatever the receiver detail's toString returns, so changing that
        // method changes what users copy; "Receiver Detail" is only the clip's label.
        ClipData clip = ClipData.newPlainText("Receiver Detail",viewmodel.getRecieverDetail().toString());
        clipboard.setPrimaryClip(clip);
        showToastMessage("Receiver detail copied");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment is destroyed, not when its view is, so search state survives a
        // view recreation while the fragment lives.
        viewmodel.cleanResourcesForSearchTxn();
    }
}
