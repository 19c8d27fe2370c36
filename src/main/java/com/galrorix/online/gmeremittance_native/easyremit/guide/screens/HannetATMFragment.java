/*
 * Shows the fixed step-by-step guide for the Hannet ATM as a RecyclerView list. The steps are
 * built locally from string and drawable resources when the view is created and handed to the
 * adapter in one call. Nothing is read from the arguments or the saved state.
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

public class HannetATMFragment extends BaseFragment {
    @BindView(R.id.guideRv)
    RecyclerView guideRv;

    /**
     * Created in init each time the view is created, so it never outlives a single view.
     */
    GuideInstructionRvAdapter guideInstructionRvAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_er_guide_hannet_atm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // init builds the adapter and fills it, so the list is complete before
        // performDefaultAction runs.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        // The adapter is attached before setData, so the RecyclerView shows the data as soon as it
        // is set.
        guideInstructionRvAdapter = new GuideInstructionRvAdapter();
        guideRv.setAdapter(guideInstructionRvAdapter);
        guideInstructionRvAdapter.setData(getHannetAtmGuide());

    }

    /**
     * Builds six entries in display order: a heading paired with -1 rather than a drawable, four
     * steps each with its own picture, and a closing text also paired with -1. Changing the order
     * here changes the order on screen.
     */
    private List<GuideInstructionDTO> getHannetAtmGuide() {
        List<GuideInstructionDTO> instructionDTOS = new ArrayList<>();
        GuideInstructionDTO guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_atm), -1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_guide_1), R.drawable.guide_hannet_1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_guide_2), R.drawable.guide_hannet_2);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_guide_3), R.drawable.guide_hannet_3);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_guide_4), R.drawable.guide_hannet_4);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hannet_guide_5), -1);
        instructionDTOS.add(guideInstructionDTO);

        return instructionDTOS;
    }

    /**
     * Has no body, so the saved state passed to it is not used.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
    }
}
