/*
 * Runs an exchange-rate calculator screen: send and receive amount fields, a payment-mode list, a
 * recipient country picker, and fee and rate labels. Typing, the keyboard Done action, a tap
 * outside the amount fields, the calculate button and mode or country picks all go to the
 * presenter, which answers through the show methods that fill the views. While the presenter
 * writes an amount into a field, that field's watcher is detached so the value is not fed back as
 * input. Views are bound in onCreate before init uses them, and click and editor listeners exist
 * only between onStart and onStop.
 */
package com.galrorix.online.gmeremittance_native.exrate.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.ExchangeRateCurrencyListingDialog;
import com.galrorix.online.gmeremittance_native.exrate.adapter.PaymentModeRvAdapter;
import com.galrorix.online.gmeremittance_native.exrate.gateway.ExchangeRateGateway;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.PaymentMode;
import com.galrorix.online.gmeremittance_native.exrate.presenter.ExchangeRatePresenter;
import com.galrorix.online.gmeremittance_native.exrate.presenter.ExchangeRatePresenterInterface;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;

import java.util.List;

public class ExchangeRateActivity extends BaseActivity implements ExchangeRatePresenterInterface.ExchangeRateContractInterfacee,
        PaymentModeRvAdapter.OnPaymentModeSelectionListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; every bound field is null before that call.
     */
    @BindView(R.id.sendAmountEdTxt) EditText sendAmountEdTxt;
    @BindView(R.id.receiveAmountEdTxt) EditText receiveAmountEdTxt;
    @BindView(R.id.paymentModeRV) RecyclerView paymentModeRv;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.tv_toolbar_title) GmeTextView toolbarTitle;
    @BindView(R.id.countrySelectionSpinner) View countrySelectionSpinner;
    @BindView(R.id.recepientFlagImageView) ImageView recepientFlagImageView;
    @BindView(R.id.alipay_banner) ImageView aliPayBanner;
    @BindView(R.id.recepientCurrencyTextView) TextView recepientCurrencyTextView;
    @BindView(R.id.transferFeeTxtView) TextView transferFeeTxtView;
    @BindView(R.id.exchangeRateTxtView) TextView exchangeRateTxtView;
    @BindView(R.id.paymentModeViewContainer) ViewGroup paymentModeViewContainer;
    @BindView(com.galrorix.online.gmeremittance_native.R.id.iv_back) View iv_back;
    @BindView(R.id.iv_cancel) View iv_cancel;


    @BindView(R.id.rootView) ScrollView rootView;
    /**
     * With sendMoneyViewContainer, gives one of the screen rectangles a tap must miss to count as
     * leaving the amount fields.
     */
    @BindView(R.id.receiveMoneyViewContainer) View receiveMoneyViewContainer;
    @BindView(R.id.sendMoneyViewContainer) View sendMoneyViewContainer;

    @BindView(R.id.generic_toolbar) View toolbar;
    @BindView(R.id.exRateCalculateButton) Button exRateCalculateButton;
    @BindView(R.id.gmeExratePC) TextView gmeExratePC;

    private GestureDetectorCompat gestureDetector;

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private AmountChangeAndFocusOutDetector myViewGestureDetector;


    /**
     * Created in init but attached only through startSendAmountListener and
     * startReceiveAmountListener, so typing reaches the presenter only after the presenter has
     * first shown an amount in that field.
     */
    private SendAmountTextWatcher sendMoneyTextWatcher;
    private ReceiveAmountTextWatcher receiveMoneyTextWatcher;

    private ExchangeRatePresenterInterface presenter;

    private ExchangeRateCurrencyListingDialog countryListingDialog;


    private PaymentModeRvAdapter paymentModeRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_method_v2);
        // Must come before init, which touches iv_cancel, toolbarTitle and paymentModeRv.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void initFirebaseAnalyticsData () {
        logEventForFirebaseAnalytics( AnalyticsEnum.CURRENT_RATE_PAGE.getItemName());
    }

    @Override
    public void initFaceBookPixelData () {
        logEventForFaceBook( AnalyticsEnum.CURRENT_RATE_PAGE.getItemName());
    }


    private void performDefaultAction(Bundle savedInstanceState) {

        presenter.getExrateRelatedData();
    }

    private void init() {
        presenter = new ExchangeRatePresenter(this, new ExchangeRateGateway());
        initPayoutModeRV();
        sendMoneyTextWatcher = new SendAmountTextWatcher(sendAmountEdTxt);
        receiveMoneyTextWatcher = new ReceiveAmountTextWatcher(receiveAmountEdTxt);

        myViewGestureDetector = new AmountChangeAndFocusOutDetector();
        gestureDetector = new GestureDetectorCompat(this, myViewGestureDetector);
        iv_cancel.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.todays_rate_title_text));

    }


    private void initPayoutModeRV() {
        paymentModeRvAdapter = new PaymentModeRvAdapter(this);
        paymentModeRv.setAdapter(paymentModeRvAdapter);
        paymentModeRv.addItemDecoration(new SelectedRedBorderDecoration(this, false));
        paymentModeRv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Feeds every touch to the gesture detector, which is attached to no view and sees touches
     * only through this method. Its result is ignored and normal dispatch always follows, so a tap
     * on another widget, such as a payment-mode row, both reaches that widget and can trigger a
     * recalculation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Reuses one dialog instance; the currency data and listener are set again on every opening,
     * so the list reflects the presenter's current data.
     */
    private void showCountryListinDialog() {
        if (countryListingDialog == null) {
            countryListingDialog = new ExchangeRateCurrencyListingDialog();
        }
        countryListingDialog.setCountryPaymentData(presenter.getAvailableCountryRelatedCurrency());
        countryListingDialog.setListener(new ExchangeRateCurrencyListingDialog.CountrySelectionListener() {
            @Override
            public void onCountrySelected(CountryPaymentService countryPaymentData) {
                // The presenter takes the chosen country first, and only then is the dialog
                // closed.
                presenter.setCountryRelatedCurrencyData(countryPaymentData);
                countryListingDialog.dismiss();
            }
        });

        // Skips show when the fragment is already added, since a quick second tap would otherwise
        // try to add the same fragment twice.
        if(!countryListingDialog.isAdded()){
            countryListingDialog.show(getSupportFragmentManager(), "GenericTextListingDialog");
        }

    }


    /*-----------------------------------------
     * Interface Part
     *-----------------------------------------*/
    @Override
    public void showTransferChargeFooter(boolean animated) {

    }

    /**
     * Each add is preceded by a removal in showCollectionAmount, so the watcher is never
     * registered twice.
     */
    private void startSendAmountListener(boolean shouldListen) {
        if (shouldListen) {
            sendAmountEdTxt.addTextChangedListener(sendMoneyTextWatcher);

        } else {
            sendAmountEdTxt.removeTextChangedListener(sendMoneyTextWatcher);
        }
    }

    private void startReceiveAmountListener(boolean shouldListen) {
        if (shouldListen) {
            receiveAmountEdTxt.addTextChangedListener(receiveMoneyTextWatcher);

        } else {
            receiveAmountEdTxt.removeTextChangedListener(receiveMoneyTextWatcher);
        }
    }

    /*=========================================
     * PRESENTER PART
     *=========================================
     */

    @Override
    public void showPayoutAmount(String payoutAmount) {
        // Without detaching, setText would run ReceiveAmountTextWatcher, which calls
        // setCalcByPayoutAmount(true) and setPAmount and so switches the calculation to the
        // receive side on the presenter's own output.
        startReceiveAmountListener(false);
        receiveAmountEdTxt.setText(payoutAmount);
        startReceiveAmountListener(true);

    }

    @Override
    public void showCollectionAmount(String collectionAmount) {
        // Same guard for the send field; otherwise its watcher would call
        // setCalcByPayoutAmount(false) and setCAmount with the computed value.
        startSendAmountListener(false);
        sendAmountEdTxt.setText(collectionAmount);
        startSendAmountListener(true);
    }

    @Override
    public void showSelectedPayoutMode(List<PaymentMode> payoutModes, int selectedPayModeidex) {
        paymentModeRvAdapter.setData(payoutModes);
        paymentModeRvAdapter.setSelectedItem(selectedPayModeidex);

    }

    @Override
    public void showSelectedPayoutCurrency(CountryPaymentService serviceData) {
        recepientCurrencyTextView.setText(serviceData.getCurrency());
        recepientFlagImageView.setBackgroundResource(CountryFlagMapper.getFlagFromCountryCode(serviceData.getCountryCode()));
        showAliPayBanner(serviceData.getCountryCode());
    }

    /**
     * Shows the banner only while the current moment is at or before a fixed cutoff and the code
     * equals "cn" in any case; a null or different code hides it. For example, "CN" before the
     * cutoff shows it, "np" hides it, and after the cutoff every code hides it.
     */
    @Override public void showAliPayBanner (String countryCode) {
        long now = DateUtils.getMillisecond(DateUtils.getCurrentDate(DateUtils.COMMON_GME_DATE_FORMAT));
        long end = DateUtils.getMillisecond("2021-09-05 00:00:00");
        if (now <= end) {
            if (countryCode != null && countryCode.equalsIgnoreCase("cn")) {
                aliPayBanner.setVisibility(View.VISIBLE);
            } else {
                aliPayBanner.setVisibility(View.GONE);
            }

        } else {
            aliPayBanner.setVisibility(View.GONE);

        }
    }

    @Override
    public void showTransferChargeAndExrate(String formattedTransferCharge, String formattedExRate, String ourExchangeRate, boolean animate) {
        if (animate) {
            exchangeRateTxtView.setVisibility(View.INVISIBLE);
            exchangeRateTxtView.setText(formattedExRate);

            // getHeight is 0 before the first layout pass, so an early animated call shows the new
            // text with no slide.
            exchangeRateTxtView.setTranslationY(exchangeRateTxtView.getHeight());
            exchangeRateTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(exchangeRateTxtView)
                    .translationY(0)
                    .setDuration(550)
                    .setInterpolator(interpolator)
                    .start();

            transferFeeTxtView.setVisibility(View.INVISIBLE);
            transferFeeTxtView.setText(formattedTransferCharge);
            transferFeeTxtView.setTranslationY(transferFeeTxtView.getHeight());
            transferFeeTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(transferFeeTxtView)
                    .translationY(0)
                    .setDuration(550)
                    .setInterpolator(interpolator)
                    .start();


            gmeExratePC.setVisibility(View.GONE);
            gmeExratePC.setAlpha(0);
            gmeExratePC.setText(ourExchangeRate);
            gmeExratePC.setVisibility(View.VISIBLE);
            gmeExratePC.animate().alpha(1).setDuration(500).withLayer().start();


        } else {
            transferFeeTxtView.setText(formattedTransferCharge);
            
            exchangeRateTxtView.setText(formattedExRate);
            gmeExratePC.setText(ourExchangeRate);

        }
    }


    @Override
    public void showExrateView(Runnable callback) {
        presenter.onExRateViewLoadedSuccessfully();

    }

    /**
     * Treats a single tap outside the amount fields, while one of them has focus, as the end of
     * editing and asks the presenter to recalculate.
     */
    private class AmountChangeAndFocusOutDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {
            // Raw coordinates are screen-based, matching getLocationOnScreen in the hit test; a
            // tap that fails the test falls through to the default result.
            if (ev.getAction() == MotionEvent.ACTION_UP && hasValidOutsideAmountWidgetTouch(ev.getRawX(), ev.getRawY())) {
                presenter.calcExrate();
                return true;
            }
            return super.onSingleTapUp(ev);
        }


        // True when an amount field has focus and the tap lies outside both amount containers, the back button and the calculate button.
        private boolean hasValidOutsideAmountWidgetTouch(float rawx, float rawy) {
            int x = (int) rawx;
            int y = (int) rawy;

            int[] sendMoneyViewContainerloc = new int[2];
            int[] receiveMoneyViewContainerloc = new int[2];
            int[] backBtnContainerloc = new int[2];
            int[] calcBtnContainerloc = new int[2];


            sendMoneyViewContainer.getLocationOnScreen(sendMoneyViewContainerloc);
            receiveMoneyViewContainer.getLocationOnScreen(receiveMoneyViewContainerloc);
            iv_back.getLocationOnScreen(backBtnContainerloc);
            exRateCalculateButton.getLocationOnScreen(calcBtnContainerloc);


            // Each rectangle is a view's screen position plus its measured size. Rect.contains
            // includes left and top but excludes right and bottom: a container at (0, 400)
            // measuring 1080 by 200 gives (0, 400, 1080, 600), so a tap at y 599 is inside and one
            // at y 600 is outside.
            Rect rect1 = new Rect(sendMoneyViewContainerloc[0], sendMoneyViewContainerloc[1],
                    sendMoneyViewContainerloc[0] + sendMoneyViewContainer.getMeasuredWidth(), sendMoneyViewContainerloc[1] + sendMoneyViewContainer.getMeasuredHeight());
            Rect rect2 = new Rect(receiveMoneyViewContainerloc[0], receiveMoneyViewContainerloc[1],
                    receiveMoneyViewContainerloc[0] + receiveMoneyViewContainer.getMeasuredWidth(), receiveMoneyViewContainerloc[1] + receiveMoneyViewContainer.getMeasuredHeight());
            Rect rect3 = new Rect(backBtnContainerloc[0], backBtnContainerloc[1],
                    backBtnContainerloc[0] + iv_back.getMeasuredWidth(), backBtnContainerloc[1] + iv_back.getMeasuredHeight());
            Rect calcRect = new Rect(calcBtnContainerloc[0], calcBtnContainerloc[1],
                    calcBtnContainerloc[0] + exRateCalculateButton.getMeasuredWidth(), calcBtnContainerloc[1] + exRateCalculateButton.getMeasuredHeight());

            // Focus is checked first; with neither amount field focused, the rectangles do not
            // matter and the tap is ignored.
            return (receiveAmountEdTxt.hasFocus() || sendAmountEdTxt.hasFocus())
                    && !rect1.contains(x, y) && !rect2.contains(x, y) && !rect3.contains(x,y) && !calcRect.contains(x,y);
        }

    }

    @Override
    public void onPaymentModeSelected(PaymentMode payoutMode) {
        presenter.setPaymentMode(payoutMode);
    }

    /**
     * Everything set here is cleared in onStop, so clicks and editor actions reach the presenter
     * only while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        exRateCalculateButton.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        receiveAmountEdTxt.setOnEditorActionListener(this);
        sendAmountEdTxt.setOnEditorActionListener(this);
        countrySelectionSpinner.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        exRateCalculateButton.setOnClickListener(null);
        iv_back.setOnClickListener(null);
        receiveAmountEdTxt.setOnEditorActionListener(null);
        sendAmountEdTxt.setOnEditorActionListener(null);
        countrySelectionSpinner.setOnClickListener(null);
        iv_back.setOnClickListener(null);

    }



    /**
     * Done on either field fixes the calculation direction (payout-driven for the receive field,
     * not for the send field) and recalculates; returning true consumes the action, so the default
     * Done handling does not run. Any other action, or another view, returns false and keeps the
     * default behaviour.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.receiveAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.setCalcByPayoutAmount(true);
                    presenter.calcExrate();
                    return true;
                }
                break;

            case R.id.sendAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.setCalcByPayoutAmount(false);
                    presenter.calcExrate();
                    return true;
                }
                break;

            default:
                return false;
        }
        return false;
    }

    /**
     * Opens the country picker, recalculates, or goes back; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countrySelectionSpinner:
                showCountryListinDialog();
                break;

            case R.id.exRateCalculateButton:
                // Unlike the Done action, this does not set the direction; the last edit or Done
                // action decides it.
                presenter.calcExrate();
                break;


            case R.id.iv_back:
                onBackPressed();
                break;


        }


    }

    /**
     * Reports each send-field edit to the presenter as a send-driven amount, after the base class
     * has handled the text.
     */
    class SendAmountTextWatcher extends CurrencyFormatterTextWatcher {

        public SendAmountTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            presenter.setCalcByPayoutAmount(false);
            presenter.setCAmount(s.toString());

        }

        /**
         * These empty overrides do not call super, so any base-class logic for these two callbacks
         * does not run.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Mirror of SendAmountTextWatcher for the receive field: marks the calculation as
     * payout-driven and passes the text through setPAmount.
     */
    class ReceiveAmountTextWatcher extends CurrencyFormatterTextWatcher {

        public ReceiveAmountTextWatcher(EditText editText) {
            super(editText);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            presenter.setCalcByPayoutAmount(true);
            presenter.setPAmount(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

}
