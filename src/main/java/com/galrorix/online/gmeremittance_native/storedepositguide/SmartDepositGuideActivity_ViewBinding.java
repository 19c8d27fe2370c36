/*
 * Connects the activity's fields to views found under a given root view and routes clicks on the
 * back icon to onBackIconTapped; unbind reverses this once. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.galrorix.online.gmeremittance_native.storedepositguide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SmartDepositGuideActivity_ViewBinding implements Unbinder {
  private SmartDepositGuideActivity target;

  private View backIconView;

  public SmartDepositGuideActivity_ViewBinding(SmartDepositGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartDepositGuideActivity_ViewBinding(final SmartDepositGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIconImg, "method 'onBackIconTapped'");
    backIconView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap triggers a single back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackIconTapped();
      }
    });
  }

  @Override
  public void unbind() {
    SmartDepositGuideActivity target = this.target;
    // A second unbind throws, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.titleTxt = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
