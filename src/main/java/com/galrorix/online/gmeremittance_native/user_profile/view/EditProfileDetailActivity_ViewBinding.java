/*
 * Connects EditProfileDetailActivity to its layout. The constructor looks up the toolbar title and
 * five clickable views in the source view. It gives each clickable view a listener that calls one
 * matching activity method: general details, bank details, documents, back or cancel. The
 * clickable views are kept in fields so that unbind can later detach their listeners. Every lookup
 * is required, so a layout missing any of these ids makes the constructor throw.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EditProfileDetailActivity_ViewBinding implements Unbinder {
    private EditProfileDetailActivity target;

    private View generalAccountView;
    private View bankDetailsView;
    private View documentsView;
    private View backView;
    private View cancelView;

    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's
     * hierarchy can be found.
     */
    public EditProfileDetailActivity_ViewBinding(EditProfileDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditProfileDetailActivity_ViewBinding(final EditProfileDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the id is absent or the
        // view is not a TextView.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_general_details, "method 'setGeneralDetails'");
        generalAccountView = view;
        // DebouncingOnClickListener ignores further debounced clicks until a queued re-enable step
        // has run on the main thread, so a quick double tap calls setGeneralDetails once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setGeneralDetails();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank_detail, "method 'setBankDetails'");
        bankDetailsView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBankDetails();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_id_detail, "method 'setDocumentDetails'");
        documentsView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDocumentDetails();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'setBack'");
        backView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setCancel'");
        cancelView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setCancel();
            }
        });
    }

    @Override
    public void unbind() {
        EditProfileDetailActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;

        // Removing each listener drops the view's reference to the activity captured by the
        // anonymous listener.
        generalAccountView.setOnClickListener(null);
        generalAccountView = null;
        bankDetailsView.setOnClickListener(null);
        bankDetailsView = null;
        documentsView.setOnClickListener(null);
        documentsView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
