/*
 * Shows a support menu with a back button, a phone number and entries that open the general
 * enquiry, transaction amendment and suggestion/feedback screens. Fields are bound in onCreate
 * after the layout is set, and every click goes to onClick.
 */
package com.galrorix.online.gmeremittance_native.static_pages.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customer_support.view.GeneralEnquiry;
import com.galrorix.online.gmeremittance_native.customer_support.view.SuggestionFeedback;
import com.galrorix.online.gmeremittance_native.customer_support.view.TransactionAmendment;

public class SupportActivity extends AppCompatActivity {

    @BindView(R.id.view_general_enquiry) View view_general_enquiry;
    @BindView(R.id.view_transaction_amendment) View view_transaction_amendment;
    @BindView(R.id.view_suggestion_feedback) View view_suggestion_feedback;
    @BindView(R.id.txt_phone) TextView txt_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_page);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.iv_back, R.id.view_general_enquiry, R.id.view_suggestion_feedback, R.id.view_transaction_amendment , R.id.txt_phone })
    public void onClick(View view){
        // Stays null for back and phone, so only the three screen entries reach the
        // start-and-finish step below.
        Intent intent = null;
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_general_enquiry:
                intent = new Intent(this , GeneralEnquiry.class);
                // Marks the launch with FROM set to SUPPORT; the amendment branch sets no extra.
                intent.putExtra("FROM" , "SUPPORT");
                break;
            case R.id.view_transaction_amendment:
                intent = new Intent(this , TransactionAmendment.class);
                break;
            case R.id.view_suggestion_feedback:
                intent = new Intent(this , SuggestionFeedback.class);
                intent.putExtra("FROM" , "SUPPORT");
                break;
            case R.id.txt_phone:
                // ACTION_DIAL only fills in the dialer and needs no call permission; this branch
                // also leaves the support screen open.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel: 1234 5678"));
                startActivity(phoneIntent);
                break;
        }
        // Starting the next screen and then finishing removes this menu from the back stack, so
        // returning from an entry skips it.
        if(intent != null){
            startActivity(intent);
            finish();
        }
    }
}
