/*
 * Runs the data-only top-up screen. It lets the user pick a plan from the card list in dataPlan,
 * then hands each choice and the continue tap to the host activity's presenter. The plan field's
 * edit text opens a fresh listing dialog on every tap, but only between onStart and onStop.
 * dataPlan is filled only by the nested DataOnlyLocalTopUpFragmentObserver's onNext, so that
 * observer must deliver before the dialog can list anything. The host activity must implement
 * LocalTopUpActivityActionListener, because every presenter call casts getActivity() to it.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup.services;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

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
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpResponseDTO;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivityActionListener;

import io.reactivex.observers.DisposableObserver;

public class DataOnlyLocalTopUpFragment
        extends BaseFragment {
    /**
     * This is the root of the ChangeBounds transition in enableContinueButton, so button size
     * changes inside it are animated.
     */
    @BindView(R.id.buttonContainer)
    ViewGroup buttonContainer;
    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.carrierPlanInputField)
    GMEFormInputField carrierPlanInputField;
    @BindView(R.id.imageView8)
    ImageView carrierPlanCaratIcon;

    /**
     * Created once in init and attached or detached in onStart and onStop.
     */
    private PlanSelectionClickListener planSelectionClickListener;

    /**
     * Replaced with a new dialog on each tap. The field lets the selection lambda dismiss the
     * dialog it belongs to.
     */
    private GenericTextListingDialog<CardInfoDTO> carrierPlanListingDialog;

    /**
     * Written only by DataOnlyLocalTopUpFragmentObserver.onNext. promptDataPlanSelectionDialog
     * reads getCardInfo() from it.
     */
    private LocalTopUpResponseDTO dataPlan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_pack_local_topup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the later lifecycle steps touch carrierPlanInputField and
        // continueBtn.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        planSelectionClickListener = new PlanSelectionClickListener();
    }

    private void performDefaultAction(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set again on each start and removed on stop, so taps open the dialog
        // only while the fragment is visible.
        carrierPlanInputField.getEditTextView()
                .setOnClickListener(planSelectionClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        carrierPlanInputField.getEditTextView()
                .setOnClickListener(null);
    }

    /**
     * Only asks the presenter to prompt for a PIN. Plan data is not passed here because
     * onDataPlanSelected has already reported it.
     */
    @OnClick(R.id.continueBtn)
    public void onContinuerBtnClicked() {
        ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                .promptPinForDataTransaction();
    }

    public void enableContinueButton(boolean isEnabled, String title) {
        // The transition starts before the enabled state and text change, so the resize caused by
        // a new title is animated rather than instant.
        TransitionManager.beginDelayedTransition(buttonContainer, new ChangeBounds());
        continueBtn.setEnabled(isEnabled);
        continueBtn.setText(title);
    }

    private void promptDataPlanSelectionDialog() {
        carrierPlanListingDialog = new GenericTextListingDialog<>();
        carrierPlanListingDialog.setData(dataPlan.getCardInfo());
        // On a pick, the plan name is written into the field, the presenter gets the whole
        // CardInfoDTO, and the dialog then closes.
        carrierPlanListingDialog.setListener(dto -> {
            carrierPlanInputField.getEditTextView()
                    .setText(dto.getCardName());
            ((LocalTopUpActivityActionListener) getActivity()).getPresenter()
                    .onDataPlanSelected(dto);
            carrierPlanListingDialog.dismiss();
        });
        carrierPlanListingDialog.setHintAndTitle(getString(R.string.search_account_text),
                getString(R.string.select_auto_debit_account_text),
                getString(R.string.no_account_found_text));
        carrierPlanListingDialog.disableSearch(false);
        if (!carrierPlanListingDialog.isAdded()) {
            carrierPlanListingDialog.show(getActivity().getSupportFragmentManager(), "AccountSelector");
        }
    }


    /**
     * An inner class so that it can call the fragment's private dialog method.
     */
    public class PlanSelectionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            promptDataPlanSelectionDialog();
        }
    }

    /**
     * A non-static inner observer, so onNext can write straight into the enclosing fragment's
     * dataPlan field.
     */
    public class DataOnlyLocalTopUpFragmentObserver extends DisposableObserver<LocalTopUpResponseDTO> {

        @Override
        public void onNext(LocalTopUpResponseDTO localTopUpDetailDTO) {
            DataOnlyLocalTopUpFragment.this.dataPlan = localTopUpDetailDTO;
            Log.d("LOCALTOPUPDATA", getClass().getSimpleName() + " : " + localTopUpDetailDTO.toString());
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged, so dataPlan keeps whatever value it had before, including
            // null if nothing arrived.
            Log.d("DataPackLocalTopUp", e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }
}
