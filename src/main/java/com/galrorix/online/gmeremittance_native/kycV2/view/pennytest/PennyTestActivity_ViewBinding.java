/*
 * Links PennyTestActivity's view fields to the views in its layout, and clears them again on
 * unbind.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.pennytest;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class PennyTestActivity_ViewBinding implements Unbinder {
  private PennyTestActivity target;

  /**
   * Looks up views in the window's decor view, which holds the content set by setContentView.
   */
  @UiThread
  public PennyTestActivity_ViewBinding(PennyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and checks the view's type, so a layout missing one of these ids, or
   * holding a different widget under one, fails here.
   */
  @UiThread
  public PennyTestActivity_ViewBinding(PennyTestActivity target, View source) {
    this.target = target;

    target.progressbar_login = Utils.findRequiredViewAsType(source, R.id.progressbar_login, "field 'progressbar_login'", ProgressBar.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", Button.class);
    target.notNowView = Utils.findRequiredView(source, R.id.not_now_view, "field 'notNowView'");
    target.penntTestViewPager = Utils.findRequiredViewAsType(source, R.id.penny_test_view_pager, "field 'penntTestViewPager'", ViewPager.class);
  }

  /**
   * Nulls the bound fields; a second call throws because target was cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    PennyTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar_login = null;
    target.submitBtn = null;
    target.notNowView = null;
    target.penntTestViewPager = null;
  }
}
