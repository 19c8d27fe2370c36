/*
 * Shows a fixed list of four stores in a RecyclerView and hands the tapped store's code to the
 * hosting activity, which pushes the matching guide. The list is built from string and drawable
 * resources rather than fetched, and it is given to the adapter right after binding. This fragment
 * is also the adapter's listener, receiving both selections and requests to animate row height
 * changes. Only a SmartDepositGuideActivity host works, since the selection callback casts
 * getActivity to it.
 */
package com.galrorix.online.gmeremittance_native.storedepositguide.screens;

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
import com.galrorix.online.gmeremittance_native.easyremit.model.ERServiceProviderDTO;
import com.galrorix.online.gmeremittance_native.easyremit.view.adapter.EasyRemitServiceProviderRVAdapter;
import com.galrorix.online.gmeremittance_native.storedepositguide.SmartDepositGuideActivity;

import java.util.ArrayList;

public class ConvenienceStoreSelection extends BaseFragment implements EasyRemitServiceProviderRVAdapter.EasyRemitServiceProviderSelectionListener {

    @BindView(R.id.serviceProviderRv)
    RecyclerView serviceProviderRv;

    private EasyRemitServiceProviderRVAdapter easyRemitServiceProviderRVAdapter;
    /**
     * Built once in init as a 200 ms AutoTransition and reused for every row height animation.
     */
    private TransitionSet transitionSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sd_guide_store_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, which sets the adapter on serviceProviderRv.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {

        // The data is filled whenever the host has an intent. savedInstanceState is not read, so
        // the list is rebuilt from resources every time the view is created.
        if (getActivity().getIntent() != null) {
            ArrayList<ERServiceProviderDTO> data = getStaticConvenienceStore();
            easyRemitServiceProviderRVAdapter.setData(data);
        }
    }

    /**
     * Each entry holds a display name, the code passed back on selection, and a logo. The codes
     * must match those handled in showScreenFromCode, or a tap pushes nothing.
     */
    private ArrayList<ERServiceProviderDTO> getStaticConvenienceStore() {

        ArrayList<ERServiceProviderDTO> data = new ArrayList<>();
        data.add(new ERServiceProviderDTO(getString(R.string.cu), "cu", R.drawable.cu));
        data.add(new ERServiceProviderDTO(getString(R.string.gs25), "gs25", R.drawable.gs));
        data.add(new ERServiceProviderDTO(getString(R.string.seveneleven), "7eleven", R.drawable.seveneleven));
        data.add(new ERServiceProviderDTO(getString(R.string.emart), "emart", R.drawable.emart));
        return data;
    }

    private void init() {
        transitionSet = new AutoTransition();
        transitionSet.setDuration(200);
        easyRemitServiceProviderRVAdapter = new EasyRemitServiceProviderRVAdapter(this);
        serviceProviderRv.setAdapter(easyRemitServiceProviderRVAdapter);
    }

    /**
     * Only the code is used; the display name is ignored.
     */
    @Override
    public void onServiceProviderSelected(String serviceProviderName, String code) {

        ((SmartDepositGuideActivity) getActivity()).showScreenFromCode(code);
    }

    /**
     * Called by the adapter before a row changes height. beginDelayedTransition animates the
     * layout change that follows on serviceProviderRv's next layout pass.
     */
    @Override
    public void playTransitionEffectOnVHHeightChange() {
        TransitionManager.beginDelayedTransition(serviceProviderRv, transitionSet);
    }
}
