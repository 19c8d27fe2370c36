/*
 * Connects the views of NewSocialPostActivity's layout to its fields and sends clicks on three of
 * them to its handler methods. The constructor finds each id under one root view and stores
 * fourteen views on the target. The image picker layout, share button and back arrow also get
 * debounced click listeners, and those three views are kept here so unbind can detach them. unbind
 * clears everything once; any later call throws.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewSocialPostActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private NewSocialPostActivity target;

  /**
   * Held only so unbind can remove the click listener; the target's own field is cleared
   * separately.
   */
  private View imagePickerLayoutView;

  private View btnShareView;

  private View ivBackView;

  public NewSocialPostActivity_ViewBinding(NewSocialPostActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewSocialPostActivity_ViewBinding(final NewSocialPostActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view is not a
    // CircleImageView, so a layout change fails at bind time instead of later.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.spinnerPublicPrivate = Utils.findRequiredViewAsType(source, R.id.spinner_public_private, "field 'spinnerPublicPrivate'", Spinner.class);
    target.userPost = Utils.findRequiredViewAsType(source, R.id.user_post, "field 'userPost'", EditText.class);
    target.ivPostImage = Utils.findRequiredViewAsType(source, R.id.iv_post_image, "field 'ivPostImage'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoLabel = Utils.findRequiredViewAsType(source, R.id.tv_photo_label, "field 'tvPhotoLabel'", GmeTextView.class);
    // Found untyped first so the same view can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.imagePickerLayout, "field 'imagePickerLayout' and method 'onImagePickerLayoutClicked'");
    target.imagePickerLayout = Utils.castView(view, R.id.imagePickerLayout, "field 'imagePickerLayout'", RelativeLayout.class);
    imagePickerLayoutView = view;
    // The debounced listener drops a repeat tap that arrives before the first has been handled, so
    // a quick double tap calls onImagePickerLayoutClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImagePickerLayoutClicked();
      }
    });
    // Same pattern as the picker: the share button fills btnShare and forwards debounced clicks to
    // onBtnShareClicked.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onBtnShareClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", GmeButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShareClicked();
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", GmeTextView.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.privacyText, "field 'privacyText'", GmeTextView.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacyLayout, "field 'privacyLayout'", RelativeLayout.class);
    // The back arrow is both stored in ivBack and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", GmeTextView.class);
  }

  @Override
  public void unbind() {
    NewSocialPostActivity target = this.target;
    // Checked first so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, the binding counts as used.
    this.target = null;

    target.ivUser = null;
    target.spinnerPublicPrivate = null;
    target.userPost = null;
    target.ivPostImage = null;
    target.ivPhoto = null;
    target.tvPhotoLabel = null;
    target.imagePickerLayout = null;
    target.btnShare = null;
    target.tvUsername = null;
    target.privacyText = null;
    target.privacyLayout = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.ivCancel = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    imagePickerLayoutView.setOnClickListener(null);
    imagePickerLayoutView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
