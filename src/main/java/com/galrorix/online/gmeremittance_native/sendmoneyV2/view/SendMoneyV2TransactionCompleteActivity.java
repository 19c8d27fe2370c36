/*
 * Shows the receipt for a money transfer, and can save it as a PDF and open it. onCreate binds the
 * views with ButterKnife and builds the use case and presenter. It then reads the transaction id,
 * pay status and flags from the launching Intent, or from the saved state after recreation, and
 * asks the presenter for the receipt. The presenter's model comes back through showReceiptData,
 * showPartnerInfo and showJulyLuckyDrawDlg, which fill the screen. makeReceiptPDF later reads that
 * same model through presenter.getData() to fill a separate PDF layout, so it only produces a
 * filled form once data has arrived.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData;
import com.galrorix.online.gmeremittance_native.dialog.view.DialogJulyLuckyDraw;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.LuckyDrawNumberListAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.gateway.SendMoneyTransactionCompleteV2Gateway;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyTransactionCompleteModel;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyTransactionCompleteV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyTransactionCompleteV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.supportV2.view.SupportActivityV2;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.utils.Constants;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.hendrix.pdfmyxml.PdfDocument;
import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.File;

/**
 * Acts as the presenter's view contract and as the single click listener for every button, routing
 * clicks by view id in onClick.
 */
public class SendMoneyV2TransactionCompleteActivity extends BaseActivity implements SendMoneyTransactionCompleteV2PresenterInterface.SendMoneyTransactionCompleteV2PresenterInterfaceV2ContractInterface, View.OnClickListener {

    /**
     * Extra holding the control number; it is read from the Intent only when the screen was not
     * opened by the send money flow.
     */
    public static final String SEND_MONEY_CONTROL_NO_BUNDLE_KEY = "bundleControlId";

    /**
     * Extra flag that picks the button set: the home button for a send money result, or the cancel
     * and change buttons for a receipt opened from elsewhere.
     */
    public static final String IS_TRANSACTION_DETAIL_REQUEST_FROM_SEND_MONEY_BUNDLE_KEY = "bundleKeyTransactionDetailRequest";
    public static final String SHOULD_UPDATE_BALANCE_UPON_RETURN = "bundleKeyShouldUpdateBalance";

    /**
     * The same key is used for the launching Intent extra and for the saved instance state.
     */
    public static String SEND_MONEY_TID_BUNDLE_KEY = "sendMoneyTransactionId";
    /**
     * Status label text; when present and non-empty it replaces whatever the transfer label shows.
     */
    public static String SEND_MONEY_STATUS = "send_money_status";

    /**
     * Flag copied onto the presenter; getReceiptData uses it to decide whether the survey button
     * may show.
     */
    public static String FROM_SEND_MONEY = "FromSendMoney";

    @BindView(R.id.back)
    View back;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    @BindView(R.id.transfer_label)
    GmeTextView status;

    @BindView(R.id.tv_sender_name)
    TextView senderNameTextView;

    @BindView(R.id.tv_total_sent_amount)
    TextView tv_total_sent_amount;

    @BindView(R.id.exrate_fee)
    TextView exrate_fee;

    @BindView(R.id.tv_payout_amount)
    TextView payoutAmountTextView;

    @BindView(R.id.tv_gme_control_no)
    TextView gmeControlNumberTextView;

    @BindView(R.id.transaction_date)
    TextView transactionDateTextView;

    @BindView(R.id.tv_receiver)
    TextView receiverTextView;

    @BindView(R.id.tv_address)
    TextView addressTextView;

    @BindView(R.id.tv_mobile_no)
    TextView mobileNumberTextView;

    @BindView(R.id.tv_agent_bank)
    TextView agentTextView;

    @BindView(R.id.tv_receiver_name)
    TextView receiverNameTextView;

    /**
     * Despite the view id, showReceiptData writes the service charge into this view.
     */
    @BindView(R.id.tv_order_date)
    TextView tvServiceFee;

    @BindView(R.id.tv_total_amount)
    TextView totalAmountTextView;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_change)
    Button btnChange;

    @BindView(R.id.btn_pdf_down)
    Button btnPdfDown;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.survey_btn)
    Button btnSurvey;

    @BindView(R.id.iv_cancel)
    TextView cancel;

    @BindView(R.id.lucky_draw)
    RecyclerView luckyDrawListView;

    /**
     * Holds the cancel and change buttons; prepareForm shows it only when the request did not come
     * from send money.
     */
    @BindView(R.id.ammendmentOperationViewContainer)
    View ammendmentOperationViewContainer;

    /**
     * Only made visible by showReceiptData, and only when the model has a non-empty account
     * number.
     */
    @BindView(R.id.account_no_container)
    ViewGroup account_no_container;

    @BindView(R.id.account_no_container_divider)
    View account_no_container_divider;

    @BindView(R.id.coupon_fee_divider)
    View coupon_fee_divider;

    @BindView(R.id.coupon_fee_layout)
    View coupon_fee_layout;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;

    @BindView(R.id.tv_acc_no)
    TextView tv_acc_no;

    @BindView(R.id.tv_note)
    TextView txt_note;

    @BindView(R.id.container_partner_info)
    ViewGroup container_partner_info;

    @BindView(R.id.img_partner_info)
    ImageView img_partner_info;

    @BindView(R.id.progressbar_partner_info)
    ProgressBar progressbar_partner_info;

    @BindView(R.id.txt_partner_info)
    TextView txt_partner_info;

    /**
     * Passed to the support screen by the cancel and change buttons; stays null when the screen
     * came from send money.
     */
    private String controlId;
    private String payStatus;

    /**
     * Chooses the button layout in prepareForm and is kept across recreation through the saved
     * state.
     */
    private boolean isRequestedBySendMoney = false;
    private BaseUseCase useCase;
    private SendMoneyTransactionCompleteV2Presenter presenter;

    private String transactionId;

    /**
     * Set as a side effect of isTheFolderCreationSuccessful and then used as the PDF save
     * directory, so that check must run before the builder reads it.
     */
    private File pdfStoreDir;

    /**
     * Opened in the browser by startSurvey.
     */
    private static final String SURVEY_URL = "https://survey.example/start";

    private String TAG = "TranssactionReceipt";

    /**
     * Order matters: views must be bound and the presenter created before performDefaultAction,
     * which writes to the presenter and to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_v2_transaction_complete);
        ButterKnife.bind(this);

        initialize();

        performDefaultAction(savedInstanceState);
    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.RECEIPT.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.RECEIPT.getItemName());
    }

    /**
     * On a fresh start the values come from the Intent; after recreation they come from the bundle
     * written in onSaveInstanceState. In both cases the receipt is then requested.
     */
    private void performDefaultAction(final Bundle savedInstanceState) {

        toolbarTitle.setText(R.string.receipt_title_text);

        progressbar_partner_info.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN); //set white color to the logo image loading indicator.

        if (savedInstanceState == null) {

            // If reading the extras or preparing the form throws, the transaction id is cleared,
            // but getReceiptData below still runs with a null id.
            try {
                presenter.fromSendMoney = getIntent().getBooleanExtra(FROM_SEND_MONEY, false);
                transactionId = getIntent().getStringExtra(SEND_MONEY_TID_BUNDLE_KEY);
                payStatus = getIntent().getStringExtra(SEND_MONEY_STATUS);
                isRequestedBySendMoney = getIntent().getBooleanExtra(IS_TRANSACTION_DETAIL_REQUEST_FROM_SEND_MONEY_BUNDLE_KEY, false);
                prepareForm();

                //When the request is coming not from the send money
                if (!isRequestedBySendMoney) {
                    controlId = getIntent().getStringExtra(SEND_MONEY_CONTROL_NO_BUNDLE_KEY);
                }
            } catch (Exception e) {
                transactionId = null;
            }

        } else {
            transactionId = savedInstanceState.getString(SEND_MONEY_TID_BUNDLE_KEY);
            payStatus = savedInstanceState.getString(SEND_MONEY_STATUS);
            presenter.fromSendMoney = savedInstanceState.getBoolean(FROM_SEND_MONEY, false);
            controlId = savedInstanceState.getString(SEND_MONEY_CONTROL_NO_BUNDLE_KEY);
            isRequestedBySendMoney = savedInstanceState.getBoolean(IS_TRANSACTION_DETAIL_REQUEST_FROM_SEND_MONEY_BUNDLE_KEY, false);
            prepareForm();
        }

        // Runs after presenter.fromSendMoney has been set, because getReceiptData reads that flag
        // to toggle the survey button.
        getReceiptData();

    }

    /**
     * Exactly one of the two action areas is visible: the home button for the send money flow, or
     * the cancel and change container otherwise.
     */
    private void prepareForm() {
        if (isRequestedBySendMoney) {
            btnSubmit.setVisibility(View.VISIBLE);
            ammendmentOperationViewContainer.setVisibility(View.GONE);
        } else {
            btnSubmit.setVisibility(View.GONE);
            ammendmentOperationViewContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the receipt request, then hides the cancel text. The survey button shows only for the
     * send money flow when the stored country code matches "kr" ignoring case, so "KR" also
     * qualifies; any other code, or an empty one, hides it.
     */
    private void getReceiptData() {
        presenter.getReceiptData(transactionId);

        cancel.setVisibility(View.GONE);

        if (presenter.fromSendMoney) {
            String country = GmeApplication.getStorage().getString("USER_COOUNTRY_CODE_V2", "");
            if (country != null && country.equalsIgnoreCase("kr")) btnSurvey.setVisibility(View.VISIBLE);
            else btnSurvey.setVisibility(View.GONE);
        } else btnSurvey.setVisibility(View.GONE);
    }

    private void initialize() {
        // The use case supplies the progress overlay and the pop-up dialogs used by the PDF code.
        useCase = new BaseUseCase(this);
        presenter = new SendMoneyTransactionCompleteV2Presenter(this, new SendMoneyTransactionCompleteV2Gateway());
    }

    /**
     * Writes back exactly the keys performDefaultAction reads on recreation, so the two methods
     * must change together.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The transaction id, pay status, flags and control number are written to the saved state.
        outState.putString(SEND_MONEY_TID_BUNDLE_KEY, transactionId);
        outState.putString(SEND_MONEY_STATUS, payStatus);
        outState.putBoolean(FROM_SEND_MONEY, presenter.fromSendMoney);
        outState.putString(SEND_MONEY_CONTROL_NO_BUNDLE_KEY, controlId);
        outState.putBoolean(IS_TRANSACTION_DETAIL_REQUEST_FROM_SEND_MONEY_BUNDLE_KEY, isRequestedBySendMoney);
    }

    /**
     * Listeners are attached on every start, so the buttons respond again after the screen returns
     * from the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        btnCancel.setOnClickListener(this);
        btnChange.setOnClickListener(this);
        btnPdfDown.setOnClickListener(this);
        btnSurvey.setOnClickListener(this);
    }

    /**
     * Clears only the back and home button listeners; onStart sets all of them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        back.setOnClickListener(null);
        btnSubmit.setOnClickListener(null);
    }

    /**
     * Builds the receiver name as first, optional middle, last. A middle name that is null or a
     * single space is left out, so "Ram", null, "Das" gives "Ram Das", while "Ram", "K", "Das"
     * gives "Ram K Das".
     */
    @Override
    public void showReceiptData(SendMoneyTransactionCompleteModel data) {

        final String middle = ((data.getRMiddleName() != null && !data.getRMiddleName().equalsIgnoreCase(" ")) ? data.getRMiddleName() + " " : "");

        final String receiveName = data.getRFirstName() + " " + middle + data.getRLastName();


        // A missing or empty status leaves the label as it is.
        if (payStatus != null && !payStatus.isEmpty()) {
            this.status.setText(payStatus);
        }

        this.senderNameTextView.setText(data.getSenderName());

        this.receiverNameTextView.setText(String.format("%s : %s", getString(R.string.to_text), receiveName));

        this.payoutAmountTextView.setText(data.getFormattedPAmount());

        // The control number is prefixed with a fixed label text that does not come from string
        // resources.
        this.gmeControlNumberTextView.setText(String.format("Acme Control No. %s", data.getControlNo()));

        this.transactionDateTextView.setText(data.getTrnDate());

        this.receiverTextView.setText(receiveName);
        this.addressTextView.setText(data.getRAddress());
        this.mobileNumberTextView.setText(data.getRContactNo());
        this.agentTextView.setText(data.getPAgentBank());
        this.tv_total_sent_amount.setText(data.getCollAmount());
        this.tvServiceFee.setText(data.getServiceCharge());
        // The total amount view shows the same formatted payout amount as the payout view.
        this.totalAmountTextView.setText(data.getFormattedPAmount());
        exrate_fee.setText(data.getExRate());


        String coupon = data.getCouponName();

        // An empty or null coupon name shows the not-available text instead.
        if (coupon != null && coupon.length() >= 1) {
            tv_coupon.setText(coupon);
        } else {
            tv_coupon.setText(getString(R.string.na_text));
        }

        String accountNo = data.getAccountNo();


        // With no account number the row and its divider are left as they are.
        if (accountNo != null && accountNo.length() > 0) {
            tv_acc_no.setText(accountNo);
            account_no_container.setVisibility(View.VISIBLE);
            account_no_container_divider.setVisibility(View.VISIBLE);
        }


        // A new adapter is built on every call, so the lucky draw list always reflects the latest
        // model's events.
        LuckyDrawNumberListAdapter adapter = new LuckyDrawNumberListAdapter();
        adapter.setData(data.getEvents());
        luckyDrawListView.setAdapter(adapter);
    }

    /**
     * Check out whether the folder is creatable or not
     */
    private boolean isTheFolderCreationSuccessful() {
        // Builds the receipt folder under the app's external files directory and stores it in
        // pdfStoreDir for makeReceiptPDF.
        pdfStoreDir = new File(getExternalFilesDir(null) + "/receipt");

        // Succeeds if the folder already exists; only otherwise does it try to create it along
        // with any missing parents.
        return pdfStoreDir.exists() || pdfStoreDir.mkdirs();

    }

    /**
     * Opens the PDF in an external viewer. From Android N on, a content URI from the FileProvider
     * authority is used with read permission granted, since file URIs cannot be shared there;
     * older versions pass a plain file URI.
     */
    private void showDocumentFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri apkURI = FileProvider.getUriForFile(
                    this,
                    "com.galrorix.online.gmeremittance_native.fileprovider", file);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(apkURI, "application/pdf");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }


        // When no installed app can view PDFs, a failure pop-up is shown instead of starting the
        // viewer.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            useCase.showPopUpDialog(new CustomAlertDialog.Param(useCase.getStringFromStringId("installing_pdf_msg"), CustomAlertDialog.AlertType.FAILED, null));
        }
    }

    /**
     * Joins the receiver's names from the presenter's model. With all three parts present they are
     * space-joined; otherwise only non-empty parts are added, each after a space, so a missing
     * first name gives a leading space: "", "", "Das" becomes " Das".
     */
    private String getReceiverName() {
        String name = "";
        if (TextUtils.isEmpty(presenter.getData().getRFirstName()) || TextUtils.isEmpty(presenter.getData().getRMiddleName()) || TextUtils.isEmpty(presenter.getData().getRLastName())) {
            if (!TextUtils.isEmpty(presenter.getData().getRFirstName())) {
                name = presenter.getData().getRFirstName();
            }

            if (!TextUtils.isEmpty(presenter.getData().getRMiddleName())) {
                name += " " + presenter.getData().getRMiddleName();
            }
            if (!TextUtils.isEmpty(presenter.getData().getRLastName())) {
                name += " " + presenter.getData().getRLastName();
            }
        } else {
            name = String.format("%s %s %s", presenter.getData().getRFirstName(), presenter.getData().getRMiddleName(), presenter.getData().getRLastName());
        }
        return name;
    }

    /**
     * Same joining rule as getReceiverName, applied to the user's names held in app storage;
     * "Ram", "", "Das" gives "Ram Das".
     */
    private String getUserName() {
        String name = "";
        String first = GmeApplication.getStorage().getString("USER_FIRST_NAME_V2", "");
        String middle = GmeApplication.getStorage().getString("USER_MIDDLE_NAME_V2", "");
        String last = GmeApplication.getStorage().getString("USER_LAST_NAME_V2", "");

        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(middle) || TextUtils.isEmpty(last)) {
            if (!TextUtils.isEmpty(first)) {
                name = first;
            }
            if (!TextUtils.isEmpty(middle)) {
                name += " " + middle;
            }
            if (!TextUtils.isEmpty(last)) {
                name += " " + last;
            }
        } else {
            name = String.format("%s %s %s", first, middle, last);
        }
        return name;
    }

    /**
     * Joins payout bank and branch with a slash, for example "Bank/Branch". With only the bank it
     * returns "Bank"; with only the branch it returns "/Branch"; with neither it returns an empty
     * string.
     */
    private String getBankName() {
        String name = "";
        if (!TextUtils.isEmpty(presenter.getData().getPAgentBank()) && !TextUtils.isEmpty(presenter.getData().getPayoutBankBranch())) {
            name = presenter.getData().getPAgentBank() + "/" + presenter.getData().getPayoutBankBranch();
        } else {
            if (!TextUtils.isEmpty(presenter.getData().getPAgentBank())) {
                name = presenter.getData().getPAgentBank();
            }
            if (!TextUtils.isEmpty(presenter.getData().getPayoutBankBranch())) {
                name += "/" + presenter.getData().getPayoutBankBranch();
            }
        }

        return name;
    }

    /**
     * Make the receipt layout
     *
     * @param view receipt view.
     */
    private void makeReceiptForm(View view) {
        // These ids are looked up in the inflated PDF layout, not in the activity's own views.
        TextView transID = view.findViewById(R.id.tv_trans_id);
        TextView senderName = view.findViewById(R.id.tv_sender_name);
        TextView transDate = view.findViewById(R.id.tv_date);
        TextView tvAmount = view.findViewById(R.id.tv_amount);
        TextView tvReceiverName = view.findViewById(R.id.tv_receiver_name);
        TextView tvMobile = view.findViewById(R.id.tv_mobile);
        TextView tvAccountNo = view.findViewById(R.id.tv_account_no);

        TextView tvPayOutAmount = view.findViewById(R.id.tv_pay_out_amount);

        TextView tvIssueDate = view.findViewById(R.id.tv_issue_date);
        TextView tvBranch = view.findViewById(R.id.tv_branch);
        TextView mobileLabel = view.findViewById(R.id.mobile_label);

        // Without receipt data the views keep what the PDF layout inflated, and the PDF is still
        // produced from it.
        if (presenter != null && presenter.getData() != null) {
            mobileLabel.setVisibility(View.VISIBLE);
            tvMobile.setVisibility(View.VISIBLE);
            TextView dearText = view.findViewById(R.id.dear_text);
            // The sender shown on the PDF comes from the stored user profile, not from the receipt
            // model's sender name.
            dearText.setText(getString(R.string.dear_text, getUserName()));
            senderName.setText(getUserName());
            transID.setText(presenter.getData().getControlNo());
            transDate.setText(presenter.getData().getTrnsDate());
            tvAmount.setText(presenter.getData().getCollAmount());
            tvBranch.setText(getBankName());
            tvReceiverName.setText(getReceiverName());
            tvMobile.setText(presenter.getData().getRContactNo());
            tvAccountNo.setText(presenter.getData().getAccountNo());
            tvPayOutAmount.setText(presenter.getData().getPayOutAmount());
            // The issue date is today's date in two formats, filled into one localized string.
            tvIssueDate.setText(getString(R.string.recip_text, DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_KOREA), DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_ENGLISH)));
        }


    }

    /**
     * Shows the progress overlay, then builds a renderer whose initView fills the PDF layout
     * through makeReceiptForm. The PDF is written into the receipt folder and opened through
     * showDocumentFile. Both the success and error callbacks hide the progress again.
     */
    @Override
    public void makeReceiptPDF() {
        useCase.showGMEProgress(true);
        AbstractViewRenderer page = new AbstractViewRenderer(this, R.layout.receip_pdf_form) {
            @Override
            protected void initView(View view) {
                makeReceiptForm(view);
            }
        };

        // Also sets pdfStoreDir, which the builder's saveDirectory needs.
        if (isTheFolderCreationSuccessful()) {

            PdfDocument.Builder builder = new PdfDocument.Builder(getContext());
            // The page is rendered at the device display size. The file name is the current time
            // to the minute, so two PDFs made in the same minute share a name.
            builder.addPage(page).orientation(PdfDocument.A4_MODE.PORTRAIT).renderWidth(Utils.getDisplayWidth(this))
                    .renderHeight(Utils.getDisplayHeight(this))
                    .saveDirectory(pdfStoreDir)
                    .filename(DateUtils.getCurrentDate(DateUtils.FORMAT_MINUTE_IN_YEARS))
                    .listener(new PdfDocument.Callback() {
                        // Called with the written file; hides the progress before opening the
                        // viewer.
                        @Override
                        public void onComplete(File file) {
                            useCase.showGMEProgress(false);
                            showDocumentFile(file);
                        }

                        // Any rendering or write failure hides the progress and shows the same
                        // failure pop-up as a folder error.
                        @Override
                        public void onError(Exception e) {
                            useCase.showGMEProgress(false);
                            showPopUpMessage(getString(R.string.fail_generate_pdf_text), CustomAlertDialog.AlertType.FAILED, null);
                        }
                    }).create()
                    .createPdf(getContext());
        } else {
            // Folder creation failed, so no PDF is attempted and the progress shown above must be
            // hidden here.
            useCase.showGMEProgress(false);
            showPopUpMessage(getString(R.string.fail_generate_pdf_text), CustomAlertDialog.AlertType.FAILED, null);
        }

        page.setReuseBitmap(true);
    }

    /**
     * Opens the survey page in whatever app handles web links.
     */
    @Override
    public void startSurvey() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SURVEY_URL));
        startActivity(browserIntent);
    }

    /**
     * Shows the lucky draw dialog full screen and not cancelable, with the model passed as a
     * serializable argument. commitAllowingStateLoss lets the dialog be added even after the
     * activity has saved its state.
     */
    @Override
    public void showJulyLuckyDrawDlg(LuckyDrawData model) {
        DialogJulyLuckyDraw d = new DialogJulyLuckyDraw();

        Bundle b = new Bundle();
        b.putSerializable(Constants.DIALOG_DATA, model);

        d.setArguments(b);
        d.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        d.setCancelable(false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(d, "dialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A non-empty note replaces the note text whatever isShow is. When isShow is true, the partner
     * name and a spinner appear at once, and the logo is loaded from logoURL as an untransformed
     * bitmap with no disk caching.
     */
    @Override
    public void showPartnerInfo(boolean isShow, String partnerName, String logoURL, String note) {


        if (note != null && note.length() > 0) {
            txt_note.setText(note);
        }

        if (isShow) {

            txt_partner_info.setText(partnerName);
            // The spinner stays visible until the logo arrives, fails, or the load is cleared.
            progressbar_partner_info.setVisibility(View.VISIBLE);


            container_partner_info.setVisibility(View.VISIBLE);

            //Load the Logo image.
            Glide.with(img_partner_info.getContext())
                    .asBitmap()
                    .load(logoURL)
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        // On success the spinner is swapped for the loaded logo.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.d(TAG, "Resource load success");

                            progressbar_partner_info.setVisibility(View.GONE);
                            img_partner_info.setVisibility(View.VISIBLE);

                            img_partner_info.setImageBitmap(resource);
                        }

                        // When Glide clears the load, both the spinner and the image are hidden so
                        // neither stays on screen.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            Log.d(TAG, "Resource load failed");

                            progressbar_partner_info.setVisibility(View.GONE);
                            img_partner_info.setVisibility(View.GONE);
                        }

                        // On a failed load only the partner name remains in the container.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            Log.d(TAG, "Resource load failed");

                            progressbar_partner_info.setVisibility(View.GONE);
                            img_partner_info.setVisibility(View.GONE);
                        }
                    });
        } else {
            container_partner_info.setVisibility(View.GONE);
        }
    }

    /**
     * A single handler for all buttons, chosen by view id; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_pdf_down:
                makeReceiptPDF();
                break;
            // Returns to the home screen, clearing activities above it and reusing an existing
            // instance, with extras asking it to reload all data. This screen then finishes.
            case R.id.btn_submit:
                Intent homeIntent = new Intent(this, HomeActivityV2.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                homeIntent.putExtra("bundleActionFetchAllData", true);
                homeIntent.putExtra("transfer_complete", true);
                startActivity(homeIntent);

                finish();
                break;
            // Cancel and change both open the support screen with the control number and
            // transaction id; request code 1 means cancel and 2 means change. This screen finishes
            // afterwards.
            case R.id.btn_cancel:


                Intent cancelIntent = new Intent(this, SupportActivityV2.class);
                cancelIntent.putExtra("requestBundleKey", 1);
                cancelIntent.putExtra("requestControlNoBundleKey", controlId);
                cancelIntent.putExtra("requestTranNoBundleKey", transactionId);
                startActivity(cancelIntent);

                finish();
                break;
            case R.id.btn_change:
                Intent changeIntent = new Intent(this, SupportActivityV2.class);
                changeIntent.putExtra("requestBundleKey", 2);
                changeIntent.putExtra("requestControlNoBundleKey", controlId);
                changeIntent.putExtra("requestTranNoBundleKey", transactionId);
                startActivity(changeIntent);

                finish();
                break;
            case R.id.survey_btn:
                startSurvey();
                break;
        }
    }

}
