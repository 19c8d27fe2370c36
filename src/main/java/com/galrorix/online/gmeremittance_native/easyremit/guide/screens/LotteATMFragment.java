/*
 * Shows the fixed step-by-step guide for the Lotte ATM as a RecyclerView list. The host activity
 * shows it only for the lotte code. The steps are built locally from string and drawable resources
 * in onViewCreated, then given to the adapter once. This is the longest of the guides shown.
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

public class LotteATMFragment extends BaseFragment {
    @BindView(R.id.guideRv)
    RecyclerView guideRv;

    /**
     * Rebuilt in init each time the view is created, so a recreated view gets a fresh adapter and
     * list.
     */
    GuideInstructionRvAdapter guideInstructionRvAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_er_guide_lotte_atm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Order matters: the view must be bound before init uses guideRv.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        guideInstructionRvAdapter = new GuideInstructionRvAdapter();
        guideRv.setAdapter(guideInstructionRvAdapter);
        // Attached first and filled afterwards, so the list appears with all ten entries.
        guideInstructionRvAdapter.setData(getLotteGuide());

    }

    /**
     * Builds ten entries: a heading paired with -1, then nine steps, each with the picture of the
     * same number. Unlike the Hannet and Hyosung guides, it has no closing text-only entry.
     */
    private List<GuideInstructionDTO> getLotteGuide() {
        List<GuideInstructionDTO> instructionDTOS = new ArrayList<>();
        GuideInstructionDTO guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_atm), -1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_1), R.drawable.guide_lotte_1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_2), R.drawable.guide_lotte_2);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_3), R.drawable.guide_lotte_3);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_4), R.drawable.guide_lotte_4);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_5), R.drawable.guide_lotte_5);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_6), R.drawable.guide_lotte_6);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_7), R.drawable.guide_lotte_7);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_8), R.drawable.guide_lotte_8);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.lotte_guide_9), R.drawable.guide_lotte_9);
        instructionDTOS.add(guideInstructionDTO);

        return instructionDTOS;
    }

    /**
     * Has no body, so the saved state passed to it is not used.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
    }
}
