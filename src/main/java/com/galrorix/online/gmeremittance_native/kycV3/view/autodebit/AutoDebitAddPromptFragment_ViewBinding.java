/*
 * Wires the auto-debit prompt's submit button and its "no" text to the fragment's two click
 * handlers. The fragment declares no bound fields, so only the two clicked views are kept. They
 * are held so unbind can detach their listeners, and a second unbind throws.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.autodebit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AutoDebitAddPromptFragment_ViewBinding implements Unbinder {
    private AutoDebitAddPromptFragment target;
    /**
     * The clicked views are held only so unbind can clear their listeners.
     */
    private View viewSubmitButton;
    private View viewNoText;

    @UiThread
    public AutoDebitAddPromptFragment_ViewBinding(final AutoDebitAddPromptFragment target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException naming the method if btn_submit is absent from the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onAddAutoDebitAccountClicked'");
        viewSubmitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddAutoDebitAccountClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'requestPennyTest'");
        viewNoText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestPennyTest();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // There are no target fields to clear, so target is nulled directly; a repeat call sees
        // null and throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes that capture the fragment.
        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
        viewNoText.setOnClickListener(null);
        viewNoText = null;
    }
}
