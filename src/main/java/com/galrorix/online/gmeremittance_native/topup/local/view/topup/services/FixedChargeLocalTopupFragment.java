/*
 * Runs the fixed-charge top-up screen as a two-step choice. The user first picks a carrier type,
 * and a plan field appears only if that type has sub info. Each choice is sent to the host
 * activity's presenter. Each value from the presenter's fixed top-up live data is stored in
 * fixedTopUpData and resets the form, clearing both fields and hiding the plan field and the info
 * panels. Picker listeners are attached only between onStart and onStop. The presenter's results
 * come back through showDetail, which fills the info card, and through enableContinueButton.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.CardInfoDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpDetailDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpResponseDTO;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.SubInfo;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivityActionListener;

public class FixedChargeLocalTopupFragment
        extends BaseFragment {
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.carrierTypeInputField)
    GMEFormInputField carrierTypeInputField;
    @BindView(R.id.imageView8)
    ImageView carrierTypeInputFieldCaratIcon;
    @BindView(R.id.carrierPlanInputField)
    GMEFormInputField carrierPlanInputField;
    @BindView(R.id.imageView9)
    ImageView carrierPlanInputFieldCaratIcon;
    @BindView(R.id.buttonContainer)
    ViewGroup buttonContainer;
    /**
     * infoView holds the phone, charge type and amount rows inside infoViewContainer. showDetail
     * shows both views, but a null detail hides only the container.
     */
    @BindView(R.id.infoView)
    ViewGroup infoView;
    @BindView(R.id.infoViewContainer)
    CardView infoViewContainer;
    @BindView(R.id.cellPhoneTxtView)
    TextView cellPhoneTxtView;
    @BindView(R.id.chargeTypeTxtView)
    TextView chargeTypeTxtView;
    @BindView(R.id.amountTxtView)
    TextView amountTxtView;
    @BindView(R.id.dataTxtView)
    TextView dataTxtView;
    @BindView(R.id.voiceTxtView)
    TextView voiceTxtView;
    @BindView(R.id.smsTxtView)
    TextView smsTxtView;
    
    /**
     * Each title view is shown or hidden together with its value view, so an empty value leaves no
     * stray label.
     */
    @BindView(R.id.dataTitleTxtView)
    TextView dataTitleTxtView;
    @BindView(R.id.voiceTitleTxtView)
    TextView voiceTitleTxtView;
    @BindView(R.id.smsTitleTxtView)
    TextView smsTitleTxtView;
    
    /**
     * Both listeners are created once in init and reattached on every onStart.
     */
    private CarrierPlanClickListener carrierPlanClickListener;
    private CarrierTypeClickListener carrierTypeClickListener;

    private GenericTextListingDialog<CardInfoDTO> carrierTypeListingDialog;
    /**
     * Plan choices are SubInfo items, while carrier type choices are CardInfoDTO items.
     */
    private GenericTextListingDialog<SubInfo> carrierPlanListingDialog;

    //data model
    private LocalTopUpResponseDTO fixedTopUpData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fixed_local_topup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        carrierPlanClickListener = new CarrierPlanClickListener();
        carrierTypeClickListener = new CarrierTypeClickListener();
    }

    private void performDefaultAction(Bundle savedInstanceState) {

        // subscribe to live data of local info
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                .getFixedTopupRelatedLiveData()
                .observe(getViewLifecycleOwner(), fixedTopUpData -> {
                    FixedChargeLocalTopupFragment.this.fixedTopUpData = fixedTopUpData;
                    carrierTypeInputField.getEditTextView()
                            .setText("");
                    carrierPlanInputField.getEditTextView()
                            .setText("");
                    // The plan field stays hidden after every emission until a type with non-null
                    // sub info is picked.
                    carrierPlanInputField.setVisibility(View.GONE);
                    carrierPlanInputFieldCaratIcon.setVisibility(View.GONE);
                    infoViewContainer.setVisibility(View.GONE);
                    infoView.setVisibility(View.GONE);
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both fields are reattached here and cleared in onStop, so dialogs can open only while
        // the fragment is started.
        carrierTypeInputField.getEditTextView()
                .setOnClickListener(carrierTypeClickListener);

        carrierPlanInputField.getEditTextView()
                .setOnClickListener(carrierPlanClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        carrierTypeInputField.getEditTextView()
                .setOnClickListener(null);

        carrierPlanInputField.getEditTextView()
                .setOnClickListener(null);
    }

    /**
     * Only asks for the PIN. Type and plan were already reported to the presenter when they were
     * picked.
     */
    @OnClick(R.id.continueBtn)
    public void onContinuerBtnClicked() {
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                .promptPinForFixedTransaction();
    }

    private void promptCarrierPlanSelection() {
        carrierPlanListingDialog = new GenericTextListingDialog<>();
        // The plan list comes from the presenter rather than from fixedTopUpData, so it reflects
        // whatever the presenter holds after the type was picked.
        carrierPlanListingDialog.setData(((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                .getAvailableCarrierPlanForFixedTopup());
        // On a pick, the plan name is shown, the SubInfo is forwarded, and the dialog closes.
        carrierPlanListingDialog.setListener(dto -> {
            carrierPlanInputField.getEditTextView()
                    .setText(dto.getCardName());
            ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                    .onFixedTopUpCarrierPlanSelected(dto);
            carrierPlanListingDialog.dismiss();
        });
        carrierPlanListingDialog.setHintAndTitle(getString(R.string.search_text),
                getString(R.string.selected_monthly_package_text),
                getString(R.string.no_result_found_text));
        carrierPlanListingDialog.disableSearch(false);
        if (!carrierPlanListingDialog.isAdded()) {
            carrierPlanListingDialog.show(getActivity().getSupportFragmentManager(), "AccountSelector");
        }
    }

    private void promptCarrierTypeSelection() {
        carrierTypeListingDialog = new GenericTextListingDialog<>();
        // Requires fixedTopUpData to have been set by the live data first.
        carrierTypeListingDialog.setData(fixedTopUpData.getCardInfo());
        // Picking a type hides the detail card and clears any earlier plan text before the plan
        // field is shown or hidden for the new type.
        carrierTypeListingDialog.setListener(dto -> {
            infoView.setVisibility(View.GONE);
            infoViewContainer.setVisibility(View.GONE);
            carrierPlanInputField.getEditTextView()
                    .setText("");
            // Only null hides the plan field. An empty sub-info list still shows it.
            if (dto.getSubInfo() == null) {
                carrierPlanInputField.setVisibility(View.GONE);
                carrierPlanInputFieldCaratIcon.setVisibility(View.GONE);
            } else {
                carrierPlanInputField.setVisibility(View.VISIBLE);
                carrierPlanInputFieldCaratIcon.setVisibility(View.VISIBLE);
            }
            ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                    .onFixedTopUpCarrierTypeSelected(dto);
            carrierTypeInputField.getEditTextView()
                    .setText(dto.getCardName());
            carrierTypeListingDialog.dismiss();
        });
        carrierTypeListingDialog.setHintAndTitle(getString(R.string.search_text),
                getString(R.string.selected_carrier_type_text),
                getString(R.string.no_result_found_text));
        carrierTypeListingDialog.disableSearch(false);
        if (!carrierTypeListingDialog.isAdded()) {
            carrierTypeListingDialog.show(getActivity().getSupportFragmentManager(), "AccountSelector");
        }
    }

    public void enableContinueButton(boolean isEnabled, String title) {
        // The ChangeBounds transition is started before the enabled state and text change, so any
        // resize of the button is animated.
        TransitionManager.beginDelayedTransition(buttonContainer, new ChangeBounds());
        continueBtn.setEnabled(isEnabled);
        continueBtn.setText(title);
    }

    /**
     * The presenter calls this with the chosen plan's detail. A null detail hides the card and
     * returns without touching the texts.
     */
    public void showDetail(LocalTopUpDetailDTO detail) {
        if (detail == null) {
            infoViewContainer.setVisibility(View.GONE);
            return;
        }

        // Data, voice and sms each follow the same rule: the row is shown only for a non-null,
        // non-empty string. For example, data "1GB" with voice "" shows the data row, while the
        // voice text is cleared and both voice views are hidden.
        if (detail.getData() != null && detail.getData().length() > 0) {
            dataTxtView.setText(detail.getData());
            dataTxtView.setVisibility(View.VISIBLE);
            dataTitleTxtView.setVisibility(View.VISIBLE);
        } else {
            dataTxtView.setText("");
            dataTxtView.setVisibility(View.GONE);
            dataTitleTxtView.setVisibility(View.GONE);
        }

        if (detail.getVoice() != null && detail.getVoice().length() > 0) {
            voiceTxtView.setText(detail.getVoice());
            voiceTxtView.setVisibility(View.VISIBLE);
            voiceTitleTxtView.setVisibility(View.VISIBLE);
        } else {
            voiceTxtView.setText("");
            voiceTxtView.setVisibility(View.GONE);
            voiceTitleTxtView.setVisibility(View.GONE);
        }

        if (detail.getSms() != null && detail.getSms().length() > 0) {
            smsTxtView.setText(detail.getSms());
            smsTxtView.setVisibility(View.VISIBLE);
            smsTitleTxtView.setVisibility(View.VISIBLE);
        } else {
            smsTxtView.setText("");
            smsTxtView.setVisibility(View.GONE);
            smsTitleTxtView.setVisibility(View.GONE);
        }
        // The transition is started before the container turns visible, so its appearance is
        // animated.
        TransitionManager.beginDelayedTransition(infoViewContainer);
        infoViewContainer.setVisibility(View.VISIBLE);

        // These three rows are set with no check. A null value from the detail leaves the TextView
        // empty.
        cellPhoneTxtView.setText(detail.getPhoneNumber());
        chargeTypeTxtView.setText(detail.getChargeType());
        amountTxtView.setText(detail.getAmount());
        infoView.setVisibility(View.VISIBLE);
    }

    /**
     * Inner classes so that each can call its private prompt method.
     */
    public  class CarrierPlanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            promptCarrierPlanSelection();
        }
    }

    public class CarrierTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            promptCarrierTypeSelection();
        }
    }

}
