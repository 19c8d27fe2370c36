/*
 * Links ProfileFragment's annotated fields and click handlers to the views of its inflated layout,
 * and clears them again. The constructor looks up each id in source, casts the view to the field's
 * type and assigns it on the fragment. Clickable views get debounced listeners that call the
 * fragment's handler methods. Those clickable views are also kept here so that unbind can detach
 * their listeners. Each lookup is required, so a missing id fails at bind time, with the
 * description string naming the field or method. unbind is meant to run once: a second call throws
 * IllegalStateException.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Its non-null value is what shows the bindings are still live.
   */
  private ProfileFragment target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View editProfileView;

  private View withdrawView;

  private View changePasswordView;

  private View uploadImageView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // edit_profile is both a field and a click target, so it is looked up once, cast to ImageView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'ivEditProfile' and method 'editProfile'");
    target.ivEditProfile = Utils.castView(view, R.id.edit_profile, "field 'ivEditProfile'", ImageView.class);
    editProfileView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.tv_walletNo = Utils.findRequiredViewAsType(source, R.id.rl_text_wallet_no, "field 'tv_walletNo'", TextView.class);
    target.text_profile_image = Utils.findRequiredViewAsType(source, R.id.text_profile_image, "field 'text_profile_image'", ImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'profileImageView'", CircleImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'phoneNumberTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailTextView'", TextView.class);
    target.availableBanlanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_available_banlance, "field 'availableBanlanceTextView'", TextView.class);
    // The withdraw, change-password and upload views are click-only: the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_withdraw_var, "method 'showWithDraw'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWithDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_password, "method 'showChangePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uploadImage, "method 'uploadProfileImage'");
    uploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadProfileImage();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against a double unbind. The target is copied into a local and the field set to null
    // before any other clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditProfile = null;
    target.tv_walletNo = null;
    target.text_profile_image = null;
    target.profileImageView = null;
    target.usernameTextView = null;
    target.phoneNumberTextView = null;
    target.emailTextView = null;
    target.availableBanlanceTextView = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so views that
    // outlive the fragment do not keep it alive.
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
  }
}
