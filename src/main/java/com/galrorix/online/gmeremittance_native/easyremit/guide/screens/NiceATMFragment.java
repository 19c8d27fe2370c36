/*
 * Shows a fixed list of instruction entries, built from nice_* string and drawable resources, in a
 * RecyclerView. After the layout is inflated, onViewCreated binds the views through ButterKnife.
 * Then init creates the adapter, attaches it and fills it with the list from getNiceAtmGuide.
 * performDefaultAction is called last with the saved state but has an empty body.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.adapter.GuideInstructionRvAdapter;
import com.galrorix.online.gmeremittance_native.easyremit.model.GuideInstructionDTO;

import java.util.ArrayList;
import java.util.List;

public class NiceATMFragment extends BaseFragment {

    @BindView(R.id.guideRv)
    RecyclerView guideRv;
    GuideInstructionRvAdapter guideInstructionRvAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_er_guide_nice_atm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, otherwise guideRv is still null when the adapter is
        // attached to it.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        guideInstructionRvAdapter = new GuideInstructionRvAdapter();
        guideRv.setAdapter(guideInstructionRvAdapter);

        // The list is rebuilt from resources each time the view is created, so nothing needs
        // restoring from savedInstanceState.
        guideInstructionRvAdapter.setData(getNiceAtmGuide());
    }

    private void performDefaultAction(Bundle savedInstanceState) {

    }

    private List<GuideInstructionDTO> getNiceAtmGuide() {
        List<GuideInstructionDTO> guideList = new ArrayList<>();
        // The first and last entries pass -1 as their image id, so they carry no drawable
        // resource, while the four middle steps each pair text with one.
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_atm), -1));
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_guide_1), R.drawable.guide_nice_1));
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_guide_2), R.drawable.guide_nice_2));
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_guide_3), R.drawable.guide_nice_3));
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_guide_4), R.drawable.guide_nice_4));
        guideList.add(new GuideInstructionDTO(getString(R.string.nice_guide_5), -1));
        return guideList;
    }

}
