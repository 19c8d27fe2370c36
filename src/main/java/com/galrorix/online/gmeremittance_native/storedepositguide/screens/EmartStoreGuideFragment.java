/*
 * Shows the fixed deposit steps for one store chain in a list. onCreateView inflates the same
 * guide layout the other store screens use. onViewCreated looks up its RecyclerView, attaches a
 * fresh GuideInstructionRvAdapter and passes it the entries from getGuide. The entries are built
 * only from string resources, so they follow the current locale and need no network call.
 */
package com.galrorix.online.gmeremittance_native.storedepositguide.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.adapter.GuideInstructionRvAdapter;
import com.galrorix.online.gmeremittance_native.easyremit.model.GuideInstructionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Static guide screen: the steps to deposit money at a emart24 store, listed in a RecyclerView.
 */
public class EmartStoreGuideFragment extends BaseFragment {

    RecyclerView guideRv;
    GuideInstructionRvAdapter guideInstructionRvAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sd_guide_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here rather than in onCreateView because this callback receives the inflated view;
        // a layout without guideRv would make the next line fail on null.
        guideRv = view.findViewById(R.id.guideRv);
        guideInstructionRvAdapter = new GuideInstructionRvAdapter();
        guideRv.setAdapter(guideInstructionRvAdapter);
        guideInstructionRvAdapter.setData(getGuide());
    }

    /**
     * Returns four entries in order: the store's name, then three instruction steps, each with -1
     * as its second value. getString needs an attached context, which the fragment has during
     * onViewCreated.
     */
    private List<GuideInstructionDTO> getGuide() {
        List<GuideInstructionDTO> guideList = new ArrayList<>();
        guideList.add(new GuideInstructionDTO(getString(R.string.emart), -1));
        guideList.add(new GuideInstructionDTO(getString(R.string.emart_store_guide_1), -1));
        guideList.add(new GuideInstructionDTO(getString(R.string.emart_store_guide_2), -1));
        guideList.add(new GuideInstructionDTO(getString(R.string.emart_store_guide_3), -1));
        return guideList;
    }
}
