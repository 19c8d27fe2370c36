/*
 * Shows the fixed step-by-step guide for the Hyosung ATM as a RecyclerView list. The host activity
 * shows it for the hyosungtns, gs25 and minishop codes. The steps are built locally from string
 * and drawable resources when the view is created and handed to the adapter in one call.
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

public class HyosungATMFragment extends BaseFragment {
    @BindView(R.id.guideRv)
    RecyclerView guideRv;

    /**
     * Created in init on each view creation and filled only once per view.
     */
    GuideInstructionRvAdapter guideInstructionRvAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_er_guide_hyosung_atm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // init must come after ButterKnife.bind, because it uses guideRv straight away.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        guideInstructionRvAdapter = new GuideInstructionRvAdapter();
        guideRv.setAdapter(guideInstructionRvAdapter);
        // The adapter is filled with the whole list at once; no entry is added later.
        guideInstructionRvAdapter.setData(getHyosungAtmGuide());

    }

    /**
     * Builds seven entries in display order: a heading paired with -1, five pictured steps, and a
     * final text paired with -1. The string keys use the hysoung spelling, so new entries must
     * match that spelling.
     */
    private List<GuideInstructionDTO> getHyosungAtmGuide() {
        List<GuideInstructionDTO> instructionDTOS = new ArrayList<>();
        GuideInstructionDTO guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_atm), -1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_1), R.drawable.guide_hyosung_1);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_2), R.drawable.guide_hyosung_2);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_3), R.drawable.guide_hyosung_3);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_4), R.drawable.guide_hyosung_4);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_5), R.drawable.guide_hyosung_5);
        instructionDTOS.add(guideInstructionDTO);
        guideInstructionDTO = new GuideInstructionDTO(getString(R.string.hysoung_guide_6), -1);
        instructionDTOS.add(guideInstructionDTO);

        return instructionDTOS;
    }

    /**
     * Has no body, so the saved state passed to it is not used.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
    }
}
