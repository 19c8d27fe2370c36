/*
 * Shows one domestic transfer receipt and lets the user save it as a PDF. On creation it binds
 * views, gets the receipt presenter from a ViewModelProvider scoped to this activity, and asks it
 * for data only on a fresh start; the presenter then calls back showReceipt, or one of the
 * navigation methods when an error occurs. The PDF is drawn from a separate form layout, filled
 * from the presenter's raw payload and the signed-in user's stored name. It is saved under
 * app-specific external storage and opened in an external viewer. Back navigation depends on
 * whether the screen was reached from the domestic remit flow.
 */
package com.galrorix.online.gmeremittance_native.domesticremit.receipt.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.DomesticRemitReceiptViewModelFactory;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter.DomesticRemitReceiptPresenterImpl;
import com.galrorix.online.gmeremittance_native.domesticremit.receipt.presenter.DomesticRemitReceiptPresenterInterface;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.hendrix.pdfmyxml.PdfDocument;
import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.File;

public class DomesticRemitReceiptActivity extends BaseActivity implements DomesticRemitReceiptPresenterInterface.DomesticRemitReceiptViewContract {

    /**
     * Intent extra keys: the transaction id and status label are read in init, the remit-flow flag
     * picks the back behaviour, and IS_404_ERROR is sent along to transaction history.
     */
    public static final String DOMESTIC_TXN_ID_BUNDLE_KEY = "INBOUND_TXN_ID_BUNDLE_KEY";
    public static final String IS_404_ERROR = "IS_404_ERROR";
    public static final String REQUEST_FROM_DOMESTIC_REMIT_PROCESS = "REQUEST_FROM_DOMESTIC_REMIT_PROCESS";
    public static final String DOMESTIC_STATUS_KEY = "DOMESTIC_STATUS_KEY";
    /**
     * Retained across configuration changes by ViewModelProvider, so the fetched payload survives
     * rotation and is reused when building the PDF.
     */
    private DomesticRemitReceiptPresenterImpl viewModel;
    private BaseUseCase useCase;
    /**
     * Set by isTheFolderCreationSuccessful, which must run before the PDF builder reads it in
     * makeReceiptPDF.
     */
    private File pdfStoreDir;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.transfer_label)
    GmeTextView transferStatus;

    @BindView(R.id.tv_sender_name)
    TextView tv_sender_name;

    @BindView(R.id.tv_gme_control_no)
    TextView tv_gme_control_no;

    @BindView(R.id.tv_transaction_date)
    TextView tv_transaction_date;

    @BindView(R.id.tv_payout_amount)
    TextView tv_payout_amount;

    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;

    @BindView(R.id.tv_receiver_name2)
    TextView tv_receiver_name2;

    @BindView(R.id.tv_mobile_no)
    TextView tv_mobile_no;

    @BindView(R.id.tv_total_sent_amount)
    TextView tv_total_sent_amount;

    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;

    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;

    @BindView(R.id.tv_acc_no)
    TextView tv_acc_no;

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    @BindView(R.id.iv_back)
    View iv_back;

    /**
     * Status label passed in by the caller, kept so it can be forwarded when the receipt restarts
     * itself.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before performDefaultAction, which touches bound views. init must also
        // come first, because it creates the presenter that performDefaultAction calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domestic_remit_receipt);
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);

    }

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.LOCAL_TRANSFER_RECEIPT.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.LOCAL_TRANSFER_RECEIPT.getItemName());
    }

    private void init() {
        // May be null when the caller passes no status; showReceipt checks for that before use.
        status = getIntent().getStringExtra(DOMESTIC_STATUS_KEY);
        // The factory's transaction id and flag are used only when no presenter exists yet. On
        // recreation ViewModelProvider returns the existing instance, and these extras are not
        // applied again.
        this.viewModel = new ViewModelProvider(this,
                new DomesticRemitReceiptViewModelFactory(this, getIntent().getStringExtra(DOMESTIC_TXN_ID_BUNDLE_KEY)
                , getIntent().getBooleanExtra(REQUEST_FROM_DOMESTIC_REMIT_PROCESS, false)))
                .get(DomesticRemitReceiptPresenterImpl.class);
        this.useCase = new BaseUseCase(this);
    }

    /**
     * The toolbar is set on every creation, as it is not kept in the saved state. The fetch runs
     * only on a fresh start. When the activity is recreated, savedInstanceState is non-null and
     * no request is made.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbar_title.setText(getString(R.string.receipt_title_text));
        if (savedInstanceState==null) {
            viewModel.getReceiptData();
        }
    }

    /**
     * Returns true if the receipt folder under the app's external files directory already exists
     * or was just created. It also sets pdfStoreDir as a side effect.
     */
    private boolean isTheFolderCreationSuccessful() {
        // Directory where the receipt pdf is stored
        pdfStoreDir = new File(getExternalFilesDir(null) + "/receipt");
        return pdfStoreDir.exists() || pdfStoreDir.mkdirs();
    }

    /**
     * The progress overlay is shown first and hidden on each exit: completion, render error, or
     * folder failure. The page inflates the separate PDF form layout and fills it through
     * makeReceiptForm, at the device's display size. The file name is the current time at minute
     * precision, so two saves in the same minute get the same name.
     */
    @Override
    public void makeReceiptPDF() {
        useCase.showGMEProgress(true);
        AbstractViewRenderer page =  new AbstractViewRenderer(this, R.layout.receip_pdf_form) {
            @Override
            protected void initView(View view) {
                makeReceiptForm(view);
            }
        };

        if (isTheFolderCreationSuccessful()) {
            new PdfDocument.Builder(getContext()).addPage(page)
                    .orientation(PdfDocument.A4_MODE.PORTRAIT)
                    .renderWidth(Utils.getDisplayWidth(this))
                    .renderHeight(Utils.getDisplayHeight(this))
                    .saveDirectory(pdfStoreDir)
                    .filename(DateUtils.getCurrentDate(DateUtils.FORMAT_MINUTE_IN_YEARS))
                    .listener(new PdfDocument.Callback() {
                        @Override
                        public void onComplete(File file) {
                            useCase.showGMEProgress(false);
                            showDocumentFile(file);
                        }

                        @Override
                        public void onError(Exception e) {
                            useCase.showGMEProgress(false);
                            showPopUpMessage(getString(R.string.fail_generate_pdf_text),
                                    CustomAlertDialog.AlertType.FAILED, null);
                        }
                    }).create()
                    // Create a PDF file
                    .createPdf(getContext());
        } else {
            useCase.showGMEProgress(false);
            showPopUpMessage(getString(R.string.fail_generate_pdf_text),
                    CustomAlertDialog.AlertType.FAILED, null);
        }

        page.setReuseBitmap(true);
    }

    /**
     * Restart the receipt.
     * @param trnsId id of the current txn
     */
    @Override
    public void reStartReceipt(String trnsId) {
        // Finishing first and launching a new instance gives a fresh presenter and a null
        // savedInstanceState, so the new screen fetches the receipt for trnsId. The status and the
        // remit-flow flag are carried over.
        finish();
        Intent intent = new Intent( this, DomesticRemitReceiptActivity.class);
        intent.putExtra(DOMESTIC_TXN_ID_BUNDLE_KEY, trnsId);
        intent.putExtra(DOMESTIC_STATUS_KEY, status);
        intent.putExtra(REQUEST_FROM_DOMESTIC_REMIT_PROCESS, viewModel.isRequestFromDomesticRemitProcess());
        startActivity(intent);
    }

    /**
     * start the transaction history screen
     */
    @Override
    public void startTransactionHistory(){
        // This screen is closed, so going back from history does not return to the failed receipt.
        finish();
        Intent intent = new Intent( this, OutboundTransactionHistoryActivityV2.class);
        intent.putExtra(IS_404_ERROR, true);
        startActivity(intent);
    }

    @Override
    public void showReceipt(TxnReceiptViewModel data){

        // The status label is overwritten only when a non-empty one was passed; otherwise the
        // layout's own text stays.
        if (status!= null && !status.isEmpty()) {
            transferStatus.setText(status);
        }
        // The same receiver name goes into two views of the layout.
        tv_receiver_name.setText(data.getRecieverName());
        tv_receiver_name2.setText(data.getRecieverName());
        tv_sender_name.setText(data.getSenderName());
        tv_payout_amount.setText(data.getpAmount());
        tv_gme_control_no.setText(data.getTxnNo());
        tv_transaction_date.setText(data.getTxnDate());
        tv_mobile_no.setText(data.getMobileNo());
        tv_total_sent_amount.setText(data.getTotalSendAmount());
        tv_service_fee.setText(data.getServiceFee());
        tv_bank_name.setText(data.getBank());
        tv_acc_no.setText(data.getAccNo());
    }

    /**
     * Joins the receiver's first, middle and last names with single spaces, skipping empty parts.
     * Example: first "A", middle empty and last "C" give "A C"; first empty, middle "B" and last
     * "C" give " B C", with a leading space. It assumes the presenter's payload is non-null, which
     * makeReceiptForm checks first.
     */
    private String getReceiverName(){
        String receiverName = "";
        if (!TextUtils.isEmpty(viewModel.getData().getRFirstName()) &&
                !TextUtils.isEmpty(viewModel.getData().getRMiddleName()) &&
                !TextUtils.isEmpty(viewModel.getData().getRLastName())) {

            receiverName = String.format("%s %s %s", viewModel.getData().getRFirstName(),
                    viewModel.getData().getRMiddleName(), viewModel.getData().getRLastName());
        } else {
            if (!TextUtils.isEmpty(viewModel.getData().getRFirstName())) {
                receiverName = viewModel.getData().getRFirstName();
            }
            if (!TextUtils.isEmpty(viewModel.getData().getRMiddleName())) {
                receiverName = receiverName + " " + viewModel.getData().getRMiddleName();
            }
            if (!TextUtils.isEmpty(viewModel.getData().getRLastName())) {
                receiverName = receiverName + " " + viewModel.getData().getRLastName();
            }
        }

        return receiverName;
    }

    /**
     * Builds the signed-in user's name from three stored preference values in the same way as
     * getReceiverName, with each defaulting to empty; if all three are empty the result is an
     * empty string.
     */
    private String getUserName(){
        String userName = "";
        SharedPreferences storage = GmeApplication.getStorage();
        String fName = storage.getString("USER_FIRST_NAME_V2","");
        String mName = GmeApplication.getStorage().getString("USER_MIDDLE_NAME_V2","");
        String lName = GmeApplication.getStorage().getString("USER_LAST_NAME_V2","");

        if (!TextUtils.isEmpty(fName) && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(lName)) {

            userName = String.format("%s %s %s", fName,mName,lName);
        } else {
            if (!TextUtils.isEmpty(fName)) {
                userName = fName;
            }
            if (!TextUtils.isEmpty(mName)) {
                userName = userName + " " + mName;
            }
            if (!TextUtils.isEmpty(lName)) {
                userName = userName + " " + lName;
            }
        }

        return userName;
    }

    /**
     * Joins payout bank and branch with "/". Example: bank "X" and branch "Y" give "X/Y", bank
     * only gives "X", branch only gives "/Y", and neither gives an empty string.
     */
    private String getBankName(){
        String bank = "";
        if (!TextUtils.isEmpty(viewModel.getData().getPAgentBank()) &&
                !TextUtils.isEmpty(viewModel.getData().getPayoutBankBranch())) {

            bank = viewModel.getData().getPAgentBank()+"/"+viewModel.getData().getPayoutBankBranch();
        } else {
            if (!TextUtils.isEmpty(viewModel.getData().getPAgentBank())) {
                bank = viewModel.getData().getPAgentBank();
            }
            if (!TextUtils.isEmpty(viewModel.getData().getPayoutBankBranch())) {
                bank = bank +"/"+viewModel.getData().getPayoutBankBranch();
            }
        }
        return bank;
    }

    /**
     * Fills the PDF form's views. The sender shown is the stored user name rather than the
     * payload's sender name, and the id shown is the control number rather than the transaction
     * id.
     */
    private void makeReceiptForm(View view){
        TextView tv_trans_id = view.findViewById(R.id.tv_trans_id);
        TextView tv_sender_name = view.findViewById(R.id.tv_sender_name);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_amount = view.findViewById(R.id.tv_amount);
        TextView tv_receiver_name = view.findViewById(R.id.tv_receiver_name);
        TextView tv_receiver_mobile = view.findViewById(R.id.tv_receiver_mobile);
        TextView tv_account_no = view.findViewById(R.id.tv_account_no);
        TextView tv_pay_out_amount = view.findViewById(R.id.tv_pay_out_amount);
        TextView tv_pay_date = view.findViewById(R.id.tv_issue_date);
        TextView tv_pay_branch = view.findViewById(R.id.tv_branch);
        TextView mobile_label = view.findViewById(R.id.mobile_label);

        // No payload yet, because the request is still running or failed: the view lookups above
        // have already run, and the form keeps its inflated defaults.
        if (viewModel==null || viewModel.getData()==null) {
            return;
        }
        ((TextView)view.findViewById(R.id.dear_text)).setText(getString(R.string.dear_text,getUserName()));
        tv_sender_name.setText(getUserName());
        tv_trans_id.setText(viewModel.getData().getControlNo());
        tv_date.setText(viewModel.getData().getTrnsDate());
        tv_amount.setText(String.format("%s %s",Utils.formatCurrency(viewModel.getData().getCollAmount()),"KRW"));

        tv_pay_branch.setText(getBankName());


        tv_receiver_name.setText(getReceiverName());

        tv_account_no.setText(viewModel.getData().getAccountNo());

        tv_pay_out_amount.setText(String.format("%s %s",Utils.formatCurrency(viewModel.getData().getPayOutAmount()),"KRW"));


        // The issue date is the render date, not the transaction date, formatted twice into one
        // string resource.
        tv_pay_date.setText(getString(
                R.string.recip_text,
                DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_KOREA),
                DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_ENGLISH)));
        // The receiver mobile row is always hidden on the PDF, even though the on-screen receipt
        // shows it.
        mobile_label.setVisibility(View.GONE);
        tv_receiver_mobile.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_pdf)
    public void downloadPDF(){
        makeReceiptPDF();
    }
    /**
     * Open the PDF file using the Default pdf reader if exits.
     * @param newFile the pdf file object
     */
    private void showDocumentFile(File newFile){

        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = FileProvider.getUriForFile(this, "com.galrorix.online.gmeremittance_native.fileprovider", newFile);
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.setDataAndType(path, "application/pdf");
        } else {
            path = Uri.fromFile(newFile);
            i.setDataAndType(path, "application/pdf");
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // The viewer is launched only when some installed app can handle the view intent;
        // otherwise a failure pop-up is shown, with its text looked up by resource name.
        if (i.resolveActivity(getPackageManager()) != null)
            startActivity(i);
        else
            useCase.showPopUpDialog(new CustomAlertDialog.Param(useCase.getStringFromStringId("installing_pdf_msg"), CustomAlertDialog.AlertType.FAILED, null));
    }

    /**
     * Both the back icon and a second view bound by raw id lead to the same back handling.
     */
    @OnClick({R.id.iv_back, 2131296533})
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * When the screen was opened from the domestic remit flow, back goes to the home screen
     * instead of the previous activity. CLEAR_TOP removes activities above an existing home
     * instance, SINGLE_TOP reuses that instance instead of creating a new one, and then this
     * screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (!viewModel.isRequestFromDomesticRemitProcess()) {
            super.onBackPressed();
        }else {
            Intent intent = new Intent(this, HomeActivityV2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Display-ready receipt strings, filled by the presenter in formatDataAndUpdateReceipt and
     * read by showReceipt. Amounts already carry the currency suffix, and no field is checked for
     * null.
     */
    public static class TxnReceiptViewModel {
        String senderName;
        String pAmount;
        String txnNo;
        String txnDate;
        String recieverName;
        String mobileNo;
        String totalSendAmount;
        String serviceFee;
        String bank;
        String accNo;

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getpAmount() {
            return pAmount;
        }

        public void setpAmount(String pAmount) {
            this.pAmount = pAmount;
        }

        public String getTxnNo() {
            return txnNo;
        }

        public void setTxnNo(String txnNo) {
            this.txnNo = txnNo;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }

        public String getRecieverName() {
            return recieverName;
        }

        public void setRecieverName(String recieverName) {
            this.recieverName = recieverName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getTotalSendAmount() {
            return totalSendAmount;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setTotalSendAmount(String totalSendAmount) {
            this.totalSendAmount = totalSendAmount;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }
    }
}
