/*
 * Fragment for the resend flow where the user types either a sending amount or a receiving amount,
 * asks the presenter to calculate the exchange, sees the fee, rate and coupon, and then continues
 * to the review page. The single button works in two modes: it requests a calculation while
 * shouldCalculateExRate is true and submits once a successful response has switched it to
 * Continue. Responses do not come back from getForex; they arrive through
 * ExchangeRateCalcObserver, which is subscribed to the presenter's exchange event stream when the
 * view is created and stores its results in the selected* fields that onClick later passes on.
 * Editing either amount blanks the other one, records which side drives the calculation and puts
 * the button back into Calculate mode. The hosting activity must implement
 * ReSendMoneyActionListener, because every presenter access casts getActivity() to it.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view.amountdetail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationApiResponse;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.ExchangeCalculationModel;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.resendV2.ReSendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

public class ResendMoneyAmountDetailFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.recepientFlagImageView)
    ImageView recepientFlagImageView;

    @BindView(R.id.recepientCurrencyTextView)
    TextView recepientCurrencyTextView;

    @BindView(R.id.receiveAmountEdTxt)
    EditText recieveMoneyEditText;

    @BindView(R.id.sendAmountEdTxt)
    EditText sendMoneyEditText;

    @BindView(R.id.transferFeeTxtView)
    TextView transferFeeTxtView;

    @BindView(R.id.exchangeRateTxtView)
    TextView exchangeRateTxtView;

    @BindView(R.id.agreeButton)
    Button continueBtn;

    @BindView(R.id.countrySelectionSpinner)
    ViewGroup countrySelectionSpinner;

    @BindView(R.id.gmeCouponTxt)
    TextView gmeCouponTxt;

    @BindView(R.id.gmeCouponTitleTxt)
    TextView gmeCouponTitleTxt;

    @BindView(R.id.couponViewContainer)
    View couponViewContainer;

    @BindView(R.id.gmeCouponAppliedAmountTxt)
    TextView gmeCouponAppliedAmountTxt;

    @BindView(R.id.gmeCouponAppliedAmountValueTxt)
    TextView gmeCouponAppliedAmountValueTxt;

    @BindView(R.id.appliedAmountViewGroup)
    Group appliedAmountViewGroup;


    /**
     * True means the next button press requests a rate rather than submitting. It changes only
     * through updateButtonToCalculate: a successful response sets it false, and any user edit of
     * either amount sets it true again.
     */
    private boolean shouldCalculateExRate = true;
    /**
     * These two watchers react to user edits by blanking the opposite amount field; the update
     * methods detach them around programmatic setText calls.
     */
    private RecipientAmountTextWatcher recepientAmountTextWatcher;
    private SendAmountTextWatcher sendAmountTextWatcher;

    /**
     * Holds the subscription to the presenter's exchange event stream; it is created in init and
     * disposed in onDestroy.
     */
    CompositeDisposable compositeDisposable = null;
    private Interpolator interpolator;

    /**
     * Receives every exchange calculation result. It must exist before performDefaultAction
     * subscribes it.
     */
    ExchangeRateCalcObserver rateCalcObserver;


    /**
     * The selected* fields hold the values from the last successful response; onClick hands most
     * of them to the presenter when the user continues.
     */
    private String selectedSendAmount;
    private String selectedRecipientAmount;
    private String selectedExRate;
    /**
     * Raw rate that is passed on when continuing, while selectedExRate is the display form shown
     * in exchangeRateTxtView.
     */
    private String selectedExRateWithoutTrunc;
    private String selectedTransferFeeAmount;

    private String selectedsendingCurrency;

    private String selectedTransferAmount;
    private String selectedExRateId;
    /**
     * True when the receiving amount was edited last. It decides which field getForex validates
     * and tells the presenter which amount to calculate from.
     */
    private boolean shouldCaulatedByRecipient;

    /**
     * A non-empty scheme id is what makes showCoupon treat a coupon as applied.
     */
    private String selectedSchemeId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_amount_detail_resend_money_v2, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since init and performDefaultAction both touch the bound views.
        ButterKnife.bind(this, view);
        // init creates compositeDisposable and rateCalcObserver, and performDefaultAction needs
        // both, so this order matters.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        sendAmountTextWatcher = new SendAmountTextWatcher();
        recepientAmountTextWatcher = new RecipientAmountTextWatcher();
        compositeDisposable = new CompositeDisposable();
        interpolator = new AccelerateDecelerateInterpolator();
        registerTextWatchers(true);
        rateCalcObserver = new ExchangeRateCalcObserver(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Click and editor listeners are attached here and removed in onStop, so input is handled
        // only while the fragment is started.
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
    public void onDestroy() {
        ((ReSendMoneyActionListener) getActivity()).getPresenter().clearExRateData();
        // Detaches all four watchers, the two amount watchers and the two formatter watchers.
        registerTextWatchers(false);
        super.onDestroy();
        // Disposing ends the subscription, so the observer no longer receives exchange results
        // after destruction.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // The starting state treats the sending amount as the source of the calculation.
        shouldCaulatedByRecipient = false;
        // Shows the placeholder currency text until the first response supplies the real country
        // and currency.
        showSelectedCurrency("", getString(R.string.na_text));
        // Results of every later getForex call are delivered through this subscription.
        // subscribeWith returns the observer itself, so it can be added to the composite for
        // disposal.
        compositeDisposable.add(((ReSendMoneyActionListener) getActivity()).getPresenter().subscribeToForExChangeEvent().subscribeWith(rateCalcObserver));

    }


    /**
     * Returns true only when one of the amount fields held focus; in that case focus is cleared
     * and the keyboard is hidden.
     */
    private boolean focusOutAndHideKeyboard() {
        boolean shouldHide = false;
        if (sendMoneyEditText.hasFocus() || recieveMoneyEditText.hasFocus()) {
            // getFocusedChild returns the direct child of rootView that has or contains focus,
            // which may be a container rather than the edit text.
            View view = rootView.getFocusedChild();
            if (view != null) {
                view.clearFocus();
            }
            hideKeyBoard();
            shouldHide = true;
        }

        return shouldHide;
    }

    @Override
    public void onClick(View v) {
        // Only agreeButton has a case here; clicks from other registered views fall through with
        // no action.
        switch (v.getId()) {
            case R.id.agreeButton:
                // In the first mode the press only requests a calculation; the second mode,
                // entered after a successful response, validates the fields and submits.
                if (shouldCalculateExRate) {
                    getForex();
                } else {
                    // After checking that both fields are filled, the typed sending text and the
                    // stored response values go to the presenter, and then the review page is
                    // shown.
                    if (validateAll()) {
                        hideKeyBoard();
                        sendMoneyEditText.clearFocus();
                        recieveMoneyEditText.clearFocus();
                        ((ReSendMoneyActionListener) getActivity()).getPresenter().
                                setSendingAmount(sendMoneyEditText.getText().toString()
                                        , selectedExRateWithoutTrunc
                                        , selectedRecipientAmount
                                        , selectedTransferFeeAmount
                                        , shouldCaulatedByRecipient, selectedExRateId, selectedTransferAmount, selectedSchemeId);
                        ((ReSendMoneyActionListener) getActivity()).showTransactionReviewPage();
                    }
                }
                break;
        }
    }

    private void getForex() {
        // Only the field that drives the calculation is checked. For example, after typing in the
        // receive field the send field has been blanked by the watcher, so only the receive text
        // must be non-empty.
        if(shouldCaulatedByRecipient && !validateAmountIsNotEmpty(recieveMoneyEditText.getText().toString())){
            showToastMessage(getString(R.string.receiving_amount_error));
            return;
        }
        if(!shouldCaulatedByRecipient && !validateAmountIsNotEmpty(sendMoneyEditText.getText().toString())){
            showToastMessage(getString(R.string.sending_amount_error));
            return;
        }
        ((ReSendMoneyActionListener) getActivity()).getPresenter().getForex(recieveMoneyEditText.getText().toString()
                , sendMoneyEditText.getText().toString(), shouldCaulatedByRecipient);
    }

    private void showSelectedCurrency(String countryCode, String currencyCode) {

        // -1 is the marker for no flag; it stays -1 when countryCode is null, so the mapper is
        // skipped.
        int currencyFlag = -1;
        if (countryCode != null) {
            currencyFlag = CountryFlagMapper.getFlagFromCountryCode(countryCode);
        }
        // setBackgroundResource(0) clears any flag left from an earlier country.
        if (currencyFlag != -1) {
            recepientFlagImageView.setBackgroundResource(currencyFlag);
        } else {
            recepientFlagImageView.setBackgroundResource(0);
        }
        // A null currency code leaves the previous text in place.
        if (currencyCode != null) {
            recepientCurrencyTextView.setText(currencyCode);
        }
    }

    /**
     * To show each line, its text is set, it is pushed down by its own height, made visible and
     * animated back to zero over 550 ms, so it slides up into place. The coupon container is only
     * made visible here.
     */
    private void showTransferfeeAndExRate(boolean show, String feeString, String exRateString, String couponString) {
        if (show) {
            if (exchangeRateTxtView.getVisibility() == View.VISIBLE) {
                exchangeRateTxtView.setVisibility(View.INVISIBLE);
            }

            exchangeRateTxtView.setText(exRateString);
            // getHeight is 0 before the first layout pass, so the very first showing may not
            // slide.
            exchangeRateTxtView.setTranslationY(exchangeRateTxtView.getHeight());
            exchangeRateTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(exchangeRateTxtView).translationY(0).setDuration(550).setInterpolator(interpolator).start();

            if (transferFeeTxtView.getVisibility() == View.VISIBLE) {
                transferFeeTxtView.setVisibility(View.INVISIBLE);
            }

            transferFeeTxtView.setText(feeString);
            transferFeeTxtView.setTranslationY(transferFeeTxtView.getHeight());
            transferFeeTxtView.setVisibility(View.VISIBLE);
            ViewCompat.animate(transferFeeTxtView).translationY(0).setDuration(550).setInterpolator(interpolator).start();
            if(couponViewContainer.getVisibility() != View.VISIBLE){
                couponViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding uses INVISIBLE rather than GONE, so the layout keeps the space of these
            // views.
            if (exchangeRateTxtView.getVisibility() == View.VISIBLE) {
                exchangeRateTxtView.setVisibility(View.INVISIBLE);
            }

            if (transferFeeTxtView.getVisibility() == View.VISIBLE) {
                transferFeeTxtView.setVisibility(View.INVISIBLE);
            }
            if(couponViewContainer.getVisibility() == View.VISIBLE){
                couponViewContainer.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Goes through the update methods so that the amount watchers do not fire and blank the other
     * field while results are shown.
     */
    private void showSendAndRecieveAmount(String selectedSendAmount, String selectedRecipientAmount) {

        updateSendAmount(selectedSendAmount);
        updateRecievingAmount(selectedRecipientAmount);

    }


    /**
     * Only null and empty strings fail; "0" or spaces pass.
     */
    private boolean validateAmountIsNotEmpty(String amount) {
        return amount != null && amount.length() > 0;
    }

    /**
     * Builds the coupon label. With discountType "1", couponName "X", discountPercent "10" and
     * value "500", the label is "X 10% (-500KRW)"; with any other type it is "X (-500 KRW)". A
     * value equal to "0" drops the minus sign. Without a scheme id the label is "0" and the
     * applied amount group is gone, but the container is still shown.
     */
    private void showCoupon(String discountValue, String discountType, String schemeId, String discountPercent, String couponName,String appliedAmount){
        if(couponName == null){
            couponName = "";
        }

        if(discountPercent == null){
            discountPercent = "0";
        }

        String showCoupon = "0";

        if(schemeId != null && schemeId.length() >= 1){

            // Each space becomes a line break, so every word of the label sits on its own line.
            String s = getContext().getString(R.string.applied_amount_text).replaceAll(" ","\n");

            gmeCouponAppliedAmountTxt.setText(s);

            gmeCouponAppliedAmountValueTxt.setText(appliedAmount);

            String formattedDiscountValue = Utils.formatCurrencyWithoutTruncatingDecimal(discountValue);


            if (discountType != null && discountType.equalsIgnoreCase("1")) {
                // Only an exact "0" string counts as zero here; any other text for a zero amount
                // still gets the minus sign.
                if("0".equalsIgnoreCase(formattedDiscountValue)){
                    showCoupon = couponName
                            + " "
                            + discountPercent
                            + "% "
                            + "("+formattedDiscountValue+"KRW)";
                }else{
                    showCoupon = couponName
                            + " "
                            + discountPercent
                            + "% "
                            + "(-"+formattedDiscountValue+"KRW)";
                }

            } else {

                if("0".equalsIgnoreCase(formattedDiscountValue)){
                    showCoupon = couponName +" (" + formattedDiscountValue + " KRW)";
                }else{
                    showCoupon = couponName +" (-" + formattedDiscountValue + " KRW)";
                }

            }
            hideAppliedAmountView(false);
        }else{
            hideAppliedAmountView(true);
        }


        gmeCouponTxt.setText(showCoupon);
        // The container is made visible in both branches, even when no coupon applies.
        couponViewContainer.setVisibility(View.VISIBLE);

    }

    /**
     * GONE, unlike INVISIBLE, also removes the space the group takes in the layout.
     */
    private void hideAppliedAmountView(boolean shouldHide){
        if(shouldHide){
            appliedAmountViewGroup.setVisibility(View.GONE);
        }else{
            appliedAmountViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both amount fields act the same way: DONE hides the keyboard and requests a calculation.
        // Returning true consumes every action from these fields, not only DONE.
        switch (v.getId()) {
            case R.id.sendAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                    getForex();
                }
                return true;

            case R.id.receiveAmountEdTxt:
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyBoard();
                    getForex();
                }
                return true;
        }
        return false;
    }

    /**
     * Both amount fields must be non-empty before the values can be submitted.
     */
    private boolean validateAll() {
        if (validateAmountIsNotEmpty(sendMoneyEditText.getText().toString()) &&
                validateAmountIsNotEmpty(recieveMoneyEditText.getText().toString())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the mode flag and the button label in step; the flag should not be set anywhere else.
     */
    private void updateButtonToCalculate(boolean shouldCalculate) {
        this.shouldCalculateExRate = shouldCalculate;
        if (shouldCalculateExRate) {
            continueBtn.setText(getString(R.string.calculate_text));
        } else {
            continueBtn.setText(getString(R.string.continue_text));
        }
    }

    /**
     * The amount watcher is removed around setText because otherwise it would fire and blank the
     * receiving field. Only the amount watcher is toggled, so the currency formatter watcher stays
     * attached.
     */
    private void updateSendAmount(String amount) {
        registerAvailableTextWatchersForEditText(sendMoneyEditText, false);
        sendMoneyEditText.setText(Utils.formatCurrency(amount));
        registerAvailableTextWatchersForEditText(sendMoneyEditText, true);
    }

    private void updateRecievingAmount(String amount) {
        registerAvailableTextWatchersForEditText(recieveMoneyEditText, false);
        recieveMoneyEditText.setText(Utils.formatCurrency(amount));
        registerAvailableTextWatchersForEditText(recieveMoneyEditText, true);
    }

    /**
     * The two formatter watchers are created lazily in registerTextWatchers, each bound to its own
     * field.
     */
    private CurrencyFormatterTextWatcher recepientCurrencyFormatterTextWatcher;


    private CurrencyFormatterTextWatcher sendCurrencyFormatterTextWatcher;

    /**
     * The null checks create any watcher that does not exist yet. Each true call adds the
     * listeners again, so it is called with true only once, from init.
     */
    private void registerTextWatchers(boolean shouldRegister) {
        if (shouldRegister) {
            if (sendAmountTextWatcher == null) {
                sendAmountTextWatcher = new SendAmountTextWatcher();
            }
            if (recepientAmountTextWatcher == null) {
                recepientAmountTextWatcher = new RecipientAmountTextWatcher();
            }
            if (recepientCurrencyFormatterTextWatcher == null) {
                recepientCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(recieveMoneyEditText);
            }
            if (sendCurrencyFormatterTextWatcher == null) {
                sendCurrencyFormatterTextWatcher = new CurrencyFormatterTextWatcher(sendMoneyEditText);
            }
            sendMoneyEditText.addTextChangedListener(sendAmountTextWatcher);
            recieveMoneyEditText.addTextChangedListener(recepientAmountTextWatcher);
            sendMoneyEditText.addTextChangedListener(sendCurrencyFormatterTextWatcher);
            recieveMoneyEditText.addTextChangedListener(recepientCurrencyFormatterTextWatcher);
        } else {
            sendMoneyEditText.removeTextChangedListener(sendAmountTextWatcher);
            recieveMoneyEditText.removeTextChangedListener(recepientAmountTextWatcher);
            sendMoneyEditText.removeTextChangedListener(sendCurrencyFormatterTextWatcher);
            recieveMoneyEditText.removeTextChangedListener(recepientCurrencyFormatterTextWatcher);
        }
    }

    /**
     * Chooses by view id, so only the named field's amount watcher is toggled and its formatter
     * watcher is left alone.
     */
    private void registerAvailableTextWatchersForEditText(EditText editText, boolean shouldRegister) {
        switch (editText.getId()) {
            case R.id.sendAmountEdTxt:
                if (shouldRegister) {
                    sendMoneyEditText.addTextChangedListener(sendAmountTextWatcher);
                } else {
                    sendMoneyEditText.removeTextChangedListener(sendAmountTextWatcher);
                }
                break;
            case R.id.receiveAmountEdTxt:
                if (shouldRegister) {
                    recieveMoneyEditText.addTextChangedListener(recepientAmountTextWatcher);
                } else {
                    recieveMoneyEditText.removeTextChangedListener(recepientAmountTextWatcher);
                }
                break;
        }
    }


    /**
     * Any text change in the receiving field that happens while this watcher is attached makes the
     * recipient amount the source, blanks the sending field with its watcher suspended, resets the
     * button to Calculate and hides the fee and rate.
     */
    private class RecipientAmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            shouldCaulatedByRecipient = true;
            updateSendAmount("");
            updateButtonToCalculate(true);
            showTransferfeeAndExRate(false, "", "","");
        }
    }

    /**
     * Mirror of the recipient watcher: an edit to the sending field makes it the source and blanks
     * the receiving field.
     */
    private class SendAmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            shouldCaulatedByRecipient = false;
            updateRecievingAmount("");
            updateButtonToCalculate(true);
            showTransferfeeAndExRate(false, "", "","");
        }
    }


    /**
     * Maps responses from the presenter's exchange stream onto the screen, whether they succeed or
     * fail.
     */
    public class ExchangeRateCalcObserver extends CommonObserverDirectResponse<ExchangeCalculationApiResponse> {
        public ExchangeRateCalcObserver(Context context) {
            super(context);
        }

        /**
         * The progress hooks are empty, so this observer shows no progress indicator.
         */
        @Override
        protected void showProgressBar() {

        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void onFailed(int errorCode, String message) {
            /**
             * A 401 means the session is no longer valid,
             * so the stored data is cleared and the user is logged out.
             */
            if (errorCode == 401) {
                GmeApplication.getStorage().edit().clear().apply();
                showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, new CustomAlertDialog.CustomDialogActionListener() {
                    @Override
                    public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                        logout();
                    }
                });
            } else {
                // When the UI is not ready, the same failure dialog is handed to scheduleTaskLater
                // instead of being shown now; its button exits the view.
                if (isUIReady()) {
                    showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,new CustomAlertDialog.CustomDialogActionListener(){
                        @Override
                        public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                            exitView();
                        }
                    });

                } else {
                    scheduleTaskLater(() -> showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED,new CustomAlertDialog.CustomDialogActionListener(){
                        @Override
                        public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                            exitView();
                        }
                    }));
                }
            }
        }

        /**
         * Both branches run the same steps, either now or through scheduleTaskLater when isUIReady
         * is false.
         */
        @Override
        protected void onSuccess(ExchangeCalculationApiResponse response) {
            if (isUIReady()) {
                String selectedCurrency = ((ReSendMoneyActionListener) getActivity()).getPresenter().getSelectedCurrency();
                String selectedCountry = ((ReSendMoneyActionListener) getActivity()).getPresenter().getSelectedCountry();
                showSelectedCurrency(selectedCountry, selectedCurrency);

                // An error code of "0" counts as success; any other code shows the server message
                // and restores the last paying amount.
                if (response != null && response.getErrorCode().equalsIgnoreCase("0")) {
                    ExchangeCalculationModel exchangeCalculationModel = response.getData();

                    // These stored values are what onClick passes to the presenter when the user
                    // continues.
                    selectedTransferFeeAmount = exchangeCalculationModel.getScCharge();
                    selectedExRate = exchangeCalculationModel.getExRateDisplay();
                    selectedExRateWithoutTrunc = exchangeCalculationModel.getExRate();
                    selectedRecipientAmount = exchangeCalculationModel.getpAmt();
                    selectedSendAmount = exchangeCalculationModel.getCollAmt();
                    selectedsendingCurrency = exchangeCalculationModel.getCollCurr();
                    selectedExRateId = exchangeCalculationModel.getExrateId();
                    selectedTransferAmount = exchangeCalculationModel.getsAmt();
                    selectedSchemeId = exchangeCalculationModel.getSchemeId();

                    // The leading three spaces pad each line; the fee line shows the formatted
                    // fee, the collection currency and the included-fee note.
                    String transferFeeString = "   " + Utils.formatCurrency(selectedTransferFeeAmount) + " " + selectedsendingCurrency + " (" + getString(R.string.transfer_fee_included_text) + ")";
                    String exRateString = "   " + selectedExRate + " (" + getString(R.string.current_exchange_rate_text) + ")";
                    showTransferfeeAndExRate(true, transferFeeString, exRateString,"");
                    // The amounts are written through the update methods, so the two results do
                    // not clear each other.
                    showSendAndRecieveAmount(selectedSendAmount, selectedRecipientAmount);

                    String appliedAmountValue = "";
                    // Applied amount is the collection amount minus the discount, e.g. 100000
                    // minus 5000 gives 95000.0, which is then formatted again. A
                    // NullPointerException in either conversion falls back to the collection
                    // amount alone.
                    try{
                        Double appliedAmout = Utils.formatCurrencyForComparision(exchangeCalculationModel.getCollAmt()).doubleValue() - Utils.formatCurrencyForComparision(exchangeCalculationModel.getDiscountValue()).doubleValue();
                        appliedAmountValue = String.valueOf(appliedAmout);
                    }catch (NullPointerException e){
                        appliedAmountValue = Utils.formatCurrencyWithoutTruncatingDecimal(exchangeCalculationModel.getCollAmt());
                    }

                    showCoupon(Utils.formatCurrencyWithoutTruncatingDecimal(exchangeCalculationModel.getDiscountValue()),exchangeCalculationModel.getDiscountType(),exchangeCalculationModel.getSchemeId()
                            ,exchangeCalculationModel.getDiscountPercent(),exchangeCalculationModel.getCouponName(),Utils.formatCurrencyWithoutTruncatingDecimal(appliedAmountValue));
                    // Switches the button to Continue, so the next press submits instead of
                    // recalculating.
                    updateButtonToCalculate(false);
                } else {
                    showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                    // This setText is not wrapped by the update methods, so the recipient watcher
                    // runs: it marks the recipient as the source and blanks the sending amount.
                    recieveMoneyEditText.setText(((ReSendMoneyActionListener) getActivity()).getPresenter().getLastPayingAmount());
                }
            } else {
                // Same handling as the branch above, handed to scheduleTaskLater because the UI is
                // not ready yet.
                scheduleTaskLater(() -> {
                    String selectedCurrency = ((ReSendMoneyActionListener) getActivity()).getPresenter().getSelectedCurrency();
                    String selectedCountry = ((ReSendMoneyActionListener) getActivity()).getPresenter().getSelectedCountry();
                    showSelectedCurrency(selectedCountry, selectedCurrency);

                    if (response != null && response.getErrorCode().equalsIgnoreCase("0")) {
                        ExchangeCalculationModel exchangeCalculationModel = response.getData();

                        selectedTransferFeeAmount = exchangeCalculationModel.getScCharge();
                        selectedExRate = exchangeCalculationModel.getExRateDisplay();
                        selectedExRateWithoutTrunc = exchangeCalculationModel.getExRate();
                        selectedRecipientAmount = exchangeCalculationModel.getpAmt();
                        selectedSendAmount = exchangeCalculationModel.getCollAmt();
                        selectedsendingCurrency = exchangeCalculationModel.getCollCurr();
                        selectedExRateId = exchangeCalculationModel.getExrateId();
                        selectedTransferAmount = exchangeCalculationModel.getsAmt();
                        selectedSchemeId = exchangeCalculationModel.getSchemeId();

                        String transferFeeString = "   " + Utils.formatCurrency(selectedTransferFeeAmount) + " " + selectedsendingCurrency + " (" + getString(R.string.transfer_fee_included_text) + ")";
                        String exRateString = "   " + selectedExRate + " (" + getString(R.string.current_exchange_rate_text) + ")";
                        showTransferfeeAndExRate(true, transferFeeString, exRateString,"");
                        showSendAndRecieveAmount(selectedSendAmount, selectedRecipientAmount);

                        String appliedAmountValue = "";
                        try{
                            Double appliedAmout = Utils.formatCurrencyForComparision(exchangeCalculationModel.getCollAmt()).doubleValue() - Utils.formatCurrencyForComparision(exchangeCalculationModel.getDiscountValue()).doubleValue();
                            appliedAmountValue = String.valueOf(appliedAmout);
                        }catch (NullPointerException e){
                            appliedAmountValue = Utils.formatCurrencyWithoutTruncatingDecimal(exchangeCalculationModel.getCollAmt());
                        }

                        showCoupon(Utils.formatCurrencyWithoutTruncatingDecimal(exchangeCalculationModel.getDiscountValue()),exchangeCalculationModel.getDiscountType(),exchangeCalculationModel.getSchemeId()
                                ,exchangeCalculationModel.getDiscountPercent(),exchangeCalculationModel.getCouponName(),Utils.formatCurrencyWithoutTruncatingDecimal(appliedAmountValue));
                        updateButtonToCalculate(false);
                    } else {
                        showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                        recieveMoneyEditText.setText(((ReSendMoneyActionListener) getActivity()).getPresenter().getLastPayingAmount());
                    }

                });
            }
        }
    }
}
