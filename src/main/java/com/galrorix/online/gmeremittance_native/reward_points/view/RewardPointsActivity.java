/*
 * Shows the user's reward point balance and a two-column grid of redeemable rewards, acting as the
 * view half of a presenter pair. onCreate sets the layout, then init binds views, prepares a
 * progress dialog the user cannot cancel, and builds the presenter, which is asked for the points
 * and then the reward list. The presenter answers through showProgress, showRewardPoints,
 * showRewards and showGeneralDialog. Tapping redeem on a reward opens the shipping screen and
 * passes the reward's details as intent extras.
 */
package com.galrorix.online.gmeremittance_native.reward_points.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.reward_points.RewardPointsContract;
import com.galrorix.online.gmeremittance_native.reward_points.adapter.RewardsAdapter;
import com.galrorix.online.gmeremittance_native.reward_points.model.Reward;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardsModel;
import com.galrorix.online.gmeremittance_native.reward_points.presenter.RewardsPointPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.google.gson.Gson;

import java.util.List;

public class RewardPointsActivity extends AppCompatActivity implements
        RewardPointsContract.IView, RewardsAdapter.OnRedeemButtonClickedListener {

    @BindView(R.id.txt_reward_points)
    TextView txtRewardPoints;

    @BindView(R.id.rewards_rv)
    RecyclerView rewardsRV;


    private RewardsPointPresenter presenter;

    private RewardsAdapter adapter;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_points);

        init();
    }

    private void init(){

        // Binding has to follow setContentView and come before any use of txtRewardPoints or
        // rewardsRV, or those fields stay null.
        ButterKnife.bind(this);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Getting Reward Info ...");
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);

        rewardsRV.setLayoutManager(new GridLayoutManager(this, 2));

        // The dialog and layout manager are set up first because the two presenter calls below may
        // call back into showProgress and showRewards.
        presenter = new RewardsPointPresenter(this, new RewardsModel(this));
        presenter.getRewardPoints();
        presenter.getRewardInformation();
    }

    @OnClick({R.id.back_button, R.id.iv_cancel})
    public void onClick(View view){

        switch ( view.getId() ){

            // With no break here, back_button falls through to iv_cancel, so both close this
            // screen.
            case R.id.back_button:

            case R.id.iv_cancel:
                finish();
                break;
        }
    }


    @Override
    public void showRewardPoints(String rewardPoint) {
        txtRewardPoints.setText(rewardPoint);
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
    public void showRewards(List<Reward> list) {

        Log.e("REWARDS", new Gson().toJson(list));
        // Every call builds a new adapter and replaces the old one instead of updating it in
        // place.
        adapter = new RewardsAdapter(this, list);
        adapter.setOnRedeemButtonClickedListener(this);
        rewardsRV.setAdapter(adapter);
    }

    @Override
    public void showGeneralDialog(String title, String desc, String btn_txt) {
        Utils.showDialog(this, title, desc, btn_txt);
    }

    @Override
    public void onRedeemBtnClicked(Reward reward) {
        // These keys must match the ones RewardPointsShippingActivity.init reads, and it reads all
        // four with getStringExtra, so a value stored as a non-String type comes back as null
        // there.
        Intent intent = new Intent(this, RewardPointsShippingActivity.class);
        intent.putExtra("ID", reward.rewardId);
        intent.putExtra("ITEM", reward.rewardName);
        intent.putExtra("REWARDURL", reward.rewardUrl);
        intent.putExtra("POINTS", reward.redeemPoints);
        startActivity(intent);
    }
}
