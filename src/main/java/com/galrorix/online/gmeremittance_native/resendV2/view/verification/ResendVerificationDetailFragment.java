/*
 * Shows the details of a resend-money transaction, with a send button and a user agreement link,
 * and forwards both actions to the host activity's presenter. Once the layout is inflated,
 * onViewCreated binds the views and fills them from the presenter's verification data, showing the
 * bank account and paying agent rows only when those values are present. Click listeners are
 * attached in onStart and removed in onStop, so taps reach onClick only while the fragment is
 * started. The host activity must implement ReSendMoneyActionListener, because every presenter
 * access casts getActivity() to it.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.resendV2.ReSendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification.TermsAndConditionV2BrowserActivity;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;

public class ResendVerificationDetailFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.txt_firstName)
    TextView txt_firstName;

    @BindView(R.id.txt_address)
    TextView txt_address;

    @BindView(R.id.txt_country)
    TextView txt_country;

    @BindView(R.id.txt_mobile)
    TextView txt_mobile;

    @BindView(R.id.txt_pcountry)
    TextView txt_pcountry;

    @BindView(R.id.txt_pmode)
    TextView txt_pmode;

    @BindView(R.id.txt_pamount)
    TextView txt_pamount;

    @BindView(R.id.txt_exrate)
    TextView txt_exrate;

    @BindView(R.id.txt_servicechargeAmount)
    TextView txt_servicechargeAmount;

    @BindView(R.id.txt_pagent)
    TextView txt_pagent;

    @BindView(R.id.pAgentContainerView)
    ViewGroup pAgentContainerView;

    @BindView(R.id.bankAcNoContainer)
    View bankAcNoContainer;

    @BindView(R.id.txt_bankAcNo)
    TextView txt_bankAcNo;

    @BindView(R.id.txt_user_aggreement)
    TextView txt_user_aggreement;

    /**
     * The field name differs from its layout id; onClick must match on R.id.exRateCalculateButton
     * to recognise this button.
     */
    @BindView(R.id.exRateCalculateButton)
    Button sendTransactionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verification_resend_money_v2,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before performDefaultAction, which writes into these fields; without
        // it they would be null and the first setText would throw a NullPointerException.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init(){
        setupRecyclerView();
    }

    private void setupRecyclerView(){
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set here and cleared in onStop, so a click cannot start a transaction or
        // open a page while the fragment is stopped.
        sendTransactionButton.setOnClickListener(this);
        txt_user_aggreement.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        sendTransactionButton.setOnClickListener(null);
        txt_user_aggreement.setOnClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void performDefaultAction(Bundle savedInstanceState){
        // The cast throws ClassCastException if the host activity does not implement
        // ReSendMoneyActionListener.
        VerificationViewModel data = ((ReSendMoneyActionListener) getActivity()).getPresenter().getVerificationRelatedData();
        // Every value gets a " : " prefix through string concatenation, so a null getter result
        // appears as " : null" rather than failing.
        txt_address.setText(" : "+data.getAddress());
        txt_country.setText(" : "+data.getCountry());
        txt_exrate.setText(" : "+data.getExRate());
        txt_firstName.setText(" : "+data.getFirstName());
        txt_mobile.setText(" : "+data.getMobile());
        txt_pamount.setText(" : "+data.getpAmount());
        txt_pcountry.setText(" : "+data.getpCountry());
        txt_pmode.setText(" : "+data.getpMode());
        txt_servicechargeAmount.setText(" : "+data.getServiceCharge());
        // The row is shown only for account numbers longer than one character, e.g. "1234" is
        // shown while "7" or null is not. Nothing here hides the container when the check fails,
        // so its visibility then comes from the layout.
        if(data.getBankAcNo()!=null
            && data.getBankAcNo().length()>1){
            bankAcNoContainer.setVisibility(View.VISIBLE);
            txt_bankAcNo.setText(" : "+data.getBankAcNo());
        }
        String pAgent = data.getpAgent();
        // A null or empty agent hides the whole agent row; any non-empty value shows it with the "
        // : " prefix.
        if(pAgent!=null && pAgent.length()>0){
            hideAgentLocation(false);
            txt_pagent.setText(" : "+data.getpAgent());
        }else{
            hideAgentLocation(true);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden agent row takes up no space in the layout.
     */
    private void hideAgentLocation(boolean hide){
        if(hide){
            pAgentContainerView.setVisibility(View.GONE);
        }else{
            pAgentContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()){
            case R.id.exRateCalculateButton:
                ((ReSendMoneyActionListener) getActivity()).getPresenter().promptPinAndPerformTransaction();
                break;
            case R.id.txt_user_aggreement:
                openUserAgreement();
                break;
        }
    }

    private void openUserAgreement() {
        // The presenter supplies the request data, which is passed whole as an extra under the key
        // constant from WebBrowserV2Activity, while the activity actually started is
        // TermsAndConditionV2BrowserActivity.
        WebRequestModel data = ((ReSendMoneyActionListener) getActivity()).getPresenter().getWebRequestDataForTermsAndCondition();
        Intent intent = new Intent(getActivity(),
            TermsAndConditionV2BrowserActivity.class);
        intent.putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY,data);
        startActivity(intent);
    }

}
