/*
 * Binds InviteFormActivity's root view, three input fields and invite button from a source
 * hierarchy, and sends clicks on the invite button and the back and cancel icons to the activity's
 * onClick. Each clickable view is also held in a field here so unbind can remove its listener.
 * unbind works once and then throws.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class InviteFormActivity_ViewBinding implements Unbinder {
  private InviteFormActivity target;

  private View view7f090105;

  private View view7f090495;

  private View view7f090497;

  public InviteFormActivity_ViewBinding(InviteFormActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFormActivity_ViewBinding(final InviteFormActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source. The typed form also fails when
    // the view is not of the given class, for example an EditText id that points at a TextView.
    target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.et_full_name = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'et_full_name'", EditText.class);
    target.et_mobile_no = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'et_mobile_no'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // btn_invite is both a field and a click source, so the same view is cast into the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btn_invite' and method 'onClick'");
    target.btn_invite = Utils.castView(view, R.id.btn_invite, "field 'btn_invite'", Button.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view7f090497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFormActivity target = this.target;
    // Guards against a double unbind; target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_view = null;
    target.et_full_name = null;
    target.et_mobile_no = null;
    target.et_email = null;
    target.btn_invite = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090495.setOnClickListener(null);
    view7f090495 = null;
    view7f090497.setOnClickListener(null);
    view7f090497 = null;
  }
}
