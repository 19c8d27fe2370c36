/*
 * Bottom sheet that shows the OTP number and its expiry from the activity-scoped
 * EasyRemitPresenterImpl and reports back through ErWithdrawConfirmationListener. It is built
 * through showConfirmationView, which stores the listener in a plain field. Continue, the close
 * icon and cancelling the sheet all call onWithdrawConfirmed.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConfirmERWithdrawBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Not saved in arguments or instance state, so a sheet recreated by the system has a null
     * listener and its buttons only dismiss it.
     */
    private ErWithdrawConfirmationListener listener;

    public static ConfirmERWithdrawBottomSheetDialog showConfirmationView(ErWithdrawConfirmationListener listener) {
        ConfirmERWithdrawBottomSheetDialog bottomSheetDialog = new ConfirmERWithdrawBottomSheetDialog();
        bottomSheetDialog.setListener(listener);
        return bottomSheetDialog;
    }

    private void setListener(ErWithdrawConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling with back or by touching outside reports the same way as the buttons.
        if (listener != null) {
            listener.onWithdrawConfirmed();
        }
    }

    @BindView(R.id.continueBtn)
    Button continueBtn;
    @BindView(R.id.txt_otp_detail)
    TextView txtOtpDetail;
    @BindView(R.id.txt_otp_number)
    TextView txtOtpNumber;

    public ConfirmERWithdrawBottomSheetDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom sheet theme in onCreate, before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_er_withdraw_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Same activity-scoped presenter instance as the other Easy Remit screens, so the OTP
        // published there reaches this sheet.
        EasyRemitPresenterImpl viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
        // Observing with the view lifecycle owner delivers the latest OTP when the view is created
        // and stops after the view is destroyed.
        viewModel.getRequestedOtpData().observe( getViewLifecycleOwner(), otpRespDTO -> {
            txtOtpNumber.setText(otpRespDTO.getOtpNumber());
            // The literal xxx in the expiry text is replaced by the expiry date; replaceAll takes
            // a regex, and xxx matches itself.
            txtOtpDetail.setText(getString(R.string.smartwithdraw_expiry_date_text).replaceAll("xxx", otpRespDTO.getExpiredDate()));
        });
    }

    @OnClick(R.id.continueBtn)
    public void onConfirmationDone() {
        // dismiss runs before the callback, so the listener acts while the sheet is already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onWithdrawConfirmed();
        }
    }

    @OnClick(R.id.img_close)
    public void onCloseButtonClicked() {
        dismiss();
        if (listener != null) {
            listener.onWithdrawConfirmed();
        }
    }

    public interface ErWithdrawConfirmationListener {
        void onWithdrawConfirmed();
    }
}
