/*
 * Shows the details of one reward order, read from the RewardOrderedProductItemModel that arrives
 * as a parcelable extra under ORDER_DETAIL_BUNDLE_KEY. showOrderDetail fills the text views and
 * maps the status codes "9", "1" and "3" to a status message and a date row. Back returns to the
 * previous screen, and Done opens HomeActivityV2.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardorderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardOrderedProductItemModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class RewardOrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_receiver)TextView tv_receiver;
    @BindView(R.id.tv_address)TextView tv_address;
    @BindView(R.id.tv_mobile_no)TextView tv_mobile_no;
    @BindView(R.id.tv_product_name)TextView tv_product_name;
    @BindView(R.id.tv_product_point)TextView tv_product_point;
    @BindView(R.id.tv_order_date)TextView tv_order_date;
    @BindView(R.id.tv_order_receive_date_text)TextView tv_order_receive_date_text;
    @BindView(R.id.tv_order_no)TextView tv_order_no;
    @BindView(R.id.tv_order_type)TextView tv_order_type;
    @BindView(R.id.transfer_label) TextView transfer_label;
    @BindView(R.id.order_receive_lbl) TextView order_receive_lbl;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.iv_back)View iv_back;
    @BindView(R.id.iv_cancel)View iv_cancel;

    /**
     * Key names under which callers can put extras; only ORDER_DETAIL_BUNDLE_KEY is read in this
     * class.
     */
    public static final String ORDER_ID_DETAIL_BUNDLE_KEY = "ORDER_ID_DETAIL_BUNDLE_KEY";
    public static final String ORDER_DETAIL_BUNDLE_KEY = "orderDetailBundleKey";
    public static final String ORDER_BRAND = "ORDER_BRAND";


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_order_detail);
        ButterKnife.bind(this);

        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // The fields are filled on every creation, as they are not kept in the saved state.
        iv_cancel.setVisibility(View.INVISIBLE);
        // showOrderDetail dereferences the product at once, so callers must supply this extra.
        RewardOrderedProductItemModel product = getIntent().getParcelableExtra(ORDER_DETAIL_BUNDLE_KEY);
        showOrderDetail(product);
        toolbar_title.setText(getString(R.string.detail_order_title_text));
    }

    @OnClick(R.id.iv_back)
    void goBack(){
        onBackPressed();
    }

    private void showOrderDetail(RewardOrderedProductItemModel productItem){
        // Stays empty for any status other than "9", "1" or "3", leaving the status label blank.
        String status = "";
        String order_type = getString(R.string.online_title_text);

        // Status "9" is a cancelled order, "1" a completed one and "3" a received reward.
        if(productItem.getOrderStatus().equalsIgnoreCase("9"))
        {
            status = getString(R.string.your_order_canceled_text);
        }
        else if(productItem.getOrderStatus().equalsIgnoreCase("1")){
            status = getString(R.string.your_order_completed_text);
        } else if(productItem.getOrderStatus().equalsIgnoreCase("3")){
            status = getString(R.string.you_received_reward_text);
        }
        transfer_label.setText(status);
        tv_receiver.setText(productItem.getRecvName());
        tv_address.setText(productItem.getBranchName());
        tv_mobile_no.setText(productItem.getRecvPhoneNumber());
        tv_product_name.setText(productItem.getProductName());

        // The point count is formatted without truncating decimals, then followed by a space and
        // the localized points word.
        String pos = Utils.formatCurrencyWithoutTruncatingDecimal(productItem.getUsePoint()) + " " + getString(R.string.points_text);

        tv_product_point.setText(pos);
        tv_order_date.setText(productItem.getCreatedDate());

        tv_order_no.setText(productItem.getOrderId());

        // Order type "9" replaces the default online title with the cancelled word, lowercased and
        // then given a capital first letter.
        if(productItem.getOrderType().equalsIgnoreCase("9"))
            order_type = Utils.capitalizeFirstLetterFromWord(getString(R.string.canceled_text).toLowerCase());

        tv_order_type.setText(order_type);

        // The date row is chosen by status. For "9" it shows the cancel label with the modified
        // date. For "1" it shows the receive label with an empty date. For "3" it shows the
        // receive label with the receive date. Any other non-empty status keeps the layout's own
        // text.
        if(productItem.getOrderStatus() != null && productItem.getOrderStatus().length() > 0)
        {
            if(productItem.getOrderStatus().equalsIgnoreCase("9")){
                order_receive_lbl.setText(getString(R.string.order_canceled_date_text));
                tv_order_receive_date_text.setText(productItem.getModifiedDate());
            }
            else if(productItem.getOrderStatus().equalsIgnoreCase("1")){
                order_receive_lbl.setText(getString(R.string.order_receive_date_text));
                tv_order_receive_date_text.setText("");
            }
            else if(productItem.getOrderStatus().equalsIgnoreCase("3")){
                order_receive_lbl.setText(getString(R.string.order_receive_date_text));
                tv_order_receive_date_text.setText(productItem.getRecvDate());
            }
        }
    }

    @OnClick(R.id.btn_submit)
    void onDone(){
        // Starts the home screen without finishing this one or setting intent flags, so this
        // activity stays on the back stack.
        Intent intent = new Intent(this, HomeActivityV2.class);
        startActivity(intent);
    }
}
