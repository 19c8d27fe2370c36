/*
 * Host activity for the inbound remittance flow. It creates the shared InboundViewModel with a
 * factory given this activity, and the model calls back through the view contract to move between
 * screens. On a fresh start it puts the partner list in the container and asks the model for
 * partners; on recreation it does neither and leaves the restored fragments in place. Later
 * screens are stacked on the back stack by addScreen, while the receipt replaces the whole task.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.inboundV2.InboundV2ViewModelFactory;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundPresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundViewModel;
import com.galrorix.online.gmeremittance_native.inboundreceipt.view.InboundRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.termsandcondition.view.WebViewPDFFragment;

public class InboundV2Activity extends BaseActivity implements InboundPresenterInterface.InboundViewContract {
    /**
     * The same instance the fragments get from the activity-scoped ViewModelProvider.
     */
    private InboundViewModel presenter;
    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cancel)
    View ivCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbound_v2);
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        toolbarTitle.setText(getString(R.string.inbound_text));
        // The fragments later look this model up without a factory, so it has to be created here
        // first.
        presenter = new ViewModelProvider(this, new InboundV2ViewModelFactory(this)).get(InboundViewModel.class);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the screens already added, so adding the
        // partner list again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        PartnerListFragment partnerListFragment = new PartnerListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.inboundViewContainer, partnerListFragment, partnerListFragment.toString());
        fragmentTransaction.commit();
        presenter.fetchPartnerList();
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showRemitDetailScreen() {
        addScreen(new InboundRemitDetailFragment(), true);
    }

    @Override
    public void showTxnSearchScreen() {
        addScreen(new SearchTxnFragment(), true);
    }

    @Override
    public void showReceipt(String txnId) {
        Intent intent = new Intent(this, InboundRemitReceiptActivity.class);
        intent.putExtra("INBOUND_TXN_ID_BUNDLE_KEY", txnId);
        // NEW_TASK with CLEAR_TASK clears the existing task and finish closes this activity, so
        // back from the receipt does not return into the flow.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPDFViewerScreen(WebRequestModel model) {
        WebViewPDFFragment fragment = new WebViewPDFFragment();
        addScreen(fragment, true);
        // commit only schedules the transaction, so data set right after addScreen reaches the
        // fragment before the transaction runs.
        fragment.setWebRequestData(model);
        // Load the page after a short delay
        Handler handler = new Handler();
        // The posted load runs on the main thread 250 ms later, after the queued transaction has
        // had time to execute.
        handler.postDelayed(fragment::loadWebView, 250);
    }

    public boolean addScreen(Fragment fragmentToAdd, boolean addToBackStack) {
        boolean success = false;
        if (fragmentToAdd != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The same pair also serves as the pop animations, so going back slides in from the
            // right as well.
            if (addToBackStack) {
                ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left
                        , R.anim.enter_from_right, R.anim.exit_to_left);
            }
            // add, not replace: earlier screens stay in the container beneath the new one.
            ft.add(R.id.inboundViewContainer, fragmentToAdd, fragmentToAdd.toString());
            // Every screen added here gets a back-stack entry named after its class, whatever the
            // flag; the flag only chooses the animations.
            ft.addToBackStack(fragmentToAdd.getClass().getSimpleName());
            ft.commit();
            success = true;
        }
        // False only when the fragment passed in is null.
        return success;

    }


    @Override
    public Context getContext() {
        // Hands back the activity itself as the contract's context.
        return this;
    }


}
