/*
 * Connects PerformPennyTestFragment's eight view fields and four click handlers to the fragment's
 * inflated layout. Three views carry both a field and a listener: resend_request, the agree button
 * and, with no field, the later button and example image each have only a listener. The
 * constructor looks each id up in source and throws if any required view is missing or has the
 * wrong type. The untyped clicked views are kept separately so that unbind can detach their
 * listeners. unbind() nulls every field on the fragment first, then clears and drops each stored
 * view, and rejects a second call.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.penny;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.textfield.TextInputLayout;

public class PerformPennyTestFragment_ViewBinding implements Unbinder {
    private PerformPennyTestFragment target;
    /**
     * The four clicked views are stored untyped because only setOnClickListener(null) is needed on
     * them later.
     */
    private View viewResendRequest;
    private View viewAgreeButton;
    private View viewLaterButton;
    private View viewImageExample;

    @UiThread
    public PerformPennyTestFragment_ViewBinding(final PerformPennyTestFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException, quoting the field description,
        // when the id is absent or the view has another type.
        target.txt_pennytest_msg = Utils.findRequiredViewAsType(source, R.id.txt_pennytest_msg, "field 'txt_pennytest_msg'", TextView.class);
        target.bankNameTxtView = Utils.findRequiredViewAsType(source, R.id.bankNameTxtView, "field 'bankNameTxtView'", TextView.class);
        target.bankAccNoTxtView = Utils.findRequiredViewAsType(source, R.id.bankAccNoTxtView, "field 'bankAccNoTxtView'", TextView.class);
        // resend_request is both a field and a click target, so it is found once, cast for the
        // field and kept raw for unbinding.
        view = Utils.findRequiredView(source, R.id.resend_request, "field 'resend_request' and method 'resendPennyTestRequest'");
        target.resend_request = Utils.castView(view, R.id.resend_request, "field 'resend_request'", TextView.class);
        viewResendRequest = view;
        // The debouncing listener ignores rapid repeat taps, so one tap sends a single resend
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resendPennyTestRequest();
            }
        });
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bankIcon, "field 'bankIcon'", ImageView.class);
        // The Material TextInputLayout wrapper is bound separately from the EditText inside it,
        // because errors are shown on the wrapper and text is read from the EditText.
        target.depositReferenceInputWrapper = Utils.findRequiredViewAsType(source, R.id.depositReferenceInputWrapper, "field 'depositReferenceInputWrapper'", TextInputLayout.class);
        target.ed_creditNumber = Utils.findRequiredViewAsType(source, R.id.ed_creditNumber, "field 'ed_creditNumber'", EditText.class);
        // The id agreeButton fills the field pennyTestCompleteButton; the description names both
        // so that a lookup failure points at the right member.
        view = Utils.findRequiredView(source, R.id.agreeButton, "field 'pennyTestCompleteButton' and method 'perfromPennyTest'");
        target.pennyTestCompleteButton = Utils.castView(view, R.id.agreeButton, "field 'pennyTestCompleteButton'", Button.class);
        viewAgreeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.perfromPennyTest();
            }
        });
        // laterButton and image_example get listeners but no field, so the fragment never holds
        // them.
        view = Utils.findRequiredView(source, R.id.laterButton, "method 'skipPennyTest'");
        viewLaterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipPennyTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_example, "method 'openExample'");
        viewImageExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openExample();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then nulling the field makes a repeated unbind fail on the null
        // check.
        PerformPennyTestFragment target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view hierarchy be collected while the fragment instance
        // lives on.
        target.txt_pennytest_msg = null;
        target.bankNameTxtView = null;
        target.bankAccNoTxtView = null;
        target.resend_request = null;
        target.bankIcon = null;
        target.depositReferenceInputWrapper = null;
        target.ed_creditNumber = null;
        target.pennyTestCompleteButton = null;

        // Clearing each listener releases the anonymous class, which captures the fragment.
        viewResendRequest.setOnClickListener(null);
        viewResendRequest = null;
        viewAgreeButton.setOnClickListener(null);
        viewAgreeButton = null;
        viewLaterButton.setOnClickListener(null);
        viewLaterButton = null;
        viewImageExample.setOnClickListener(null);
        viewImageExample = null;
    }
}
