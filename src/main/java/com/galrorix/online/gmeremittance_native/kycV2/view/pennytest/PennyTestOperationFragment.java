/*
 * Shows the operation page of the penny test: a title, a field for the four-character verification
 * code, a sample-image link and a resend link. Views are bound in onViewCreated and unbound in
 * onDestroyView. A title set while no view is bound is kept and applied the next time the view is
 * created. The activity reads the code through getCertNumber and receives resend clicks through
 * requestPennyTestAgain.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.pennytest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.textfield.TextInputLayout;

/**
 * @implNote Fragment which contains the operation for penny test like entering the deposit
 * reference code
 */
public class PennyTestOperationFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.image_example)
  View image_example;
  @BindView(R.id.titleText)
  TextView titleText;
  @BindView(R.id.resend_request)
  TextView resendRequest;
  @BindView(R.id.depositReferenceInputWrapper)
  TextInputLayout accountWrapper;
  @BindView(R.id.ed_creditNumber)
  EditText creditNumber;

  /**
   * Title waiting for the view; it is filled only when setTitle could not reach titleText.
   */
  private String titleMessage = null;

  private Unbinder unbinder;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_penny_test_operation,
            container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    init();
    // Applies any title that setTitle stored before the view existed.
    performDefaultAction(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Both links respond only while the fragment is started.
    image_example.setOnClickListener(this);
    resendRequest.setOnClickListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    image_example.setOnClickListener(null);
    resendRequest.setOnClickListener(null);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      // Unbinding nulls the view fields, so later setTitle calls fall back to storing the message.
      unbinder.unbind();
      unbinder = null;
    }
  }

  private void init() {
  }

  private void performDefaultAction(Bundle savedInstanceState) {

    if (titleMessage != null) {
      titleText.setText(titleMessage);
    }
  }

  private void openExample() {
    Utility
            .showImageDialog(getActivity(), null, R.drawable.penny_test_sample);
  }

  /**
   * Accepts the code only when it is exactly four characters, clearing the error and returning the
   * text. Any other length, such as "123" or "12345", sets an error on the wrapper and returns
   * null, which the activity treats as no submit.
   */
  public String getCertNumber() {
    if (creditNumber.getText().toString().length() == 4) {
      accountWrapper.setError(null);
      return creditNumber.getText().toString();
    } else {
      accountWrapper.setError("Please enter valid verification code");
      return null;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_example:
        openExample();
        break;

      case R.id.resend_request:
        requestPennyTestAgain();
        break;


    }
  }

  /**
   * Forwards the click to the hosting activity; if the fragment has no activity, the
   * NullPointerException is caught and the click does nothing.
   */
  private void requestPennyTestAgain() {
    try {
      ((PennyTestActivity) getActivity()).requestPennyTestAgain();
    } catch (NullPointerException nep) {

    }

  }

  /**
   * When titleText is null, setText throws and the message goes into titleMessage instead.
   */
  public void setTitle(String statusMessage) {
    try {
      titleText.setText(statusMessage);
    } catch (Exception e) {
      this.titleMessage = statusMessage;
    }

  }
}
