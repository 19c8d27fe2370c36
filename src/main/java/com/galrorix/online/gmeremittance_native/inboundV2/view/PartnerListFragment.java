/*
 * First screen of the inbound flow: a list of payment partners read from the InboundViewModel that
 * the activity shares. onViewCreated binds the view, fetches the model and sets an adapter with
 * this fragment as its listener. It then observes the partner list and hands each delivered list
 * to the adapter. A tapped partner goes straight to the model, and this fragment does no
 * navigation itself.
 */
package com.galrorix.online.gmeremittance_native.inboundV2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.inboundV2.adapter.PartnerSelectionListAdapter;
import com.galrorix.online.gmeremittance_native.inboundV2.model.PartnerDTO;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundPresenterInterface;
import com.galrorix.online.gmeremittance_native.inboundV2.presenter.InboundViewModel;

import java.util.List;

public class PartnerListFragment extends BaseFragment implements PartnerSelectionListAdapter.PartnerSelectionListener {

    @BindView(R.id.partnerListRv)
    RecyclerView partnerListRv;

    private InboundPresenterInterface viewmodel;
    /**
     * Created in init and filled by the observer, so init must run before performDefaultAction.
     */
    PartnerSelectionListAdapter partnerSelectionListAdapter;

    public PartnerListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_partner_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {
        // Tied to the view lifecycle: when the view is recreated the observer is registered again
        // and receives the current list if one is set.
        viewmodel.getPartnerListLiveData().observe(getViewLifecycleOwner(), this::onPartnerListReceived);
    }

    private void onPartnerListReceived(List<PartnerDTO> partners) {
        partnerSelectionListAdapter.setData(partners);
    }

    private void init() {
        // Scoped to the host activity, so this is the instance the activity built with its
        // factory.
        viewmodel = new ViewModelProvider(requireActivity()).get(InboundViewModel.class);
        partnerSelectionListAdapter = new PartnerSelectionListAdapter(this);
        partnerListRv.setAdapter(partnerSelectionListAdapter);
    }

    @Override
    public void onPartnerSelected(PartnerDTO dto) {
        viewmodel.onPaymentPartnerSelected(dto);
    }
}
