package com.galrorix.online.gmeremittance_native.kycV2.view.pennytest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;

/**
 * @implNote First page of the penny test: tells the user that a small amount will be deposited
 * in the primary account. The activity's button starts the request.
 */
public class PennyTestPromptFragment extends BaseFragment {

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_penny_test_prompt,
            container, false);
  }
}
