/*
 * Shows a full-height bottom sheet in which the user types the login password on the secure
 * keypad, and hands the keypad's result string to a listener. showPromptView creates the sheet
 * with its listener. Creating the view binds the same layout the OTP sheet uses and runs init,
 * which builds and opens the keypad. A non-empty entry dismisses the sheet and reports the string.
 * The close button cancels the dialog and the keypad's cancel dismisses it, and both paths report
 * onCancelled. There is no network call or timer here.
 */
package com.galrorix.online.gmeremittance_native.security.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardManager;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeyboardView;
import com.galrorix.online.gmeremittance_native.security.securitykeypad.SecurityKeypadRequestParamBuilder;
import com.galrorix.online.gmeremittance_native.securitykeypad.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GMEUserPasswordPromptBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Callbacks: the keypad's result string after the sheet is dismissed, or cancellation.
     */
    public interface GMEUserPasswordPromptListener {

        void onUserPasswordReceived(String password);

        void onCancelled();
    }

    @BindView(com.galrorix.online.gmeremittance_native.R.id.securityKeyboard)
    SecurityKeyboardView securityKeyboardView;
    @BindView(R.id.keypadContainer)
    FrameLayout keypadContainer;
    @BindView(R.id.keypadBallon)
    RelativeLayout ballonView;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.title)
    TextView title;


    SecurityKeyboardManager securityKeyboardManager;
    private SecurityKeypadListener securityKeypadListener;
    private GMEUserPasswordPromptListener listener;

    /**
     * Creates the sheet without showing it. A null listener is accepted, but then entries and
     * cancels are not reported.
     */
    public static GMEUserPasswordPromptBottomSheetDialog showPromptView(GMEUserPasswordPromptListener listener) {
        GMEUserPasswordPromptBottomSheetDialog promptDlg = new GMEUserPasswordPromptBottomSheetDialog();
        promptDlg.setListener(listener);
        return promptDlg;
    }

    private void setListener(GMEUserPasswordPromptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, com.galrorix.online.gmeremittance_native.R.style.RoundedBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.galrorix.online.gmeremittance_native.R.layout.gme_user_pwd_prompt_modal, container, false);
        // Binding must come before init, which uses the bound keypad views and the title.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    // Here we are overriding the dialog creation to expand the bottom sheet when it is shown
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // here we are moving the bottom sheet to full expanded mode(Full screen)
        dialog.setOnShowListener((dialogInterface) -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.galrorix.online.gmeremittance_native.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }


    private void init() {
        securityKeypadListener = new SecurityKeypadListener();
        securityKeyboardView.setKeyboardContainerView(keypadContainer);
        securityKeyboardView.setKeyboardBallonView(ballonView);

        // Setup errors are printed and swallowed, which can leave the sheet shown without a
        // working keypad or title.
        try {
            securityKeyboardManager = new SecurityKeyboardManager(getActivity());
            SecurityKeypadRequestParamBuilder requestParamBuilder = new SecurityKeypadRequestParamBuilder(getActivity());
            // request param
            requestParamBuilder.disableKeyPadEffect(false);
            requestParamBuilder.setHintString(getString(com.galrorix.online.gmeremittance_native.R.string.password_text));
            title.setText(getString(com.galrorix.online.gmeremittance_native.R.string.enter_login_password_text));

            securityKeyboardManager
                    .bindWithSecurityWidgetView(securityKeyboardView)
                    .setBallonView(ballonView)
                    .setKeyboardContainer(keypadContainer)
                    .setRequestParams(requestParamBuilder)
                    .setActionListener(securityKeypadListener)
                    .build();

            securityKeyboardManager.showKeyboard();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @OnClick(com.galrorix.online.gmeremittance_native.R.id.img_close)
    public void onClose() {
        // Cancelling goes through onCancel and so reports onCancelled; with no dialog, dismiss
        // does not report it.
        final Dialog dlg = getDialog();
        if (dlg != null) {
            dlg.cancel();
        } else {
            dismiss();
        }
    }

    public class SecurityKeypadListener implements SecurityKeyboardManager.SecurityKeyboardActionListenerFacade {
        @Override
        public void done(Intent intent) {
            // The keypad's result arrives as the mTK_secureData extra and is passed on unchanged.
            final String encryptedPassword = intent.getStringExtra("mTK_secureData");

            // An empty or missing entry reopens the keypad instead of closing the sheet.
            if (encryptedPassword == null || encryptedPassword.length() < 1) {
                securityKeyboardManager.showKeyboard();
            } else {
                // pass the entered password to the listener
                if (listener != null) {
                    // The sheet is dismissed before the callback runs. With no listener nothing
                    // happens, and the sheet stays open.
                    dismiss();
                    listener.onUserPasswordReceived(encryptedPassword);
                }

            }
        }

        @Override
        public void cancel(Intent intent) {
            // dismiss does not trigger onCancel, so the listener is told here directly.
            dismiss();
            if (listener != null) {
                listener.onCancelled();
            }
        }

        @Override
        public void maxTextSizeCallback() {
        }

        @Override
        public void minTextSizeCallback() {
        }

        @Override
        public void input(int number) {

        }
    }
}
