/*
 * Shows a prompt that offers to add an auto-debit account and forwards the user's choice to the
 * KYC view model, which the activity shares with its other screens. onViewCreated binds the
 * clicks, then fetches that view model, so both click handlers depend on init having run.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.autodebit;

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
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3ViewModel;

public class AutoDebitAddPromptFragment extends BaseFragment {
    /**
     * Typed as the presenter interface but filled with the activity-scoped KYCV3ViewModel, so
     * KYCV3ViewModel must implement KYCV3PresenterInterface.
     */
    private KYCV3PresenterInterface kycv3ViewModel;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_auto_debit_prompt,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init so that the click wiring exists once the view is shown.
        ButterKnife.bind(this,view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        // Scoping to the activity returns the same instance every fragment of that activity gets;
        // requireActivity throws if the fragment is detached.
        kycv3ViewModel = new ViewModelProvider(requireActivity()).get(KYCV3ViewModel.class);

    }



    private void performDefaultAction(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_submit)
    public void onAddAutoDebitAccountClicked(){
        kycv3ViewModel.redirectToAddAutoDebitScreen();
    }

    @OnClick(R.id.tv_no)
    public void requestPennyTest(){
        // Sends "Y" to the server request, whereas the resend link on the penny-test screen sends
        // "N" to the same method.
        kycv3ViewModel.requestPennyTestFromServer("Y");
    }
}
