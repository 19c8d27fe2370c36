/*
 * Shows the EasyRemit service providers as the first guide screen and forwards a tapped provider's
 * code to the host activity. The list data comes from the host activity's intent, not from a
 * network call. The adapter calls back into this fragment both for selections and to animate row
 * height changes.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.guide.EasyRemitGuideActivity;
import com.galrorix.online.gmeremittance_native.easyremit.view.adapter.EasyRemitServiceProviderRVAdapter;

public class ConvenienceStoreSelection extends BaseFragment implements EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderSelectionListener {
    @BindView(R.id.serviceProviderRv)
    RecyclerView serviceProviderRv;

    /**
     * Created in init and fed in performDefaultAction, so init must run first.
     */
    private EasyRemitServiceProviderRVAdapter easyRemitServiceProviderRVAdapter;
    private TransitionSet transitionSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_er_guide_store_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        init();
        // Runs after ButterKnife.bind, because init needs the bound RecyclerView and this step
        // needs the adapter that init creates.
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // getParcelableArrayListExtra returns null when the extra is absent, and that null is
        // passed to setData unchanged.
        if (getActivity().getIntent() != null) {
            easyRemitServiceProviderRVAdapter.setData(getActivity().getIntent().getParcelableArrayListExtra(EasyRemitGuideActivity.CONVENIENCE_BUNDLE_KEY));
        }
    }

    private void init() {
        // One transition set is built and reused for each row height change, each lasting 200 ms.
        transitionSet = new AutoTransition();
        transitionSet.setDuration(200L);
        easyRemitServiceProviderRVAdapter = new EasyRemitServiceProviderRVAdapter(this);
        serviceProviderRv.setAdapter(easyRemitServiceProviderRVAdapter);
    }

    @Override
    public void onServiceProviderSelected(String providerTitle, String providerCode) {
        ((EasyRemitGuideActivity) getActivity()).showScreenFromCode(providerCode);
    }

    @Override
    public void playTransitionEffectOnVHHeightChange() {
        // Animates the next layout pass of the list, so a row that grows or shrinks slides rather
        // than jumping.
        TransitionManager.beginDelayedTransition(serviceProviderRv, transitionSet);
    }
}
