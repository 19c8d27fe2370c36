/*
 * Connects UserGeneralDetailActivity to its layout. The constructor finds thirteen TextViews and
 * stores them in the activity's fields. It then attaches debounced click listeners to six views,
 * and each listener calls a handler method on the activity. The binder keeps its own references to
 * those six views so that unbind can detach their listeners. unbind must run at most once, and
 * only after binding; it clears both the activity's fields and the binder's references.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class UserGeneralDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are gone,
     * which is how a second unbind is detected.
     */
    private UserGeneralDetailActivity target;
    /**
     * These six views are kept only so unbind can remove their listeners. They are never handed to
     * the activity.
     */
    private View backButton;
    private View doneButton;
    private View cancelButton;
    private View cityLayout;
    private View occupationLayout;
    private View nickNameLayout;

    public UserGeneralDetailActivity_ViewBinding(UserGeneralDetailActivity target) {
        // Searches from the window's decor view, so each id may sit anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public UserGeneralDetailActivity_ViewBinding(final UserGeneralDetailActivity target, View source) {
        this.target = target;
        View view;

        // Each lookup throws if the id is missing or the view is not a TextView, and the message
        // names the quoted field. A layout change that drops one of these views therefore fails at
        // bind time rather than later.
        target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'firstNameTextView'", TextView.class);
        target.middleNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_middle_name, "field 'middleNameTextView'", TextView.class);
        target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'lastNameTextView'", TextView.class);
        target.nickNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickNameTextView'", TextView.class);
        target.genderTextView = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'genderTextView'", TextView.class);
        // birthTextView is read from the tv_verification_id_type view. Renaming either side of
        // that pair means changing this line too.
        target.birthTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_id_type, "field 'birthTextView'", TextView.class);
        target.mobileTextView = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'mobileTextView'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTextView'", TextView.class);
        target.nativeCountryTextView = Utils.findRequiredViewAsType(source, R.id.tv_native_country, "field 'nativeCountryTextView'", TextView.class);
        target.countryTextView = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryTextView'", TextView.class);
        target.cityTextView = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTextView'", TextView.class);
        target.occupationTextView = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'occupationTextView'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'setBack'");
        backButton = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just passed
        // on, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        // The submit button calls the same setBack handler as the back button, so tapping either
        // one has the same effect.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'setBack'");
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'setCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setCancel();
            }
        });
        // The three row layouts call editCity, editOccupation and editNickName. Each view is
        // stored in a field so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_city, "method 'editCity'");
        cityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'editOccupation'");
        occupationLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editOccupation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'editNickName'");
        nickNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editNickName();
            }
        });
    }

    @Override
    public void unbind() {
        UserGeneralDetailActivity target = this.target;
        // A second call throws here, instead of failing further down on the view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so the binder counts as unbound even if a later step
        // throws.
        this.target = null;

        // After this, code in the activity that touches these views reads null. It is not left
        // holding views from a layout that may be gone.
        target.firstNameTextView = null;
        target.middleNameTextView = null;
        target.lastNameTextView = null;
        target.nickNameTextView = null;
        target.genderTextView = null;
        target.birthTextView = null;
        target.mobileTextView = null;
        target.emailTextView = null;
        target.nativeCountryTextView = null;
        target.countryTextView = null;
        target.cityTextView = null;
        target.occupationTextView = null;
        target.toolbarTitle = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the activity through the captured target.
        backButton.setOnClickListener(null);
        backButton = null;
        doneButton.setOnClickListener(null);
        doneButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        cityLayout.setOnClickListener(null);
        cityLayout = null;
        occupationLayout.setOnClickListener(null);
        occupationLayout = null;
        nickNameLayout.setOnClickListener(null);
        nickNameLayout = null;
    }
}
