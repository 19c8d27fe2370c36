/*
 * Lists the available service providers and shows the wallet balance, then starts the remittance
 * screen for whichever provider the user picks. onCreate binds the views, then init builds the row
 * transition, the list adapter and the presenter, and performDefaultAction connects the
 * presenter's provider data and balance outputs to the adapter and the balance text. The adapter
 * calls back here when a provider is picked or when a row changes height, which plays a short
 * animated transition. A guide icon opens a guide built from the adapter's current data.
 */
package com.galrorix.online.gmeremittance_native.easyremit;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.easyremit.guide.EasyRemitGuideActivity;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitServiceSelectionPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitServiceSelectionPresenterInterface;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity;
import com.galrorix.online.gmeremittance_native.easyremit.view.adapter.EasyRemitServiceProviderRVAdapter;

public class EasyRemitServiceSelectionActivity extends BaseActivity implements EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderSelectionListener, EasyRemitServiceSelectionPresenterInterface.EasyRemitServiceSelectionContract {

    /**
     * Presenter obtained through ViewModelProvider, so it is retained across configuration changes
     * of this activity.
     */
    private EasyRemitServiceSelectionPresenterInterface viewModel;
    /**
     * Reused for every row height change so each change animates with the same 200 ms
     * AutoTransition.
     */
    private TransitionSet transitionSet;

    //recyclerview
    private EasyRemitServiceProviderRVAdapter easyRemitServiceProviderRVAdapter;
    @BindView(R.id.serviceProviderRv)
    RecyclerView serviceProviderRv;
    @BindView(R.id.walletBalanceTxt)
    TextView walletBalanceTxt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_remit_service_selection);
        // Binding must come first because init uses serviceProviderRv.
        ButterKnife.bind(EasyRemitServiceSelectionActivity.this);

        // init must run before performDefaultAction, which needs both the adapter and the
        // presenter.
        init();
        performDefaultAction(savedInstanceState);


    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // The observers are tied to this activity's lifecycle, so the adapter and balance text
        // update only while it is active and stop when it is destroyed.
        viewModel.getRequiredData().observe(this, easyRemitServiceProviderRVAdapter::setData);
        viewModel.getWalletBalance().observe(this, walletBalanceTxt::setText);
    }

    private void init() {
        transitionSet = new AutoTransition();
        transitionSet.setDuration(200L);

        easyRemitServiceProviderRVAdapter = new EasyRemitServiceProviderRVAdapter(EasyRemitServiceSelectionActivity.this);
        serviceProviderRv.setAdapter(easyRemitServiceProviderRVAdapter);

        // The factory receives this activity as the contract the presenter reports back to.
        viewModel = new ViewModelProvider(this, new EasyRemitServiceSelectionViewModelFactory(this)).get(EasyRemitServiceSelectionPresenterImpl.class);
    }

    /**
     * Routes the toolbar back icon to the same handler as the system back button.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.guideIco)
    public void onGuideIcoClick() {
        // Passes whatever data the adapter holds at click time, which may be empty if the provider
        // list has not arrived yet.
        EasyRemitGuideActivity.showGuide(EasyRemitServiceSelectionActivity.this, easyRemitServiceProviderRVAdapter.getData());
    }


    @Override
    public void onServiceProviderSelected(String serviceProviderId, String serviceProviderName) {
        // Only the provider id is forwarded; the name is not used here.
        EasyRemitActivity.startActivity(EasyRemitServiceSelectionActivity.this, serviceProviderId);
    }

    @Override
    public void playTransitionEffectOnVHHeightChange() {
        // Animates the next layout change inside the list, such as a row expanding or collapsing.
        TransitionManager.beginDelayedTransition(serviceProviderRv, transitionSet);
    }
}
