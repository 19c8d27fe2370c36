/*
 * Connects the five view fields of FingerprintEnablePromptActivity to views in its layout and
 * clears them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class FingerprintEnablePromptActivity_ViewBinding implements Unbinder {
  private FingerprintEnablePromptActivity target;

  public FingerprintEnablePromptActivity_ViewBinding(FingerprintEnablePromptActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FingerprintEnablePromptActivity_ViewBinding(FingerprintEnablePromptActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field,
    // for example 'avdMobileImageView'.
    target.avdMobileImageView = Utils.findRequiredViewAsType(source, R.id.avdMobileImage, "field 'avdMobileImageView'", ImageView.class);
    target.avdFingerImageView = Utils.findRequiredViewAsType(source, R.id.avdFingerImage, "field 'avdFingerImageView'", ImageView.class);
    target.btnUseFingerPrint = Utils.findRequiredViewAsType(source, R.id.btn_use_fingerprint, "field 'btnUseFingerPrint'", Button.class);
    target.notNow = Utils.findRequiredViewAsType(source, R.id.txt_pennytest_msg, "field 'notNow'", TextView.class);
    target.tv_manual = Utils.findRequiredViewAsType(source, R.id.tv_manual, "field 'tv_manual'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerprintEnablePromptActivity target = this.target;
    // target is nulled on the first call, so unbinding a second time throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avdMobileImageView = null;
    target.avdFingerImageView = null;
    target.btnUseFingerPrint = null;
    target.notNow = null;
    target.tv_manual = null;
  }
}
