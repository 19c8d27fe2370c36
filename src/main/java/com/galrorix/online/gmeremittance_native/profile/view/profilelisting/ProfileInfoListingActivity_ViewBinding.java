/*
 * Connects ProfileInfoListingActivity's annotated fields and click methods to views in its layout,
 * and releases them again. The constructor finds each required view in the source tree and casts
 * six of them to TextView for the fields. It attaches debounced click listeners to four others
 * that call the activity's handler methods, and keeps those four so they can be detached later.
 * unbind clears the stored target first, so a second call throws, then nulls every field and
 * removes every listener.
 */
package com.galrorix.online.gmeremittance_native.profile.view.profilelisting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class ProfileInfoListingActivity_ViewBinding implements Unbinder {

  private ProfileInfoListingActivity target;

  private View backView;
  private View phoneContainerView;
  private View emailContainerView;
  private View passwordContainerView;

  public ProfileInfoListingActivity_ViewBinding(ProfileInfoListingActivity target) {
    // Given only the activity, the search root is its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileInfoListingActivity_ViewBinding(final ProfileInfoListingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.txtName = Utils.findRequiredViewAsType(source,
        R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source,
        R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtNationality = Utils.findRequiredViewAsType(source,
        R.id.txt_nationality, "field 'txtNationality'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source,
        R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source,
        R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.toolbar_title = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'",
            TextView.class);
    // The quoted text names the handler method in the error raised if the clickable view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    backView = view;
    // A debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneContainer, "method 'onPhoneClicked'");
    phoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailContainer, "method 'onEmailClicked'");
    emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEmailClicked();
      }
    });
    view = Utils
        .findRequiredView(source, R.id.passwordContainer, "method 'onPasswordClicked'");
    passwordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing anything makes a repeated
    // unbind fail at once with IllegalStateException.
    ProfileInfoListingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtName = null;
    target.txtPhone = null;
    target.txtNationality = null;
    target.txtBirthday = null;
    target.txtEmail = null;
    target.toolbar_title = null;

    // Removing each listener drops the anonymous class that holds the activity, and only then is
    // the view reference cleared.
    backView.setOnClickListener(null);
    backView = null;
    phoneContainerView.setOnClickListener(null);
    phoneContainerView = null;
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
    passwordContainerView.setOnClickListener(null);
    passwordContainerView = null;
  }
}
