/*
 * Home invite screen showing the number of pending invites and the total earned. Each time it
 * resumes with a network connection it asks the presenter for the counts, unless InviteModel.back
 * is set. Tapping the pending or earnings area records the tab through the presenter, which then
 * calls changeScreen to open InviteDetails. The invite button opens the form screen, and back or
 * cancel closes this screen.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.invite.adapter.InviteAdapter;
import com.galrorix.online.gmeremittance_native.invite.model.InviteInfo;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.presenter.InvitePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class InviteActivity extends AppCompatActivity implements InviteContract.IView {

    @BindView(R.id.txt_refer_number)
    TextView txt_refer_number;
    @BindView(R.id.txt_total_earned)
    TextView txt_total_earned;
    private InvitePresenter presenter;
    private ProgressDialog pDialog;
    private InviteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        init();
    }

    private void init() {
        // Views are bound before the presenter exists, so its callbacks always find the text views
        // in place.
        ButterKnife.bind(this);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);
        // The message is set once because this screen makes only one kind of request.
        pDialog.setMessage("Getting My Invites ...");
        presenter = new InvitePresenter(this, new InviteModel(this));
    }

    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.btn_invite, R.id.view_pending, R.id.view_earnings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_pending:
                // The presenter sets the shared tab index and then calls changeScreen here.
                presenter.onPendingViewClick();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.btn_invite:
                startActivity(new Intent(InviteActivity.this, InviteFormActivity.class));
                break;
            case R.id.view_earnings:
                presenter.onEarnedViewClicked();
                break;
        }
    }

    @Override
    public void showProgress(boolean bol) {
        if (bol) {
            pDialog.show();
        } else if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void showGeneralDialog(String title, String message, String type) {
        Utils.showDialog(this, title, message, type);
    }

    @Override
    public void showAllInvites(InviteInfo information) {
        // The pending count is shown as given; the earned total is passed through
        // Utils.getFrontValue and gets a leading "+".
        txt_refer_number.setText(information.pendingCount);
        txt_total_earned.setText(String.format("+%s", Utils.getFrontValue(information.totalEarned)));
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.isNetworkConnected(InviteActivity.this)) {
            // Running this on every resume refreshes the counts after returning from the form or
            // details screens; with no connection only the "INTERNET" dialog is shown and no
            // request is made.
            if (!InviteModel.back)
                presenter.getInviteCount();
        } else
            showGeneralDialog("", "", "INTERNET");
    }

    @Override
    public void changeScreen() {

        // InviteDetails picks its starting tab from the index the presenter just stored.
        startActivity(new Intent(InviteActivity.this, InviteDetails.class));
    }
}
