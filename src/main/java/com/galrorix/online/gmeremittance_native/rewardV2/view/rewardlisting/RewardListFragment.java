/*
 * Shows the list of reward products together with the current point balance, a grid/list toggle
 * and a button for buying points. On view creation it reads the balance from the host activity's
 * presenter, shows it and gives it to the adapter. It then subscribes to the presenter's
 * reward-fetching event, and every emitted list replaces the adapter data. Taps on a reward go
 * back to the presenter, and updateRewardPoint refreshes the balance from outside. Subscriptions
 * live in one CompositeDisposable that is disposed in onDestroy.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardlisting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.reward.view.ActivityBuyPoint;
import com.galrorix.online.gmeremittance_native.rewardV2.adapter.rewardlisting.RewardListingRvAdapter;
import com.galrorix.online.gmeremittance_native.rewardV2.model.rewardlisting.RewardProductItemModel;
import com.galrorix.online.gmeremittance_native.rewardV2.presenter.rewardlisting.RewardListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.rewardV2.view.RewardParentActionListener;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class RewardListFragment extends BaseFragment implements RewardListingRvAdapter.RewardCLickListener, RadioGroup.OnCheckedChangeListener {

    public static final int REWARD_CLAIM_REQUEST = 4975;
    @BindView(R.id.rewards_rv) RecyclerView rewardsRV;
    @BindView(R.id.txt_reward_points) TextView txt_reward_points;
    @BindView(R.id.view_selector) RadioGroup viewSelector;
    @BindView(R.id.ll_buy_reward_points) LinearLayout buyPointBtn;
    private CompositeDisposable compositeDisposable;
    private RewardListObserver rewardlistObserver;
    private RewardListingRvAdapter rewardListingRvAdapter;
    /**
     * Kept as a field so the grid/list toggle can change its span count in place.
     */
    private GridLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reward_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initialize, which uses the bound views.
        ButterKnife.bind(this, view);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    /**
     * On every view creation: shows the balance, passes the same raw value to the adapter, and
     * subscribes to reward fetching.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        RewardListingV2PresenterInterface presentor = ((RewardParentActionListener)getActivity()).getPresenter();
        String currentRewardPoint = presentor.getCurrentRewardPoint();
        // The label shows a formatted value, while the adapter receives the raw string.
        txt_reward_points.setText(Utils.formatCurrencyWithoutTruncatingDecimal(currentRewardPoint));
        rewardListingRvAdapter.setCurrentReward(currentRewardPoint);
        compositeDisposable.add(((RewardParentActionListener)getActivity()).getPresenter().subscribeToRewardFetchingEvent().subscribeWith(rewardlistObserver));
    }

    /**
     * Disposes subscriptions left over from an earlier view of the same fragment instance before
     * wiring a fresh adapter, radio listener and buy button.
     */
    private void initialize() {
        if(compositeDisposable!=null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        compositeDisposable = new CompositeDisposable();
        rewardlistObserver = new RewardListObserver();
        setupRv();
        viewSelector.setOnCheckedChangeListener(this);
        buyPointBtn.setOnClickListener(v->{
            if(getActivity()!=null){
                Intent intent = new Intent(getActivity(), ActivityBuyPoint.class);
                // The request is started from the activity, so the result is delivered to the
                // activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 1000);
            }
        });
    }



    private void setupRv() {
        rewardListingRvAdapter =  new RewardListingRvAdapter(this);
        rewardsRV.setAdapter(rewardListingRvAdapter);
        rewardsRV.setItemAnimator(new DefaultItemAnimator());
        // Starts with two columns. Toggling changes only the span count, so the adapter and its
        // items are kept.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        rewardsRV.setLayoutManager(layoutManager);
    }

    private void toogleToGridView(boolean isGrid) {

        // RecyclerView Animation to change recyclerview to Grid-view or list view
        TransitionManager.beginDelayedTransition(rewardsRV);

        // beginDelayedTransition has to run before the span change so that the relayout is
        // animated.
        if(isGrid) {
            layoutManager.setSpanCount(2);
        }else {
            layoutManager.setSpanCount(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewSelector.setOnCheckedChangeListener(null);
        if(compositeDisposable!=null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the grid button gives a single column.
        if(checkedId == R.id.grid_view_rdbtn){
            toogleToGridView(true);
        }else{
            toogleToGridView(false);
        }
    }

    /**
     * Each emission replaces the adapter's whole list.
     */
    public class RewardListObserver extends DisposableObserver<ArrayList<RewardProductItemModel>>{
        @Override
        public void onNext(ArrayList<RewardProductItemModel> data) {
            rewardListingRvAdapter.setData(data);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    @Override
    public void onRewardSelected(RewardProductItemModel item) {
        ((RewardParentActionListener)getActivity()).getPresenter().onProductSelected(item);
    }

    /**
     * Updates the adapter's balance as well as the label, so the rows and the header use the same
     * value.
     */
    public void updateRewardPoint(String newRewardPoint) {
        rewardListingRvAdapter.setCurrentReward(newRewardPoint);
        txt_reward_points.setText(Utils.formatCurrencyWithoutTruncatingDecimal(newRewardPoint));
    }
}
