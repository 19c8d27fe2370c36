/*
 * Runs the signed-in home screen: a bottom bar that swaps tab fragments into one container, a side
 * drawer of account shortcuts, a chat badge and a notice bell. onCreate binds the views, gets the
 * presenter from ViewModelProvider and registers the chat plugin listener. On a fresh start it
 * also loads the home tab and asks the presenter for data. Each onResume refetches remote config,
 * then either routes to the system check screen or asks the presenter for data again. The
 * presenter calls back through the view contract methods to fill the drawer and raise prompts, and
 * many feature entries first ask presenter.checkIfUserVerified and show its message instead of
 * navigating. Unread counts come from chained AsyncTasks that read two local databases and put the
 * sum on the bell.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.AccountListingV2Activity;
import com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation.BankAccountValidationV2Activity;
import com.galrorix.online.gmeremittance_native.appupdate.AppUpdateActivity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.listener.GmePushMessageRefreshListener;
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory;
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener;
import com.galrorix.online.gmeremittance_native.customer_support.view.CustomerSupportFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.deposit.view.ActivityDepositMenu;
import com.galrorix.online.gmeremittance_native.documentreupload.view.DocumentReuploadActivity;
import com.galrorix.online.gmeremittance_native.domesticremit.send.view.DomesticRemitActivity;
import com.galrorix.online.gmeremittance_native.easyremit.EasyRemitServiceSelectionActivity;
import com.galrorix.online.gmeremittance_native.exrate.view.ExchangeRateActivity;
import com.galrorix.online.gmeremittance_native.gmepay.view.ActivityGmePay;
import com.galrorix.online.gmeremittance_native.history.view.ActivityBankStatement;
import com.galrorix.online.gmeremittance_native.home.FragmentBranchList;
import com.galrorix.online.gmeremittance_native.home.FragmentProfile;
import com.galrorix.online.gmeremittance_native.home.FragmentSendMoney;
import com.galrorix.online.gmeremittance_native.homeV2.HomeParentViewContractV2;
import com.galrorix.online.gmeremittance_native.homeV2.HomeViewModelFactory;
import com.galrorix.online.gmeremittance_native.homeV2.model.UserInfoModelV2;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2Presenter;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.DocumentRenewPromptDialog;
import com.galrorix.online.gmeremittance_native.https.NetworkState;
import com.galrorix.online.gmeremittance_native.inboundV2.view.InboundV2Activity;
import com.galrorix.online.gmeremittance_native.int_notification.view.IntNotificationView;
import com.galrorix.online.gmeremittance_native.loan.view.ActivityLoanHome;
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail;
import com.galrorix.online.gmeremittance_native.notice.list.view.ActivityPushMessageList;
import com.galrorix.online.gmeremittance_native.notice.repository.NoticeRepository;
import com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNoticeDataBase;
import com.galrorix.online.gmeremittance_native.notice.repository.database.GmeNotificationDataBase;
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity;
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem;
import com.galrorix.online.gmeremittance_native.notice.repository.model.NoticeItem;
import com.galrorix.online.gmeremittance_native.notice.repository.model.ShowEventData;
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase;
import com.galrorix.online.gmeremittance_native.notice.view.DialogFragmentNotice;
import com.galrorix.online.gmeremittance_native.resendV2.view.TransactionListingV2Activity;
import com.galrorix.online.gmeremittance_native.settings.view.FingerprintEnablePromptActivity;
import com.galrorix.online.gmeremittance_native.settings.view.SettingsView;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.receip.view.ActivityDepositMoneyConvenienceStoreReceipt;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.ActivitySmartDeposit;
import com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.view.FragmentRequestDepositFormConvenienceStore;
import com.galrorix.online.gmeremittance_native.static_pages.view.AboutGME;
import com.galrorix.online.gmeremittance_native.systemchecknotice.view.ActivityCheckSystemNotice;
import com.galrorix.online.gmeremittance_native.term.view.FragmentGmePayTerm;
import com.galrorix.online.gmeremittance_native.topup.international.view.FragmentDialogTopUpService;
import com.galrorix.online.gmeremittance_native.topup.local.view.history.ActivityTopUpHistory;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.LocalTopUpActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil;
import com.galrorix.online.gmeremittance_native.util.permission.RequestPermissions;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;
import com.galrorix.online.gmeremittance_native.util.torberen.TorbeRenUtil;
import com.galrorix.online.gmeremittance_native.utils.ChatUtils;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.walletstatementV2.view.WalletStatementV2Activity;
import com.galrorix.online.gmeremittance_native.withdrawV2.view.WithdrawV2Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.text.drawable.TextDrawable;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus;
import com.dordavel.channel.plugin.android.OnBootListener;
import com.dordavel.channel.plugin.android.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view (HomeParentViewContractV2 and HomeV2ContractInterface) and as the
 * push refresh target that ListenerFactory calls back. The loader callbacks it implements are
 * empty, and onCreateLoader returns null.
 */
public class HomeActivityV2 extends BaseActivity implements HomeParentViewContractV2,
  HomeV2PresenterInterface.HomeV2ContractInterface,
  LoaderManager.LoaderCallbacks<Cursor>, GmePushMessageRefreshListener {

    /**
     * Request code for AppUpdateActivity. onActivityResult matches on it to hand the user's "not
     * now" choice to the presenter.
     */
    private static final int APP_UPDATE_REQUEST                                 = 9846;

    public static final String BUNDLE_ACTION_FETCH_ALL_DATA                     = "bundleActionFetchAllData";

    /**
     * Intent extra read once in initialize and passed into HomeViewModelFactory. When the
     * launching intent lacks it, false is used.
     */
    public static final String PROMPT_FINGERPRINT_BUNDLE_FLAG                   = "bundleKeyPromptFlag";

    /**
     * Preference key read by showGmePayTermInfo with a default of true, so the term dialog stays
     * allowed until something stores false under this key.
     */
    public static final String SHOW_GME_PAY_TERM_DLG                            = "show_gme_pay_term_dlg";

    /**
     * Request code for SettingsView. A RESULT_OK return closes the drawer in onActivityResult.
     */
    public static final int SETTING_REQUEST                                     = 9847;

    /**
     * Boolean extra checked in onNewIntent. When it is true, the data is refetched and the home
     * tab is selected again.
     */
    public static final String TRANSFER_COMPLETE                                = "transfer_complete";

    /**
     * Created in initialize and handed to ChannelIO as the plugin listener.
     * getChannelOnBootListener returns this same object, and onDestroy detaches it from ChannelIO.
     */
    private ChannelIOEventListener channelIOEventListener;

    /**
     * Assigned as the last step of onCreate. The exit dialog uses it as the Context for
     * finishAffinity, and showNoticeDetail uses it to build its intent.
     */
    private HomeActivityV2 activity;


    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView( R.id.content_view )
    ViewGroup content_view;


    @BindView( R.id.btn_withdraw )
    TextView btn_withdraw;


    @BindView( R.id.nav_drawer )
    NavigationView nav_drawer;

    @BindView( R.id.drawer_home )
    DrawerLayout drawer_home;

    @BindView( R.id.iv_nav )
    View iv_nav;

    @BindView( R.id.iv_close )
    ImageView iv_close;

    @BindView( R.id.iv_help )
    ImageView iv_help;

    /**
     * Bell icon. NotificationCountAsyncTask swaps it between the plain and the "on" drawable
     * according to the summed unread count.
     */
    @BindView(R.id.notice_count)
    ImageView noticeCount;

    /**
     * Tapping this area opens the notice list; the listener is set in performDefaultAction.
     */
    @BindView(R.id.noti)
    RelativeLayout notiCountArea;

    /**
     * Shows the unread notices plus unread notifications as one number.
     */
    @BindView(R.id.notice_unread_count)
    TextView notiUnreadCount;

    @BindView( R.id.bottomBar )
    BottomNavigationView bottomBar;

    @BindView( R.id.view_logout )
    View logout;

    @BindView( R.id.view_setting )
    View settings;

    @BindView( R.id.view_about_gme )
    View about_gme;

    /**
     * Chat unread badge. ChannelIOEventListener.onChangeBadge sets its text and visibility.
     */
    @BindView( R.id.notificationCounterTxtView )
    TextView notificationCounterTxtView;

    /**
     * Captured in initialize. commitFragment and showGmePayTermInfo use it, so neither can run
     * before initialize.
     */
    private FragmentManager manager;

    /**
     * Set through setShowNotice by the presenter. While it is true, showNotice adds no event
     * dialog and NoticeAsyncTask does not ask the presenter for event data.
     */
    private boolean showNotice = false;

    /**
     * The fragment most recently committed to the container. onBackPressed and the two
     * notification-view methods test it with instanceof HomeFragmentV2, and that test already
     * holds before any tab switch.
     */
    private Fragment currentFragment = new HomeFragmentV2();

    /**
     * Each tab fragment is built once with the activity and reused on every switch, so replace()
     * puts the same instance back instead of creating a new one.
     */
    private HomeFragmentV2 homeTab = new HomeFragmentV2();

    private FragmentBranchList branchTab = new FragmentBranchList();

    private FragmentSendMoney sendMoneyTab = new FragmentSendMoney();

    private FragmentProfile profileTab = new FragmentProfile();

    private FragmentRequestDepositFormConvenienceStore convenienceStoreTab = new FragmentRequestDepositFormConvenienceStore();

    /**
     * Comes from ViewModelProvider, so a configuration change that recreates the activity gets the
     * same presenter back.
     */
    private HomeV2PresenterInterface presenter;

    /**
     * Created lazily in showNotice and kept afterwards. refreshNotice does nothing until this
     * exists.
     */
    private DialogFragmentNotice noticeFragment;

    /**
     * Both objects are rebuilt on every getNotice call. showNoticeDetail, getNotiDetail and
     * NoticeAsyncTask dereference notiRepo, so getNotice has to run before any of them.
     */
    private NoticeRepository notiRepo;
    private NoticeUseCase useCase;

    /**
     * Written by NoticeCountAsyncTask. NotificationCountAsyncTask adds it to the notification
     * count, so the two tasks must run in that order.
     */
    private int noticeUnReadCount = 0;

    private Rect notificationViewBoundry;

    private boolean isNotificaitonViewActive;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // The order matters. ButterKnife.bind must come before initialize, which uses bottomBar.
        // initialize must come before performDefaultAction, which needs the presenter and the
        // fragment manager.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_home_v2 );
        ButterKnife.bind( this );
        initialize();
        performDefaultAction( savedInstanceState );
        activity = this;
    }

    /**
     * Pushes arrive through ListenerFactory. The chain goes getNotice, then its listener runs
     * noticeTask, then NoticeAsyncTask hands the same inner listener to notiRepo.getNotification.
     * The progress indicator is hidden, and the bell recounted, only when that last step reports
     * it has finished.
     */
    @Override
    public void onPushMessageRefresh() {
        showProgress();
        getNotice(() -> noticeTask(() -> {
            hideProgress();
            showNotiUnReadCount();

        }));
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent( intent );
        // A null intent, or one without the extra, changes nothing. The extra name is
        // TRANSFER_COMPLETE.
        if( intent != null && intent.getBooleanExtra( TRANSFER_COMPLETE, false ) ) {
            presenter.getRequiredData();
            // Selecting the item goes through ItemSelectedListener, which is what commits the home
            // fragment.
            selectedBottomNavigation(R.id.bottom_item_home);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so pushes reach the activity that is showing. onDestroy
        // removes the registration.
        ListenerFactory.INSTANCE.setGmePushMessageRefreshListener(this);

        // When connected, the presenter is asked for data only after the remote config fetch has
        // resolved. If the fetch succeeds but getData() is still null, neither branch runs and no
        // data is requested.
        if (NetworkState.isConnected(this)) {
            RemoteConfigUtil.INSTANCE.fetchAndActivate(new RemoteConfigUtil.FirebaseListener() {
                @Override
                public void onSuccess() {
                    RemoteConfigUtil.INSTANCE.setRemoteConfigData();

                    if (RemoteConfigUtil.INSTANCE.getData() != null) {
                        // The system check flag is stored under "SYSTEM_CHECK" before it is acted
                        // on, so other code can read the latest value from storage.
                        GmeApplication.getStorage().edit().putBoolean("SYSTEM_CHECK", RemoteConfigUtil.INSTANCE.getData().getSystemCheckData().getSystemChecking()).apply();

                        // While the system check is on, ActivityCheckSystemNotice opens with the
                        // config's system check data, using SINGLE_TOP and CLEAR_TOP so an
                        // existing instance is reused. In that case the presenter is not asked for
                        // data.
                        if (RemoteConfigUtil.INSTANCE.getData().getSystemCheckData().getSystemChecking()) {
                            Intent intent = new Intent(getApplicationContext(), ActivityCheckSystemNotice.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("check_system_notice_data", RemoteConfigUtil.INSTANCE.getData().getSystemCheckData());
                            startActivity(intent);
                        } else {
                            if (presenter != null)
                                presenter.getRequiredData();
                        }
                    }

                }

                // A failed fetch still loads the home data, so a remote config failure does not
                // hold the screen empty.
                @Override
                public void onFail() {
                    if (presenter != null)
                        presenter.getRequiredData();
                }
            });
        } else {
            // Offline, the network error dialog (code -5) is skipped once instance state has been
            // saved.
            if (!isStateAlreadySaved)
                showNetworkErrorDlg(-5, "");
        }
    }

    private void initialize()
    {
        manager = getSupportFragmentManager();
        // The factory receives this view and the fingerprint prompt flag from the launching
        // intent. get() returns the existing HomeV2Presenter for this activity when one is already
        // held.
        presenter  = new ViewModelProvider( this, new HomeViewModelFactory( this,
          getIntent().getBooleanExtra( PROMPT_FINGERPRINT_BUNDLE_FLAG, false ) ) ).get( HomeV2Presenter.class );
        // The assignment inside the call makes the field and the plugin's registered listener the
        // same object.
        ChannelIO.setChannelPluginListener(channelIOEventListener = new ChannelIOEventListener(this));
        bottomBar.setOnNavigationItemSelectedListener(new ItemSelectedListener());
        // The observer is bound to this activity's lifecycle, so renew requests are delivered only
        // while it is at least started and stop after it is destroyed.
        presenter.getDocumentRenewRequestLiveData().observe(this, this::onDocumentRenewRequested);
    }

    /**
     * Shows one renew prompt at a time: the tag lookup skips creating a second dialog while
     * "DocumentRenewDialog" is already present. The negative button tells the presenter to
     * postpone. The positive button opens DocumentReuploadActivity with the received request list.
     */
    private void onDocumentRenewRequested(ArrayList<UserInfoModelV2.DocumentReUploadRequest> requests){
        DocumentRenewPromptDialog dialog = new DocumentRenewPromptDialog();
        if (getSupportFragmentManager().findFragmentByTag("DocumentRenewDialog") == null){
            dialog.setListener(new GenericPromptDialog.GenericDialogPromptListener() {
                @Override
                public void onNegativeBtnPressed() {
                    presenter.postPondDocumentRenew();
                }

                @Override
                public void onPositiveBtnPressed() {
                    DocumentReuploadActivity.launch(HomeActivityV2.this, requests);
                }
            });
          dialog.show(getSupportFragmentManager(), "DocumentRenewDialog");
        }

        // Re-registers this activity as the push refresh listener, whether or not the dialog was
        // shown.
        ListenerFactory.INSTANCE.setGmePushMessageRefreshListener(this);

    }

    /**
     * Checks the pay term flag from remote config, fetching it first when the
     * config is still empty.
     *
     * The term dialog is shown only when both the remote flag and the stored
     * preference allow it.
     */
    private void showGmePayTermInfo() {
        // Read once, before any asynchronous fetch, and captured by the callback below.
        boolean isShow = GmeApplication.getStorage().getBoolean(SHOW_GME_PAY_TERM_DLG, true);

        // If config data is not present yet, it is fetched and the check runs in the success
        // callback. Otherwise the check runs right away on the current data.
        if (isRemoteConfigEmpty()) {
            RemoteConfigUtil.INSTANCE.fetchAndActivate(new RemoteConfigUtil.FirebaseListener() {
                @Override
                public void onSuccess() {
                    RemoteConfigUtil.INSTANCE.setRemoteConfigData();

                    if (RemoteConfigUtil.INSTANCE.getData() != null) {
                        boolean showGmePayInfo = RemoteConfigUtil.INSTANCE.getData().getConfigTermData().isShowGmePayInfo();

                        // The dialog needs the stored preference, the remote flag, a context, and
                        // a state not yet saved. commitAllowingStateLoss keeps a late commit from
                        // throwing, but such a commit can be lost on restore.
                        if (isShow && showGmePayInfo && getContext() != null && !isStateAlreadySaved) {
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.add(new FragmentGmePayTerm(), "dialog");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }

                // On a failed fetch the term dialog is simply not shown.
                @Override
                public void onFail() {

                }
            });
        } else {
            if (RemoteConfigUtil.INSTANCE.getData() != null) {
                boolean showGmePayInfo = RemoteConfigUtil.INSTANCE.getData().getConfigTermData().isShowGmePayInfo();

                if (isShow && showGmePayInfo && getContext() != null && !isStateAlreadySaved) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.add(new FragmentGmePayTerm(), "dialog");
                    transaction.commitAllowingStateLoss();

                }
            }

        }

    }

    /**
     * Perform the default action for home activity.
     *
     * @param savedInstanceState instance of a previously executed home-activity
     */
    private void performDefaultAction( final Bundle savedInstanceState )
    {
        // A null bundle means a first creation. After recreation the fragment manager restores the
        // committed fragment itself, so the tab load, the prompts and the data request are all
        // skipped.
        if( savedInstanceState == null ) {
            loadHomeAsCurrentView();

            // The presenter decides here whether the fingerprint prompt is needed.
            // showFingerprintAvailablityToUser is the callback it can use.
            presenter.checkIfFingerprintPromptShouldBeShown();

            presenter.getRequiredData();

            showGmePayTermInfo();
        }

        // Set on every creation, restored or not, because the click listener is not part of the
        // saved state.
        notiCountArea.setOnClickListener(view -> showNoticeList());
    }

    private void commitFragment( String tag, Fragment fragment )
    {
        // Replaces whatever is in R.id.container, using the given tag. The commit allows state
        // loss, so a switch after onSaveInstanceState does not throw but may not survive a
        // restore.
        manager.beginTransaction().replace( R.id.container, fragment, tag ).commitAllowingStateLoss();
        // Updated as soon as the transaction is queued, before the fragment is actually attached.
        currentFragment = fragment;
    }


    private void loadConvenienceStore(){
        commitFragment("CONVENIENCE_STORE", convenienceStoreTab);
    }
    /**
     * Loads the fragments to home screen
     */
    private void loadHomeAsCurrentView()
    {
        commitFragment("HOME", homeTab);
    }

    /**
     * Loads the fragments to send money screen
     */
    private void loadSendMoneyAsCurrentView()
    {
        commitFragment("SEND_MONEY",sendMoneyTab);
    }

    /**
     * Loads the fragments to branch list screen
     */
    private void loadBranchAsCurrentView()
    {
        commitFragment("BRANCH",branchTab);
    }


    /**
     * Loads the fragments to update profile screen
     */
    private void loadProfileAsCurrentView()
    {
        commitFragment("PROFILE",profileTab);
    }

    /**
     * True only when the flag is set and a boundary rect exists. While it is true, several show
     * methods return early and ignore the tap.
     */
    private boolean isNotificaitonViewActive() {
        return isNotificaitonViewActive && notificationViewBoundry != null;
    }

    @OnClick( R.id.iv_nav )
    public void onSideNavClicked( View view )
    {
        showDrawer(true);
    }

    @OnClick( R.id.iv_close )
    public void closeNavDrawer( View view )
    {
        showDrawer(false);
    }

    /**
     * Opening is unconditional. Closing happens only if the left drawer is open. A null flag would
     * throw when it is unboxed.
     */
    private void showDrawer( Boolean flag )
    {
        if( flag ) {
            drawer_home.openDrawer( Gravity.LEFT );
        } else if( drawer_home.isDrawerOpen( Gravity.LEFT ) ) {
            drawer_home.closeDrawers();
        }
    }

    /**
     * One handler serves all the listed drawer and toolbar IDs. An ID without a matching case does
     * nothing.
     */
    @OnClick( { R.id.ll_bank_statement, R.id.iv_help, R.id.iv_nav, R.id.btn_withdraw,
      R.id.view_about_gme, R.id.view_setting, R.id.view_logout, R.id.iv_close,
      R.id.iv_notification, R.id.manageAccountsViewGroup, R.id.manageInboundAccountsViewGroup,
      R.id.view_transaction_report, R.id.view_topup_report, R.id.noticeViewGroup
    } )
    public void onClick( View view )
    {
        switch( view.getId() ) {
            /*
             * Show auto debit account listing
             */
            case R.id.manageAccountsViewGroup:
                showAutoDebitListingView();
                break;

            /*
             * Show bank statement
             */
            case R.id.ll_bank_statement:
                startBankState();
                break;

            /*
             * Show Notices
             */
            case R.id.noticeViewGroup:
                showNoticeList();
                break;

            /*
             * Show detailed transfers
             */
            case R.id.view_transaction_report:
                showTransactionStatementView();
                break;

            case R.id.view_topup_report:
                showTopUpHistory();
                break;

            /*
             * Open withdraw module
             */
            case R.id.btn_withdraw:
                // The drawer is told to close first. The withdraw screen starts 200 ms later,
                // through a Handler on the main thread's looper.
                showDrawer( false );
                new Handler().postDelayed( this::openWithdrawScreen, 200 );
                break;

            /*
             * Open left side navigation drawer
             */
            case R.id.iv_nav:
                showDrawer( true );
                break;

            case R.id.iv_close:
                showDrawer( false );
                break;

            case R.id.view_logout:
                showLogoutConfirmationDialog();
                break;

            case R.id.view_setting:
                // A null verification message means the user may proceed. Any other value is shown
                // as an alert instead of opening the screen. Settings opens for a result so a
                // RESULT_OK return can close the drawer.
                String verificationError = presenter.checkIfUserVerified();
                if(verificationError == null)
                    startActivityForResult(new Intent(this, SettingsView.class), SETTING_REQUEST);
                else
                    showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
                break;
            case R.id.view_about_gme:
                startActivity( new Intent(this, AboutGME.class) );
                break;

            /*
             * Open customer support for intl notification
             */
            case R.id.iv_help:
                // The support dialog gets the notification that the presenter persisted most
                // recently. The drawer closes after the dialog is shown.
                CustomerSupportFragment.newInstance(presenter.getPersistedRecentNotification(),
                  false)
                  .show(getSupportFragmentManager(), "dialog");
                showDrawer( false );
                break;

            case R.id.iv_notification:
                startActivity(new Intent(this, IntNotificationView.class));
                break;

            case R.id.manageInboundAccountsViewGroup :
                showInboundListingView();
                break;

        }
    }

    /**
     * Uses the same verification gate as the other entries: a non-null message blocks navigation
     * and is shown as an alert.
     */
    private void startBankState() {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(this, ActivityBankStatement.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    private void showNoticeList() {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(this, ActivityPushMessageList.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    /**
     * Opens the top-up history with no verification check.
     */
    private void showTopUpHistory() {
        startActivity(new Intent(this, ActivityTopUpHistory.class));
    }

    private void showInboundListingView(){
        AccountListingV2Activity.showInboundAccountManageScreenOnly(this);
    }

    /**
     * Shows confirmation dialog after the logout
     * button is selected by the user.
     */
    private void showLogoutConfirmationDialog()
    {
        // The positive button runs performLogout. The negative button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( getString( R.string.logout_confirmation_title_text ) ).setMessage( getString( R.string.logout_confirmation_text ) ).setPositiveButton( getString( R.string.yes_text ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int i )
            {
                HomeActivityV2.this.performLogout();
            }
        } ).setNegativeButton( getString( R.string.no_text ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int i )
            {
                dialogInterface.dismiss();
            }
        } );
        final AlertDialog dialog1 = builder.create();
        dialog1.show();
        // AlertDialog buttons exist only once the dialog is shown, so the styling has to come
        // after show().
        dialog1.getButton( AlertDialog.BUTTON_POSITIVE ).setAllCaps(false);
        dialog1.getButton( AlertDialog.BUTTON_NEGATIVE ).setAllCaps(false);
        dialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.black));
        dialog1.getButton( AlertDialog.BUTTON_POSITIVE ).setTextColor(ContextCompat.getColor(this,R.color.cs_red));

    }

    private void showExitConfirmationDialog()
    {
        AlertDialog.Builder confimationAlertDialog = new AlertDialog.Builder( this );
        confimationAlertDialog.setTitle( R.string.exit_confirmation_text );
        confimationAlertDialog.setPositiveButton( getString( R.string.yes_text ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int ii )
            {
                // Finishes every activity in this task's affinity, then ends the process with exit
                // code 0.
                ActivityCompat.finishAffinity( activity );
                System.exit( 0 );
            }
        } );
        confimationAlertDialog.setNegativeButton( getString( R.string.no_text ), new DialogInterface.OnClickListener() {
            @Override
            public void onClick( DialogInterface dialogInterface, int i )
            {
                confimationAlertDialog.setCancelable( true );
            }
        } );

        AlertDialog dialog = confimationAlertDialog.create();
        dialog.show();
        dialog.getButton( AlertDialog.BUTTON_NEGATIVE ).setTextColor( Color.BLACK );
    }

    /**
     * The bottom bar navigation item are being selected
     * by passing the tab id as the action performer
     * called itemId.
     *
     * @param itemId Specifies the id of the tab that is selected bu user
     */
    @Override
    public void selectedBottomNavigation( int itemId )
    {
        // Changing the selection fires ItemSelectedListener. That listener does the verification
        // and the fragment switch, and a refused item leaves the old selection in place.
        bottomBar.setSelectedItemId( itemId );
    }

    /**
     * Shows the send money form as the current view of the user.
     *
     * @see FragmentSendMoney
     */
    @Override
    public void showSendMoneyView()
    {
        loadSendMoneyAsCurrentView();
    }

    /**
     * Not implemented yet.
     */
    @Override
    public void showMobileRechargeView()
    {
        showFetaureComingSoon();
    }

    /**
     * Opens the exchange rate screen.
     *
     * @see ExchangeRateActivity
     */
    @Override
    public void showTodaysRateView()
    {
        // No verification is needed here; only an active notification view blocks it.
        if( isNotificaitonViewActive() )
            return;
        startActivity(new Intent(this, ExchangeRateActivity.class));
    }

    @Override
    public void showWalletStatement()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), WalletStatementV2Activity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }
    @Override
    public void showTransactionStatementView()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), OutboundTransactionHistoryActivityV2.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);

    }

    /**
     * Feature of wallet to wallet transfers from the parent view.
     */
    @Override
    public void showWalletToWalletView()
    {
        showFetaureComingSoon();
    }

    /**
     * Opens the domestic remittance screen for verified users.
     *
     * @see DomesticRemitActivity
     */
    @Override
    public void showDomesticRemittance()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), DomesticRemitActivity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    /**
     * Lets users manage their auto debit accounts.
     */
    @Override
    public void showAutoDebitListingView() {
        // Opens account management limited to auto debit accounts, with no verification check.
        AccountListingV2Activity.showAutoDebitAccountManageScreenOnly(this);
    }

    @Override
    public void showAutoDebitListingScreen () {
    }

    /**
     * The stored "type" preference decides which read state is updated: "1" for NOTICE and "2" for
     * NOTIFICATION. Any other value updates nothing but still opens the detail screen.
     */
    @Override
    public void showNoticeDetail(NoticeItem item) {
        if (item != null) {
            String type = GmeApplication.getStorage().getString("type", "");
            NoticeUseCase.Type noticeType = null;

            if ("1".equals(type)) {
                noticeType = NoticeUseCase.Type.NOTICE;
            } else if ("2".equals(type)) {
                noticeType = NoticeUseCase.Type.NOTIFICATION;
            }

            if (noticeType != null) {
                // Requires notiRepo, which getNotice creates.
                notiRepo.updateReadState(item.getMasterId(), true, noticeType);
            }

            Intent intent = new Intent(activity, ActivityNoticeDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The detail screen gets a GmeNoticeEntity rebuilt from the item's fields, with true
            // as the last argument.
            intent.putExtra("put_extra_notice_detail", new GmeNoticeEntity(item.getMasterId(), item.getTitle(),
                    item.getMessage(), item.getSendDate(), item.getImageUrl(), true));
            startActivity(intent);
        }
    }

    /**
     * Feature of withdraw individual for the home screen.
     */
    private void openWithdrawScreen()
    {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(this, WithdrawV2Activity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    /**
     * The on boot listener is implemented
     * for channel io purpose.
     *
     * @return the channel io on boot listener
     * @see OnBootListener
     */
    @Override
    public OnBootListener getChannelOnBootListener() {
        // Recreates and re-registers the listener if the field is null, so callers always get a
        // non-null listener.
        if(channelIOEventListener == null)
            ChannelIO.setChannelPluginListener(channelIOEventListener = new ChannelIOEventListener(HomeActivityV2.this));
        return channelIOEventListener;
    }

    /**
     * Opens the transaction listing from which money can be resent.
     */
    @Override
    public void showResendMoneyView()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), TransactionListingV2Activity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    /**
     * Opens the local top up screen.
     */
    @Override
    public void showLocalToPup()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), LocalTopUpActivity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    /**
     * Shows international top up dialog.
     */

    @Override
    public void showSelectToPup() {
        // Same gate as the other entries, but on success a dialog fragment is shown instead of
        // starting an activity.
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null){
            FragmentDialogTopUpService fragmentDialogTopUpService = new FragmentDialogTopUpService();
            fragmentDialogTopUpService.show(getSupportFragmentManager(), "dialog");
        }else{
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
        }

    }

    /**
     * Shows the EasyRemit module to the user.
     */
    @Override
    public void showEasyRemit()
    {
        if( isNotificaitonViewActive() )
            return;
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), EasyRemitServiceSelectionActivity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);

    }
    @Override
    public void showGmePay()
    {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(getApplicationContext(), ActivityGmePay.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);

    }

    @Override
    public void showDeposit() {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null){
            startActivity(new Intent(getApplicationContext(), ActivityDepositMenu.class));
        }else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }

    @Override
    public void startLoan() {
        // Opens the loan screen without a verification check.
        startActivity(new Intent(getApplicationContext(), ActivityLoanHome.class));
    }


    @Override
    public void showReceiveMoney() {
        String verificationError = presenter.checkIfUserVerified();
        if(verificationError == null)
            startActivity(new Intent(this, InboundV2Activity.class));
        else
            showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
    }
    /**
     * Shows all the information in navigation drawer
     *
     *
     * @param userName      user name(full name)
     * @param email         personal email for the user.
     * @param balance       current wallet balance
     * @param controlNumber wallet number of the user
     * @param toBeDisplayed text shown in brackets after the wallet number
     * @param contactNo     contact number of the user
     */
    @Override
    public void showInfoInDrawer(final String userName,
                                 final String email,
                                 final String balance,
                                 final String controlNumber,
                                 final String toBeDisplayed,
                                 final String contactNo)
    {
        // The variable names and view IDs are crossed. tv_gme_control_no holds the txt_contact
        // view and receives contactNo. tv_contact holds the tv_gme_control_no view and receives
        // the wallet number.
        TextView txt_user_name = (TextView) nav_drawer.findViewById( R.id.txt_user_name );
        TextView txt_user_email = (TextView) nav_drawer.findViewById( R.id.txt_user_email );
        TextView txt_balance = (TextView) nav_drawer.findViewById( R.id.txt_balance );
        TextView tv_gme_control_no = (TextView) nav_drawer.findViewById( R.id.txt_contact );
        TextView tv_contact = (TextView) nav_drawer.findViewById( R.id.tv_gme_control_no );
        ImageView iv_drawer_avatar = (ImageView) nav_drawer.findViewById( R.id.iv_drawer_avatar );

        // setWalletNo takes the number second and the bracket header third, so controlNumber is
        // what is shown and toBeDisplayed becomes the header.
        setWalletNo(tv_contact, controlNumber, toBeDisplayed);
        txt_user_name.setText( userName);
        txt_user_email.setText( email);
        // A null contact number leaves the view's existing text as it is.
        if(contactNo != null){
            tv_gme_control_no.setText(contactNo);
        }



        // A null balance leaves the text untouched, and an empty one shows the "not available"
        // string. Otherwise the value is parsed, so "1500" becomes 1500.0 and is passed to
        // Utils.amountFormat. A value that does not parse, such as "abc", is shown as given.
        if(balance != null){
            if( balance.length() > 0 ) {
                try {
                    txt_balance.setText(Utils.amountFormat(Double.parseDouble(balance)));
                } catch (Exception e) {
                    txt_balance.setText( String.valueOf(balance));
                }
            } else {
                txt_balance.setText( getString( R.string.na_text ) );
            }

        }

        // The avatar is a round blue drawable showing the uppercased first letter: a name "xyz"
        // shows "X". A null or empty name leaves the avatar unchanged.
        if( userName != null && userName.length() > 0 ) {
            iv_drawer_avatar.setImageDrawable(
              TextDrawable.builder().buildRound( String.valueOf( userName.toUpperCase().charAt( 0 ) ),
                getResources().getColor( R.color.blue ) ) );
        }

    }

    /**
     * Shows the KYC verification notification when the home tab is the current view.
     */

    @Override
    public void showKYCVerifiedIfRequired(final boolean showFlag,
                                          final String inputString,
                                          final String accoutnNumber,
                                          final boolean isIndividual,
                                          Runnable runnable)
    {

        // Only the home tab can show the notification. The other parameters are not used, and the
        // runnable is never run here.
        if( currentFragment instanceof HomeFragmentV2 ) {
            ( (HomeFragmentV2) currentFragment ).showNotificationView( presenter.constructKYCVerificationRequiredViewNotification() );
        }
    }

    /**
     * Shows the penny test notification when the home tab is the current view.
     */
    @Override
    public void showPennyTestViewIfRequired( final boolean showFlag, final String inputString, final String accoutnNumber)
    {
        // As with the identity notification, nothing is shown unless the home tab is the current
        // fragment.
        if( currentFragment instanceof HomeFragmentV2 ) {
            ( (HomeFragmentV2) currentFragment ).showNotificationView( presenter.constructPennyTestViewNotification() );
        }
    }


    /**
     * Checks if the current version is the latest version
     * and shows prompt accordingly for user.
     *
     * @param appUpdateVersion      version on play store.
     * @param appUpdateMessage      message to be displayed if force update is on.
     * @param isForceUpdateVisible  boolean flag for force update.
     */
    @Override
    public void showUpdateScreen( final String appUpdateVersion, final String appUpdateMessage, boolean isForceUpdateVisible )
    {
        // The update screen opens 500 ms later unless the presenter says to skip it.
        // REORDER_TO_FRONT brings a running instance forward instead of stacking a second one.
        if( !presenter.shouldNotPromptAppUpdate() ) {
            new Handler().postDelayed( () -> {
                Intent intent = new Intent( this, AppUpdateActivity.class );
                intent.addFlags( Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
                intent.putExtra( "bundleKeyAppUpdateMessage", appUpdateMessage );
                intent.putExtra( "bundleKeyPlayStoreBuildNumber", appUpdateVersion );
                intent.putExtra( "bundleKeyIsForceUpdate", isForceUpdateVisible );

                startActivityForResult( intent, APP_UPDATE_REQUEST );

            }, 500 );
        }
    }

    @Override
    public Context getContext()
    {
        // Always returns this activity, so the getContext() != null checks elsewhere in this class
        // always pass.
        return this;
    }


    @Override
    public void onLoaderReset(Loader<Cursor> arg0)
    {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1)
    {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor arg1)
    {
    }

    @Override
    public void dimOutMenu(Rect rootLayoutBit, boolean setTo) {
    }

    /**
     * The presenter sets this flag to suppress the event notice dialog and the event fetch.
     */
    @Override
    public void setShowNotice(boolean setTo) {
        this.showNotice = setTo;
    }

    /**
     * Opens the prompt that offers fingerprint login to the user.
     */
    @Override
    public void showFingerprintAvailablityToUser()
    {
        // Opens the fingerprint prompt screen; showFingerprintAvailablityToUser is the callback
        // the presenter can use.
        startActivity(new Intent(this, FingerprintEnablePromptActivity.class));
    }

    /**
     * Opens the screen for adding an auto debit account.
     */
    @Override
    public void showAutoDebitAccountAddingScreen()
    {
        startActivity(new Intent(this, BankAccountValidationV2Activity.class));
    }

    /**
     * Default function for receiving the results of an intent action performed
     * from the home-fragment
     *
     * @param requestCode requestCode to check for the mode of operation for
     *                    home.
     * @param resultCode  result-code from the action performed from the activity
     * @param data        result data bundle
     */
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // Any result other than RESULT_OK is ignored, including a cancelled update prompt.
        if( resultCode != Activity.RESULT_OK )
            return;

        switch( requestCode ) {
            /*
             * Result of the app update prompt
             */
            case APP_UPDATE_REQUEST:
                // The "bundleKeyNotNowTemp" flag from the update screen is passed to the
                // presenter, with false as the default when the extra is absent.
                presenter.storeAppUpdateDecision( data.getBooleanExtra( "bundleKeyNotNowTemp", false ) );
                break;

            /*
             * Returned from the settings screen
             */
            case SETTING_REQUEST:
                showDrawer(false);
                break;

        }
    }

    /**
     * When the view is being removed or the activity is being
     * killed, these service and presenter being cleared.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Lets the presenter release its work. The plugin listener and the push listener are then
        // cleared so they stop calling back into this finished activity.
        presenter.onViewDestroyed();

        ChannelIO.setChannelPluginListener(null);

        ListenerFactory.INSTANCE.removeListener();
    }

    /**
     * The not yet implemented feature are directed
     * to this dialog that shows that these changes are
     * coming soon.
     */
    private void showFetaureComingSoon()
    {
        // Used by the features that are not available yet. It is shown under the tag
        // "CustomProgressBar" and only when a fragment manager is returned.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog();
        customAlertDialog.setAlertType( CustomAlertDialog.AlertType.ALERT );
        customAlertDialog.setMessage( "This feature is coming soon" );
        FragmentManager manager = getSupportFragmentManager();
        if( manager != null ) {
            customAlertDialog.show( manager, "CustomProgressBar" );
        }
    }

    /**
     * Maps each bottom bar item to a tab fragment. Its return value decides whether the bar marks
     * the item as selected.
     */
    class ItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected( MenuItem item )
        {
            // Only the send money and profile tabs are gated. Returning false keeps both the old
            // selection and the old fragment.
            if( item.getItemId() == R.id.bottom_item_send_money ||
              item.getItemId() == R.id.bottom_item_profile ) {
                String verificationError = presenter.checkIfUserVerified();
                if(verificationError != null) {
                    showPopUpMessage(verificationError, CustomAlertDialog.AlertType.ALERT, null);
                    return false;
                }
            }
            switch( item.getItemId() ) {

                case R.id.bottom_item_home:
                    loadHomeAsCurrentView();
                    break;

                case R.id.bottom_item_branch:
                    loadBranchAsCurrentView();
                    break;

                case R.id.bottom_item_send_money:
                    showSendMoneyView();
                    break;

                case R.id.bottom_item_profile:
                    loadProfileAsCurrentView();
                    break;
                default:
                    break;

            }
            // True is returned for every item that reaches the switch, including IDs that match no
            // case.
            return true;
        }
    }

    @Override
    public void onBackPressed()
    {
        // From the home tab, or with no current fragment, back asks to exit the app. From any
        // other tab it only switches to home. super.onBackPressed is never called.
        if( currentFragment != null ) {
            if (currentFragment instanceof HomeFragmentV2) {
                showExitConfirmationDialog();
            }
            else {
                selectedBottomNavigation(R.id.bottom_item_home);
            }
        }
        else {
            showExitConfirmationDialog();
        }
    }


    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch ( requestCode ) {

            // Only the first entry of the result arrays is checked.
            case PermissionUtil.REQUEST_CODE:
                // The call starts only when record audio was granted for this request.
                if ( permissions.length > 0 && grantResults.length > 0 &&
                  permissions[0].equals( RequestPermissions.RECORD_AUDIO.getPermission() ) &&
                  grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    TorbeRenUtil torbeRenUtil = new TorbeRenUtil( this );
                    torbeRenUtil.startTorbeRen();
                }
                break;

        }
    }

    /**
     * value stays true only if the list is empty or every element is null. For [null, item], it
     * turns false at index 1 and the dialog is shown. The dialog is added only if it is not
     * already added and showNotice is false. It uses a full-screen, non-cancelable style.
     */
    @Override
    public void showNotice(ArrayList<EventItem> list) {
        if (list != null) {
            boolean value = true;

            for (int i=0; i<list.size(); i++) {
                if (list.get(i) != null) {
                    value = false;
                    break;
                }
            }

            if (getContext() != null && !value) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constants.NOTICE_DATA, new ShowEventData(list));

                if (noticeFragment == null) {
                    noticeFragment = new DialogFragmentNotice();
                }

                if (!noticeFragment.isAdded() && !showNotice) {
                    noticeFragment.setArguments(bundle);
                    noticeFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    noticeFragment.setCancelable(false);

                    FragmentTransaction transaction = ((FragmentActivity) getContext())
                            .getSupportFragmentManager().beginTransaction();
                    transaction.add(noticeFragment, "dialog");
                    transaction.commitAllowingStateLoss();
                }
            }

        }
    }

    /**
     * Replaces the notice dialog's arguments and then detaches and reattaches it in one
     * transaction so its view is rebuilt from the new data. Nothing happens before showNotice has
     * created the fragment.
     */
    @Override
    public void refreshNotice(ArrayList<EventItem> list) {
        if (getContext() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constants.NOTICE_DATA, new ShowEventData(list));

            if (noticeFragment == null)
                return;

            noticeFragment.setArguments(bundle);
            noticeFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            noticeFragment.setCancelable(false);

            FragmentTransaction transaction = ((FragmentActivity) getContext())
                    .getSupportFragmentManager().beginTransaction();
            transaction.detach(noticeFragment);
            transaction.attach(noticeFragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void showNotiUnReadCount() {
        // Starts the two-step count: notices first, then notifications and the sum.
        new NoticeCountAsyncTask().execute();
    }

    @Override
    public void getNotice(RefreshFinishedListener listener) {
        if (getContext() != null) {
            // Builds a new use case and repository on every call and replaces both fields, so
            // later repository calls use the newest pair.
            useCase = new NoticeUseCase(this);
            notiRepo = new NoticeRepository(useCase);

            notiRepo.getNotice(listener);
        }
    }

    /**
     * A stored "true" opens the receipt screen with the stored transaction number. Any other
     * non-empty value opens the smart deposit screen with a from-notification flag. The stored
     * value is then emptied, so each stored result is handled once.
     */
    @Override
    public void startStoreDepositNotificationProcess() {
        String isSuccess = GmeApplication.getStorage().getString("STORE_DEPOSIT_IS_SUCCESS", "");

        if (isSuccess != null && !isSuccess.isEmpty()) {
            if ("true".equals(isSuccess)) {
                String transactionNumber = GmeApplication.getStorage().getString("STORE_DEPOSIT_TRANSACTION_NUMBER", "");
                if (transactionNumber != null) {
                    Intent intent = new Intent(this, ActivityDepositMoneyConvenienceStoreReceipt.class);
                    intent.putExtra("put_extra_transfer_id", transactionNumber);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, ActivitySmartDeposit.class);
                intent.putExtra("put_extra_from_notification", true);
                startActivity(intent);
            }

            GmeApplication.getStorage().edit().putString("STORE_DEPOSIT_IS_SUCCESS", "").apply();
        }
    }

    @Override
    public void getNotiDetail(String id) {
        // Requires notiRepo from an earlier getNotice call. The fetched item is passed on to
        // showNoticeDetail.
        notiRepo.getNoticeDetail(id, item -> showNoticeDetail(item));
    }



    @Override
    public void noticeTask(RefreshFinishedListener listener) {
        new NoticeAsyncTask(listener).execute();
    }

    @Override
    public void performLogout()
    {
        // The presenter's data is cleared before the BaseActivity logout runs.
        presenter.clearAllData();
        super.logout();
    }

    @Override
    public void showPrivilegedOperationView( Boolean flag )
    {
        View btn_withdraw_drawer_item   = nav_drawer.findViewById( R.id.btn_withdraw );
        View transactionReportDivider   = nav_drawer.findViewById( R.id.manageAccountsDivider );
        View transactionReportViewGroup = nav_drawer.findViewById( R.id.manageAccountsViewGroup );
        View manageInboundDivider       = nav_drawer.findViewById(R.id.manageInboundAccountsDivider);
        View manageInboundViewGroup     = nav_drawer.findViewById(R.id.manageInboundAccountsViewGroup);

        View bankBlockerReportDivider   = nav_drawer.findViewById( R.id.manageTransactionReportDivider );
        View bankBlockerViewGroup       = nav_drawer.findViewById( R.id.view_transaction_report );

        View topUpReportDivider   = nav_drawer.findViewById( R.id.manageTopUpHistoryDivider );
        View topUpViewGroup       = nav_drawer.findViewById( R.id.view_topup_report );


        // The flag shows or hides four divider and item pairs together: auto debit accounts,
        // transaction report, inbound accounts and top-up history. A null flag would throw when
        // unboxed.
        if( flag ) {
            transactionReportDivider.setVisibility( View.VISIBLE );
            transactionReportViewGroup.setVisibility( View.VISIBLE );
            bankBlockerReportDivider.setVisibility( View.VISIBLE );
            bankBlockerViewGroup.setVisibility( View.VISIBLE );
            manageInboundDivider.setVisibility(View.VISIBLE);
            manageInboundViewGroup.setVisibility(View.VISIBLE);
            topUpReportDivider.setVisibility(View.VISIBLE);
            topUpViewGroup.setVisibility(View.VISIBLE);
        } else {
            transactionReportDivider.setVisibility( View.GONE );
            transactionReportViewGroup.setVisibility( View.GONE );
            bankBlockerReportDivider.setVisibility( View.GONE );
            bankBlockerViewGroup.setVisibility( View.GONE );
            manageInboundDivider.setVisibility(View.GONE);
            manageInboundViewGroup.setVisibility(View.GONE);
            topUpReportDivider.setVisibility(View.GONE);
            topUpViewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the wallet number in bold red, followed by an optional header. A null or empty number
     * shows the "not available" string. A header longer than one character is wrapped in spaced
     * brackets: number "12345" with header "AB" shows 12345 (AB). A one-character header is
     * appended as it is.
     */
    public void setWalletNo(TextView tv, String toBeDisplayed, String header){

        String contactNo = getResources().getString(R.string.na_text);

        if(toBeDisplayed != null) {
            if( toBeDisplayed.length() > 0 ) {
                contactNo = toBeDisplayed;
            }else{
                contactNo = getResources().getString(R.string.na_text);
            }

        }


        String contactNoHeader = header;
        if(header != null) {
            if( header.length() > 1 ) {
                contactNoHeader = " (" + header + ") ";
            }else{
                contactNoHeader = header;
            }
        }

        // The markup goes through Html.fromHtml, so the font tag sets the number's colour and the
        // b tag makes it bold.
        tv.setText(Html.fromHtml(getResources().getString(R.string.gme_wallet_no_text) + "\n <b><font color='#ed1c24'> " + contactNo + "</font></b>" + contactNoHeader));
    }


    /**
     * Reads the unread notice count off the main thread. onPostExecute runs on the main thread,
     * stores the count, and only then starts the notification count, so the sum always sees the
     * new value.
     */
    public class NoticeCountAsyncTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            return GmeNoticeDataBase.getInstance(getContext()).getGmeNoticeDao().unReadCount(false);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Integer count) {
            noticeUnReadCount = count;
            new NotificationCountAsyncTask().execute();
        }
    }

    /**
     * Loads every stored notice off the main thread. If any exist, "SHOW_AGAIN_NOTICE" is true
     * (the default) and showNotice is false, the presenter fetches event data. Notifications are
     * then requested with the caller's listener, which is what completes the push refresh chain.
     */
    public class NoticeAsyncTask extends AsyncTask<String, Void, List<GmeNoticeEntity>> {
        private RefreshFinishedListener listener;

        NoticeAsyncTask(RefreshFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<GmeNoticeEntity> doInBackground(String... strings) {
            return GmeNoticeDataBase.getInstance(getContext()).getGmeNoticeDao().getAll();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(List<GmeNoticeEntity> list) {
            if(!list.isEmpty()) {
                if (GmeApplication.getStorage().getBoolean("SHOW_AGAIN_NOTICE", true) && !showNotice) {
                    presenter.getEventData();
                }
            }

            notiRepo.getNotification(listener);
        }
    }

    /**
     * Adds the notification count to the notice count and updates the bell. For example, 2 notices
     * and 3 notifications show "5" with the "on" bell, while 0 and 0 show "0" with the plain bell.
     * If a "NOTICE_ID" is stored, that notice's detail is then fetched and opened.
     */
    public class NotificationCountAsyncTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            return GmeNotificationDataBase.getInstance(getContext()).getGmeNotificationDao().unReadCount(false);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Integer count) {
            String counts = Integer.toString(noticeUnReadCount + count);
            notiUnreadCount.setText(counts);
            if ("0".equals(counts)) {
                noticeCount.setImageResource(R.drawable.gme_notice_bell);
            } else {
                noticeCount.setImageResource(R.drawable.bell_on);
            }

            String id = GmeApplication.getStorage().getString("NOTICE_ID", "");
            if (id != null && !id.isEmpty()) {
                getNotiDetail(id);
            }
        }
    }

    /**
     * Chat plugin callbacks for the unread badge and for finishing the plugin's boot.
     */
    class ChannelIOEventListener extends ChatUtils.ChannelIOListenerAdapter{


        public ChannelIOEventListener(final Context context) {
            super(context);
        }

        /**
         * Zero unread hides the badge; INVISIBLE keeps its layout space. Counts from 1 to 99 are
         * shown as they are, and 150 shows "99+". Only non-zero counts are persisted through the
         * presenter, so falling back to zero leaves the last persisted value in place.
         */
        @Override
        public void onChangeBadge(int unread){
            String count = "";
            if(unread != 0)
                count = (unread > 99) ? "99+" : "" + unread;

            if(count.length() > 0){
                presenter.persistNotificationCount(count);
                notificationCounterTxtView.setText(count);
                notificationCounterTxtView.setVisibility(View.VISIBLE);
            }
            else{
                notificationCounterTxtView.setText(count);
                notificationCounterTxtView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * ChatUtils.errorMessage turns the completion status into a message. A null message means
         * success and opens the chat. Otherwise the message is shown as a failure popup.
         */
        @Override
        public void onCompletion(final ChannelPluginCompletionStatus status,
                                 final User user){
            String errorMessage = ChatUtils.errorMessage(status, HomeActivityV2.this);

            if(errorMessage == null){
                ChannelIO.open(HomeActivityV2.this);
            }else{

                showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED , null);
            }
        }
    }

}
