/*
 * Connects EasyRemitActivity to its layout. The constructor looks up the pager, tab layout, back
 * icon and toolbar title by id, stores them in the activity's fields, and routes back-icon clicks
 * to onBack; unbind reverses this. The one-argument constructor searches the window's decor view,
 * so setContentView must have run first.
 */
package com.galrorix.online.gmeremittance_native.easyremit.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.google.android.material.tabs.TabLayout;

public class EasyRemitActivity_ViewBinding implements Unbinder {
  private EasyRemitActivity target;

  private View viewIvBack;

  public EasyRemitActivity_ViewBinding(EasyRemitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyRemitActivity_ViewBinding(final EasyRemitActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.easyRemitViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.easyRemitTabLayout, "field 'tabLayout'", TabLayout.class);
    // findRequiredView throws if the id is absent and names the field and method in its message.
    // The view is also kept in viewIvBack so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBack'");
    target.iv_back = view;
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // quick burst of taps reaches onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", GmeTextView.class);
  }

  @Override
  public void unbind() {
    EasyRemitActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.iv_back = null;
    target.toolbarTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
