/*
 * Wires the home screen's views into HomeActivityV2 and sends their clicks back to it. The
 * constructor looks up each required id under a source view and stores typed references on the
 * activity. It attaches debounced click listeners that call the activity's handlers. Some ids get
 * a listener but no activity field. Each clicked view is also kept in a private field here, so
 * unbind can later detach its listener. unbind may run only once, and afterwards the activity's
 * view fields are null.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class HomeActivityV2_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeActivityV2 target;

  /**
   * This and the view fields below are kept only so unbind can remove the listeners attached in
   * the constructor. Nothing else reads them.
   */
  private View ivHelpView;

  private View ivNavView;

  private View btnWithdrawView;

  private View aboutGmeView;

  private View settingsView;

  private View logoutView;

  private View ivCloseView;

  private View bankStatementView;

  private View notificationView;

  private View manageAccountsView;

  private View manageInboundAccountsView;

  private View transactionReportView;

  private View topupReportView;

  private View noticeView;

  public HomeActivityV2_ViewBinding(HomeActivityV2 target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window, including the navigation drawer.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivityV2_ViewBinding(final HomeActivityV2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result long enough to store it in a
    // field and attach its listener.
    View view;
    // If an id is missing from source, or its view has the wrong class, the Utils lookup throws an
    // IllegalStateException that includes the quoted description. Dropping or retyping any of
    // these ids in the layout therefore fails here at bind time.
    target.nav_drawer = Utils.findRequiredViewAsType(source, R.id.nav_drawer, "field 'nav_drawer'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'iv_help' and method 'onClick'");
    target.iv_help = Utils.castView(view, R.id.iv_help, "field 'iv_help'", ImageView.class);
    ivHelpView = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notiCountArea = Utils.findRequiredViewAsType(source, R.id.noti, "field 'notiCountArea'", RelativeLayout.class);
    target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav, "field 'iv_nav', method 'onSideNavClicked', and method 'onClick'");
    // iv_nav is stored as a plain View, so no cast is applied and any view class is accepted for
    // this id.
    target.iv_nav = view;
    ivNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers run for one click in this fixed order: onSideNavClicked first, then the
        // general onClick.
        target.onSideNavClicked(v);
        target.onClick(v);
      }
    });
    // drawer_home and nav_drawer are only stored; no listener is set on them here.
    target.drawer_home = Utils.findRequiredViewAsType(source, R.id.drawer_home, "field 'drawer_home'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btn_withdraw' and method 'onClick'");
    target.btn_withdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btn_withdraw'", TextView.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_about_gme, "field 'about_gme' and method 'onClick'");
    target.about_gme = view;
    aboutGmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_setting, "field 'settings' and method 'onClick'");
    target.settings = view;
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_logout, "field 'logout' and method 'onClick'");
    target.logout = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close', method 'closeNavDrawer', and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with iv_nav, closeNavDrawer runs before onClick on the same click.
        target.closeNavDrawer(v);
        target.onClick(v);
      }
    });
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", ViewGroup.class);
    target.notificationCounterTxtView = Utils.findRequiredViewAsType(source, R.id.notificationCounterTxtView, "field 'notificationCounterTxtView'", TextView.class);
    target.notiUnreadCount = Utils.findRequiredViewAsType(source, R.id.notice_unread_count, "field 'notiUnreadCount'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomNavigationView.class);
    // From here on, views are bound for clicks only. No activity field receives them, so the
    // activity sees them only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_bank_statement, "method 'onClick'");
    bankStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageAccountsViewGroup, "method 'onClick'");
    manageAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageInboundAccountsViewGroup, "method 'onClick'");
    manageInboundAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_transaction_report, "method 'onClick'");
    transactionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_topup_report, "method 'onClick'");
    topupReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeViewGroup, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it before any other work. A second call then finds null and throws
    // instead of running again.
    HomeActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the old view tree be released even if the activity
    // object outlives it.
    target.nav_drawer = null;
    target.iv_help = null;
    target.notiCountArea = null;
    target.noticeCount = null;
    target.iv_nav = null;
    target.drawer_home = null;
    target.btn_withdraw = null;
    target.about_gme = null;
    target.settings = null;
    target.logout = null;
    target.iv_close = null;
    target.content_view = null;
    target.notificationCounterTxtView = null;
    target.notiUnreadCount = null;
    target.bottomBar = null;

    // Removing each listener drops the anonymous listener object, which holds the activity through
    // the captured target. Each field is nulled right after so the view itself is not retained
    // here.
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivNavView.setOnClickListener(null);
    ivNavView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    aboutGmeView.setOnClickListener(null);
    aboutGmeView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    bankStatementView.setOnClickListener(null);
    bankStatementView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    manageAccountsView.setOnClickListener(null);
    manageAccountsView = null;
    manageInboundAccountsView.setOnClickListener(null);
    manageInboundAccountsView = null;
    transactionReportView.setOnClickListener(null);
    transactionReportView = null;
    topupReportView.setOnClickListener(null);
    topupReportView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
