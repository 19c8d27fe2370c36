/*
 * Runs the entry screen, which combines a language picker, a send/receive amount calculator, and
 * entry points for login, registration and chat. The activity is the view for two presenters. The
 * main-screen presenter supplies languages, the flag and the app version. The exchange-rate
 * presenter supplies amounts, payout modes, currency and fees, and it receives typed amounts,
 * selected modes and chosen countries back. Switches between the pre-loading, main and
 * language-selection layouts apply cloned ConstraintSets under a ChangeBounds transition. The
 * inner transition manager's flags gate back presses, clicks and tap handling. Text watchers and a
 * gesture detector feed edits and outside taps back into the rate calculation.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.ArcMotion;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.ExchangeRateCurrencyListingDialog;
import com.galrorix.online.gmeremittance_native.exrate.gateway.ExchangeRateGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;
import com.galrorix.online.gmeremittance_native.exrate.presenter.ExchangeRatePresenter;
import com.galrorix.online.gmeremittance_native.exrate.presenter.ExchangeRatePresenterInterface;
import com.galrorix.online.gmeremittance_native.exrate.view.SelectedRedBorderDecoration;
import com.galrorix.online.gmeremittance_native.https.NetworkState;
import com.galrorix.online.gmeremittance_native.loginV2.view.LoginV2Activity;
import com.galrorix.online.gmeremittance_native.registerV2.view.RegisterV2Activity;
import com.galrorix.online.gmeremittance_native.service.ad.GMEAdServiceGateway;
import com.galrorix.online.gmeremittance_native.settings.gateway.LanguageSelectionGateway;
import com.galrorix.online.gmeremittance_native.splash_screen.adapter.LanguageSelectionRVAdapter;
import com.galrorix.online.gmeremittance_native.splash_screen.adapter.PayoutModeSelectionRVAdapter;
import com.galrorix.online.gmeremittance_native.splash_screen.gateway.SplashScreenGateway;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;
import com.galrorix.online.gmeremittance_native.splash_screen.presenter.MainScreenPresenter;
import com.galrorix.online.gmeremittance_native.splash_screen.presenter.MainScreenPresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.ChatUtils;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus;
import com.dordavel.channel.plugin.android.User;

import java.util.List;

/**
 * Implements every callback both presenters call on their view; init passes this activity to each
 * presenter as that view.
 */
public class ActivityMain extends BaseActivity implements View.OnClickListener, LanguageSelectionRVAdapter.LanguageSelectionListener, MainScreenPresenterInterface.SplashScreenContractInterfacee, PayoutModeSelectionRVAdapter.OnPaymentModeSelectionListener, TextView.OnEditorActionListener, ExchangeRatePresenterInterface.ExchangeRateContractInterfacee {

    @BindView(R.id.btn_rgstr)
    View btn_new_user;

    @BindView(R.id.btn_lgn)
    View btn_login;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.languageRv)
    RecyclerView languageRv;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @BindView(R.id.selectedLanguageIcon)
    ImageView selectedLanguageIcon;

    @BindView(R.id.selectedLanguageText)
    TextView selectedLanguageText;

    @BindView(R.id.selectLangBg)
    View selectLangBg;

    @BindView(R.id.countrySelectionSpinner)
    View countrySelectionSpinner;

    @BindView(R.id.paymentModeRV)
    RecyclerView paymentModeRV;

    @BindView(R.id.sendMoneyViewContainer)
    View sendMoneyViewContainer;

    @BindView(R.id.sendAmountEdTxt)
    EditText sendAmountEdTxt;

    @BindView(R.id.receiveMoneyViewContainer)
    View receiveMoneyViewContainer;

    @BindView(R.id.receiveAmountEdTxt)
    EditText receiveAmountEdTxt;

    @BindView(R.id.recepientCurrencyTextView)
    TextView receivingCurrencyCodeTxtView;

    @BindView(R.id.recepientFlagImageView)
    ImageView receivingCountryFlagImageView;

    @BindView(R.id.transferFeeTxtView)
    TextView transferFeeTxtView;

    @BindView(R.id.exchangeRateTxtView)
    TextView exchangeRateTxtView;

    @BindView(R.id.gmeExratePC)
    TextView gmeExratePC;

    @BindView(R.id.exRateViewContainer)
    ConstraintLayout exRateViewContainer;

    @BindView(R.id.fab_chat)
    View fab_chat;

    /**
     * Badge over the chat button; ChannelIOEventListener.onChangeBadge sets its text and
     * visibility.
     */
    @BindView(R.id.notificationCounterTxtView)
    TextView notificationCounterTxtView;

    /**
     * Switched to the large white logo once charges are shown.
     */
    @BindView(R.id.imageView2)
    ImageView gmeLogo;

    @BindView(R.id.appVersionTxtView)
    TextView appVersionTxtView;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Both presenters are created in init. The exchange-rate presenter is also called from the
     * watchers, the gesture listener and the transition manager, so it must exist before any of
     * those fire.
     */
    private ExchangeRatePresenterInterface exRatePresenter;
    private MainScreenPresenterInterface mainPresenter;
    private GestureDetectorCompat gestureDetector;
    /**
     * Receives every touch that dispatchTouchEvent feeds into gestureDetector.
     */
    private AmountChangeAndFocusOutDetector myViewGestureDetector;
    /**
     * Created on the first country tap and reused afterwards.
     */
    private ExchangeRateCurrencyListingDialog countryListingDialog;
    private ChannelIOEventListener channelIOEventListener;
    /**
     * These watchers are detached and reattached around programmatic setText calls, so only user
     * edits reach the presenter.
     */
    private SendAmountTextWatcher sendMoneyTextWatcher;
    private ReceiveAmountTextWatcher receiveMoneyTextWatcher;

    LanguageViewTransitionManager languageViewTransitionManager;
    LanguageSelectionRVAdapter languageSelectionRVAdapter;
    PayoutModeSelectionRVAdapter payoutModeSelectionRVAdapter;
    /**
     * Null until the user picks a language on this screen; onLangugageSelected compares it by
     * country code.
     */
    LanguageModel selectedLanguage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters. Views must be bound before init, because init reads rootLayout, the
        // progress bar and the text fields. init must run before performDefaultAction, which uses
        // the presenters and the transition manager that init creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_key_0);
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);

    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Starts with the title underlined, matching the main-view state; the presenter calls
        // after it report back through the view callbacks.
        languageViewTransitionManager.underlineTitleText(true);
        mainPresenter.updateLanguageData();
        mainPresenter.checkCurrentSelectedLanguage();
        // Rate data is requested only when a network is available; offline, no request is made
        // here.
        if(NetworkState.isConnected(this)){
            exRatePresenter.getExrateRelatedData();
        }
    }

    private void init(){

        // Tints the spinner white; SRC_IN keeps the drawable's shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN);
        mainPresenter = new MainScreenPresenter(this, new SplashScreenGateway(), new LanguageSelectionGateway(), new GMEAdServiceGateway());
        exRatePresenter = new ExchangeRatePresenter(this, new ExchangeRateGateway());
        // Must come after setContentView and binding, because its constructor clones rootLayout's
        // current constraints and reads the title's paint flags.
        languageViewTransitionManager = new LanguageViewTransitionManager(this);
        initLanguageRV();
        initPayoutModeRV();
        sendMoneyTextWatcher = new SendAmountTextWatcher(sendAmountEdTxt);
        receiveMoneyTextWatcher = new ReceiveAmountTextWatcher(receiveAmountEdTxt);
        myViewGestureDetector = new AmountChangeAndFocusOutDetector();
        gestureDetector = new GestureDetectorCompat(this, myViewGestureDetector);
        channelIOEventListener = new ChannelIOEventListener(this);
        // Registers the listener with the chat plugin, so badge counts and boot results arrive in
        // ChannelIOEventListener.
        ChannelIO.setChannelPluginListener(channelIOEventListener);
    }

    private void initLanguageRV(){
        languageSelectionRVAdapter = new LanguageSelectionRVAdapter();
        languageSelectionRVAdapter.setLanguageSelectionListener(this);
        languageRv.setAdapter(languageSelectionRVAdapter);
    }

    private void initPayoutModeRV(){
        // The decoration is added once here. The grid has three columns stacked vertically, and
        // the adapter is set after the layout manager.
        SelectedRedBorderDecoration selectedRedBorderDecoration = new SelectedRedBorderDecoration(this, false);
        paymentModeRV.addItemDecoration(selectedRedBorderDecoration);
        paymentModeRV.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        payoutModeSelectionRVAdapter = new PayoutModeSelectionRVAdapter(this);
        paymentModeRV.setAdapter(payoutModeSelectionRVAdapter);
    }


    @Override
    public void onClick(View view) {
        // One listener serves every clickable view; the ids handled here are the ones wired in
        // onStart.
        switch (view.getId()){

            case R.id.btn_lgn :
                Intent loginIntent = new Intent(this, LoginV2Activity.class);
                startActivity(loginIntent);
                break;

            case R.id.btn_rgstr :
                Intent registerIntent = new Intent(this, RegisterV2Activity.class);
                startActivity(registerIntent);
                break;

            case R.id.fab_chat :
                promptToChat();
                break;

            case R.id.iv_back :
                // The back arrow acts only once the language view is fully shown. It reuses
                // onBackPressed so both paths share the return animation.
                if(languageViewTransitionManager.isUserOnLanguageSelectionView()){
                    onBackPressed();
                }
                break;

            case R.id.selectedLanguageIcon :
            case R.id.selectedLanguageText :
            case R.id.selectLangBg :
                // The flag, the title and its background all open the language view, but only when
                // it is not already open.
                if(! languageViewTransitionManager.isUserOnLanguageSelectionView()){
                    languageViewTransitionManager.showLanguageView(null);
                }
                break;
            case R.id.countrySelectionSpinner :
                showCountryListinDialog();
                break;
        }
    }

    /**
     * Listeners are attached here and removed in onStop, so clicks and IME actions reach the
     * activity only while it is started. Every view wired here is cleared there.
     */
    @Override
    protected void onStart() {
        super.onStart();
        btn_login.setOnClickListener(this);
        btn_new_user.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        fab_chat.setOnClickListener(this);
        selectedLanguageText.setOnClickListener(this);
        selectedLanguageIcon.setOnClickListener(this);
        selectLangBg.setOnClickListener(this);
        countrySelectionSpinner.setOnClickListener(this);
        receiveAmountEdTxt.setOnEditorActionListener(this);
        sendAmountEdTxt.setOnEditorActionListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        btn_login.setOnClickListener(null);
        btn_new_user.setOnClickListener(null);
        iv_back.setOnClickListener(null);
        fab_chat.setOnClickListener(null);
        selectLangBg.setOnClickListener(null);
        countrySelectionSpinner.setOnClickListener(null);
        selectedLanguageText.setOnClickListener(null);
        selectedLanguageIcon.setOnClickListener(null);
        receiveAmountEdTxt.setOnEditorActionListener(null);
        sendAmountEdTxt.setOnEditorActionListener(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch first goes through the gesture detector so that outside taps can trigger a
        // recalculation. The detector's result is ignored, so the touch is still dispatched to the
        // views as usual.
        gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {

        // Back presses during a layout transition are dropped, so a second transition is not
        // started mid-animation.
        if(languageViewTransitionManager.isAnimationRunning()){
            return;
        }
        if(languageViewTransitionManager.isUserOnLanguageSelectionView()){
            // From the language view, back animates to the main layout instead of leaving the
            // screen. Passing 0 selects the manager's default duration and the overshoot
            // interpolator. When the animation ends, the footer is hidden if it has no text yet
            // and shown otherwise.
            languageViewTransitionManager.showMainViewLanguageFromLanguageView(0, ()->{
                if(gmeExratePC.getText().length() < 1){
                    gmeExratePC.setVisibility(View.GONE);
                }else{
                    gmeExratePC.setVisibility(View.VISIBLE);
                }});
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onLangugageSelected(LanguageModel languageModel) {
        // A language counts as new when none was picked yet or its country code differs, ignoring
        // case; "kr" against "KR" is no change. Only a new language is stored and the app
        // restarted to apply it.
        if(selectedLanguage == null || ! selectedLanguage.getCountryCode().equalsIgnoreCase(languageModel.getCountryCode())){
            selectedLanguage = languageModel;
            mainPresenter.updatePreferredLanguage(languageModel);
            restartApp();
        }
    }

    @Override
    public void updateLanguageData(List<LanguageModel> languages) {
        languageSelectionRVAdapter.setData(languages);
    }

    @Override
    public void updateFlagImage(int flagDrawableRes) {
        selectedLanguageIcon.setImageResource(flagDrawableRes);
    }

    private void promptToChat(){
        // With a live chat session the plugin boots at once; otherwise the user is asked first.
        // The boot result arrives in ChannelIOEventListener.onCompletion.
        if(channelIOEventListener != null && channelIOEventListener.isSessionAlive()){
            ChannelIO.boot(ChatUtils.startChannelIoCredential(true, null).getChannelPluginSettings(), channelIOEventListener);
        }else{
            try {
                FragmentManager fm = getSupportFragmentManager();
                if (fm == null) {
                    return;
                }
                final CustomAlertDialog customMessageDialog = new CustomAlertDialog();
                customMessageDialog.setMessage(getString(R.string.check_start_chat_text));
                customMessageDialog.setAlertType(CustomAlertDialog.AlertType.ALERT);
                customMessageDialog.setPositiveBtnString(getString(R.string.yes_text));
                customMessageDialog.setNegativeBtnString(getString(R.string.no_text));
                // The callback does not look at alertType; it boots the chat whenever the dialog
                // invokes it.
                customMessageDialog.setActionListener(alertType->{
                    ChannelIO.boot(ChatUtils.startChannelIoCredential(true, null).getChannelPluginSettings(), channelIOEventListener);
                });
                customMessageDialog.show(fm, "CustomerMes");
            }catch (Exception e){}
        }
    }

    @Override
    public void showAppVersion(String displayVersion) {
        appVersionTxtView.setText(displayVersion);
    }

    @Override
    public void showAliPayBanner(String message) {
        //NOT NECESSARY
    }

    private void showCountryListinDialog(){
        if(countryListingDialog == null){
            countryListingDialog = new ExchangeRateCurrencyListingDialog();
        }
        // Data and listener are reset on every open, so the dialog lists the presenter's current
        // currencies. Choosing one hands it to the presenter and dismisses the dialog.
        countryListingDialog.setCountryPaymentData(exRatePresenter.getAvailableCountryRelatedCurrency());
        countryListingDialog.setListener(new ExchangeRateCurrencyListingDialog.CountrySelectionListener() {
            @Override
            public void onCountrySelected(CountryPaymentService countryPaymentService) {
                exRatePresenter.setCountryRelatedCurrencyData(countryPaymentService);
                countryListingDialog.dismiss();
            }
        });
        // Keeps the same fragment from being shown twice when the spinner is tapped again while
        // the dialog is already added.
        if(!countryListingDialog.isAdded()){
            countryListingDialog.show(getSupportFragmentManager(), "GenericTextListingDialog");
        }
    }

    private void startSendAmountListener(boolean start){
        // Attaching and detaching the watcher lets the screen write a value without it being
        // reported back to the presenter as user input.
        if(start){
            sendAmountEdTxt.addTextChangedListener(sendMoneyTextWatcher);
        }else{
            sendAmountEdTxt.removeTextChangedListener(sendMoneyTextWatcher);
        }
    }

    private void startReceiveAmountListener(boolean start){
        if(start){
            receiveAmountEdTxt.addTextChangedListener(receiveMoneyTextWatcher);
        }else{
            receiveAmountEdTxt.removeTextChangedListener(receiveMoneyTextWatcher);
        }
    }

    @Override
    public void showPayoutAmount(String payoutAmount) {
        // The watcher is removed during setText, so the presenter's own result does not re-enter
        // setPAmount as a fresh payout edit; it is reattached afterwards.
        startReceiveAmountListener(false);
        receiveAmountEdTxt.setText(payoutAmount);
        startReceiveAmountListener(true);
    }

    @Override
    public void showCollectionAmount(String collectionAmount) {
        // Same guard for the send field: a written collection amount is not fed back through
        // setCAmount.
        startSendAmountListener(false);
        sendAmountEdTxt.setText(collectionAmount);
        startSendAmountListener(true);
    }

    @Override
    public void showSelectedPayoutMode(List<PaymentMode> payoutModes, int selectedIndex) {
        // Data is set before the selection, so selectedIndex refers to the new list.
        payoutModeSelectionRVAdapter.setData(payoutModes);
        payoutModeSelectionRVAdapter.setSelectedItem(selectedIndex);
    }

    @Override
    public void showSelectedPayoutCurrency(CountryPaymentService countryPaymentService) {
        receivingCurrencyCodeTxtView.setText(countryPaymentService.getCurrency());
        // The flag comes from a country-code lookup and is set as the view's background, not its
        // image source.
        receivingCountryFlagImageView.setBackgroundResource(CountryFlagMapper.getFlagFromCountryCode(countryPaymentService.getCountryCode()));
    }

    @Override
    public void showTransferChargeAndExrate(String transferFee, String exrate, String gmeExrate, boolean animatePopup) {

        // With animation, the three views are hidden, set to alpha 0, then made visible again. The
        // new text then appears through the fade rather than popping in.
        if(animatePopup){

            transferFeeTxtView.setVisibility(View.INVISIBLE);
            exchangeRateTxtView.setVisibility(View.INVISIBLE);
            gmeExratePC.setVisibility(View.INVISIBLE);

            // setBackground exists only from API 16 (JELLY_BEAN); older devices use the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                gmeExratePC.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.curve_rectangle_blue_grey));
            } else {
                gmeExratePC.setBackground(ContextCompat.getDrawable(this,R.drawable.curve_rectangle_blue_grey));
            }

           transferFeeTxtView.setAlpha(0f);
           exchangeRateTxtView.setAlpha(0f);
           gmeExratePC.setAlpha(0f);

           transferFeeTxtView.setVisibility(View.VISIBLE);
           exchangeRateTxtView.setVisibility(View.VISIBLE);
           gmeExratePC.setVisibility(View.VISIBLE);

            transferFeeTxtView.setText(transferFee);
            exchangeRateTxtView.setText(exrate);
            gmeExratePC.setText(gmeExrate);

            // Each fade lasts 500 ms. The rate row's fade is started from the fee fade's start
            // action, so the two run together, and the footer fades in alongside them.
            transferFeeTxtView.animate().alpha(1f).setDuration(500).withLayer().withStartAction(()-> {
                exchangeRateTxtView.animate().alpha(1f).setDuration(500).withLayer().start();
            }).start();

            gmeExratePC.animate().alpha(1f).setDuration(500).withLayer().start();

        }else{

            // Without animation the same background and texts are applied directly, keeping both
            // paths visually alike at rest.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                gmeExratePC.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.curve_rectangle_blue_grey));
            } else {
                gmeExratePC.setBackground(ContextCompat.getDrawable(this,R.drawable.curve_rectangle_blue_grey));
            }
            transferFeeTxtView.setText(transferFee);
            exchangeRateTxtView.setText(exrate);
            gmeExratePC.setText(gmeExrate);
        }

        // Runs on both paths, so the logo changes whenever charges are shown.
        gmeLogo.setImageResource(R.drawable.ic_logo_white_large);
    }

    @Override
    public void showExrateView(Runnable onAnimComplete) {
        // Moves from the pre-loading layout to the main layout with the default timing; the
        // presenter is notified 150 ms after the transition ends.
        languageViewTransitionManager.showMainViewLanguageFromPreLoadingScreen(0, onAnimComplete);
    }

    @Override
    public void showTransferChargeFooter(boolean show) {
        // GONE removes the footer from layout, so its space collapses rather than staying blank.
        int vis = show ? View.VISIBLE : View.GONE;
        gmeExratePC.setVisibility(vis);
    }

    @Override
    public void onPaymentModeSelected(PaymentMode mode) {
        exRatePresenter.setPaymentMode(mode);
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so presenters can reach a Context through the view
        // interface.
        return this;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // IME Done on either field first sets which side drives the calculation, then
        // recalculates. The receive field sets payout-based and the send field sets
        // collection-based. Returning true marks the action as consumed; other actions and views
        // return false so the default handling applies.
        switch (v.getId()){
            case R.id.receiveAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    exRatePresenter.setCalcByPayoutAmount(true);
                    exRatePresenter.calcExrate();
                    return  true;
                }
                return false;

            case R.id.sendAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    exRatePresenter.setCalcByPayoutAmount(false);
                    exRatePresenter.calcExrate();
                    return  true;
                }
                return false;

            default:return false;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Tracks which layout is shown and runs the transitions between them. isAnimationOnProgress is
     * true from a transition's start to its end. userNavigatedToLanguageView is true from the end
     * of entering the language view until the end of leaving it. isExrateViewVisible becomes true
     * only when a move to the main layout finishes and becomes false as soon as the language view
     * is requested.
     */
    class LanguageViewTransitionManager{

        /**
         * Both durations are 0. A show method given 0 uses ANIMATION_DURATION with the overshoot
         * interpolator, so showMainViewLanguageFromLanguageView(0, r) runs for 0 ms. Passing 300
         * would instead use accelerate-decelerate for 300 ms.
         */
        private int ANIMATION_DURATION = 0;
        private int FADE_IN_OUT_DURATION = 0;
        private boolean isAnimationOnProgress = false;
        /**
         * Target layouts are cloned from separate layout resources. Applying one to rootLayout
         * after beginDelayedTransition animates the resulting bounds changes.
         */
        private ConstraintSet languageSelectionViewConstraintSet = new ConstraintSet();
        private ConstraintSet mainViewConstraintSet;
        private ConstraintSet preLoadingConstraintSet;
        private boolean userNavigatedToLanguageView;
        private Interpolator anticipateOvershootInterpolator;
        private Interpolator overshootInterpolator;
        private Interpolator accelerateDecelerateInterpolator;

        private int textViewPaintFlags;
        private boolean isExrateViewVisible;

        LanguageViewTransitionManager(Context context){
            languageSelectionViewConstraintSet.clone(context, R.layout.activity_splash_screen_key_2);
            mainViewConstraintSet = new ConstraintSet();
            mainViewConstraintSet.clone(context, R.layout.activity_splash_screen_key_1);
            preLoadingConstraintSet = new ConstraintSet();
            // Snapshot of rootLayout's constraints as they stand when the manager is built.
            preLoadingConstraintSet.clone(rootLayout);
            // A tension of 0.8 gives a milder pull-back and overshoot than the interpolator's
            // default.
            anticipateOvershootInterpolator = new AnticipateOvershootInterpolator(0.8f);
            overshootInterpolator = new OvershootInterpolator();
            accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
            // The original flags are kept, so underlining can be toggled on and off from the same
            // base.
            textViewPaintFlags = selectedLanguageText.getPaintFlags();
            isExrateViewVisible = false;
        }


        void showLanguageView(Runnable onAnimComplete){

            // The keyboard is hidden and the rate view marked not visible before the transition,
            // so outside taps stop triggering recalculation from this point.
            hideKeyBoard();
            isExrateViewVisible = false;
            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setPathMotion(new ArcMotion());
            changeBounds.setInterpolator(anticipateOvershootInterpolator);
            changeBounds.setDuration(ANIMATION_DURATION);
            changeBounds.addListener(new TransitionListenerAdapter() {

                @Override
                public void onTransitionStart(Transition transition) {
                    super.onTransitionStart(transition);
                    underlineTitleText(false);
                    userNavigatedToLanguageView = false;
                    isAnimationOnProgress = true;
                    // The rate container fades out while the language list and back arrow fade in.
                    // At the end the container is set INVISIBLE, so it keeps its space but no
                    // longer shows or takes touches.
                    ViewCompat.animate(exRateViewContainer).withLayer().alpha(0f)
                            .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator)
                            .setListener(new ViewPropertyAnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(View view) {
                                    super.onAnimationEnd(view);
                                    exRateViewContainer.setVisibility(View.INVISIBLE);
                                }
                            }).withStartAction(()->{
                                ViewCompat.animate(languageRv).withLayer().alpha(1)
                                        .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator).start();
                                ViewCompat.animate(iv_back).withLayer().alpha(1)
                                        .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator).start();
                            });
                          }

                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    isAnimationOnProgress = false;
                    userNavigatedToLanguageView = true;
                    // onAnimComplete is optional; null simply skips the callback.
                    if(onAnimComplete != null){
                        onAnimComplete.run();
                    }
                }
            });
            // beginDelayedTransition must run before applyTo so the constraint change is captured
            // and animated instead of snapping.
            TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
            languageSelectionViewConstraintSet.applyTo(rootLayout);
        }

        /**
         * The underline is OR-ed onto the saved flags, and clearing restores them exactly.
         * invalidate forces a redraw with the new flags.
         */
        void underlineTitleText(boolean underline){
            if(underline){
                selectedLanguageText.setPaintFlags(textViewPaintFlags | Paint.UNDERLINE_TEXT_FLAG);
            }else{
                selectedLanguageText.setPaintFlags(textViewPaintFlags);
            }
            selectedLanguageText.invalidate();
        }

        /**
         * Reverse of showLanguageView: the title is underlined again at start, the rate container
         * fades back in, and the list and back arrow fade out.
         */
        void showMainViewLanguageFromLanguageView(int animDuration, Runnable onAnimComplete){

            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setPathMotion(new ArcMotion());
            changeBounds.setInterpolator(animDuration == 0 ? overshootInterpolator : accelerateDecelerateInterpolator);
            changeBounds.setDuration(animDuration == 0 ? ANIMATION_DURATION : animDuration);
            changeBounds.addListener(new TransitionListenerAdapter() {

                @Override
                public void onTransitionStart(Transition transition) {
                    super.onTransitionStart(transition);
                    underlineTitleText(true);
                    userNavigatedToLanguageView = true;
                    isAnimationOnProgress = true;
                    ViewCompat.animate(exRateViewContainer).withLayer().alpha(1f)
                            .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator)
                            .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(View view) {
                                    super.onAnimationStart(view);
                                    if(exRateViewContainer.getVisibility() != View.VISIBLE){
                                        exRateViewContainer.setAlpha(0f);
                                        exRateViewContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }).withStartAction(()->{
                                ViewCompat.animate(languageRv).withLayer().alpha(0f)
                                        .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator).start();
                                ViewCompat.animate(iv_back).withLayer().alpha(0f)
                                        .setDuration(FADE_IN_OUT_DURATION).setInterpolator(accelerateDecelerateInterpolator).start();
                            });
                         }

                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    isAnimationOnProgress = false;
                    isExrateViewVisible = true;
                    userNavigatedToLanguageView = false;
                    if(onAnimComplete != null){
                        onAnimComplete.run();
                    }
                }
            });
            TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
            mainViewConstraintSet.applyTo(rootLayout);
        }

        /**
         * First reveal after loading. Only the bounds change is animated, with no fades, and the
         * flags are put into the main-view state when it ends.
         */
        void showMainViewLanguageFromPreLoadingScreen(int animDuration, Runnable onAnimComplete){

            ChangeBounds changeBounds = new ChangeBounds();
            changeBounds.setPathMotion(new ArcMotion());
            changeBounds.setInterpolator(animDuration == 0 ? overshootInterpolator : accelerateDecelerateInterpolator);
            changeBounds.setDuration(animDuration == 0 ? ANIMATION_DURATION : animDuration);
            changeBounds.addListener(new TransitionListenerAdapter() {

                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    isExrateViewVisible = true;
                    isAnimationOnProgress = false;
                    userNavigatedToLanguageView = false;
                    // The presenter is told the rate view is ready 150 ms after the transition
                    // ends, through a handler on the calling thread's looper.
                    new Handler().postDelayed(()-> exRatePresenter.onExRateViewLoadedSuccessfully(), 150);
                }
            });
            TransitionManager.beginDelayedTransition(rootLayout, changeBounds);
            mainViewConstraintSet.applyTo(rootLayout);
        }

        public boolean isAnimationRunning() {
            return isAnimationOnProgress;
        }

        public boolean isUserOnLanguageSelectionView(){
            return this.userNavigatedToLanguageView;
        }

        public boolean isExrateViewVisible(){
            return isExrateViewVisible;
        }
    }

    /**
     * Turns a single tap outside the amount inputs into a recalculation, but only while the rate
     * view is fully shown.
     */
    private class AmountChangeAndFocusOutDetector extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if(! languageViewTransitionManager.isExrateViewVisible()){
                return super.onSingleTapUp(e);
            }

            if (e.getAction() == MotionEvent.ACTION_UP) {
                // Raw coordinates are screen-based, matching the getLocationOnScreen values used
                // below.
                if(hasTouchOutsideTheAmountInputWidget(e.getRawX(), e.getRawY())){
                    exRatePresenter.calcExrate();
                    return true;
                }
            }
            return super.onSingleTapUp(e);
        }

        /**
         * Returns true only when one of the two amount fields has focus and the point lies outside
         * all eight listed views. Tapping a button, the back arrow or either amount container
         * therefore does not recalculate. Each rect is screen position plus measured size: a
         * container at (40, 600) measuring 300 by 120 gives (40, 600, 340, 720), and a tap at
         * (200, 800) falls outside it.
         */
        private boolean hasTouchOutsideTheAmountInputWidget(float touchX, float touchY){

            int x = (int)touchX;
            int y = (int)touchY;

            int sendMGPC[] = new int[2];
            int receiveMGPC [] = new int[2];
            int IV_BACK[] = new int[2];
            int SEL_LANG_TXT[] = new int[2];
            int SEL_LANG_IC[] = new int[2];
            int LOGIN_BTN[] = new int[2];
            int SING_IN_BTN[] = new int[2];
            int CHAT_PR[] = new int[2];

            sendMoneyViewContainer.getLocationOnScreen(sendMGPC);
            receiveMoneyViewContainer.getLocationOnScreen(receiveMGPC);
            iv_back.getLocationOnScreen(IV_BACK);
            selectedLanguageIcon.getLocationOnScreen(SEL_LANG_IC);
            selectedLanguageText.getLocationOnScreen(SEL_LANG_TXT);
            btn_login.getLocationOnScreen(LOGIN_BTN);
            btn_new_user.getLocationOnScreen(SING_IN_BTN);
            fab_chat.getLocationOnScreen(CHAT_PR);

            Rect sendMoneyViewContainerRect = new Rect(sendMGPC[0], sendMGPC[1],
                    sendMGPC[0] + sendMoneyViewContainer.getMeasuredWidth(), sendMGPC[1] + sendMoneyViewContainer.getMeasuredHeight());
            Rect receiveMoneyViewContainerRect = new Rect(receiveMGPC[0], receiveMGPC[1],
                    receiveMGPC[0] + receiveMoneyViewContainer.getMeasuredWidth(), receiveMGPC[1] + receiveMoneyViewContainer.getMeasuredHeight());
            Rect backRect = new Rect(IV_BACK[0], IV_BACK[1],
                    IV_BACK[0] + iv_back.getMeasuredWidth(), IV_BACK[1] + iv_back.getMeasuredHeight());
            Rect selLang = new Rect(SEL_LANG_IC[0], SEL_LANG_IC[1],
                    SEL_LANG_IC[0] + selectedLanguageIcon.getMeasuredWidth(), SEL_LANG_IC[1] + selectedLanguageIcon.getMeasuredHeight());

            Rect langTxt = new Rect(SEL_LANG_TXT[0], SEL_LANG_TXT[1],
                    SEL_LANG_TXT[0] + selectedLanguageText.getMeasuredWidth(), SEL_LANG_TXT[1] + selectedLanguageText.getMeasuredHeight());

            Rect loginRect = new Rect(LOGIN_BTN[0], LOGIN_BTN[1],
                    LOGIN_BTN[0] + btn_login.getMeasuredWidth(), LOGIN_BTN[1] + btn_login.getMeasuredHeight());

            Rect signUPRect = new Rect(SING_IN_BTN[0], SING_IN_BTN[1],
                    SING_IN_BTN[0] + btn_new_user.getMeasuredWidth(), SING_IN_BTN[1] + btn_new_user.getMeasuredHeight());

            Rect chatRect = new Rect(CHAT_PR[0], CHAT_PR[1],
                    CHAT_PR[0] + fab_chat.getMeasuredWidth(), CHAT_PR[1] + fab_chat.getMeasuredHeight());

            // Rect.contains excludes the right and bottom edges, so a tap exactly on those edges
            // counts as outside that view.
            boolean itTouched = (receiveAmountEdTxt.hasFocus() || sendAmountEdTxt.hasFocus()) &&
                    !sendMoneyViewContainerRect.contains(x,y) && !receiveMoneyViewContainerRect.contains(x, y) &&
                    ! backRect.contains(x, y) && ! langTxt.contains(x, y) &&
                    ! selLang.contains(x, y) && ! loginRect.contains(x, y) &&
                    ! signUPRect.contains(x, y) && ! chatRect.contains(x, y);

            return itTouched;
        }
    }

    public native void startAntiDebugger();

    private void initAntiDebugger(){
        boolean isDebuggable =  ( 0 != ( getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if(isDebuggable) {
            startAntiDebugger();
        }
    }

    /**
     * Bridges chat plugin events to the screen: unread counts drive the badge, and boot completion
     * either opens the chat or reports an error.
     */
    class ChannelIOEventListener extends ChatUtils.ChannelIOListenerAdapter{


        public ChannelIOEventListener(Context context) {
            super(context);
        }

        @Override
        public void onChangeBadge(int unread) {

            // Badge text: 0 unread gives an empty, hidden badge, 150 gives "99+", and 7 gives "7".
            String count = "";
            if(unread != 0){
                if(unread > 99){
                    count = "99+";
                }else{
                    count = ""+unread;
                }
            }

            // INVISIBLE keeps the badge's space, so the chat button's layout does not shift as the
            // count appears and disappears.
            if(count.length() > 0){
                notificationCounterTxtView.setText(count);
                notificationCounterTxtView.setVisibility(View.VISIBLE);
            }else{
                notificationCounterTxtView.setText(count);
                notificationCounterTxtView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onCompletion(ChannelPluginCompletionStatus errorCode, User user) {
            super.onCompletion(errorCode, user);

            // A null message from ChatUtils means success and opens the chat; any other value is
            // shown as a failure popup.
            String errorMes = ChatUtils.errorMessage(errorCode, ActivityMain.this);
            if(errorMes == null){
                ChannelIO.open(ActivityMain.this);
            }else{
                showPopUpMessage(errorMes, CustomAlertDialog.AlertType.FAILED, null);
            }
        }
    }

    /**
     * Forwards user edits of the send field as the collection amount and marks the calculation as
     * send-driven.
     */
    class SendAmountTextWatcher extends CurrencyFormatterTextWatcher {
        public SendAmountTextWatcher(EditText forTextView) {
            super(forTextView);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The formatter's handling runs first; the field's text as it then stands is passed to
            // the presenter.
            super.afterTextChanged(s);
            exRatePresenter.setCalcByPayoutAmount(false);
            exRatePresenter.setCAmount(s.toString());
        }

        /**
         * Left empty so only afterTextChanged reacts to edits.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Forwards user edits of the receive field as the payout amount and marks the calculation as
     * payout-driven.
     */
    class ReceiveAmountTextWatcher extends CurrencyFormatterTextWatcher {
        public ReceiveAmountTextWatcher(EditText forTextView) {
            super(forTextView);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The formatter's handling runs first; the field's text as it then stands is passed to
            // the presenter.
            super.afterTextChanged(s);
            exRatePresenter.setCalcByPayoutAmount(true);
            exRatePresenter.setPAmount(s.toString());
        }

        /**
         * Left empty so only afterTextChanged reacts to edits.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
