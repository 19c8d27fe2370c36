/*
 * Lists notices in a RecyclerView. It observes the list LiveData of the activity-scoped
 * NoticeViewModel and hands each emitted list to its adapter. A tapped row comes back through
 * onNoticeClicked, which asks the same view model to fetch that notice's detail.
 */
package com.galrorix.online.gmeremittance_native.notice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.notice.adapter.NoticeListingRVAdapter;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDTO;
import com.galrorix.online.gmeremittance_native.notice.presenter.NoticeViewModel;

import java.util.List;

public class NoticeListingFragment extends BaseFragment implements NoticeListingRVAdapter.NoticeClickListener {

    /**
     * Created in init with this fragment as its click listener.
     */
    NoticeListingRVAdapter noticeListingRVAdapter;

    @BindView(R.id.noticeRv)
    RecyclerView noticeRv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice_listing, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // init runs first so the adapter exists before the observer can deliver a list to
        // updateNoticeList.
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        noticeListingRVAdapter = new NoticeListingRVAdapter(this);
        noticeRv.setAdapter(noticeListingRVAdapter);
        // Vertical orientation draws a divider line between stacked rows.
        noticeRv.addItemDecoration(new LineDividerItemDecoration(noticeRv.getContext(),
                DividerItemDecoration.VERTICAL));

    }

    private void performDefaultAction(Bundle savedInstanceState) {
        NoticeViewModel noticeViewModel = ViewModelProviders.of(getActivity())
                .get(NoticeViewModel.class);

        noticeViewModel.getNoticeListLiveData().observe(getViewLifecycleOwner(),
                noticeList -> updateNoticeList(noticeList));
    }

    private void updateNoticeList(List<NoticeDTO> noticeList) {
        // Each emission replaces the adapter's data as a whole; how an empty or null list is shown
        // is left to setData.
        noticeListingRVAdapter.setData(noticeList);
    }

    @Override
    public void onNoticeClicked(NoticeDTO noticeDTO) {
        NoticeViewModel noticeViewModel = ViewModelProviders.of(getActivity())
                .get(NoticeViewModel.class);

        // Uses the same activity-scoped instance that NoticeDetailFragment observes, so the
        // request and its display share one state.
        noticeViewModel.fetchNoticeDetail(noticeDTO);

    }
}
