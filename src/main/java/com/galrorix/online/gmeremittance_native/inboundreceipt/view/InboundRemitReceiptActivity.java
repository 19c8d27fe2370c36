/*
 * Shows an inbound remittance receipt and lets the user save it as a PDF or go on to register the
 * receiving bank account. On creation it binds views, gets the kept presenter and asks it for the
 * receipt. The presenter then calls showReciept with display strings and showRequestToLinkInbound
 * with the registration flag and status. showReciept keeps the receipt model so makeReceiptPDF can
 * later fill a separate layout from it, save it under the app's external files folder and open it
 * in a PDF viewer. The user's own name for the PDF is read from app storage.
 */
package com.galrorix.online.gmeremittance_native.inboundreceipt.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog.CountryFlagMapper;
import com.galrorix.online.gmeremittance_native.inboundreceipt.InboundRemitReceiptViewModelFactory;
import com.galrorix.online.gmeremittance_native.inboundreceipt.presenter.InboundRemitReceiptPresenterImpl;
import com.galrorix.online.gmeremittance_native.inboundreceipt.presenter.InboundRemitReceiptPresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.hendrix.pdfmyxml.PdfDocument;
import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.File;

public class InboundRemitReceiptActivity extends BaseActivity implements InboundRemitReceiptPresenterInterface.InboundRemitReceiptViewContract {

  @BindView(R.id.toolbar_title) TextView toolbar_title;
  @BindView(R.id.iv_back) View iv_back;
  @BindView(R.id.tv_bank_name) TextView tv_bank_name;
  @BindView(R.id.bank_detail_txt) TextView bank_detail_txt;

  @BindView(R.id.btn_submit) TextView btn_submit;
  @BindView(R.id.iv_cancel)
  View iv_cancel;
  @BindView(R.id.clockView) ImageView clockView;
  @BindView(R.id.linkAccountButtonContainer) View linkAccountButtonContainer;
  @BindView(R.id.transfer_label)
  TextView transfer_label;

  /**
   * The two segments of the transfer progress graphic; showRequestToLinkInbound sets whether each
   * is solid or dashed and whether it is visible.
   */
  @BindView(R.id.view12) ProgressPathView progressPathView1;
  @BindView(R.id.view13) ProgressPathView progressPathView2;

  @BindView(R.id.action_hint_txt) TextView action_hint_txt;
  @BindView(R.id.btn_pdf_down) GmeButton pdfDownBtn;


  @BindView(R.id.tv_receiver_name2)
  TextView tv_receiver_name2;

  @BindView(R.id.tv_acc_no)
  TextView tv_acc_no;

  @BindView(R.id.tv_mobile_no)
  TextView tv_mobile_no;

  @BindView(R.id.tv_transaction_date)
  TextView tv_transaction_date;

  @BindView(R.id.tv_control_no)
  TextView tv_gme_control_no;

  @BindView(R.id.tv_total_sent_amount)
  TextView tv_total_sent_amount;

  @BindView(R.id.tv_service_fee)
  TextView tv_service_fee;


  @BindView(R.id.senderFlagImageview) ImageView senderFlagImageview;



  /**
   * Kept across recreation by ViewModelProvider, so it may be the same instance that served an
   * earlier screen.
   */
  private InboundRemitReceiptPresenterImpl viewModel;
  /**
   * Extra key that showInboundReceipt uses to pass the transaction ID; init reads it back.
   */
  public static final String INBOUND_TXN_ID_BUNDLE_KEY = "INBOUND_TXN_ID_BUNDLE_KEY";
  public static final String REQUEST_FROM_DOMESTIC_REMIT_PROCESS = "REQUEST_FROM_DOMESTIC_REMIT_PROCESS";
  /**
   * Set by isTheFolderCreationSuccessful each time a PDF is made; the PDF builder reads it
   * afterwards as its save folder.
   */
  private File pdfStoreDir;
  /**
   * Null until the first receipt arrives; makeReceiptForm fills the PDF only when it is set.
   */
  private InboundRemitReceiptActivity.TxnReceiptViewModel receiptViewModel;
  /**
   * Animated clock shown while a transfer is processing; it is null-checked before every start.
   */
  private AnimatedVectorDrawableCompat clock;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inbound_remit_receipt);
    // Binding must happen before init and performDefaultAction, because both touch the bound
    // views.
    ButterKnife.bind(this);
    init();
    performDefaultAction(savedInstanceState);
  }

  /**
   * Static entry point: callers pass the transaction ID, which the presenter then requests.
   */
  public static void showInboundReceipt(String txnId, Context context) {

    Intent intent = new Intent(context, InboundRemitReceiptActivity.class);
    intent.putExtra(INBOUND_TXN_ID_BUNDLE_KEY, txnId);
    context.startActivity(intent);
  }

  private void init() {

    // ViewModelProvider uses the factory only when no presenter is kept for this activity.
    // Otherwise it returns the kept one, whose transaction ID still comes from its first creation.
    viewModel = new ViewModelProvider(this, new InboundRemitReceiptViewModelFactory(this,getIntent().getStringExtra(INBOUND_TXN_ID_BUNDLE_KEY))).get(InboundRemitReceiptPresenterImpl.class);
    // After a recreation the kept presenter still calls the destroyed activity, so it is handed
    // this one.
    viewModel.setView(this);
    // Attached to the image view before any status arrives; it only animates once
    // showRequestToLinkInbound starts it.
    clock = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_clock);
    clockView.setImageDrawable(clock);


    // The download button calls the view contract's makeReceiptPDF directly.
    pdfDownBtn.setOnClickListener(v -> makeReceiptPDF());
  }

  private void performDefaultAction(Bundle savedInstanceState) {

    // Runs on every creation, as the views keep none of this in the saved state: when the screen
    // is recreated, the kept presenter fetches the receipt again for the new screen.

    progressPathView1.setVisibility(View.INVISIBLE);
    // The progress paths and clock stay hidden until a status decides them, so no leftover state
    // shows while loading.
    progressPathView2.setVisibility(View.INVISIBLE);
    clockView.setVisibility(View.INVISIBLE);

    iv_cancel.setVisibility(View.INVISIBLE);
    toolbar_title.setText(getString(R.string.inbound_receipt_text));

    // The results arrive later on the main thread, through showReciept and
    // showRequestToLinkInbound.
    viewModel.getReceiptData();


  }

  @Override
  public void showReciept(TxnReceiptViewModel receiptViewModel) {
    // Kept so a later PDF export can read the same values.
    this.receiptViewModel = receiptViewModel;
    tv_receiver_name2.setText(receiptViewModel.getSenderName());
    tv_gme_control_no.setText(receiptViewModel.getTxnNo());
    tv_transaction_date.setText(receiptViewModel.getTxnDate());
    tv_mobile_no.setText(receiptViewModel.getMobileNo());
    tv_total_sent_amount.setText(receiptViewModel.getTotalSendAmount());
    tv_service_fee.setText(receiptViewModel.getServiceFee());
    tv_bank_name.setText(receiptViewModel.getBank());
    // Bank and account number share one text view, on two lines.
    bank_detail_txt.setText(receiptViewModel.getBank()+"\n"+receiptViewModel.getAccNo());
    tv_acc_no.setText(receiptViewModel.getAccNo());
    // The flag image is chosen from the sending country code.
    senderFlagImageview.setImageResource(CountryFlagMapper.getFlagFromCountryCode(receiptViewModel.getSendingCountryCode()));


  }

  @Override
  public void makeReceiptPDF() {
    // Every path below ends with hideProgress: on completion, on error, or when the folder can't
    // be made.
    showProgress();
    // The page inflates the PDF layout and fills it through makeReceiptForm when it is rendered.
    final AbstractViewRenderer page = new AbstractViewRenderer(InboundRemitReceiptActivity.this, R.layout.receipt_pdf_inbound_form) {
      @Override
      protected void initView(View view) {
        makeReceiptForm(view);
      }
    };

    // Also sets pdfStoreDir, which the builder below needs as its save folder.
    if (isTheFolderCreationSuccessful()) {

      // Renders at the device display's width and height onto an A4 portrait page; the file name
      // is the current date formatted to the minute.
      PdfDocument doc = new PdfDocument.Builder(getContext()).addPage(page)
              .orientation(PdfDocument.A4_MODE.PORTRAIT)
              .renderWidth(Utils.getDisplayWidth(this))
              .renderHeight(Utils.getDisplayHeight(this))
              .saveDirectory(pdfStoreDir)
              .filename(DateUtils.getCurrentDate(DateUtils.FORMAT_MINUTE_IN_YEARS))
              .listener(new PdfDocument.Callback() {
                @Override
                public void onComplete(File file) {
                  hideProgress();
                  // Opens the saved file right after the progress indicator is hidden.
                  showDocumentFile(file);
                }

                @Override
                public void onError(Exception e) {
                  hideProgress();
                  showPopUpMessage(getString(R.string.fail_generate_pdf_text), CustomAlertDialog.AlertType.FAILED, null);
                }
              }).create();


      // Creation reports through the builder's callback, so the result is handled in onComplete or
      // onError rather than here.
      doc.createPdf(getContext());
    } else {
      hideProgress();
      showPopUpMessage(getString(R.string.fail_generate_pdf_text), CustomAlertDialog.AlertType.FAILED, null);
    }

    // Runs after creation has started, whether or not the folder check passed.
    page.setReuseBitmap(true);

  }

  private void showDocumentFile(File file) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri;
    // From Android N, a file URI can't be handed to another app, so a FileProvider content URI
    // with read permission is used. Its authority string must match the provider declared for the
    // app.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(this, "com.galrorix.online.gmeremittance_native.fileprovider", file);
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.setDataAndType(uri, "application/pdf");
    } else {
      // Older versions take a plain file URI.
      uri = Uri.fromFile(file);
      intent.setDataAndType(uri, "application/pdf");
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    // If no installed app can open a PDF, the user gets a message; startActivity would otherwise
    // throw.
    if (intent
            .resolveActivity(getPackageManager()) != null) {

      startActivity(intent);
    } else {
      showPopUpMessage(getString(R.string.installing_pdf_msg), CustomAlertDialog.AlertType.FAILED, null);
    }
  }

  /**
   * Fills the PDF layout from receiptViewModel; if no receipt has arrived yet, the form is left
   * exactly as inflated.
   */
  private void makeReceiptForm(View view) {

    TextView tv_trans_id = view.findViewById(R.id.tv_trans_id);
    TextView tv_sender_name = view.findViewById(R.id.tv_sender_name);
    TextView tv_date = view.findViewById(R.id.tv_date);
    TextView tv_amount = view.findViewById(R.id.tv_amount);
    TextView tv_receiver_name = view.findViewById(R.id.tv_receiver_name);
    TextView tv_mobile_no = view.findViewById(R.id.tv_mobile_no);
    TextView tv_account_no = view.findViewById(R.id.tv_account_no);
    TextView tv_pay_out_amount = view.findViewById(R.id.tv_pay_out_amount);
    TextView tv_issue_date = view.findViewById(R.id.tv_issue_date);
    TextView tv_branch = view.findViewById(R.id.tv_branch);
    TextView mobile_label = view.findViewById(R.id.mobile_label);
    TextView tv_sender_country = view.findViewById(R.id.tv_sender_country);


    if (receiptViewModel != null) {

      // The mobile label and value are made visible whenever a receipt exists.
      mobile_label.setVisibility(View.VISIBLE);
      tv_mobile_no.setVisibility(View.VISIBLE);

      TextView dear_text = view.findViewById(R.id.dear_text);
      // The greeting and the receiver name both use the user name from app storage, not a field
      // from the response.
      dear_text.setText(getString(R.string.dear_text, getUserName()));

      tv_sender_name.setText(receiptViewModel.getSenderName());

      tv_trans_id.setText(receiptViewModel.getTxnNo());
      tv_date.setText(receiptViewModel.getTxnDate());
      tv_amount.setText(receiptViewModel.getSentAmount());
      tv_branch.setText(receiptViewModel.getBank());


      tv_receiver_name.setText(getUserName());
      tv_mobile_no.setText(receiptViewModel.getMobileNo());
      tv_account_no.setText(receiptViewModel.getAccNo());
      // The payout amount is the KRW received-amount string built by the presenter.
      tv_pay_out_amount.setText(receiptViewModel.getpAmount());
      tv_sender_country.setText(receiptViewModel.getSendingCountryName());

      // The issue date is today's date in two formats, Korean and English, placed into one string
      // resource.
      tv_issue_date.setText(getString(R.string.recip_text, DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_KOREA), DateUtils.getCurrentDate(DateUtils.FORMAT_DAYS_IN_YEARS_ENGLISH)));

    }
  }

  /**
   * Joins the first, middle and last names from app storage and skips empty parts. With all three
   * set it gives "A B C", and with first "A", no middle and last "C" it gives "A C". Without a
   * first name the result starts with a space, such as " B C", and with none set it is empty.
   */
  private String getUserName() {

    String userName = "";

    String first_name = GmeApplication.getStorage().getString("USER_FIRST_NAME_V2", "");

    String middle_name = GmeApplication.getStorage().getString("USER_MIDDLE_NAME_V2", "");


    String last_name = GmeApplication.getStorage().getString("USER_LAST_NAME_V2", "");


    if (!TextUtils.isEmpty(first_name) && !TextUtils.isEmpty(middle_name) && !TextUtils.isEmpty(last_name)) {

      userName =  String.format("%s %s %s", first_name,middle_name,last_name);
    } else {

      if (!TextUtils.isEmpty(first_name)) {

        userName = first_name;
      }

      if (!TextUtils.isEmpty(middle_name)) {

        userName += " "+middle_name;
      }

      if (!TextUtils.isEmpty(last_name)) {

        userName += " "+last_name;
      }
    }

    return userName;
  }

  /**
   * Points pdfStoreDir at a receipt folder under the app's external files directory and creates
   * the folder if missing. Returns true when the folder already exists or mkdirs succeeds, and
   * false otherwise.
   */
  private boolean isTheFolderCreationSuccessful() {
    pdfStoreDir = new File(getExternalFilesDir(null) + "/receipt");
    if (!pdfStoreDir.exists()) {

      return pdfStoreDir.mkdirs();
    }

    return true;
  }

  @Override
  public void showRequestToLinkInbound(boolean isRegistered, String status) {

    // Resets to the registered defaults first, so each branch below only turns on what it needs
    // and repeated calls leave nothing behind.
    linkAccountButtonContainer.setVisibility(View.GONE);
    action_hint_txt.setVisibility(View.GONE);
    btn_submit.setVisibility(View.VISIBLE);

    // Unregistered: show the hint and the link button and hide submit; the first path is solid,
    // the second dashed, and the clock runs.
    if (!isRegistered) {

      action_hint_txt.setVisibility(View.VISIBLE);
      linkAccountButtonContainer.setVisibility(View.VISIBLE);
      action_hint_txt.setText(getString(R.string.you_have_to_register_text));
      btn_submit.setVisibility(View.GONE);

      transfer_label.setText(getString(R.string.transfer_processing_text));
      clockView.setVisibility(View.VISIBLE);

      progressPathView1.showDashedPath(false);
      progressPathView2.showDashedPath(true);

      progressPathView1.setVisibility(View.VISIBLE);
      progressPathView2.setVisibility(View.VISIBLE);

      // Starts the clock only when it is stopped, so a repeated call doesn't restart the
      // animation.
      if (clock != null && !clock.isRunning()) {

        clock.start();
      }

    } else {

      // Status is compared ignoring case; a null or unknown status falls through to the processing
      // branch.
      if ("PAID".equalsIgnoreCase(status)) {

        // Paid: both paths are solid and visible, and the clock is hidden.
        transfer_label.setText(getString(R.string.transfer_success_text));
        progressPathView2.showDashedPath(false);
        progressPathView1.showDashedPath(false);
        progressPathView1.setVisibility(View.VISIBLE);
        progressPathView2.setVisibility(View.VISIBLE);
        clockView.setVisibility(View.INVISIBLE);

      } else if ("CANCELLED".equalsIgnoreCase(status)) {

        // Cancelled: both paths are hidden along with the clock.
        transfer_label.setText(getString(R.string.transfer_canceled_text));
        progressPathView2.showDashedPath(false);
        progressPathView1.showDashedPath(false);
        progressPathView1.setVisibility(View.INVISIBLE);
        progressPathView2.setVisibility(View.INVISIBLE);
        clockView.setVisibility(View.INVISIBLE);

      } else {

        // Any other status means processing, with both paths dashed and the clock running.
        transfer_label.setText(getString(R.string.transfer_processing_text));
        progressPathView2.showDashedPath(true);
        progressPathView1.showDashedPath(true);
        progressPathView1.setVisibility(View.VISIBLE);
        progressPathView2.setVisibility(View.VISIBLE);
        clockView.setVisibility(View.VISIBLE);

        if (clock != null && !clock.isRunning()) {

          clock.start();
        }
      }


    }
  }

  /**
   * The back arrow, the submit button and the hint text all just close the screen.
   */
  @OnClick({R.id.iv_back, R.id.btn_submit,R.id.action_hint_txt})
  public void goBack(View view) {
    onBackPressed();
  }

  @OnClick(R.id.linkAccountButtonContainer)
  public void requestBankLink() {
    // Passes the bank code, bank name and account number that the presenter kept from the last
    // successful response.
    InboundAccountAddActivity.launchActivity(this,viewModel.getInboundBankLinkParam());
  }

  @Override
  public void onBackPressed() {

    super.onBackPressed();
  }

  /**
   * Display-ready receipt strings built by the presenter; the amount fields already carry their
   * currency suffix.
   */
  public static class TxnReceiptViewModel {
    String bank;
    String accNo;

    String pAmount;
    String txnNo;
    String txnDate;
    String senderName;
    String mobileNo;
    String totalSendAmount;
    String serviceFee;
    String sentAmount;
    String sendingCountryCode;
    String sendingCountryName;


    public String getAccNo() {
      return accNo;
    }

    public String getSentAmount() {
      return sentAmount;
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

    public String getSenderName() {
      return senderName;
    }

    public void setSenderName(String senderName) {
      this.senderName = senderName;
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

    public void setTotalSendAmount(String totalSendAmount) {
      this.totalSendAmount = totalSendAmount;
    }

    public void setSentAmount(String sentAmount) {
      this.sentAmount = sentAmount;
    }

    public String getServiceFee() {
      return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
      this.serviceFee = serviceFee;
    }

    public String getSendingCountryCode() {
      return sendingCountryCode;
    }

    public void setSendingCountryCode(String sendingCountryCode) {
      this.sendingCountryCode = sendingCountryCode;
    }

    public void setSendingCountryName(String sendingCountryName) {
      this.sendingCountryName = sendingCountryName;
    }

    public String getSendingCountryName() {
      return sendingCountryName;
    }
  }


}
