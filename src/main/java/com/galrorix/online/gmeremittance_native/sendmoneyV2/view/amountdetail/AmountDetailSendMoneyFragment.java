/*
 * Runs the amount step of a send-money flow: the user types either the sending or the receiving
 * amount, picks a payout currency and coupon, and the button first asks the shared presenter for a
 * quote and then hands the quoted values on. Two amount text watchers track which field was edited
 * last, clear the other field and put the button back into calculate mode. LiveData observers on
 * the presenter fill the amounts, fee and rate and switch the button to continue. Fields that are
 * filled by code have their amount watchers detached around setText, so a filled value is not
 * mistaken for a user edit that would reset the quote.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.couponV2.adapter.CouponListAdapter;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.couponV2.view.CouponListBottomSheetDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.AmountDetailRelatedDataModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.RecipientCurrencyModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;

/**
 * The fragment is itself the click listener, the currency-selection listener for the currency
 * dialog and the editor-action listener for both amount fields, so those callbacks all share its
 * fields.
 */
public class AmountDetailSendMoneyFragment extends BaseFragment implements View.OnClickListener, AmountDetailExRateCountryListingDialog.ExRateCurrencySelectionListener, TextView.OnEditorActionListener {

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.transferFeeTxtView)
    TextView transferFeeTxtView;
    @BindView(R.id.exchangeRateTxtView)
    TextView exchangeRateTxtView;
    @BindView(R.id.sendAmountEdTxt)
    EditText sendMoneyEditText;
    @BindView(R.id.receiveAmountEdTxt)
    EditText recieveMoneyEditText;
    @BindView(R.id.agreeButton)
    Button continueBtn;
    @BindView(R.id.countrySelectionSpinner)
    ViewGroup countrySelectionSpinner;
    @BindView(R.id.recepientFlagImageView)
    ImageView recepientFlagImageView;
    @BindView(R.id.recepientCurrencyTextView)
    TextView recepientCurrencyTextView;
    @BindView(R.id.alipay_banner)
    ImageView aliPayBanner;
    @BindView(R.id.couponViewContainer)
    ViewGroup couponViewContainer;
    @BindView(R.id.appliedAmountViewGroup)
    Group appliedAmountViewGroup;
    @BindView(R.id.gmeCouponTxt)
    TextView gmeCouponTxt;
    @BindView(R.id.gmeCouponTitleTxt)
    TextView gmeCouponTitleTxt;
    @BindView(R.id.gmeCouponAppliedAmountTxt)
    TextView gmeCouponAppliedAmountTxt;
    @BindView(R.id.gmeCouponAppliedAmountValueTxt)
    TextView gmeCouponAppliedAmountValueTxt;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Presenter scoped to the host activity, so other screens of the flow see the same instance
     * and data; it is assigned at the end of init().
     */
    private SendMoneyV2Presenter viewmodel;
    private AmountDetailExRateCountryListingDialog exRateCountryListingDialog;
    /**
     * Stays null until the amount-data observer first delivers a value, so clicks that read it
     * check for null first.
     */
    private AmountDetailRelatedDataModel amountDetailRelatedData;
    private SendAmountTextWatcher sendAmountTextWatcher;
    private RecipientAmountTextWatcher recepientAmountTextWatcher;
    private Interpolator interpolator;
    /**
     * True when the receiving field was edited last. It picks which field getForex() requires and
     * is passed to both presenter calls so the quote is computed from that side.
     */
    private boolean shouldCaulatedByRecipient;
    /**
     * Button mode: true means the button requests a quote, false means it validates and moves on
     * to the review page.
     */
    private boolean shouldCalculateExRate = true;
    private CurrencyFormatterTextWatcher recepientCurrencyFormatterTextWatcher;
    private CurrencyFormatterTextWatcher sendCurrencyFormatterTextWatcher;
    /**
     * The selected* fields cache the most recent quote from the exchange-rate observer and are
     * forwarded unchanged to setSendingAmount() when the user continues.
     */
    private String selectedTransferFeeAmount;
    private String selectedExRate;
    private String selectedRecipientAmount;
    private String selectedExRateWithoutTrunc;
    private String selectedSendAmount;
    private String selectedsendingCurrency;
    private String selectedExRateId;
    private String selectedTransferAmount;
    public AmountDetailSendMoneyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_amount_detail_send_money_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before init(), which builds watchers around the EditTexts and sets
        // text on bound views.
        ButterKnife.bind(this, view);
        init();
        // Must follow init(), because performDefaultAction() uses the presenter that init()
        // assigns.
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        sendAmountTextWatcher = new SendAmountTextWatcher();
        recepientAmountTextWatcher = new RecipientAmountTextWatcher();
        // Formatter watchers stay attached for the whole view lifetime; only the two amount
        // watchers are detached during filling by code.
        recepientCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(recieveMoneyEditText);
        sendCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(sendMoneyEditText);
        interpolator = new AccelerateDecelerateInterpolator();
        setupRecyclerView();
        registerTextWatchers(true);
        // Each space in the label becomes a line break, so every word of the applied-amount label
        // sits on its own line.
        String appliedAmount = getContext().getString(R.string.applied_amount_text).replaceAll(" ", "\n");
        gmeCouponAppliedAmountTxt.setText(appliedAmount);
        // ViewModelProvider with the activity as owner returns the same presenter instance for as
        // long as the activity lives.
        viewmodel = new ViewModelProvider(requireActivity()).get(SendMoneyV2Presenter.class );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop(), so clicks and IME actions are
        // handled only while the fragment is started.
        continueBtn.setOnClickListener(this);
        recieveMoneyEditText.setOnEditorActionListener(this);
        sendMoneyEditText.setOnEditorActionListener(this);
        countrySelectionSpinner.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        continueBtn.setOnClickListener(null);
        recieveMoneyEditText.setOnEditorActionListener(null);
        sendMoneyEditText.setOnEditorActionListener(null);
        countrySelectionSpinner.setOnClickListener(null);
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement SendMoneyActionListener, or the cast throws ClassCastException;
        // it is told which step is shown by its layout id.
        super.onAttach(context);
        ((SendMoneyActionListener) context).updateCurrentIndexFrom(R.layout.fragment_amount_detail_send_money_v2);
    }


    @Override
    public void onAttach(Activity activity) {
        // Same report for the older Activity overload of onAttach.
        super.onAttach(activity);
        ((SendMoneyActionListener) activity).updateCurrentIndexFrom(R.layout.fragment_amount_detail_send_money_v2);
    }

    @Override
    public void onDetach() {
        // Tells the host, by layout id, that this step is leaving.
        super.onDetach();
        ((SendMoneyActionListener) getActivity()).updateCurrentScreenByLayoutId(R.layout.fragment_amount_detail_send_money_v2);
    }

    @Override
    public void onDestroy() {
       // Watchers added in init() are removed before the fragment is destroyed.
       registerTextWatchers(false);
        super.onDestroy();
    }

    private void showCurrencyListingDialog() {
        hideKeyBoard();
        // No dialog opens when there is no currency list to offer.
        if (amountDetailRelatedData.getAvailableCurrencyData() != null && !amountDetailRelatedData.getAvailableCurrencyData().isEmpty()) {
            // The dialog instance is reused until onCurrencySelected() sets it back to null.
            if (exRateCountryListingDialog == null) {
                exRateCountryListingDialog = new AmountDetailExRateCountryListingDialog();
            }
            exRateCountryListingDialog.setListener(this);
            exRateCountryListingDialog.setCountryPaymentData(amountDetailRelatedData.getAvailableCurrencyData());
            // Guards against showing the same dialog instance twice, which the fragment manager
            // would reject.
            if (!exRateCountryListingDialog.isAdded()) {
                exRateCountryListingDialog.show(getActivity().getSupportFragmentManager(), "GenericTextListingDialog");
            }
        }
    }

    private void performDefaultAction(Bundle savedInstanceState) {

        // A new view starts in send-amount mode.
        shouldCaulatedByRecipient = false;
        // Each delivery replaces the cached data. A default currency shows its flag and code and
        // puts the button into calculate mode.
        viewmodel.subscribeToAmountRelatedData().observe(getViewLifecycleOwner(), amountDetailRelatedData -> {
            this.amountDetailRelatedData = amountDetailRelatedData;

            if(amountDetailRelatedData != null && amountDetailRelatedData.getDefaultSelectedCurrency() != null) {
                showSelectedCurrency(this.amountDetailRelatedData.getDefaultSelectedCurrency().getCountryCode(), this.amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode());
                updateButtonToCalculate(true);
            } else {
                showSelectedCurrency("", getString(R.string.na_text));
                // The alert is posted after 350 ms and is shown only if the fragment is still
                // added by then, since it may have been detached in the meantime.
                new Handler().postDelayed(() -> {
                    if (isAdded()) {
                        showPopUpMessage(getString(R.string.no_payout_currency_defined_error), CustomAlertDialog.AlertType.ALERT, null);
                    }
                }, 350);
                // Without a payout currency the button loses its click listener until onStart()
                // attaches it again.
                continueBtn.setOnClickListener(null);
            }
        });

        // A quote arrives here after getForex(). Its values are cached, shown in both fields, and
        // the button switches to continue.
        viewmodel.subscribeToExRateData().observe(getViewLifecycleOwner(), forexRelatedData -> {
            selectedTransferFeeAmount = forexRelatedData.getScCharge();
            selectedExRate = forexRelatedData.getExRateDisplay();
            selectedExRateWithoutTrunc = forexRelatedData.getExRate();
            selectedRecipientAmount = forexRelatedData.getpAmt();
            selectedSendAmount = forexRelatedData.getCollAmt();
            selectedsendingCurrency = forexRelatedData.getCollCurr();
            selectedExRateId = forexRelatedData.getExrateId();
            selectedTransferAmount = forexRelatedData.getsAmt();

            // The fee line reads as a space and minus, the formatted fee, the sending currency and
            // the included-fee label in brackets; the rate line is the display rate with its
            // label.
            showTransferfeeAndExRate(true, " -" + Utils.formatCurrency(selectedTransferFeeAmount) + " " + selectedsendingCurrency + " (" + getString(R.string.transfer_fee_included_text) + ")", "   " + selectedExRate + " (" + getString(R.string.current_exchange_rate_text) + ")", "");
            // updateSendAmount and updateRecievingAmount detach the amount watchers while writing,
            // so these values do not reset the mode or the button.
            showSendAndRecieveAmount(selectedSendAmount, selectedRecipientAmount);
            // Only after a quote is shown does the next click take the continue path.
            updateButtonToCalculate(false);
        });

        // An available-coupons count restores the default coupon view: the count is shown and the
        // applied-amount rows are hidden.
        viewmodel.subscribeToExRateCouponAvailableEvent().observe(getViewLifecycleOwner(), availableCoupons -> {
            resetCouponView(availableCoupons);
        });

        // The presenter decides whether the coupon container is visible.
        viewmodel.subscribeToExRateCouponRequireEvent().observe(getViewLifecycleOwner(), showCouponRelatedView -> {
            showCouponRelatedView(showCouponRelatedView);
        });

        // A selected coupon replaces the count with its name and reveals the applied amount.
        viewmodel.subscribeToCouponSelectedEvent().observe(getViewLifecycleOwner(), couponDetailViewDTO -> {
            showCoupon(couponDetailViewDTO);
        });

        // Asks the presenter for coupon data; results come back through the coupon observers
        // registered above.
        viewmodel.getCouponRelatedData();

    }

    private void resetCouponView(int availableCoupons) {
        // The applied rows are hidden because the count shown next replaces any coupon name in the
        // same text view.
        hideAppliedAmountView(true);
        gmeCouponTxt.setText(String.valueOf(availableCoupons));
        couponViewContainer.setVisibility(View.VISIBLE);
    }

    private void showCouponRelatedView(boolean showCouponRelatedView) {
        if(showCouponRelatedView) {
            couponViewContainer.setVisibility(View.VISIBLE);
        } else {
            couponViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countrySelectionSpinner: {
                // The click is ignored until the amount data observer has delivered data with a
                // currency list.
                if (amountDetailRelatedData != null && amountDetailRelatedData.getAvailableCurrencyData() != null && !amountDetailRelatedData.getAvailableCurrencyData().isEmpty()) {
                    showCurrencyListingDialog();
                }
                break;
            }
            case R.id.agreeButton: {
                // In calculate mode the click only requests a quote; validation and navigation
                // happen on a later click after the quote observer flips the mode.
                if (shouldCalculateExRate) {
                    getForex();
                } else  if (validateAll()) {
                    hideKeyBoard();
                    sendMoneyEditText.clearFocus();
                    recieveMoneyEditText.clearFocus();

                    // The send amount is the formatted text of the field, while the rate is the
                    // untruncated one, not the display value shown on screen.
                    viewmodel.setSendingAmount(sendMoneyEditText.getText().toString(), amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode(), selectedExRateWithoutTrunc,
                            selectedRecipientAmount , selectedTransferFeeAmount, shouldCaulatedByRecipient, selectedExRateId, selectedTransferAmount);
                    ((SendMoneyActionListener)getActivity()).showTransactionReviewPage();
                }
                break;
            }
        }
    }

    private void getForex() {
        // Only the field matching the current mode must be filled. For example, after typing in
        // the receiving field, an empty sending field is fine, but an empty receiving field shows
        // the receiving error.
        if (shouldCaulatedByRecipient && !validateAmountIsNotEmpty(recieveMoneyEditText.getText().toString())) {
            showToastMessage(getString(R.string.receiving_amount_error));
            return;
        } else if (!shouldCaulatedByRecipient && !validateAmountIsNotEmpty(sendMoneyEditText.getText().toString())) {
            showToastMessage(getString(R.string.sending_amount_error));
            return;
        }

        // A quote needs a payout currency code; without one the request is skipped silently.
        if (amountDetailRelatedData == null || amountDetailRelatedData.getDefaultSelectedCurrency() == null) {
            return;
        }


        // Both field texts go to the presenter with the mode flag; the result is delivered to the
        // exchange-rate observer.
        viewmodel.getForex(recieveMoneyEditText.getText().toString(), sendMoneyEditText.getText().toString(), shouldCaulatedByRecipient, amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode());

    }

    public void showAliPayBanner(String countryCode) {
        // Compares the current time in milliseconds with a fixed cutoff; after the cutoff the
        // banner is hidden for every country.
        boolean promotionExpired = DateUtils.getMillisecond(DateUtils.getCurrentDate(DateUtils.COMMON_GME_DATE_FORMAT)) > DateUtils.getMillisecond("2021-09-05 00:00:00");

        if(!promotionExpired) {
            // The banner shows only when the country code equals "cn" ignoring case; a null code
            // hides it.
            boolean isChina = countryCode != null && countryCode.equalsIgnoreCase("cn");

            if (isChina) {
                aliPayBanner.setVisibility(View.VISIBLE);
            } else {
                aliPayBanner.setVisibility(View.GONE);
            }
        } else {
            aliPayBanner.setVisibility(View.GONE);
        }
    }

    private void showSelectedCurrency(String countryCode, String currencyCode) {
        // -1 marks that no flag was looked up; a null country code keeps it.
        int flagDrawable = -1;
        if (countryCode != null) {
            flagDrawable = CountryFlagMapper.getFlagFromCountryCode(countryCode);
        }
        showAliPayBanner(countryCode);
        if (flagDrawable != -1) {
            recepientFlagImageView.setBackgroundResource(flagDrawable);
        } else {
            // Resource id 0 clears the flag background instead of leaving the previous country's
            // flag.
            recepientFlagImageView.setBackgroundResource(0);
        }

        // A null currency code leaves the previous text in place.
        if (currencyCode != null) {
            recepientCurrencyTextView.setText(currencyCode);
        }



    }

    private void showTransferfeeAndExRate(boolean showExRate, String transferFee, String exRate, String femoneyTransferFee) {
        if (showExRate) {
            // The text is set while the view is invisible and the view is shifted down by its own
            // height, then slides up to its place over 550 ms.
            if (exchangeRateTxtView.getVisibility() == View.VISIBLE) {
                exchangeRateTxtView.setVisibility(View.INVISIBLE);
            }
            exchangeRateTxtView.setText(exRate);
            exchangeRateTxtView.setTranslationY(exchangeRateTxtView.getHeight());
            exchangeRateTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(exchangeRateTxtView)
                    .translationY(0.0f)
                    .setDuration(550)
                    .setInterpolator(interpolator)
                    .start();

            if (transferFeeTxtView.getVisibility() == View.VISIBLE) {
                transferFeeTxtView.setVisibility(View.INVISIBLE);
            }
            transferFeeTxtView.setText(transferFee);
            transferFeeTxtView.setTranslationY(transferFeeTxtView.getHeight());
            transferFeeTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(transferFeeTxtView)
                    .translationY(0.0f)
                    .setDuration(550)
                    .setInterpolator(interpolator)
                    .start();
        } else {
            // INVISIBLE rather than GONE keeps the space of the fee and rate rows so the layout
            // does not jump.
            if (exchangeRateTxtView.getVisibility() == View.VISIBLE) {
                exchangeRateTxtView.setVisibility(View.INVISIBLE);
            }
            if (transferFeeTxtView.getVisibility() == View.VISIBLE) {
                transferFeeTxtView.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void showSendAndRecieveAmount(String sendingAmount, String recieveAmount) {
        updateSendAmount(sendingAmount);
        updateRecievingAmount(recieveAmount);
    }

    private boolean validateAmountIsNotEmpty(String amount) {
        // Only emptiness is checked; any typed text, even zero, passes.
        return amount != null && amount.length() > 0;
    }

    @Override
    public void onCurrencySelected(RecipientCurrencyModel selectedCurrency) {
        // The comparison runs only when the current default currency has a non-empty country name
        // and currency code.
        if(amountDetailRelatedData != null
                && amountDetailRelatedData.getDefaultSelectedCurrency() != null
                && amountDetailRelatedData.getDefaultSelectedCurrency().getCountryName() != null
                && amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode() != null
                && amountDetailRelatedData.getDefaultSelectedCurrency().getCountryName().length() > 0
                && amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode().length() > 0) {

            // If the picked currency's code differs from the current code and its country code
            // differs from the current country name, the received amount is cleared and a new
            // calculation is required in send mode; on either match the quote is requested again
            // right away.
            if( !(amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode().equalsIgnoreCase(selectedCurrency.getCurrencyCode())
                    || amountDetailRelatedData.getDefaultSelectedCurrency().getCountryName().equalsIgnoreCase(selectedCurrency.getCountryCode()))){
                updateRecievingAmount("");
                updateButtonToCalculate(true);
                shouldCaulatedByRecipient = false;
            } else {
                getForex();
            }
        }
        // The picked currency becomes the default used by later getForex() and setSendingAmount()
        // calls.
        this.amountDetailRelatedData.setDefaultSelectedCurrency(selectedCurrency);
        if(exRateCountryListingDialog != null) {
            exRateCountryListingDialog.dismiss();
        }
        // Dropping the reference makes showCurrencyListingDialog() create a fresh dialog next
        // time.
        exRateCountryListingDialog = null;
        showSelectedCurrency(amountDetailRelatedData.getDefaultSelectedCurrency().getCountryCode(), amountDetailRelatedData.getDefaultSelectedCurrency().getCurrencyCode());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.receiveAmountEdTxt:
            case R.id.sendAmountEdTxt: {
                // Only the Done action requests a quote; other actions are still consumed for
                // these two fields by returning true.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                    getForex();
                }
                return true;
            }
        }

        return false;
    }


    private void hideAppliedAmountView(boolean makeGone) {

        ViewGroup transitionsContainer = couponViewContainer;
        // Visibility changes inside the coupon container animate instead of jumping.
        TransitionManager.beginDelayedTransition(transitionsContainer);
        if(makeGone) {
            appliedAmountViewGroup.setVisibility(View.GONE);
        } else {
            appliedAmountViewGroup.setVisibility(View.VISIBLE);
            // Scrolls to the bottom of the continue button so the newly shown applied-amount rows
            // and the button stay in view.
            nestedScrollView.smoothScrollTo(0, continueBtn.getBottom());
        }
    }


    @OnClick(R.id.couponViewContainer)
    public void showCouponList() {
        // The bottom sheet gets the presenter's coupon list and current selection index. A pick
        // goes only to the presenter; the views change later through the coupon-selected observer.
        CouponListBottomSheetDialog.showCouponList(viewmodel.getCouponList(), viewmodel.getSelectedCouponIndex(), new CouponListAdapter.CouponOnClickListener() {
            @Override
            public void onCouponClicked(CouponDTO couponDTO) {
                    viewmodel.onCouponSelected(couponDTO);
            }

            @Override
            public void onNoCouponSelected() {

            }
        }).show(getActivity().getSupportFragmentManager(), "CoupLinBottomSheetFrag");
    }

    private void showCoupon(CouponDetailViewDTO couponDetailViewDTO) {
        // A null event changes nothing.
        if(couponDetailViewDTO != null) {
            gmeCouponTxt.setText(couponDetailViewDTO.couponName);
            gmeCouponAppliedAmountValueTxt.setText(couponDetailViewDTO.appliedAmount);
            hideAppliedAmountView(false);
        }
    }


    /**
     * Value holder passed from the presenter to showCoupon(), which reads the fields directly.
     */
    public static class CouponDetailViewDTO {
        String couponName;
        String appliedAmount;

        public CouponDetailViewDTO(String couponName, String appliedAmount) {
            this.couponName = couponName;
            this.appliedAmount = appliedAmount;
        }

        @Override
        public String toString() {
            return "CouponDetailViewDTO{" +
                    "couponName='" + couponName + '\'' +
                    ", appliedAmount='" + appliedAmount + '\'' +
                    '}';
        }

        public String getCouponName() {
            return couponName;
        }

        public String getAppliedAmount() {
            return appliedAmount;
        }
    }

    private boolean validateAll() {
        // Both fields must contain text; the quote path is what fills the side the user did not
        // type.
        return validateAmountIsNotEmpty(sendMoneyEditText.getText().toString()) && validateAmountIsNotEmpty(recieveMoneyEditText.getText().toString());
    }


    private void updateButtonToCalculate(boolean makeCalculate) {
        // Sets both the click behaviour read in onClick() and the button label.
        shouldCalculateExRate = makeCalculate;
        if (makeCalculate) {
            continueBtn.setText(getString(R.string.calculate_text));
        } else {
            continueBtn.setText(getString(R.string.continue_text));

        }
    }

    private void updateSendAmount(String amount) {
        // Only the amount watcher is detached; the formatter watcher still runs on this setText.
        registerAvailableTextWatchersForEditText(sendMoneyEditText, false);
        sendMoneyEditText.setText(Utils.formatCurrency(amount));
        registerAvailableTextWatchersForEditText(sendMoneyEditText, true);
    }

    private void updateRecievingAmount(String amount) {
        registerAvailableTextWatchersForEditText(recieveMoneyEditText, false);
        Log.d("PayoutAmount", amount);
        // The receiving amount uses the trimmed-decimal formatter, the sending amount the plain
        // one.
        recieveMoneyEditText.setText(Utils.formatCurrencyWithTrimmedDecimal(amount));
        registerAvailableTextWatchersForEditText(recieveMoneyEditText, true);
    }

    private void registerTextWatchers(boolean registerAttach) {
        // The null checks only matter on later calls, since init() creates all four watchers just
        // before its call.
        if(registerAttach) {

            if(sendAmountTextWatcher == null) {
                sendAmountTextWatcher = new SendAmountTextWatcher();
            }
            if(recepientAmountTextWatcher == null) {
                recepientAmountTextWatcher = new RecipientAmountTextWatcher();
            }

            if(recepientCurrencyFormatterTextWatcher == null) {
                recepientCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(recieveMoneyEditText);
            }

            if(sendCurrencyFormatterTextWatcher == null) {
                sendCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(sendMoneyEditText);
            }

            sendMoneyEditText.addTextChangedListener(sendAmountTextWatcher);
            recieveMoneyEditText.addTextChangedListener(recepientAmountTextWatcher);

            sendMoneyEditText.addTextChangedListener(sendCurrencyFormatterTextWatcher);
            recieveMoneyEditText.addTextChangedListener(recepientCurrencyFormatterTextWatcher);


        } else {
            // The same instances added earlier are removed.
            sendMoneyEditText.removeTextChangedListener(sendAmountTextWatcher);
            recieveMoneyEditText.removeTextChangedListener(recepientAmountTextWatcher);

            sendMoneyEditText.removeTextChangedListener(sendCurrencyFormatterTextWatcher);
            recieveMoneyEditText.removeTextChangedListener(recepientCurrencyFormatterTextWatcher);
        }
    }

    private void registerAvailableTextWatchersForEditText(EditText editText, boolean registerAttach) {
        // Chooses by view id, so only the amount watcher of the given field is toggled.
        switch (editText.getId()) {
            case R.id.receiveAmountEdTxt: {
                if(registerAttach) {
                    recieveMoneyEditText.addTextChangedListener(recepientAmountTextWatcher);
                } else {
                    recieveMoneyEditText.removeTextChangedListener(recepientAmountTextWatcher);
                }
                break;
            }
            case R.id.sendAmountEdTxt: {
                if(registerAttach) {
                    sendMoneyEditText.addTextChangedListener(sendAmountTextWatcher);
                } else {
                    sendMoneyEditText.removeTextChangedListener(sendAmountTextWatcher);
                }
                break;
            }
        }
    }

    private void setupRecyclerView() {

    }

    private class RecipientAmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit of the receiving field switches to receive mode, empties the sending field
            // with its watcher detached, hides fee, rate and coupons and requires a new
            // calculation.
            shouldCaulatedByRecipient = true;
            // Because updateSendAmount detaches SendAmountTextWatcher, clearing the sending field
            // does not switch the mode back or clear this field.
            updateSendAmount("");
            updateButtonToCalculate(true);
            showTransferfeeAndExRate(false, "", "", "");
            showCouponRelatedView(false);
        }
    }

    private class SendAmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Mirror of the receiving watcher: any edit of the sending field switches to send mode
            // and invalidates the shown quote.
            shouldCaulatedByRecipient = false;
            // The receiving watcher is detached during this clear, so the two watchers never
            // trigger each other.
            updateRecievingAmount("");
            updateButtonToCalculate(true);
            showTransferfeeAndExRate(false, "", "", "");
            showCouponRelatedView(false);
        }
    }
}
