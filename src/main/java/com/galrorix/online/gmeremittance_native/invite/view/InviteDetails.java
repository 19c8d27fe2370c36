/*
 * Details screen with pending and earned tabs that swaps the matching list fragment into its
 * container. On creation it asks a fresh presenter for the tab index that the home screen stored
 * in InviteModel, then shows that tab. Tapping a tab header restyles both headers and replaces the
 * fragment; back and cancel close the screen.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.invite.adapter.InvitePendingAdapter;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.presenter.InvitePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class InviteDetails extends AppCompatActivity implements InviteContract.IDView {

    @BindView(R.id.pendingLayout)
    LinearLayout pendingLayout;
    @BindView(R.id.earnedLayout)
    LinearLayout earnedLayout;
    @BindView(R.id.tv_pending)
    TextView tv_pending;
    @BindView(R.id.tv_earned)
    TextView tv_earned;
    private InvitePresenter presenter;
    private InvitePendingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_details);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        presenter = new InvitePresenter(this, new InviteModel(this));

        // Reads the static InviteModel.page, which was set before the home screen launched this
        // activity.
        showFragment(presenter.getPageInfo());
    }

    /**
     * 0 highlights pending and 1 highlights earned, each time clearing the other header's
     * background with 0 and setting it to the accent color; any other value leaves the headers and
     * the container unchanged.
     */
    private void showFragment(int type) {
        Fragment fragment = null;
        switch (type) {
            case 0:
                pendingLayout.setBackgroundResource(R.drawable.ic_rounded_left_solid_colored);
                tv_pending.setTextColor(getResources().getColor(R.color.white));
                earnedLayout.setBackgroundResource(0);
                tv_earned.setTextColor(getResources().getColor(R.color.colorAccent));
                fragment = new PendingFragment();
                break;
            case 1:
                pendingLayout.setBackgroundResource(0);
                tv_pending.setTextColor(getResources().getColor(R.color.colorAccent));
                earnedLayout.setBackgroundResource(R.drawable.ic_rounded_right_solid_colored);
                tv_earned.setTextColor(getResources().getColor(R.color.white));
                fragment = new EarnedFragment();
                break;
        }
        // replace leaves a single fragment in the container, and every tab tap builds a new one,
        // which loads its first page again.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void showGeneralDialog(String title, String message, String type) {
        Utils.showDialog(this, title, message, type);
    }

    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.pendingLayout, R.id.earnedLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.pendingLayout:
                // Tab taps here do not update InviteModel.page, so the home screen's stored choice
                // stays as it was.
                showFragment(0);
                break;
            case R.id.earnedLayout:
                showFragment(1);
                break;
        }
    }
}
