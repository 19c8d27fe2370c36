/*
 * Wires an EasyRemitServiceSelectionActivity to its layout: binds the provider list and balance
 * text into the activity's fields and attaches click handlers for the back and guide icons. unbind
 * clears the fields and detaches both handlers, and may run only once.
 */
package com.galrorix.online.gmeremittance_native.easyremit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class EasyRemitServiceSelectionActivity_ViewBinding implements Unbinder {
  private EasyRemitServiceSelectionActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners; view is the back icon and view1
   * the guide icon.
   */
  private View view;
  private View view1;

  public EasyRemitServiceSelectionActivity_ViewBinding(EasyRemitServiceSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below call back into it.
   */
  public EasyRemitServiceSelectionActivity_ViewBinding(final EasyRemitServiceSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.serviceProviderRv = Utils.findRequiredViewAsType(source, R.id.serviceProviderRv, "field 'serviceProviderRv'", RecyclerView.class);
    target.walletBalanceTxt = Utils.findRequiredViewAsType(source, R.id.walletBalanceTxt, "field 'walletBalanceTxt'", TextView.class);
    // The quoted method name only describes a failed lookup; the handler is wired explicitly
    // below.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    this.view = view;
    // Butterknife's debouncing listener ignores a rapid repeat click, so a quick double tap runs
    // onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.guideIco, "method 'onGuideIcoClick'");
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGuideIcoClick();
      }
    });
  }

  @Override
  public void unbind() {
    EasyRemitServiceSelectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProviderRv = null;
    target.walletBalanceTxt = null;

    // Detaching the listeners drops the anonymous handlers, which hold the activity through
    // target.
    view.setOnClickListener(null);
    this.view = null;
    view1.setOnClickListener(null);
    this.view1 = null;
  }
}
