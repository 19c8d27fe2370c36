/*
 * Shows the review screen of a send-money flow. Once the view is created, it binds the views, gets
 * the shared presenter from an activity-scoped ViewModelProvider, and fills the text fields from
 * the presenter's verification data. The send button asks the presenter to prompt for a PIN and
 * perform the transaction. The agreement and fraud-warning texts open pages in the terms browser
 * activity. A call to ignoreClickEvent(true) blocks all three clicks. Attach and detach report
 * this layout's id to the host, which must implement SendMoneyActionListener, and destroy asks
 * SendMoneyV2Activity to reset its final transition.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.base.listener.OnSingleClickListener;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.verification.VerificationViewModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserV2Activity;

public class VerificationSendMoneyFragment extends BaseFragment implements View.OnClickListener,
    SendMoneyV2PresenterInterface.SendMoneyViewControlInterface{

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




  @BindView(R.id.txt_fraud_warning)
  TextView txt_fraud_warning;


  /**
   * Set through ignoreClickEvent; while true, the send button and both link texts do nothing.
   */
  private boolean ignoreClickEvent = false;

  /**
   * Bound to the view with id exRateCalculateButton; a click starts the PIN prompt and the
   * transaction.
   */
  @BindView(R.id.exRateCalculateButton)
  Button sendTransactionButton;
  
  /**
   * Scoped to requireActivity() through ViewModelProvider, so every fragment of that activity that
   * asks for SendMoneyV2Presenter gets this same instance.
   */
  private SendMoneyV2Presenter viewmodel;

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_verification_send_money_v2, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before init and performDefaultAction, because both use the bound view
    // fields, which are null until this call.
    ButterKnife.bind(this, view);
    init();
    performDefaultAction(savedInstanceState);
  }

  private void init() {
    viewmodel = new ViewModelProvider(requireActivity()).get(SendMoneyV2Presenter.class);
    setupRecyclerView();
    sendTransactionButton.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        // The flag is read at click time, so a later ignoreClickEvent(true) still blocks clicks
        // even though the listener was set earlier.
        if(ignoreClickEvent){
          return;
        }
        viewmodel.promptPinAndPerformTransaction();
      }
    });

  }

  /**
   * Casts the context to SendMoneyActionListener, so attaching to a host that does not implement
   * it throws ClassCastException.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ((SendMoneyActionListener) context).updateCurrentIndexFrom(
        R.layout.fragment_verification_send_money_v2);
  }


  /**
   * Makes the same layout-id report for the Activity-based attach callback.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ((SendMoneyActionListener) activity).updateCurrentIndexFrom(R.layout.fragment_verification_send_money_v2);
  }

  @Override
  public void onDetach() {
    // Passes the same layout id used in onAttach, so both host callbacks refer to this screen.
    super.onDetach();
    ((SendMoneyActionListener) getActivity()).updateCurrentScreenByLayoutId(R.layout.fragment_verification_send_money_v2);
  }

  private void setupRecyclerView() {

  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start; setting a click listener again replaces the previous one, so clicks are
    // not handled twice.
    txt_user_aggreement.setOnClickListener(this);
    txt_fraud_warning.setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    // Casts the host to SendMoneyV2Activity, so this fragment can only be destroyed safely inside
    // that activity type.
    super.onDestroy();
    ((SendMoneyV2Activity)getActivity()).updateFinalTranstionToDefault();
  }

  private void performDefaultAction(Bundle savedInstanceState) {

    // The summary is read once, when the view is created; the text fields are not refreshed later
    // from this method.
    VerificationViewModel verificationViewModel = viewmodel.getVerificationRelatedData();
    txt_address.setText(verificationViewModel.getAddress());
    txt_country.setText(verificationViewModel.getCountry());
    txt_exrate.setText(verificationViewModel.getExRate());
    txt_firstName.setText(verificationViewModel.getFirstName());
    txt_mobile.setText(verificationViewModel.getMobile());
    txt_pamount.setText(verificationViewModel.getpAmount());
    txt_pcountry.setText(verificationViewModel.getpCountry());
    txt_pmode.setText(verificationViewModel.getpMode());
    txt_servicechargeAmount.setText(verificationViewModel.getServiceCharge());
    // The account row keeps its layout-defined visibility unless the number has at least two
    // characters. For example, "7" is not shown, while "70" is shown.
    if(verificationViewModel.getBankAcNo() != null && verificationViewModel.getBankAcNo().length() > 1){
      bankAcNoContainer.setVisibility(View.VISIBLE);
      txt_bankAcNo.setText(verificationViewModel.getBankAcNo());
    }
    String pAgnetValue = verificationViewModel.getpAgent();
    // An agent value made only of spaces counts as missing: "  " hides the agent row, while " A "
    // shows the row with the untrimmed value.
    if(pAgnetValue !=null && pAgnetValue.trim().length() > 0){
      hideAgentLocation(false);
      txt_pagent.setText(verificationViewModel.getpAgent());
    }else{
      hideAgentLocation(true);
    }


  }

  /**
   * Passing true uses GONE, so the agent row takes no space; passing false makes it visible.
   */
  private void hideAgentLocation(boolean isHide) {
    if(isHide){
      pAgentContainerView.setVisibility(View.GONE);
    }else{
      pAgentContainerView.setVisibility(View.VISIBLE);
    }
  }


  /**
   * Handles clicks on the two link texts wired in onStart. Clicks are ignored while
   * ignoreClickEvent is true, and any other view id does nothing.
   */
  @Override
  public void onClick(View v) {
    //@Note - filter click event
     if(ignoreClickEvent){
      return;
    }

    int id = v.getId();

     if(id == R.id.txt_user_aggreement){
      openUserAgreement();
    }

    else if(id == R.id.txt_fraud_warning){
      openFraudWarning();
    }
  }

  private void openFraudWarning() {
    // The presenter supplies the fraud-warning request, which is passed in the intent under
    // WebBrowserV2Activity's bundle key for the browser screen.
    WebRequestModel webRequestModel = viewmodel.getWebRequestDataForFraudWarning();
    Intent intent = new Intent(getActivity(), TermsAndConditionV2BrowserActivity.class);
    intent.putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY,webRequestModel);
    startActivity(intent);
  }

  private void openUserAgreement() {
    // Follows the same flow as openFraudWarning, but uses the terms-and-conditions request from
    // the presenter.
    WebRequestModel webRequestModel = viewmodel.getWebRequestDataForTermsAndCondition();
    Intent intent = new Intent(getActivity(), TermsAndConditionV2BrowserActivity.class);
    intent.putExtra(WebBrowserV2Activity.WEB_BROWSWER_URL_BUNDLE_KEY,webRequestModel);
    startActivity(intent);
  }


  /*
   *
   *
   *
   *
   * Begin SendMoneyViewControlInterface Contract implementation
   *
   * */

  @Override
  public void ignoreClickEvent(boolean isIgnore) {
    // Part of SendMoneyViewControlInterface. It also disables the send button, because that
    // listener checks this same flag.
    ignoreClickEvent =isIgnore;
  }

/*
*
*
*
* End SendMoneyViewControlInterface Contract implementation
*
* */
}
