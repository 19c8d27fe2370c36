/*
 * Shows a support message form with subject and message fields, opened for a transaction to
 * request either a cancellation or an amendment. On creation it binds the views, builds a
 * presenter around a new gateway, reads the request type, transaction id and control number from
 * the launching intent, and passes the request type to the presenter. The presenter can fill or
 * lock the subject through updateSubject and disableSubjectView. Submitting asks the presenter to
 * validate the inputs and sends the message only when validation passes, while the back and cancel
 * controls both leave the screen.
 */
package com.galrorix.online.gmeremittance_native.supportV2.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.supportV2.gateway.SupportActivityV2Gateway;
import com.galrorix.online.gmeremittance_native.supportV2.presenter.SupportActivityV2Presenter;
import com.galrorix.online.gmeremittance_native.supportV2.presenter.SupportActivityV2PresenterInterface;

public class SupportActivityV2 extends BaseActivity implements View.OnClickListener,SupportActivityV2PresenterInterface.SupportActivityV2ContractInterface {

    /**
     * Intent extra keys read in performDefaultAction. Callers put the request type as an int under
     * REQUESTED_BUNDLE_KEY, using REQUESTED_FOR_CANCEL or REQUESTED_FOR_AMMENDMENT.
     */
    public static final String REQUESTED_BUNDLE_KEY="requestBundleKey";
    public static final String REQUESTED_TRANSACTION_ID_BUNDLE_KEY="requestTranNoBundleKey";
    public static final String REQUESTED_CONTROL_NO_BUNDLE_KEY="requestControlNoBundleKey";
    public static final int REQUESTED_FOR_CANCEL=1;
    public static final int REQUESTED_FOR_AMMENDMENT=2;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_subject)
    EditText et_subject;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_cancel)
    View btn_cancel;
    private SupportActivityV2PresenterInterface presenterInterface;
    private int requestCode;
    private String transactionId,controlNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_v2);
        // Binding has to come before init and performDefaultAction, because presenter callbacks
        // such as updateSubject write into et_subject, which stays null until this call.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init(){
        presenterInterface = new SupportActivityV2Presenter(this,new SupportActivityV2Gateway());
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Extras are read, and the presenter asked for the view, on every creation: the launching
        // intent is kept when the screen is restored from saved state, but these fields are not.
        requestCode = getIntent().getIntExtra(REQUESTED_BUNDLE_KEY,0);
        transactionId = getIntent().getStringExtra(REQUESTED_TRANSACTION_ID_BUNDLE_KEY);
        controlNo = getIntent().getStringExtra(REQUESTED_CONTROL_NO_BUNDLE_KEY);
        presenterInterface.generateApporpirateView(requestCode);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clicks are handled only while the screen is started, since onStop detaches these same
        // three listeners.
        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        iv_back.setOnClickListener(null);
        btn_submit.setOnClickListener(null);
        btn_cancel.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_submit:
               // Subject and message are read fresh from the fields at click time. validateSubject
               // takes the subject before the message, while sendMessage takes the message before
               // the subject.
               if(presenterInterface.validateSubject(requestCode,controlNo,transactionId,et_subject.getText().toString(),et_message.getText().toString()))
               {
                   presenterInterface.sendMessage(requestCode,controlNo,transactionId,et_message.getText().toString(),et_subject.getText().toString());
               }
                break;
        }
    }

    @Override
    public void updateSubject(String text) {
       et_subject.setText(text);
    }

    @Override
    public void disableSubjectView(boolean disable) {
        et_subject.setEnabled(!disable);
    }
}
