/*
 * Runs a local money-transfer form. The user picks a payment source, a recipient bank, an amount
 * and an account number, verifies the account, then confirms a name and memo and submits. Each
 * input event goes to a presenter obtained from ViewModelProvider. The presenter answers through
 * the contract methods below, which show or hide groups of children of containerRootView by index,
 * set field errors, enable buttons, and open the receipt or history screen. Text watchers live
 * from init to onDestroy, while click listeners are attached only between onStart and onStop.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.send.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.paymentsources.PaymentSourceListAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CurrencyFormatterTextWatcher;
import com.galrorix.online.gmeremittance_native.customwidgets.GMEFormInputField;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankWithIconListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.view.DomesticRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.model.DomesticReciepientHistoryDetailDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.recenthistory.view.DomesticRemitRecipientHistoryActivity;
import com.galrorix.online.gmeremittance_native.domesticremit.send.DomesticRemitViewModelFactory;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticAccountsDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.model.DomesticBankDTO;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.send.presenter.DomesticRemitPresenterInterface;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;

import java.util.List;

/**
 * Plays three roles: the presenter's passive view, the shared click handler for the toolbar and
 * buttons, and the selection callback of the payment source list adapter.
 */
public class DomesticRemitActivity extends BaseActivity implements DomesticRemitPresenterInterface.DomesticRemitContractInterface, View.OnClickListener, PaymentSourceListAdapter.PaymentSourceSelectionListener {

    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.pageTitle)
    TextView toolbar_title;
    @BindView(R.id.containerRootView)
    ViewGroup containerRootView;


    @BindView(R.id.recipientBankSelectionFormInputField)
    GMEFormInputField recipientBankSelectionFormInputField;
    @BindView(R.id.recipientBankSelectionViewContainer)
    ViewGroup recipientBankSelectionViewContainer;
    @BindView(R.id.recipientBankSelectionImageView)
    ImageView recipientBankSelectionImageView;
    @BindView(R.id.recipientAmountFormInputField)
    GMEFormInputField recipientAmountFormInputField;
    @BindView(R.id.serviceChargeTxtView)
    TextView serviceChargeFormInputField;
    @BindView(R.id.deductionAmountTextView)
    TextView deductionAmountTextView;
    @BindView(R.id.checkBalanceTxt)
    TextView checkBalanceTxt;
    @BindView(R.id.recipientAccountNoFormInputField)
    GMEFormInputField recipientAccountNoFormInputField;
    @BindView(R.id.recipientHistoryImageView)
    ImageView recipientHistoryImageView;
    @BindView(R.id.recipientFullNameFormInputField)
    GMEFormInputField recipientFullNameFormInputField;
    @BindView(R.id.recipientMobileNoFormInputField)
    GMEFormInputField recipientMobileNoFormInputField;
    @BindView(R.id.currentBalanceTextView)
    TextView currentBalanceTextView;

    @BindView(R.id.btn_submit)
    Button submitBtn;
    @BindView(R.id.btn_ok)
    Button okBtn;
    private static final int PASSWORD_PROMPT_REQUEST = 9082;
    private DomesticRemitPresenterInterface presenter;

    /**
     * Intent extra key under which the selected payment source's type is passed to the recipient
     * history screen.
     */
    public static final String SENDER_TYPE = "sender_type";


    /**
     * The order matters. ButterKnife needs the inflated layout, init touches the bound views and
     * creates the presenter, and performDefaultAction then calls that presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domestic_remit);
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    /**
     * Reports the first-step event name, LOCAL_TRANSFER1, through the base class's Firebase
     * helper; the Facebook hook below reports the same name.
     */
    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.LOCAL_TRANSFER1.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.LOCAL_TRANSFER1.getItemName());
    }

    /**
     * Sets the toolbar title and starts loading the screen's data. The results come back later
     * through callbacks such as updatePaymentSourceList.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        toolbar_title.setText(getString(R.string.local_transfer_text));
        presenter.getDomesticRemitRelatedInfo();
    }

    private void init() {
        // The presenter is created first because every watcher and listener set up below calls
        // into it. Because it comes from ViewModelProvider, the same instance is returned after a
        // configuration change, so it is handed this activity in place of the destroyed one.
        presenter = (new ViewModelProvider(this, new DomesticRemitViewModelFactory(this))).get(DomesticRemitPresenterImpl.class);
        presenter.setView(this);
        // Must run before registerTextWatchers(true), which adds the watcher objects stored in
        // these fields; registering earlier would pass null fields.
        initListeners();
        setupEdiText();
        iv_cancel.setVisibility(View.INVISIBLE);
        // Hides children from index 2 up to, but not including, the last child. With 7 children,
        // indices 2 to 5 are hidden, and children 0, 1 and 6 stay visible until later steps reveal
        // them.
        hideViewFromIndexId(2);
        registerTextWatchers(true);
        initPaymentSourceRv();
    }

    @BindView(R.id.paymentSourceListRv)
    RecyclerView paymentSourceListRv;
    @BindView(R.id.senderAccountRelatedViewContainer)
    ViewGroup senderAccountRelatedViewContainer;

    private PaymentSourceListAdapter paymentSourceListAdapter;

    /**
     * Turns off nested scrolling so the list moves with the outer layout. The decoration draws the
     * selected-item border, and the null item animator stops item changes from animating.
     */
    private void initPaymentSourceRv() {
        paymentSourceListRv.setNestedScrollingEnabled(false);
        paymentSourceListAdapter = new PaymentSourceListAdapter(this);
        paymentSourceListRv.addItemDecoration(new SelectedRedBorderWithTickDecoration(paymentSourceListRv.getContext()));
        paymentSourceListRv.setAdapter(paymentSourceListAdapter);
        paymentSourceListRv.setItemAnimator(null);
    }

    /**
     * The account number field gets a numeric keyboard plus a letters, digits and whitespace
     * filter. The field named for a mobile number is used as the memo: it gets a memo hint, a
     * 10-character limit, and is read by getMemo.
     */
    private void setupEdiText() {
        recipientAmountFormInputField.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        recipientAccountNoFormInputField.getEditTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
        recipientMobileNoFormInputField.getEditTextView().setInputType(InputType.TYPE_CLASS_TEXT);

        recipientMobileNoFormInputField.getEditTextView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        recipientAccountNoFormInputField.getEditTextView().setRegExInputFilter("[a-zA-Z0-9\\s]+");
        // An empty filter array replaces whatever filters the widget already had, so the bank name
        // and full name take any characters.
        recipientBankSelectionFormInputField.getEditTextView().setFilters(new InputFilter[]{});
        recipientFullNameFormInputField.getEditTextView().setFilters(new InputFilter[]{});
        // The full name is not typed by the user; it is filled only through updateWidgetFullName.
        recipientFullNameFormInputField.getEditTextView().setEnabled(false);

        String memoText = getString(R.string.memo_text);

        recipientMobileNoFormInputField.setHint(memoText);
    }

    private void initListeners() {
        recipientFullNameTextWatcher = new RecipientFullNameTextWatcher();
        recipientMobileNoTextWatcher = new RecipientMobileNoTextWatcher();
        recipientAccountNoTextWatcher = new RecipientAccountNoTextWatcher();
        // The sending-amount watcher is given the EditText because its currency-formatting base
        // class rewrites that field's text.
        recipientSendingAmountTextWatcher = new RecipientSendingAmountTextWatcher(recipientAmountFormInputField.getEditTextView());
        recipientBankSelectionClickListener = new RecipientBankSelectionClickListener();
        recipientSendingAmountFocusChangeAndActionDoneListener = new RecipientSendingAmountFocusChangeAndActionDoneListener();
    }

    RecipientFullNameTextWatcher recipientFullNameTextWatcher;
    RecipientMobileNoTextWatcher recipientMobileNoTextWatcher;
    RecipientAccountNoTextWatcher recipientAccountNoTextWatcher;
    RecipientSendingAmountTextWatcher recipientSendingAmountTextWatcher;
    RecipientBankSelectionClickListener recipientBankSelectionClickListener;
    RecipientSendingAmountFocusChangeAndActionDoneListener recipientSendingAmountFocusChangeAndActionDoneListener;

    /**
     * The add and remove branches must list the same fields and watcher objects. Otherwise a
     * watcher added in init would stay attached after onDestroy.
     */
    private void registerTextWatchers(boolean isForRegister) {
        if (isForRegister) {
            recipientFullNameFormInputField.addTextWatchers(recipientFullNameTextWatcher);
            recipientMobileNoFormInputField.addTextWatchers(recipientMobileNoTextWatcher);
            recipientAccountNoFormInputField.addTextWatchers(recipientAccountNoTextWatcher);
            recipientAmountFormInputField.addTextWatchers(recipientSendingAmountTextWatcher);


        } else {
            recipientFullNameFormInputField.removeTextWatchers(recipientFullNameTextWatcher);
            recipientMobileNoFormInputField.removeTextWatchers(recipientMobileNoTextWatcher);
            recipientAccountNoFormInputField.removeTextWatchers(recipientAccountNoTextWatcher);
            recipientAmountFormInputField.removeTextWatchers(recipientSendingAmountTextWatcher);
        }
    }


    /**
     * Click handling is limited to the visible period: it is attached in onStart and cleared in
     * onStop. The bank field's inner EditText gets its own listener, which opens the bank picker
     * instead of going through onClick.
     */
    private void registerClickListeners(boolean isForRegister) {
        if (isForRegister) {
            submitBtn.setOnClickListener(this);
            iv_back.setOnClickListener(this);
            okBtn.setOnClickListener(this);
            checkBalanceTxt.setOnClickListener(this);
            recipientBankSelectionFormInputField.getEditTextView().setOnClickListener(recipientBankSelectionClickListener);
            recipientHistoryImageView.setOnClickListener(this);
        } else {
            submitBtn.setOnClickListener(null);
            iv_back.setOnClickListener(null);
            okBtn.setOnClickListener(null);
            checkBalanceTxt.setOnClickListener(null);
            recipientBankSelectionFormInputField.getEditTextView().setOnClickListener(null);
            recipientHistoryImageView.setOnClickListener(null);
        }
    }

    /**
     * A negative index does nothing. The bound getChildCount() - 1 always leaves the last child
     * visible. An index at or beyond that bound hides nothing.
     */
    private void hideViewFromIndexId(int index) {
        if (index < 0) {
            return;
        }

        for (int i = index; i < containerRootView.getChildCount() - 1; i++) {
            containerRootView.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerClickListeners(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        registerClickListeners(false);
    }

    /**
     * Removes the text watchers registered in init, so no presenter calls are made from this
     * destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTextWatchers(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.recipientHistoryImageView:
                // Request code SELECT_DOMESTIC_TXN_FROM_HISTORY_REQUEST must match the case in
                // onActivityResult. senderType is null until a payment source has been selected.
                startActivityForResult(new Intent(this, DomesticRemitRecipientHistoryActivity.class).putExtra(SENDER_TYPE, senderType), DomesticRemitRecipientHistoryActivity.SELECT_DOMESTIC_TXN_FROM_HISTORY_REQUEST);
                break;
            case R.id.btn_submit:

                // The enabled state is checked again here because the presenter toggles it through
                // enableSubmitButton. Only then does it go on to prompt for the PIN and send.
                if (submitBtn.isEnabled())
                    presenter.promptPinAndPerformTransaction();
                break;
            case R.id.btn_ok:
                // Runs the recipient account verification only while enableVerifyBankButton has
                // left the button enabled.
                if (okBtn.isEnabled())
                    presenter.getRecipientDetailOnAccountNoValidated();
                break;

            case R.id.checkBalanceTxt:
                presenter.checkBalance();
                break;

        }
    }

    /**
     * Replaces the adapter's data and marks the first entry as the current selectable item.
     */
    @Override
    public void updatePaymentSourceList(List<PaymentSourceDTO> paymentSourceDTOList) {
        paymentSourceListAdapter.updateDataList(paymentSourceDTOList);
        paymentSourceListAdapter.setCurrentSelectableItem(0);
    }

    /**
     * Only the history request code is handled. The result is used only with RESULT_OK and
     * non-null data, and the parcelable under selectedTxnBundleKey is cast to the history detail
     * type before going to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case DomesticRemitRecipientHistoryActivity.SELECT_DOMESTIC_TXN_FROM_HISTORY_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    presenter.onRecipientSelectedFromHistory((DomesticReciepientHistoryDetailDTO) data.getParcelableExtra("selectedTxnBundleKey"));
                }
                break;
        }
    }

    /**
     * The range end is exclusive, so this toggles children 3 and 4 of containerRootView.
     */
    @Override
    public void showViewDependentOnSenderBankAndAmount(boolean isShow) {
        if (isShow) {
            showChildView(3, 5);
        } else {
            hideChildView(3, 5);
        }
    }


    /**
     * The check-balance link and the balance text take turns being visible. Clearing the text when
     * the link reappears keeps an old balance from showing the next time the balance view is
     * revealed.
     */
    @Override
    public void showCheckBalanceButton(boolean isShow) {
        if (isShow) {
            currentBalanceTextView.setVisibility(View.GONE);
            currentBalanceTextView.setText("");
            checkBalanceTxt.setVisibility(View.VISIBLE);
        } else {
            checkBalanceTxt.setVisibility(View.GONE);
            currentBalanceTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Switches between two steps. In the verify step the OK button is shown and the name, memo,
     * deduction and submit views are hidden; after verification it is the other way round.
     */
    @Override
    public void showViewDependentOnBankAccountNo(boolean isShow) {
        if (isShow) {
            okBtn.setVisibility(View.GONE);
            recipientFullNameFormInputField.setVisibility(View.VISIBLE);
            recipientMobileNoFormInputField.setVisibility(View.VISIBLE);
            deductionAmountTextView.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            okBtn.setVisibility(View.VISIBLE);
            recipientFullNameFormInputField.setVisibility(View.GONE);
            recipientMobileNoFormInputField.setVisibility(View.GONE);
            deductionAmountTextView.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateWidgetFullName(String fullName) {
        recipientFullNameFormInputField.getEditTextView().setText(fullName);

    }

    @Override
    public void updateWidgetMemo(String memo) {
        recipientMobileNoFormInputField.getEditTextView().setText(memo);
    }

    /**
     * Returns an empty string rather than null when the memo field has no text.
     */
    @Override
    public String getMemo() {
        if (recipientMobileNoFormInputField.getEditTextView().getText() == null) {
            return "";
        }
        return recipientMobileNoFormInputField.getEditTextView().getText().toString();
    }


    @Override
    public void enableSubmitButton(boolean isEnabled) {
        submitBtn.setEnabled(isEnabled);
    }


    @Override
    public void enableVerifyBankButton(boolean isEnabled) {
        okBtn.setEnabled(isEnabled);
    }


    @Override
    public void showOkButton(boolean isVisible) {
        if (isVisible) okBtn.setVisibility(View.VISIBLE);
        else okBtn.setVisibility(View.GONE);
    }


    @Override
    public void updateWidgetAccountNo(String accountNo) {
        recipientAccountNoFormInputField.getEditTextView().setText(accountNo);
    }


    @Override
    public void showCurrentBalance(String currentBalance) {
        currentBalanceTextView.setText(currentBalance);
    }

    @Override
    public void updateServiceCharge(String serviceCharge) {
        serviceChargeFormInputField.setVisibility(View.VISIBLE);
        serviceChargeFormInputField.setText(serviceCharge);
    }

    /**
     * Opens the receipt with the reference id and a flag marking the domestic send flow. Unlike
     * startTransactionHistory, this activity is not finished here.
     */
    @Override
    public void onDomesticRemitSuccess(String referenceId) {
        Intent intent = new Intent(this, DomesticRemitReceiptActivity.class);
        intent.putExtra("INBOUND_TXN_ID_BUNDLE_KEY", referenceId);
        intent.putExtra("REQUEST_FROM_DOMESTIC_REMIT_PROCESS", true);
        startActivity(intent);
    }


    /**
     * Finishes this screen first, then opens the transaction history with the application context,
     * passing whether a 404 error led here.
     */
    @Override
    public void startTransactionHistory(boolean is404Error) {
        finish();
        Intent intent = new Intent(getApplicationContext(), OutboundTransactionHistoryActivityV2.class);
        intent.putExtra("IS_404_ERROR", is404Error);
        startActivity(intent);
    }


    /**
     * Shows children from fromIndex up to, but not including, toIndex. Callers must keep both
     * indices within the child count of containerRootView.
     */
    private void showChildView(int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            containerRootView.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    private void hideChildView(int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; i++) {
            containerRootView.getChildAt(i).setVisibility(View.GONE);
        }
    }


    /**
     * Reveals child 2, the first one hidden by init, with a ChangeTransform transition on the
     * sender account container.
     */
    @Override
    public void showSelectedSenderAccount(String accountInfo) {
        TransitionManager.beginDelayedTransition(senderAccountRelatedViewContainer, new ChangeTransform());
        showChildView(2, 3);
    }


    /**
     * The icon and text are set before the null check. A null bank name hides the icon. Otherwise
     * the icon is revealed, and the transition runs only when the icon was not yet visible, so
     * repeated selections do not animate again.
     */
    @Override
    public void showSelectedRecipientBankNameAndIcon(String bankName, @DrawableRes int icRes) {
        recipientBankSelectionImageView.setImageResource(icRes);
        recipientBankSelectionFormInputField.getEditTextView().setText(bankName);
        if (bankName == null) {
            recipientBankSelectionImageView.setVisibility(View.GONE);
        } else {
            if (recipientBankSelectionImageView.getVisibility() != View.VISIBLE) {
                TransitionManager.beginDelayedTransition(recipientBankSelectionViewContainer);
                recipientBankSelectionImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setErrorOnWidgetSenderAccount(String errorMessage) {
        recipientAccountNoFormInputField.updateErrorSafely(errorMessage);
    }


    @Override
    public void setErrorOnWidgetAmount(String errorMessage) {
        recipientAmountFormInputField.updateErrorSafely(errorMessage);

    }


    @Override
    public void setErrorOnWidgetRecipientBank(String errorMessage) {
        recipientBankSelectionFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetBankAccountNo(String errorMessage) {
        recipientAccountNoFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetFullName(String errorMessage) {
        recipientFullNameFormInputField.updateErrorSafely(errorMessage);
    }

    @Override
    public void setErrorOnWidgetMobileNumber(String errorMessage) {
        recipientMobileNoFormInputField.updateErrorSafely(errorMessage);
    }


    /**
     * Lets the presenter decide when losing focus or pressing Done on the amount field should
     * trigger amount validation. The same object serves as both listeners.
     */
    @Override
    public void listenForAmountFocusChangeOrActionDone(boolean shouldListen) {
        if (shouldListen) {
            recipientAmountFormInputField.getEditTextView().setOnFocusChangeListener(recipientSendingAmountFocusChangeAndActionDoneListener);
            recipientAmountFormInputField.getEditTextView().setOnEditorActionListener(recipientSendingAmountFocusChangeAndActionDoneListener);
        } else {
            recipientAmountFormInputField.getEditTextView().setOnEditorActionListener(null);
            recipientAmountFormInputField.getEditTextView().setOnFocusChangeListener(null);
        }
    }

    @Override
    public void showDeductionAmount(String deductionAmount) {
        deductionAmountTextView.setText(deductionAmount);
    }


    /**
     * Sets the OK button's enabled state to the verification result and returns to the verify
     * step, hiding the name, memo, deduction and submit views.
     */
    @Override
    public void onRecipientBankAndAccountNoValidated(boolean status) {
        okBtn.setEnabled(status);
        showViewDependentOnBankAccountNo(false);
    }

    /**
     * A new dialog is built on every call, so the isAdded guard is always passed for this
     * instance. The caller's listener receives the user's answer.
     */
    @Override
    public void promptToConfirmRecipientName(String recipientName, String confirmMsg, RecipientConfirmDialog.RecipientConfirmDialogListener listener) {
        RecipientConfirmDialog recipientConfirmDialog = new RecipientConfirmDialog();
        recipientConfirmDialog.setRecipientName(recipientName);
        recipientConfirmDialog.setListener(listener);
        if (!recipientConfirmDialog.isAdded()) {
            recipientConfirmDialog.show(getSupportFragmentManager(), "AUTODEBITRENEWAL");
        }
    }


    /**
     * Stores the sender type before notifying the presenter, so a later tap on the history icon
     * sends the type of the most recent selection.
     */
    @Override
    public void onPaymentSourceSelected(PaymentSourceDTO paymentSourceDTO) {
        senderType = paymentSourceDTO.getType();
        presenter.onSenderAccountSelected(paymentSourceDTO);
    }

    String senderType;

    /**
     * Created lazily on the first bank-field tap and reused afterwards; its data and listener are
     * reset on every open.
     */
    private BankWithIconListingDialog<DomesticBankDTO> recipientBankListingDialog;
    private GenericTextListingDialog<DomesticAccountsDTO> senderAccountListingDialog;

    /**
     * Only losing focus triggers validation. Pressing Done clears the field's focus, which leads
     * to onFocusChange(false), so both paths end in the same single presenter call.
     */
    public class RecipientSendingAmountFocusChangeAndActionDoneListener implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View view, boolean focused) {
            if (!focused) {
                presenter.onValidAmountInputbyUser();
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                recipientAmountFormInputField.getEditTextView().clearFocus();
            }
            // Returning false leaves the editor action unconsumed, so the framework's default
            // handling still runs.
            return false;
        }
    }

    /**
     * Hides the keyboard, then fills the dialog with the presenter's current bank list each time,
     * so the list reflects the latest data.
     */
    public class RecipientBankSelectionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            hideKeyBoard();
            if (recipientBankListingDialog == null) {
                recipientBankListingDialog = new BankWithIconListingDialog<>();
            }
            recipientBankListingDialog.setData(presenter.getAvailableRecipientBankList());
            recipientBankListingDialog.setListener(item -> {
                // The flag is set before uploadLogEvent, so choosing a bank can be the last of the
                // three conditions needed to log the second-step event.
                isSelectBank = true;
                uploadLogEvent();
                presenter.onRecipientBankSelected(item);
                recipientBankListingDialog.dismiss();
            });
            recipientBankListingDialog.setHintAndTitle(getString(R.string.search_bank_text), getString(R.string.select_bank_text), getString(R.string.no_bank_found_text));
            recipientBankListingDialog.disableSearch(false);
            // Keeps a fast double tap from showing the same fragment twice.
            if (!recipientBankListingDialog.isAdded()) {
                recipientBankListingDialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            }
        }
    }

    /**
     * Calls the base formatter first, then reads the field itself rather than s, so the presenter
     * gets the text as it stands after formatting.
     */
    public class RecipientSendingAmountTextWatcher extends CurrencyFormatterTextWatcher {
        public RecipientSendingAmountTextWatcher(EditText et) {
            super(et);
        }


        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            presenter.onSendingAmountChanged(recipientAmountFormInputField.getEditTextView().getText() + "");

            uploadLogEvent();
        }
    }


    public class RecipientMobileNoTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientMobileNoChanged(text);
        }
    }

    /**
     * Forwards each account number change to the presenter and, after the base handling, checks
     * whether the second-step analytics event can now be logged.
     */
    public class RecipientAccountNoTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientBankAcNoChanged(text);
        }

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            uploadLogEvent();
        }
    }

    public class RecipientFullNameTextWatcher extends TextWatcherAdapter {
        @Override
        public void onTextUpdated(String text) {
            presenter.onRecipientNameChanged(text);
        }
    }

    /**
     * Set once the second-step event has been sent, so it is logged at most once per activity
     * instance.
     */
    private boolean uploadAnalyticsData = false;

    /**
     * Set only by the bank dialog's selection callback and never reset.
     */
    private boolean isSelectBank = false;

    /**
     * Called from the amount watcher, the account number watcher and the bank selection. For
     * example, with account 123 and amount 1,000 already entered, picking a bank makes all three
     * conditions true; the event is sent and later edits do nothing.
     */
    private void uploadLogEvent() {
        if (!uploadAnalyticsData && readyUploadAnalyticsData()) {
            FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.LOCAL_TRANSFER2.getItemName());
            FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.LOCAL_TRANSFER2.getItemName());
            uploadAnalyticsData = true;
        }

    }

    /**
     * Requires a non-empty account number, a non-empty amount, and a bank chosen through the
     * dialog. TextUtils.isEmpty treats null text as empty.
     */
    private boolean readyUploadAnalyticsData() {
        return !TextUtils.isEmpty(recipientAccountNoFormInputField.getEditTextView().getText()) && !TextUtils.isEmpty(recipientAmountFormInputField.getEditTextView().getText()) && isSelectBank;
    }

}
