/*
 * Page that lists every coupon the user holds, with a count line above the list. Once the view is
 * bound, the list is set up and the fragment observes coupon-list LiveData held by the host
 * activity's presenter. Each update refreshes the adapter, the empty view and the count text. Item
 * clicks reach this fragment but do nothing here.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.couponV2.adapter.CouponListAdapter;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.rewardV2.view.RewardParentActionListener;

import java.util.ArrayList;

public class CouponListingFragment extends BaseFragment implements CouponListAdapter.CouponOnClickListener {

    @BindView(R.id.couponListRv)
    RecyclerView couponListRv;

    @BindView(R.id.noDataFoundTextView)
    View noDataFoundTextView;

    @BindView(R.id.couponCountTextView)
    TextView couponCountTextView;

    private CouponListAdapter couponListAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_list,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this,view);

        initialize();
        performDefaultAction(savedInstanceState);

    }


    /**
     * The host activity must implement RewardParentActionListener, or the cast throws. setupRv
     * runs first because the observer writes to the adapter, and observing with the view lifecycle
     * stops updates once this view is destroyed.
     */
    private void initialize(){
        setupRv();

        ((RewardParentActionListener) getActivity()).getPresenter().getCouponListLiveDataSubscription().observe(getViewLifecycleOwner(), couponDTOList -> updateCouponList(couponDTOList));

    }

    private void setupRv(){
        couponListAdapter = new CouponListAdapter(this);
        couponListRv.setLayoutManager(new LinearLayoutManager(couponListRv.getContext()));
        couponListRv.setAdapter(couponListAdapter);

    }

    /**
     * A null list still reaches the adapter, leaves the empty view as it was and counts as 0. With
     * three coupons, the xxx in the string resource becomes 3; replaceAll takes a regex, but xxx
     * has no special characters.
     */
    private void updateCouponList(ArrayList<CouponDTO> couponDTOArrayList){

        couponListAdapter.updateDataList(couponDTOArrayList);

        int couponSize = 0;
        if (couponDTOArrayList != null) {
            couponSize = couponDTOArrayList.size();

            if (couponDTOArrayList.size() > 0)
                noDataFoundTextView.setVisibility(View.INVISIBLE);
            else
                noDataFoundTextView.setVisibility(View.VISIBLE);
        }

        String couponText = getString(R.string.possessed_coupon_number_text).replaceAll("xxx",""+couponSize);

        couponCountTextView.setText(couponText);

    }


    private void performDefaultAction(@Nullable Bundle savedInstanceState){

    }

    @Override
    public void onCouponClicked(CouponDTO couponDTO) {

    }

    @Override
    public void onNoCouponSelected() {

    }
}
