/*
 * Fills the activity's annotated view fields by looking up each id inside a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the content view must already be set. Each lookup is required: a missing id or a
 * wrong view type throws rather than leaving a field null.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.tabs.TabLayout;

public class OutboundTransactionHistoryActivityV2_ViewBinding implements Unbinder {
  private OutboundTransactionHistoryActivityV2 target;

  public OutboundTransactionHistoryActivityV2_ViewBinding(
      OutboundTransactionHistoryActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutboundTransactionHistoryActivityV2_ViewBinding(
      OutboundTransactionHistoryActivityV2 target, View source) {
    this.target = target;

    target.transactionTabLayout = Utils.findRequiredViewAsType(source, R.id.transactionTabLayout, "field 'transactionTabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
    target.transactionViewPager = Utils.findRequiredViewAsType(source, R.id.transactionHistoryViewPager, "field 'transactionViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View with no type check, matching the field's declared type.
    target.ivCancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'");
  }

  @Override
  public void unbind() {
    OutboundTransactionHistoryActivityV2 target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.transactionTabLayout = null;
    target.toolbarTitle = null;
    target.transactionViewPager = null;
    target.ivBack = null;
    target.ivCancel = null;
  }
}
