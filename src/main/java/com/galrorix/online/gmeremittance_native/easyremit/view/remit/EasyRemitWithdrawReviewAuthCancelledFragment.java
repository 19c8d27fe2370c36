/*
 * Shows a screen whose proceed button reports, through onWithdrawReviewAuthRevoked, to the
 * activity-wide presenter that withdrawal review authorization was revoked. init must obtain the
 * presenter before any click reaches it.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;

public class EasyRemitWithdrawReviewAuthCancelledFragment extends BaseFragment {
    private EasyRemitPresenterImpl viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_easy_remit_withdraw_review_auth_cancelled, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction();
    }

    private void init() {
        // The same activity-scoped presenter as the other withdrawal screens, so the revocation
        // reaches their shared state.
        viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
    }

    @OnClick(R.id.proceedBtn)
    public void onProceedBtnClicked() {
        viewModel.onWithdrawReviewAuthRevoked();
    }

    private void performDefaultAction() {

    }
}
