/*
 * Shows the user's recipients, lets them filter by search text or by a date range, and routes add,
 * edit, delete and send-money actions. The activity is the view side of
 * RecipientListingV3Presenter: user input is passed to the presenter, and the contract methods
 * here show the list, the empty state, prompts and the payment-source chooser. Search and click
 * listeners are attached in onStart and removed in onStop, so they are active only while the
 * screen is visible. Adds and edits both return through onActivityResult with one request code,
 * after which the presenter is told which recipient changed.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientlistingV3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingDialog;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.TextWatcherAdapter;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd.RecipientAddV2Activity;
import com.galrorix.online.gmeremittance_native.recipientV3.adapter.RecipientListingV3RvAdapter;
import com.galrorix.online.gmeremittance_native.recipientV3.gateway.recipientlistingV3.RecipientListingV3Gateway;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3.RecipientListingV3Presenter;
import com.galrorix.online.gmeremittance_native.recipientV3.presenter.recipientlistingV3.RecipientListingV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3.RecipientAddEditV3Activity;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DateRangePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDateRangePickerDialogBuilder;

import java.util.List;

/**
 * Besides the presenter contract, the activity is also the adapter's selection listener and the
 * shared click handler for the add and back views.
 */
public class RecipientListingV3Activity extends BaseActivity implements
        RecipientListingV3PresenterInterface.RecipientListingV3ContractInterface,
        RecipientListingV3RvAdapter.RecipientSelectionListener, View.OnClickListener {

    @BindView(R.id.recipientListRv)
    RecyclerView recipientListRv;
    @BindView(R.id.recipientHintTextViewContainer)
    View recipientHintTextViewContainer;
    @BindView(R.id.addRecipientView)
    View addRecipientView;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.coordinatorRootView)
    CoordinatorLayout coordinatorRootView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.recipientListContainer)
    FrameLayout recipientListContainer;
    @BindView(R.id.noDataFoundTextView)
    View noDataFoundTextView;
    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.dateContainer)
    View dateContainer;

    @BindView(R.id.toDateTv)
    TextView toDateTv;

    @BindView(R.id.fromDateTv)
    TextView fromDateTv;

    /**
     * Created in init, before performDefaultAction makes the first list request through it.
     */
    private RecipientListingV3PresenterInterface presenter;
    private RecipientListingV3RvAdapter recipientListingRvAdapter;
    /**
     * A single instance is kept so that the watcher added in onStart is the same object removed in
     * onStop; a fresh instance each time would leave the old one attached.
     */
    private SearchEditTextTextWatcher searchEditTextTextWatcher;

    /**
     * Created on the first non-empty account list and reused afterwards; each call replaces its
     * data and listener instead of building a second dialog.
     */
    private AutoDebitAccountListingDialog autoDebitAccountListingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipient_listing_v3);
        // Binding must come before init and performDefaultAction, which use recipientListRv,
        // iv_cancel and toolbarTitle; before bind those fields are null.
        ButterKnife.bind(this);
        init();
        // Runs on every creation, so the full list is requested again after a configuration change
        // as well.
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.SEND_MONEY1.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.SEND_MONEY1.getItemName());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attached here and detached in onStop, so typing and taps reach the handlers only while
        // the activity is started.
        searchEditText.addTextChangedListener(searchEditTextTextWatcher);
        addRecipientView.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removal matters most for the watcher: addTextChangedListener adds without replacing, so
        // skipping this would register it twice after a restart and each keystroke would search
        // twice.
        searchEditText.removeTextChangedListener(searchEditTextTextWatcher);
        addRecipientView.setOnClickListener(null);
        iv_back.setOnClickListener(null);
    }

    /**
     * The presenter gets a fresh gateway; the presenter, the watcher and the list must all be
     * ready before performDefaultAction requests data.
     */
    private void init() {
        presenter = new RecipientListingV3Presenter(this, new RecipientListingV3Gateway());
        searchEditTextTextWatcher = new SearchEditTextTextWatcher();
        setupRecyclerView();
    }

    /**
     * Forwards every text update to the presenter; the filtering itself happens there, not in the
     * activity.
     */
    class SearchEditTextTextWatcher extends TextWatcherAdapter {

        @Override
        public void onTextUpdated(String s) {
            presenter.searchForReciever(s);
        }
    }

    private void setupRecyclerView() {
        // The activity passes itself as the RecipientSelectionListener, so row selections come
        // back through onRecipientSelected.
        recipientListingRvAdapter = new RecipientListingV3RvAdapter(this);
        recipientListRv.setAdapter(recipientListingRvAdapter);
        recipientListRv.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // INVISIBLE rather than GONE hides the cancel control but keeps its space in the toolbar.
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.recipient_listing_title_text));
        // Empty start and end dates with a null third argument make the initial request; the date
        // picker later repeats this call with the chosen dates.
        presenter.getAllRecipientList("", "",null);

    }

    @OnClick(R.id.promptCalendarPickerView)
    public void promptCalendarPicker() {
        // Builds a date-range dialog limited to a fixed minimum date up to today. The callback
        // object keeps the chosen start and end as fields because the from and to dates arrive in
        // separate calls before onDateRangeReceivedSucess reloads the list.
        new SpinnerDateRangePickerDialogBuilder()
                .context(this)
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(1990, 0, 1)
                .setCurrentDateAsMaxDate()
                .minDate(2017, 9, 10)
                .dialogTheme(R.style.DatePickerTheme)
                .setTitle(getString(R.string.filter_by_date_text))
                .setFromTitle(getString(R.string.from_text) + " :")
                .setToTitle(getString(R.string.to_text) + " :")
                .setPositiveButtonText(getString(R.string.ok_text))
                .setNegativeButtonText(getString(R.string.cancel_text))
                .callback(new DateRangePickerDialog.OnRangeDateSetListener() {
                    // Both start as empty strings and are replaced only when the matching date
                    // callback runs.
                    private String startDate = "";
                    private String endDate = "";

                    @Override
                    public void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Adding one turns the picker's zero-based month into a calendar month,
                        // and month and day are padded to two digits for yyyy-MM-dd; with year Y,
                        // monthOfYear 2 and dayOfMonth 7 the result is Y-03-07.
                        int month = monthOfYear + 1;
                        startDate = year + "-"
                                + (month < 10 ? "0" + month : Integer.toString(month)) + "-" +
                                (dayOfMonth < 10 ? "0" + dayOfMonth : Integer.toString(dayOfMonth));

                        fromDateTv.setText(startDate);
                    }

                    @Override
                    public void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int month = monthOfYear + 1;
                        // Same formatting as the start date, kept in endDate for the final
                        // request.
                        endDate = year + "-"
                                + (month < 10 ? "0" + month : Integer.toString(month)) + "-" +
                                (dayOfMonth < 10 ? "0" + dayOfMonth : Integer.toString(dayOfMonth));
                        toDateTv.setText(endDate);
                    }

                    @Override
                    public void onInvalidRangeSelected() {
                        showToastMessage(getString(R.string.invalid_date_range_selected));
                    }

                    @Override
                    public void onDateRangeReceivedSucess() {
                        // The date bar is revealed on the first confirmed range; nothing in this
                        // activity hides it again.
                        if (dateContainer.getVisibility() != View.VISIBLE) {
                            dateContainer.setVisibility(View.VISIBLE);
                        }

                        // Reloads through the same presenter call as the initial load, now with
                        // the two formatted dates.
                        presenter.getAllRecipientList(startDate, endDate,null);
                    }
                })
                .build()
                .show();

    }

    @Override
    public void onAllRecipientDeleted() {

    }

    @Override
    public void onRecipientDeletedSuccessfully(String recieverId) {

    }

    @Override
    public void showAllRecipientToUser(List<ReceiverInfoV3Model> receiverInfoModels, boolean hintPresent) {
        // Layout changes happen only when the presenter reports a hint; with hintPresent false the
        // current scroll setup is kept and only the data is replaced.
        if (hintPresent) {
            // With rows present, the hint shows and the list container scrolls with the app bar,
            // so the collapsing toolbar scrolls away and re-enters on any downward scroll.
            if (receiverInfoModels != null && receiverInfoModels.size() > 0) {
                recipientHintTextViewContainer.setVisibility(View.VISIBLE);
                ((CoordinatorLayout.LayoutParams) recipientListContainer.getLayoutParams()).setBehavior(new AppBarLayout.ScrollingViewBehavior(recipientListContainer.getContext(), null));
                ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                collapsingToolbar.requestLayout();
            } else {
                // With a null or empty list, the hint is hidden, the scrolling behaviour is
                // removed and the scroll flags are cleared, so the toolbar no longer scrolls with
                // the content.
                recipientHintTextViewContainer.setVisibility(View.GONE);
                ((CoordinatorLayout.LayoutParams) recipientListContainer.getLayoutParams()).setBehavior(null);
                ((AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams()).setScrollFlags(0);
                collapsingToolbar.requestLayout();
            }
        }
        // The adapter receives the list in every case, null and empty included, after any layout
        // change above.
        recipientListingRvAdapter.setData(receiverInfoModels);
    }

    @Override
    public void showNoRecipientFoundView(boolean isNoRecipientFound) {
        // INVISIBLE rather than GONE keeps the list's space, so switching between the list and the
        // no-data text does not resize the container.
        if (isNoRecipientFound) {
            recipientListRv.setVisibility(View.INVISIBLE);
            noDataFoundTextView.setVisibility(View.VISIBLE);
        } else {
            recipientListRv.setVisibility(View.VISIBLE);
            noDataFoundTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void promptToSendMoney(GenericPromptDialog.GenericDialogPromptListener sendMoneyPromptListener,String message) {
        // The presenter supplies both the message and the listener that receives the user's
        // answer; this method only displays the dialog under the PROMPTSENDMONEY tag.
        GenericPromptDialog genericPromptDialog = new GenericPromptDialog();
        genericPromptDialog.setTitleMessage(getString(R.string.important_text));
        genericPromptDialog.setBodyMessage(message);
        genericPromptDialog.setIconsRes(-1);
        genericPromptDialog.setCancellable(true);
        genericPromptDialog.setListener(sendMoneyPromptListener);
        if (!genericPromptDialog.isAdded()) {
            genericPromptDialog.show(getSupportFragmentManager(), "PROMPTSENDMONEY");
        }
    }

    @Override
    public void proceedToEditRecipient(ReceiverInfoV3Model model) {
        // The chosen model goes as an extra under the edit screen's key, and the edit request code
        // lets onActivityResult recognise the return.
        Intent intent = new Intent(getApplicationContext(), RecipientAddEditV3Activity.class);
        intent.putExtra(RecipientAddEditV3Activity.RECIPIENT_INFO_BUNDLE_KEY, model);
        startActivityForResult(intent, RecipientAddEditV3Activity.RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE);
    }

    @Override
    public void promptToEditRecipient(GenericPromptDialog.GenericDialogPromptListener recipientEditPromptListener,String message) {
        GenericPromptDialog genericPromptDialog = new GenericPromptDialog();
        genericPromptDialog.setTitleMessage(getString(R.string.important_text));
        genericPromptDialog.setBodyMessage(message);
        genericPromptDialog.setIconsRes(-1);
        genericPromptDialog.setCancellable(true);
        genericPromptDialog.setListener(recipientEditPromptListener);
        if (!genericPromptDialog.isAdded()) {
            genericPromptDialog.show(getSupportFragmentManager(), "RECIPIENTEDITPROMPT");
        }
    }

    @Override
    public void onRecipientSelected(ReceiverInfoV3Model receiverInfoV3Model) {
        // The activity does not act on the selection itself; the presenter receives it and decides
        // the next step.
        presenter.saveSelectedRecipientInfomation(receiverInfoV3Model);
    }

    @Override
    public void proceedToDeleteRecipient(ReceiverInfoV3Model receiverInfoV3Model) {
        // Only the receiver id is passed on; the presenter carries out the deletion.
        presenter.deleteRecipient(receiverInfoV3Model.getReceiverId());
    }

    @Override
    public void showPaymentSourceSelection(List<AutoDebitAccount> autoDebitAccountList) {
        // A null or empty account list shows nothing; at least one account is needed to open the
        // chooser.
        if (autoDebitAccountList != null && autoDebitAccountList.size() >= 1) {
            if (autoDebitAccountListingDialog == null) {
                autoDebitAccountListingDialog = new AutoDebitAccountListingDialog();
            }
            autoDebitAccountListingDialog.setAccountData(autoDebitAccountList);
            autoDebitAccountListingDialog.setListener(new AccountListingRvAdapter.AccountSelectionListener() {
                @Override
                public void onAccountSelected(AutoDebitAccount autoDebitAccount) {
                    // The presenter builds the send-money payload from the picked account.
                    SendMoneyRequiredDataV3 sendMoneyRequiredDataV2 = presenter.getSendMoneyRequiredData(autoDebitAccount);
                    Intent intent = new Intent(RecipientListingV3Activity.this, SendMoneyV2Activity.class);
                    // The payload is stored under RecipientAddV2Activity's bundle key, so
                    // SendMoneyV2Activity has to read that same key.
                    intent.putExtra(RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY, sendMoneyRequiredDataV2);
                    startActivity(intent);

                    // dismissing the autodebit listing view once account is selected
                    if (autoDebitAccountListingDialog != null && autoDebitAccountListingDialog.isAdded()) {
                        autoDebitAccountListingDialog.dismiss();
                    }
                }

                @Override
                public void onAddAccount() {
                    // Not needed to implement this method
                }

                @Override
                public void onAllAccountDeleted() {
                    // Not needed to implement this method
                }

                @Override
                public void onAccountLongPressed(AutoDebitAccount autoDebitAccount) {
                    // Not needed to implement this method
                }
            });
            autoDebitAccountListingDialog.disableSearch(true);
            // The reused dialog may still be on screen from an earlier call; this check keeps the
            // same fragment from being shown twice.
            if (!autoDebitAccountListingDialog.isAdded()) {
                autoDebitAccountListingDialog.show(getSupportFragmentManager(), "COUNTRY CHOOSER");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The add and back views share this handler, which onStart registers.
        switch (v.getId()) {
            case R.id.addRecipientView: {
                // Adding uses the edit request code with no recipient extra, so onActivityResult
                // handles a successful add the same way as an edit.
                startActivityForResult(new Intent(this,RecipientAddEditV3Activity.class),RecipientAddEditV3Activity.RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE);
                return;
            }
            // No return follows, but this is the last case, so control simply leaves the switch.
            case R.id.iv_back: {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful add or edit triggers the update; any other result is ignored. The
        // changed id is read from the RECIPIENT_UPDATED_ID_BUNDLE_KEY extra, which the add/edit
        // screen has to set.
        if(requestCode == RecipientAddEditV3Activity.RECIPIENT_INFO_ACTION_EDIT_REQUEST_CODE && resultCode == RESULT_OK){

            presenter.onRecipentUpdatedSucesss(data.getStringExtra("RECIPIENT_UPDATED_ID_BUNDLE_KEY"));
        }
    }
}
