/*
 * Shows the regular top-up denominations in a three-column grid and forwards choices and the
 * continue tap to the host activity's presenter. Once the view exists, it binds views, builds the
 * adapter, then observes the presenter's regular top-up data. Each emission replaces the grid
 * contents and selects the first item, which flows back through onDenoSelected to the presenter.
 * The host activity must implement LocalTopUpActivityActionListener, since every presenter call
 * casts getActivity to it. enableContinueButton updates the button with an animated layout change.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.ButtonsGrid;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.CardInfoDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpResponseDTO;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivityActionListener;

public class RegularLocalTopupFragment extends BaseFragment implements DenoListRvAdapter.DenoSelectionListener {
    @BindView(R.id.topupDenoListRv)
    RecyclerView topupDenoListRv;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.buttonContainer)
    ViewGroup buttonContainer;

    DenoListRvAdapter denoListRvAdapter;

    private LocalTopUpResponseDTO regularTopUpData;

    private GenericTextListingDialog<CardInfoDTO> carrierTypeListingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regular_local_topup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter must exist before observing starts, because the observer uses it and live
        // data may deliver a value at once.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        setupRecyclerView();
    }

    @OnClick(R.id.continueBtn)
    public void onContinuerBtnClicked() {
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter().promptPinForRegularTransaction();
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter().getRegularTopupRelatedLiveData().observe(getViewLifecycleOwner(), regularTopUpData -> {
            this.regularTopUpData = regularTopUpData;
            this.denoListRvAdapter.setData(regularTopUpData.getButtonsGrid());
            // Selecting index 0 makes the first denomination the default and reports it to the
            // presenter straight away.
            this.denoListRvAdapter.selectItem(0);
        });
    }

    private void setupRecyclerView() {
        topupDenoListRv.setNestedScrollingEnabled(false);
        denoListRvAdapter = new DenoListRvAdapter(this);
        topupDenoListRv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        topupDenoListRv.setAdapter(denoListRvAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDenoSelected(ButtonsGrid selectedDeno) {
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter().onRegularTopUpDenoSelected(selectedDeno);
    }


    public void enableContinueButton(boolean enabled, String buttonText) {
        // The transition starts before the changes so that a size change from the new text
        // animates within buttonContainer.
        TransitionManager.beginDelayedTransition(buttonContainer, new ChangeBounds());
        continueBtn.setEnabled(enabled);
        continueBtn.setText(buttonText);
    }
}
