/*
 * Wires the activity's fields and click handlers to views in its layout, following the ButterKnife
 * binding pattern. The constructor finds each required view by id, casts it to the field's type
 * and stores it in the activity. For clickable views it also installs a DebouncingOnClickListener
 * that calls onViewClicked(View), or the no-argument onViewClicked for the load-more button.
 * unbind clears every field, detaches the listeners it installed and throws if it is called a
 * second time.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class SocialPrivateWallActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SocialPrivateWallActivity target;

  /**
   * Only views that received a listener are kept here, so that unbind can detach exactly those
   * listeners.
   */
  private View viewMenuFirst;

  private View viewMenuSecond;

  private View viewMenuThird;

  private View viewMenuSuperMore;

  private View viewGmefamily;

  private View viewMystory;

  private View viewRecyclerView;

  private View viewBtnLoadMore;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run for
   * the ids to be found.
   */
  public SocialPrivateWallActivity_ViewBinding(SocialPrivateWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialPrivateWallActivity_ViewBinding(final SocialPrivateWallActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.menu_first, "field 'menuFirst' and method 'onViewClicked'");
    target.menuFirst = Utils.castView(view, R.id.menu_first, "field 'menuFirst'", RelativeLayout.class);
    viewMenuFirst = view;
    // The debouncing listener ignores a click that follows a handled click too closely, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_second, "field 'menuSecond' and method 'onViewClicked'");
    target.menuSecond = Utils.castView(view, R.id.menu_second, "field 'menuSecond'", RelativeLayout.class);
    viewMenuSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_third, "field 'menuThird' and method 'onViewClicked'");
    target.menuThird = Utils.castView(view, R.id.menu_third, "field 'menuThird'", RelativeLayout.class);
    viewMenuThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_super_more, "field 'menuSuperMore' and method 'onViewClicked'");
    target.menuSuperMore = Utils.castView(view, R.id.menu_super_more, "field 'menuSuperMore'", RelativeLayout.class);
    viewMenuSuperMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // topbar is bound as a field only and gets no listener.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gmefamily, "field 'gmefamily' and method 'onViewClicked'");
    target.gmefamily = Utils.castView(view, R.id.gmefamily, "field 'gmefamily'", TextView.class);
    viewGmefamily = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mystory, "field 'mystory' and method 'onViewClicked'");
    target.mystory = Utils.castView(view, R.id.mystory, "field 'mystory'", TextView.class);
    viewMystory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineartablayout = Utils.findRequiredViewAsType(source, R.id.lineartablayout, "field 'lineartablayout'", LinearLayout.class);
    // The listener is set on the RecyclerView itself, not on its rows, which report taps through
    // the adapter callbacks.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    viewRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id comes from another library's R class, so the layout must declare the scroll view
    // under that id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onViewClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", GmeTextView.class);
    viewBtnLoadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, which requests the next page.
        target.onViewClicked();
      }
    });
    // The remaining views are bound as fields only.
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.loadMoreProgressBar, "field 'loadMoreProgressBar'", ProgressBar.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", GmeTextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialPrivateWallActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuFirst = null;
    target.menuSecond = null;
    target.menuThird = null;
    target.menuSuperMore = null;
    target.topbar = null;
    target.gmefamily = null;
    target.mystory = null;
    target.lineartablayout = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.btnLoadMore = null;
    target.loadMoreProgressBar = null;
    target.image1 = null;
    target.title1 = null;
    target.image2 = null;
    target.title2 = null;
    target.image3 = null;
    target.title3 = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects.
    viewMenuFirst.setOnClickListener(null);
    viewMenuFirst = null;
    viewMenuSecond.setOnClickListener(null);
    viewMenuSecond = null;
    viewMenuThird.setOnClickListener(null);
    viewMenuThird = null;
    viewMenuSuperMore.setOnClickListener(null);
    viewMenuSuperMore = null;
    viewGmefamily.setOnClickListener(null);
    viewGmefamily = null;
    viewMystory.setOnClickListener(null);
    viewMystory = null;
    viewRecyclerView.setOnClickListener(null);
    viewRecyclerView = null;
    viewBtnLoadMore.setOnClickListener(null);
    viewBtnLoadMore = null;
  }
}
