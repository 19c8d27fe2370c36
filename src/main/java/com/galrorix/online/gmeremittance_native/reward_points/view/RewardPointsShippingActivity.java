/*
 * Collects a shipping address so the user can redeem one reward picked on the reward list. init
 * reads the reward id, name, image URL and points from the launching intent, loads the image with
 * Glide, fills in the labels and builds a presenter. Submit passes only the reward id to the
 * presenter, and getShippingAddress gives the typed address to the contract's callers. Results
 * come back through showProgress, showThankYouDialog and showGeneralDialog.
 */
package com.galrorix.online.gmeremittance_native.reward_points.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.reward_points.RewardPointsContract;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardsModel;
import com.galrorix.online.gmeremittance_native.reward_points.presenter.RewardsPointPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class RewardPointsShippingActivity extends AppCompatActivity implements
        RewardPointsContract.ISView {


    @BindView(R.id.et_shipping_address)
    EditText etShippingAddress;

    @BindView(R.id.txt_point_information)
    TextView txtPointInformation;

    @BindView(R.id.txt_reward_item)
    TextView txtRewardItem;

    @BindView(R.id.img_reward_item)
    ImageView imgRewardItem;


    private RewardsPointPresenter presenter;

    private ProgressDialog pDialog;
    /**
     * These four are set once from the intent extras in init, and each is null if the launching
     * intent did not include it.
     */
    private String id;
    private String item;
    private String rewardUrl;
    private String points;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_shipping);

        init();
    }

    private void init(){
        ButterKnife.bind(this);

        // The keys match the ones RewardPointsActivity.onRedeemBtnClicked writes.
        id = getIntent().getStringExtra("ID");
        item = getIntent().getStringExtra("ITEM");
        rewardUrl = getIntent().getStringExtra("REWARDURL");
        points = getIntent().getStringExtra("POINTS");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request ...");
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);

        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // opening the same reward again can skip the network.
        Glide.with(this)
                .load(rewardUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgRewardItem);

        // String.format writes a null item as the text "null", giving "Redeem null".
        txtRewardItem.setText(String.format(
                    "Redeem %s", item
        ));

        // For example, points "500" shows "500 Points will be deducted from your reward point".
        txtPointInformation.setText(String.format(
                "%s Points will be deducted from your reward point", points
        ));

        presenter = new RewardsPointPresenter(this, new RewardsModel(this));
    }


    @Override
    public String getShippingAddress() {
        // Trimming makes an address of only spaces come back as an empty string.
        return etShippingAddress.getText().toString().trim();
    }

    @OnClick({
            R.id.iv_cancel,
            R.id.back_button,
            R.id.view_locations,
            R.id.btn_submit
    })
    public void onClick(View view){

        switch ( view.getId() ){

            case R.id.btn_submit:

                // Only the reward id goes to the presenter here, and the address is read
                // separately through getShippingAddress.
                presenter.onSubmitClicked(id);
                break;

            case R.id.back_button:

            // back_button falls through to this case, so both close the screen without submitting.
            case R.id.iv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void showProgress(boolean isFetching) {
        if( isFetching ){
            pDialog.show();
        } else if( pDialog.isShowing() ){
            pDialog.dismiss();
        }
    }

    @Override
    public void showThankYouDialog(String title, String desc) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( this, R.style.CustomAlertDialog);
        // Because the dialog cannot be cancelled, only the OK view closes it, and back presses and
        // outside taps are ignored.
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = this.getLayoutInflater();
        // A null parent is passed because the builder attaches the view itself through setView.
        View dialogView = inflater.inflate(R.layout.dialog_reward_thankyou, null);
        dialogBuilder.setView(dialogView);
        // The dialog is created before the OK listener is set so the listener can capture it as a
        // final local.
        final AlertDialog alertDialog = dialogBuilder.create();

        TextView txtDiagTitle = dialogView.findViewById(R.id.txt_dialog_title);
        TextView txtDiagDesc = dialogView.findViewById(R.id.txt_dialog_description);
        TextView txtOk = dialogView.findViewById(R.id.btn_diaog_ok);

        txtDiagTitle.setText(title);
        txtDiagDesc.setText(desc);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This closes only the dialog and leaves the shipping screen open.
                alertDialog.dismiss();
            }
        });


        alertDialog.show();
    }

    @Override
    public void showGeneralDialog(String title, String desc, String btn_txt) {
        Utils.showDialog(this, title, desc, btn_txt);
    }
}
