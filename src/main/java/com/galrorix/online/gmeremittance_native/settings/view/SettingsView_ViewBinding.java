/*
 * Connects SettingsView's fields and click handler to views in its layout, and undoes those links
 * on unbind. The constructor looks up each view by id, assigns the three field views onto the
 * target, and gives each of the six clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. References to the clickable views are kept in fields so that unbind can remove
 * their listeners.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SettingsView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private SettingsView target;

  private View fingerprintView;

  private View changePasswordView;

  private View changePinCodeView;

  private View backView;

  private View languageView;

  private View termView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the content view must
   * already be set.
   */
  public SettingsView_ViewBinding(SettingsView target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    View view;
    // The fingerprint switch is both a bound field and a click target; the description string goes
    // into the exception that findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.view_fingerprint, "field 'view_fingerprint' and method 'onClick'");
    target.view_fingerprint = Utils.castView(view, R.id.view_fingerprint, "field 'view_fingerprint'", SwitchCompat.class);
    fingerprintView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // and every listener forwards to the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_marketing and the divider are bound as fields only, with no click listener, so
    // marketing changes reach the activity through onCheckedChanged.
    target.view_marketing = Utils.findRequiredViewAsType(source, R.id.view_marketing, "field 'view_marketing'", SwitchCompat.class);
    target.view_fingerprint_divider = Utils.findRequiredView(source, R.id.view_fingerprint_divider, "field 'view_fingerprint_divider'");
    view = Utils.findRequiredView(source, R.id.view_change_password, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_change_pin_code, "method 'onClick'");
    changePinCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_language, "method 'onClick'");
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_term, "method 'onClick'");
    termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsView target = this.target;
    // A second unbind call throws here instead of reaching the views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_fingerprint = null;
    target.view_marketing = null;
    target.view_fingerprint_divider = null;

    fingerprintView.setOnClickListener(null);
    fingerprintView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePinCodeView.setOnClickListener(null);
    changePinCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    termView.setOnClickListener(null);
    termView = null;
  }
}
