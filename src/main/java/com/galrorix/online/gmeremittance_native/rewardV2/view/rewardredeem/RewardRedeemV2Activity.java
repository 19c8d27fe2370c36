/*
 * Screen where the user redeems a reward product: it shows the user's name and mobile number and
 * the reward, lets them pick a branch, and submits. onCreate binds the views and builds a
 * presenter from two gateways and the reward item passed in the intent. The presenter pushes data
 * back through showUserName, showMobileNumber, getRewardImageView and showRewardFooter, and
 * redeemSuccess ends the screen with RESULT_OK. Branch, submit and location clicks reach onClick
 * only between onStart and onStop, while the back button is wired by the binding.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.agentsV2.gateway.AgentListV2Gateway;
import com.galrorix.online.gmeremittance_native.agentsV2.view.AgentListV2Activity;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.rewardV2.gateway.rewardredeem.RewardRedeemV2Gateway;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardredeem.BranchInfoModel;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem.RewardRedeemV2Presenter;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardredeem.RewardRedeemV2PresenterInterface;

public class RewardRedeemV2Activity extends BaseActivity implements RewardRedeemV2PresenterInterface.RewardRedeemV2ContractInterface, View.OnClickListener {
    @BindView(R.id.ed_name)
    TextView ed_name;
    @BindView(R.id.rewardFooter)
    TextView rewardFooter;
    @BindView(R.id.rewardImageView)
    ImageView rewardImageView;
    @BindView(R.id.locationImageView)
    ImageView locationImageView;
    @BindView(R.id.ed_mobilename)
    TextView ed_mobilename;
    @BindView(R.id.ed_branch)
    TextView ed_branch;
    @BindView(R.id.branchSelectView)
    View branchSelectView;
    @BindView(R.id.iv_cancel)
    View iv_cancel;
    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;
    @BindView(R.id.btn_submit)
    View btn_submit;

    private RewardRedeemV2Presenter presenter;
    public static final String REWARD_ITEM_BUNDLE_KEY = "rewardItemBundleKey";

    private GenericTextListingDialog<BranchInfoModel> branchListingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_redeem_v2);
        ButterKnife.bind(this);
        initialize();
        // Order matters: initialize creates the presenter that performDefaultAction uses, and both
        // rely on the views bound just above.
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Data is requested only on a fresh start. After a recreation with saved state the
        // presenter is new, but this load is skipped.
        if (savedInstanceState == null) {
            presenter.getRelatedData();
        }
    }

    private void initialize() {
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.reward_group_title_text));
        // The reward item is read from the intent under REWARD_ITEM_BUNDLE_KEY; if the launching
        // intent has no such extra, the presenter receives null.
        presenter = new RewardRedeemV2Presenter(this,
                new RewardRedeemV2Gateway(),
                new AgentListV2Gateway(),
                (RewardProductItemModel) getIntent().getParcelableExtra(REWARD_ITEM_BUNDLE_KEY));
    }

    private void showBranchSelectionDialog() {
        hideKeyBoard();
        // The dialog is created once and reused. Its data and listener are set again on every
        // open, so it shows the presenter's current branch list each time.
        if (branchListingDialog == null) {
            branchListingDialog = new GenericTextListingDialog<>();
        }
        branchListingDialog.setData(presenter.getBranchRelatedData());
        branchListingDialog.disableSearch(true);
        // Picking a branch shows its agent name in the field, records it in the presenter and
        // closes the dialog.
        branchListingDialog.setListener(model -> {
            ed_branch.setText(model.getAgentName());
            presenter.setSelectedBranch(model);
            branchListingDialog.dismiss();
        });
        branchListingDialog.setHintAndTitle(getString(R.string.search_branch_text), getString(R.string.select_branch_text), getString(R.string.no_branch_found_text));
        branchListingDialog.disableSearch(false);
        // Showing a fragment that is already added would throw, so a tap while the dialog is open
        // does nothing.
        if (!branchListingDialog.isAdded()) {
            branchListingDialog.show(getSupportFragmentManager(), "BranchCOUNTRYDIALOG");
        }
    }

    @OnClick(R.id.back_button)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop, so clicks are acted on only while the
        // screen is started.
        ed_branch.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        locationImageView.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ed_branch.setOnClickListener(null);
        btn_submit.setOnClickListener(null);
        locationImageView.setOnClickListener(null);
    }

    @Override
    public void showUserName(String name) {
        ed_name.setText(name);
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        ed_mobilename.setText(mobileNumber);
    }

    @Override
    public ImageView getRewardImageView() {
        return rewardImageView;
    }

    @Override
    public void showRewardFooter(String footer) {
        rewardFooter.setText(footer);
    }

    @Override
    public void redeemSuccess() {
        // RESULT_OK with an empty intent tells a caller that started this screen for a result that
        // the redemption succeeded; the screen then closes.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ed_branch) {
            showBranchSelectionDialog();
        } else if (view.getId() == R.id.btn_submit) {
            presenter.proceedToRewardRedeem();
        } else if (view.getId() == R.id.locationImageView) {
            startActivity(new Intent(this, AgentListV2Activity.class));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
