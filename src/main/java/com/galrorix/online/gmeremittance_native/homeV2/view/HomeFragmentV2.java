/*
 * Runs the home screen: a header with the user's name, yearly remaining limit, wallet number, bank
 * name and reward points, a two-column grid of service menu tiles, and an optional notification
 * card. Data comes from a HomeV2Presenter shared at activity scope: onViewCreated binds the views,
 * then performDefaultAction observes its home-data and loading LiveData. Each home-data emission
 * fills the header, may show an auto-debit renewal dialog before the notification card, may open
 * terms and conditions, and reloads the menu. A menu tap first fetches remote config, then either
 * shows a maintenance message or asks the hosting activity, cast to HomeParentViewContractV2, to
 * navigate. Refreshes come from swipe-to-refresh and from the global ListenerFactory registration.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivityConstKt;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.base.listener.HomeReFreshListener;
import com.galrorix.online.gmeremittance_native.base.listener.KJBankDepositGuideListener;
import com.galrorix.online.gmeremittance_native.base.listener.ListenerFactory;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LockableScrollView;
import com.galrorix.online.gmeremittance_native.customwidgets.WaveProgressBarView;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.kjnoticedialog.KJNoticeDialog;
import com.galrorix.online.gmeremittance_native.deposit.guide.view.ActivityDepositGuideHome;
import com.galrorix.online.gmeremittance_native.deposit.view.ActivityDepositMenu;
import com.galrorix.online.gmeremittance_native.homeV2.HomeParentViewContractV2;
import com.galrorix.online.gmeremittance_native.homeV2.adapters.HomeMenuRvAdapterV2;
import com.galrorix.online.gmeremittance_native.homeV2.model.HomeNotificationViewDTO;
import com.galrorix.online.gmeremittance_native.homeV2.model.MenuItem;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2Presenter;
import com.galrorix.online.gmeremittance_native.homeV2.presenter.HomeV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.AutoDebitRenewNotificationView;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.HomeNotificiationViewFactory;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.KYCNotSubmittedNotificationView;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.KYCNotVerifiedNotificationView;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.NotificaitonBaseView;
import com.galrorix.online.gmeremittance_native.homeV2.view.notifications.PennyTestNotCompletedNotificationView;
import com.galrorix.online.gmeremittance_native.kycV3.view.KYCV3Activity;
import com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting.RewardListingV2Activity;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.TermsAndConditionAcitivity;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;
import com.galrorix.online.gmeremittance_native.util.remotconfig.model.RemoteConfigModuleSystemCheck;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click handler for the menu adapter and the header views, and the refresh
 * and deposit-guide-visibility listener registered in ListenerFactory.
 */
public class HomeFragmentV2 extends BaseFragment implements HomeMenuRvAdapterV2.HomeMenuClickListenerV2, View.OnClickListener, HomeReFreshListener, KJBankDepositGuideListener {

    @BindView(R.id.tv_namelabel)
    TextView tv_namelabel;

    @BindView(R.id.tv_rewardpoint)
    TextView tv_rewardpoint;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.lb_rewardpoint)
    View lb_rewardpoint;

    @BindView(R.id.tv_yearly_remaining)
    TextView tv_yearly_remaining;

    @BindView(R.id.tv_wallet_no)
    TextView tv_wallet_no;

    @BindView(R.id.deposit_guide_btn)
    ImageView depositGuideBtn;

    @BindView(R.id.tv_wallet_copy)
    GmeTextView walletCopy;

    @BindView(R.id.tv_wallet_deposit)
    GmeTextView walletDeposit;

    @BindView(R.id.scrollViewHomeFragment)
    LockableScrollView scrollViewHomeFragment;

    @BindView(R.id.headerViewContainer)
    ConstraintLayout headerViewContainer;

    @BindView(R.id.menuRecyclerView)
    RecyclerView menuRecyclerView;

    @BindView(R.id.notificationViewContainer)
    CardView notificationViewContainer;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    @BindView(R.id.waveProgressBarView)
    WaveProgressBarView waveProgressBarView;

    @BindView(R.id.homeContainerView)
    ConstraintLayout homeContainerView;

    /**
     * Set only by setWalletNo and copied to the clipboard by copy(). When there is no wallet
     * number it holds the na_text string, but the copy button is hidden in that case.
     */
    private String walletNumber;

    private static final int KYC_FORM_REQUEST_FROM_HOME = 45432;
    private static final int PENNY_REQUEST_FROM_HOME = 45433;

    /**
     * Ids carried by each MenuItem built in getMenuData and matched in the onMenuItemClicked
     * switch, so every value must stay distinct.
     */
    private static final int MENU_SEND_MONEY = 0;
    private static final int MENU_EXCHANGE_RATE = 1;
    private static final int MENU_MENU_DOMESTIC = 2;
    private static final int MENU_WALLET_STATEMENT = 3;
    private static final int MENU_LOCAL_TOP_UP = 4;
    private static final int MENU_SMART_WITHDRAW = 5;
    private static final int MENU_DEPOSIT = 6;
    private static final int MENU_GME_PAY = 7;
    private static final int MENU_RECEIVE_MONEY = 8;
    private static final int MENU_LOAN = 9;

    /**
     * REWARD_POINT is used as the request code when the reward listing screen is opened from
     * showRewardScreen.
     */
    public static final int REWARD_POINT = 1000;
    public static final int CONVENIENCE_STORE_COUPON = 2000;
    public static final int COUPON_BARCODE = 3000;

    public static final int GME_PAY = 10000;
    public static final int GME_PAY_PRODUCT = 20000;
    public static final int GME_PAY_RECHARGE = 30000;
    public static final int GME_PAY_REFUND = 40000;

    private CompositeDisposable compositeDisposable;

    HomeMenuRvAdapterV2 homeMenuRvAdapterV2;

    /**
     * Typed as the interface but created as HomeV2Presenter through an activity-scoped
     * ViewModelProvider, so it outlives this fragment's view.
     */
    private HomeV2PresenterInterface viewModel;
    /**
     * Replaced on each successful remote config fetch. If getData returns null, the value from the
     * previous fetch (or null) is used for the maintenance checks.
     */
    private RemoteConfigModuleSystemCheck moduleSystemCheckData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_v3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because init and performDefaultAction read the bound views.
        ButterKnife.bind(this, view);
        init();
        // Runs here rather than in onCreate because the observers use getViewLifecycleOwner, which
        // exists only once the view has been created.
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        setupMenuRecyclerView();
        // The disposable container is created per view and disposed once in onDestroy.
        compositeDisposable = new CompositeDisposable();

        tv_rewardpoint.setVisibility(View.VISIBLE);
        lb_rewardpoint.setVisibility(View.VISIBLE);

        // Using requireActivity() as the owner returns the same presenter instance to anything
        // else scoped to this activity.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeV2Presenter.class);

        // Registering globally lets other screens trigger onRefresh and isKjBankGuideVisible on
        // this fragment. ListenerFactory keeps a reference to it.
        ListenerFactory.INSTANCE.setHomeRefreshListener(this);
        ListenerFactory.INSTANCE.setKJBankDepositGuideListener(this);
    }

    private void setupMenuRecyclerView() {
        // Two columns. Nested scrolling is turned off so the grid scrolls with the outer
        // LockableScrollView instead of on its own.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        menuRecyclerView.setNestedScrollingEnabled(false);
        homeMenuRvAdapterV2 = new HomeMenuRvAdapterV2(this);
        menuRecyclerView.setAdapter(homeMenuRvAdapterV2);
    }

    /**
     * Driven by the loading LiveData: the swipe spinner and the wave animation both follow the
     * same flag.
     */
    public void onDataLoading(boolean dataLoading) {
        swiperefresh.setRefreshing(dataLoading);
        if (dataLoading) {
            waveProgressBarView.startAnimatingPath();
        } else {
            waveProgressBarView.stopAnimation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A swipe asks the presenter to reload. Results arrive through the observers set up in
        // performDefaultAction, not through this callback.
        swiperefresh.setOnRefreshListener(() -> {
            viewModel.getRequiredData();
        });
        lb_rewardpoint.setOnClickListener(this);
        tv_rewardpoint.setOnClickListener(this);
        notificationViewContainer.setOnClickListener(this);
        walletCopy.setOnClickListener(this);
        walletDeposit.setOnClickListener(this);
        depositGuideBtn.setOnClickListener(this);
        // The stored APPLY_DEPOSIT flag (default false) decides the guide button's visibility each
        // time the fragment starts. isKjBankGuideVisible can change it afterwards.
        if(GmeApplication.getStorage().getBoolean("APPLY_DEPOSIT", false)){
            depositGuideBtn.setVisibility(View.VISIBLE);
        } else {
            depositGuideBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listeners attached in onStart are cleared here so taps are ignored while the
        // fragment is stopped.
        lb_rewardpoint.setOnClickListener(null);
        tv_rewardpoint.setOnClickListener(null);
        notificationViewContainer.setOnClickListener(null);
        walletCopy.setOnClickListener(null);
    }

    /**
     * Builds a fresh list of ten tiles on each call. Their order here is the order they appear in
     * the grid, and each id is one of the MENU_ constants.
     */
    private List<MenuItem> getMenuData() {

        ArrayList<MenuItem> menuItems = new ArrayList<>();

        menuItems.add(new MenuItem(getString(R.string.send_money_text), R.drawable.ic_menu_sendmoney, MENU_SEND_MONEY));
        menuItems.add(new MenuItem(getString(R.string.todays_rate_text), R.drawable.ic_menu_exchange_rate, MENU_EXCHANGE_RATE));
        menuItems.add(new MenuItem(getString(R.string.local_transfer_text), R.drawable.ic_menu_domestic, MENU_MENU_DOMESTIC));
        menuItems.add(new MenuItem(getString(R.string.gme_wallet_statement_text), R.drawable.ic_menu_wallet_statement, MENU_WALLET_STATEMENT));
        menuItems.add(new MenuItem(getString(R.string.moblie_top_up_text), R.drawable.ic_local_topup, MENU_LOCAL_TOP_UP));
        menuItems.add(new MenuItem(getString(R.string.smart_withdraw_title_text), R.drawable.ic_menu_smartwithdraw, MENU_SMART_WITHDRAW));
        menuItems.add(new MenuItem(getString(R.string.deposit), R.drawable.deposit_icon_clean, MENU_DEPOSIT));
        menuItems.add(new MenuItem(getString(R.string.gme_pay), R.drawable.gme_pay, MENU_GME_PAY));
        menuItems.add(new MenuItem(getString(R.string.inbound_text), R.drawable.ic_inbound, MENU_RECEIVE_MONEY));
        menuItems.add(new MenuItem(getString(R.string.loan_text), R.drawable.loan_icon_clean, MENU_LOAN));

        return menuItems;
    }

    private void performDefaultAction(Bundle bundle) {
        viewModel.subscribeToHomeRelatedDataEvent().observe(getViewLifecycleOwner(), response -> {
            // The wave animation is stopped as soon as data arrives, without waiting for the
            // separate loading event.
            waveProgressBarView.stopAnimation();
            updateInfo(response.getUserName(),
                    response.getYearlyLimit(),
                    response.getWalletNo(),
                    response.getRewardPoint());

            // Runs after updateInfo and overwrites tv_wallet_no, so the na_text substitution for a
            // missing wallet number is what gets displayed.
            setWalletNo(response.getWalletNo(), response.getBankName());

            // The notification card is shown only after the popup has been answered with Later
            // (after a further 200 ms) or immediately when no popup is needed. Pressing Renewal
            // navigates away without showing the card.
            showAutoDebitNoticeViewIfRequiredInPopup(response.shouldShowAutoDebitNotice(),
                    response.getAutoDebitNoticeTitle(),
                    response.getAutoDebitNoticeBody(),
                    () -> {
                        showNotificationView(response.getHomeNotificationViewDTO());
                    });

            // Checked on every emission, so terms and conditions open again on each refresh while
            // the flag stays true.
            if (response.shouldShowTermsAndCondition()) {
                TermsAndConditionAcitivity.startTermsAndCondition(getActivity());
            }
            // The adapter is given a new menu list on every emission, including refreshes.
            homeMenuRvAdapterV2.setData(getMenuData());
        });

        viewModel.subscribeToDataLoadingEventEvent().observe(getViewLifecycleOwner(), state -> {
            onDataLoading(state);
        });
    }


    @Override
    public void onMenuItemClicked(MenuItem clickedItem) {
        // getActivity() is null when the fragment is detached, and then the tap is ignored. A host
        // activity that does not implement the contract would throw ClassCastException here.
        HomeParentViewContractV2 parentViewContractV2 = (HomeParentViewContractV2) getActivity();
        if (parentViewContractV2 == null) return;

        // The progress indicator stays up until either fetch callback runs.
        showProgress();
        RemoteConfigUtil.INSTANCE.fetchAndActivate(
                new RemoteConfigUtil.FirebaseListener() {
                    @Override
                    public void onSuccess() {
                        hideProgress();
                        // Applies the fetched values before getData is read below, so the
                        // maintenance flags reflect this fetch.
                        RemoteConfigUtil.INSTANCE.setRemoteConfigData();
                        if (RemoteConfigUtil.INSTANCE.getData() != null) {
                            moduleSystemCheckData = RemoteConfigUtil.INSTANCE.getData().getConfigModuleSystemCheckData();

                        }
                        // For example, tapping Send Money while getOverseasRemittanceChecking() is
                        // true shows module_check_msg formatted with getCheckTime(); otherwise the
                        // activity switches to the send-money bottom tab. Wallet statement,
                        // top-up, deposit, receive money and loan have no maintenance check and
                        // always navigate.
                        switch (clickedItem.getId()) {
                            case MENU_SEND_MONEY:
                                if (moduleSystemCheckData != null && moduleSystemCheckData.getOverseasRemittanceChecking()) {
                                    showPopUpMessage(getString(R.string.module_check_msg, moduleSystemCheckData.getCheckTime()), CustomAlertDialog.AlertType.ALERT, null);
                                } else {
                                    parentViewContractV2.selectedBottomNavigation(R.id.bottom_item_send_money);
                                }
                                break;
                            case MENU_EXCHANGE_RATE:
                                if (moduleSystemCheckData != null && moduleSystemCheckData.getTodayRateChecking()) {
                                    showPopUpMessage(getString(R.string.module_check_msg, moduleSystemCheckData.getCheckTime()), CustomAlertDialog.AlertType.ALERT, null);
                                } else {
                                    parentViewContractV2.showTodaysRateView();
                                }
                                break;
                            case MENU_MENU_DOMESTIC:
                                if (moduleSystemCheckData != null && moduleSystemCheckData.getDomesticRemittanceChecking()) {
                                    showPopUpMessage(getString(R.string.module_check_msg, moduleSystemCheckData.getCheckTime()), CustomAlertDialog.AlertType.ALERT, null);
                                } else {
                                    parentViewContractV2.showDomesticRemittance();
                                }
                                break;
                            case MENU_WALLET_STATEMENT:
                                parentViewContractV2.showWalletStatement();
                                break;
                            case MENU_LOCAL_TOP_UP:
                                parentViewContractV2.showSelectToPup();
                                break;

                            case MENU_SMART_WITHDRAW:
                                if (moduleSystemCheckData != null && moduleSystemCheckData.getSmartWithdrawChecking()) {
                                    showPopUpMessage(getString(R.string.module_check_msg, moduleSystemCheckData.getCheckTime()), CustomAlertDialog.AlertType.ALERT, null);
                                } else {
                                    parentViewContractV2.showEasyRemit();
                                }
                                break;
                            case MENU_DEPOSIT:
                                parentViewContractV2.showDeposit();
                                break;
                            case MENU_GME_PAY:
                                if (moduleSystemCheckData != null && moduleSystemCheckData.isGmePayChecking()) {
                                    showPopUpMessage(getString(R.string.module_check_msg, moduleSystemCheckData.getCheckTime()), CustomAlertDialog.AlertType.ALERT, null);
                                } else {
                                    parentViewContractV2.showGmePay();
                                }
                                break;
                            case MENU_RECEIVE_MONEY:
                                parentViewContractV2.showReceiveMoney();
                                break;
                            case MENU_LOAN:
                                parentViewContractV2.startLoan();
                                break;
                            // Unknown ids do nothing.
                            default:

                        }
                    }

                    @Override
                    public void onFail() {
                        hideProgress();
                        showPopUpMessage(getString(R.string.http_time_out), CustomAlertDialog.AlertType.ALERT, type -> {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        });
                    }
                });


    }

    /**
     * A null or empty reward point is shown as a formatted "0". The wallet number written here is
     * replaced by setWalletNo right after, in the home-data observer.
     */
    public void updateInfo(String userName, String yearlyRemaining, String walletNo, String rewardPoint) {
        if (TextUtils.isEmpty(rewardPoint)) {
            rewardPoint = "0";
        }
        tv_rewardpoint.setText(Utils.formatCurrencyWithoutTruncatingDecimal(rewardPoint));
        tv_namelabel.setText(userName);
        tv_yearly_remaining.setText(yearlyRemaining);
        tv_wallet_no.setText(walletNo);
    }

    @Override
    public void onClick(View view) {
        // The reward label and the reward value open the same screen.
        switch (view.getId()) {
            case R.id.lb_rewardpoint:
            case R.id.tv_rewardpoint:
                showRewardScreen();
                break;

            case R.id.deposit_guide_btn:
                startDepositGuide();
                break;

            case R.id.notificationViewContainer:
                handleNotificationOnClick();
                break;

            case R.id.tv_wallet_copy:
                copy();
                break;

            case R.id.tv_wallet_deposit:
                startDepositMenu();
                break;

            default:
        }
    }

    private void copy() {

        if (getActivity() != null) {

            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
            // Copies the current walletNumber as plain text under the clip label "label".
            ClipData clip = ClipData.newPlainText("label", walletNumber);
            clipboard.setPrimaryClip(clip);

            showToastMessage(getString(R.string.copy_done));
        }
    }

    private void startDepositGuide() {
        // checkIfUserVerified returns null when the user may continue. Otherwise the message it
        // returns is shown instead of opening the guide.
        String errorMsg = viewModel.checkIfUserVerified();
        if (errorMsg == null) {
            Intent intent = new Intent(getActivity(), ActivityDepositGuideHome.class);
            // Started for a result using the shared ACTIVITY_RESULT_DEPOSIT_GUIDE request code.
            startActivityForResult(intent, BaseActivityConstKt.ACTIVITY_RESULT_DEPOSIT_GUIDE);
        } else {
            showPopUpMessage(errorMsg, CustomAlertDialog.AlertType.ALERT, null);
        }
    }

    private void startDepositMenu() {
        // Same verification gate as the deposit guide, but the deposit menu is started without a
        // request code.
        String errorMsg = viewModel.checkIfUserVerified();
        if (errorMsg == null) {
            Intent intent = new Intent(getActivity(), ActivityDepositMenu.class);
            startActivity(intent);
        } else {
            showPopUpMessage(errorMsg, CustomAlertDialog.AlertType.ALERT, null);
        }
    }

    private void handleNotificationOnClick() {
        // Only the first child of the card decides the action, and an empty card ignores the tap.
        // The child type comes from HomeNotificiationViewFactory in showNotificationView.
        View v = notificationViewContainer.getChildAt(0);
        if (v == null) return;
        if (v instanceof AutoDebitRenewNotificationView) {
            ((HomeParentViewContractV2) getActivity()).showAutoDebitListingView();
        } else if (v instanceof KYCNotSubmittedNotificationView) {
            showKYCScreen();
        } else if (v instanceof KYCNotVerifiedNotificationView) {
            // no action for this notification
        } else if (v instanceof PennyTestNotCompletedNotificationView) {
            showPennyTestView();
        }
    }

    private void showRewardScreen() {
        // Unverified users get the presenter's error message instead of the reward listing.
        String errorMsg = viewModel.checkIfUserVerified();
        if (errorMsg == null) {
            Intent intent = new Intent(getActivity(), RewardListingV2Activity.class);
            startActivityForResult(intent, REWARD_POINT);
        } else {
            showPopUpMessage(errorMsg, CustomAlertDialog.AlertType.ALERT, null);
        }
    }

    private void showKYCScreen() {
        // This and showPennyTestView call the same activity and differ only in the boolean
        // argument, with empty strings for the last two.
        KYCV3Activity.startActivity(getActivity(), false, "", "");
    }

    private void showPennyTestView() {
        KYCV3Activity.startActivity(getActivity(), true, "", "");
    }

    /**
     * A null or empty wallet number becomes na_text and hides the copy button. A null bank name is
     * shown as an empty string.
     */
    public void setWalletNo(String walletNo, String bankName) {
        if ((walletNo != null) && (walletNo.length() > 0)) {
            walletCopy.setVisibility(View.VISIBLE);
        } else {
            walletNo = getString(R.string.na_text);
            walletCopy.setVisibility(View.GONE);
        }
        if (bankName == null) {
            bankName = "";
        }
        tv_wallet_no.setText(walletNo);
        tv_bank_name.setText(bankName);
        // Stored after substitution, so copy() uses exactly the text on screen.
        this.walletNumber = walletNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard avoids disposing a container that was never created, or one that is already
        // disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    public void showNotificationView(HomeNotificationViewDTO notificationViewDTO) {
        // The card is built 500 ms later on the handler of the calling thread, which is the main
        // thread when called from the LiveData observer.
        new Handler().postDelayed(() -> {
            // A null result means no notification applies, which takes the else branch and hides
            // the card.
            NotificaitonBaseView notificationView = HomeNotificiationViewFactory.getNotificationView(notificationViewDTO, notificationViewContainer.getContext());

            if (notificationView != null) {

                Transition changeBounds = new AutoTransition();
                // For a focused notification, the host dims everything except the card once the
                // transition ends. For example, a container at window y=400 with a 120 px
                // notification gives Rect(0, 400, width, 520).
                if (notificationViewDTO.isFocused()) {
                    changeBounds.addListener(new TransitionListenerAdapter() {
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            super.onTransitionEnd(transition);
                            int[] loc = new int[2];
                            notificationViewContainer.getLocationInWindow(loc);
                            Rect r = new Rect(0, loc[1], notificationViewContainer.getWidth(), loc[1] + notificationView.getHeight());
                            if (getActivity() != null) {
                                ((HomeParentViewContractV2) getActivity()).dimOutMenu(r, true);
                            }
                        }
                    });
                } else {
                    // Unfocused notifications clear any earlier dimming right away.
                    if (getActivity() != null) {
                        ((HomeParentViewContractV2) getActivity()).dimOutMenu(null, false);
                    }
                }
                // beginDelayedTransition must come before the view changes below so those changes
                // are animated.
                TransitionManager.beginDelayedTransition(homeContainerView, changeBounds);
                notificationView.addNotificationTo(notificationViewContainer);
                notificationViewContainer.setVisibility(View.VISIBLE);
                // The listener is attached again here because the card may have been cleared with
                // no notification, or in onStop.
                notificationViewContainer.setOnClickListener(this);
            } else {
                // With no notification the card is hidden, emptied and made unclickable, and any
                // dimming is removed.
                TransitionManager.beginDelayedTransition(homeContainerView);
                notificationViewContainer.setVisibility(View.GONE);
                notificationViewContainer.removeAllViews();
                notificationViewContainer.setOnClickListener(null);
                if (getActivity() != null) {
                    ((HomeParentViewContractV2) getActivity()).dimOutMenu(null, false);
                }
            }
        }, 500);
    }

    /**
     * Only the negative button records the skip for today. The positive button just closes the
     * dialog, so the notice can come back on a later check.
     */
    private void showKJBankNoticeIfRequired(boolean shouldShow) {
        if (shouldShow) {

            KJNoticeDialog kjNoticeDialog = new KJNoticeDialog();
            kjNoticeDialog.setCancellable(false);
            kjNoticeDialog.setListener(new KJNoticeDialog.KJNoticeDialogListener() {
                @Override
                public void onNegativeBtnPressed() {
                    kjNoticeDialog.dismiss();
                    viewModel.skipKJBankNoticeForToday();
                }

                @Override
                public void onPositiveBtnPressed() {
                    kjNoticeDialog.dismiss();
                }
            });
            // The dialog is newly created above, so this isAdded check passes unless show has
            // already been called on it.
            if (!kjNoticeDialog.isAdded()) {
                kjNoticeDialog.show(getActivity().getSupportFragmentManager(), "KJNotice");
            }
        }
    }

    /**
     * dismissTask runs at once when no popup is needed, and 200 ms after Later when one is. It is
     * not run after Renewal.
     */
    private void showAutoDebitNoticeViewIfRequiredInPopup(boolean shouldShow, String title, String message, Runnable dismissTask) {
        if (shouldShow) {

            GenericPromptDialog autoDebitNoticeDialog = new GenericPromptDialog();
            autoDebitNoticeDialog.setBodyMessage(message);
            autoDebitNoticeDialog.setCancellable(false);
            autoDebitNoticeDialog.setIconsRes(R.drawable.ic_auto_debit_renew);
            autoDebitNoticeDialog.setPositiveBtnString(getString(R.string.renewal_text));
            autoDebitNoticeDialog.setNegativeBtnString(getString(R.string.later_text));
            autoDebitNoticeDialog.setTitleMessage(title);
            autoDebitNoticeDialog.setListener(new GenericPromptDialog.GenericDialogPromptListener() {
                @Override
                public void onNegativeBtnPressed() {
                    // Both buttons suppress the renewal prompt for the rest of the session, so
                    // later emissions skip the popup and go straight to the notification card.
                    viewModel.donotPromptAutoDebitRenewalForThisSession();
                    if (dismissTask != null) {
                        new Handler().postDelayed(dismissTask, 200);

                    }

                }

                @Override
                public void onPositiveBtnPressed() {
                    viewModel.donotPromptAutoDebitRenewalForThisSession();
                    ((HomeParentViewContractV2) getActivity()).showAutoDebitListingView();
                }
            });
            if (!autoDebitNoticeDialog.isAdded()) {
                // getActivity() is dereferenced here, so this expects the fragment to be attached
                // when home data arrives.
                autoDebitNoticeDialog.show(getActivity().getSupportFragmentManager(), "AUTODEBITRENEWAL");
            }
        } else {
            if (dismissTask != null) {
                dismissTask.run();
            }
        }
    }


    /**
     * Triggered through ListenerFactory. It reloads exactly as a swipe does, and the results come
     * back through the same observers.
     */
    @Override
    public void onRefresh() {
        viewModel.getRequiredData();
    }

    /**
     * Lets another screen show or hide the deposit guide button after onStart has applied the
     * stored flag.
     */
    @Override
    public void isKjBankGuideVisible(boolean visible) {
        if (visible) {
            depositGuideBtn.setVisibility(View.VISIBLE);
        } else {
            depositGuideBtn.setVisibility(View.GONE);
        }
    }
}
