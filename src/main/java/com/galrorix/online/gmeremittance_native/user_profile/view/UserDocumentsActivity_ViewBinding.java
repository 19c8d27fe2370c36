/*
 * Connects UserDocumentsActivity to its layout: the constructor looks up each needed view under a
 * source view, stores the image and title views into the activity's fields, and attaches click
 * listeners that forward to the activity's handler methods. References to the clicked views are
 * kept in fields so that unbind can later detach every listener and clear the activity's view
 * fields. unbind may run only once per binding; a second call throws.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

/**
 * The constructor must run after the activity has set its content view, or the required lookups
 * below fail.
 */
public class UserDocumentsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here is how a repeated unbind is detected.
     */
    private UserDocumentsActivity target;

    /**
     * Kept only so unbind can remove the listener set on each view.
     */
    private View frontImageLayout;
    private View backImageLayout;
    private View passbookImageLayout;
    private View passportImageLayout;
    private View selfieImageLayout;
    private View backButton;
    private View cancelButton;
    private View doneButton;

    public UserDocumentsActivity_ViewBinding(UserDocumentsActivity target) {
        // With no explicit source, views are searched in the window's decor view, so an ID placed
        // anywhere in the activity's layout is found.
        this(target, target.getWindow().getDecorView());
    }

    public UserDocumentsActivity_ViewBinding(UserDocumentsActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredViewAsType throws if the ID is absent or the view is not of the given class;
        // the quoted text names the member in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivFrontImage = Utils.findRequiredViewAsType(source, R.id.iv_passport_id, "field 'ivFrontImage'", ImageView.class);
        target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.iv_alternate_id, "field 'ivBackImage'", ImageView.class);
        target.ivPassbookImage = Utils.findRequiredViewAsType(source, R.id.iv_passbook_image, "field 'ivPassbookImage'", ImageView.class);
        target.ivPassportImage = Utils.findRequiredViewAsType(source, R.id.iv_passport_image, "field 'ivPassportImage'", ImageView.class);
        target.ivSelfieImage = Utils.findRequiredViewAsType(source, R.id.iv_selfie_image, "field 'ivSelfieImage'", ImageView.class);
        // The same local variable is reused for each clickable view; its value is copied into the
        // matching field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.frontImageLayout, "method 'setFrontExample'");
        frontImageLayout = view;
        // The debouncing listener filters rapid repeat taps, so a double tap opens one image
        // dialog instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The anonymous listener holds the constructor's target argument, so the activity
                // stays reachable until unbind removes the listener.
                target.setFrontExample();
            }
        });
        view = Utils.findRequiredView(source, R.id.backImageLayout, "method 'setBackExample'");
        backImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setBackExample();
            }
        });
        view = Utils.findRequiredView(source, R.id.passbookImageLayout, "method 'setPassbookExample'");
        passbookImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setPassbookExample();
            }
        });
        view = Utils.findRequiredView(source, R.id.passportImageLayout, "method 'setPassportExample'");
        passportImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setPassportExample();
            }
        });
        view = Utils.findRequiredView(source, R.id.selfieImageLayout, "method 'setSelfieExample'");
        selfieImageLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setSelfieExample();
            }
        });
        // back_button and btn_submit forward to setBack and setDone, which both close the
        // activity.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'setBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setBack();
            }
        });
        // iv_cancel forwards to setCancel, which sends the user to the home screen instead of just
        // closing this one.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setDone'");
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.setDone();
            }
        });

    }

    /**
     * Calling this twice throws IllegalStateException, because the first call has already set
     * target to null.
     */
    public void unbind() {
        UserDocumentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The field is cleared first, and the local copy is then used to null out the
            // activity's view fields.
            this.target = null;
            target.toolbarTitle = null;
            target.ivFrontImage = null;
            target.ivBackImage = null;
            target.ivPassbookImage = null;
            target.ivPassportImage = null;
            target.ivSelfieImage = null;

            // Each listener is removed before its view reference is dropped, since the listener
            // still points at the activity.
            frontImageLayout.setOnClickListener(null);
            frontImageLayout = null;
            backImageLayout.setOnClickListener(null);
            backImageLayout = null;
            passbookImageLayout.setOnClickListener(null);
            passbookImageLayout = null;
            passportImageLayout.setOnClickListener(null);
            passportImageLayout = null;
            selfieImageLayout.setOnClickListener(null);
            selfieImageLayout = null;
            backButton.setOnClickListener(null);
            backButton = null;
            cancelButton.setOnClickListener(null);
            cancelButton = null;
            doneButton.setOnClickListener(null);
            doneButton = null;
        }
    }
}
