/*
 * Shows reward items in a RecyclerView list, each row with its name, point cost and a Glide-loaded
 * image. A row's redeem button is enabled only when the user has enough points. Tapping the button
 * passes that row's Reward to the listener registered through the setter. The point balance is
 * read from the static field in RewardsModel, so that field must be filled before rows are bound.
 */
package com.galrorix.online.gmeremittance_native.reward_points.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.reward_points.model.Reward;
import com.galrorix.online.gmeremittance_native.reward_points.model.RewardsModel;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.MyHolder> {

    private Context context;
    private List<Reward> rewardList;

    /**
     * Set through setOnRedeemButtonClickedListener; every redeem click is forwarded to it.
     */
    private OnRedeemButtonClickedListener listener;
    public RewardsAdapter(Context context, List<Reward> rewardList){
        this.context = context;
        this.rewardList = rewardList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_point, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Fills one row from the reward at this position. The redeem button is enabled when the
        // cost, parsed as an integer, does not exceed the parsed front value of
        // RewardsModel.reward_point. For example, a cost of 500 against 300 gives 500 > 300 and
        // disables it, while 300 against 300 leaves it enabled.
        Reward item = rewardList.get(position);

        holder.txtItemName.setText(item.rewardName);
        // Shows the cost with a suffix, for example "500 Points".
        holder.txtItemPoint.setText(String.format("%s Points",item.redeemPoints));
        //set Image
        Glide.with(context).load(item.rewardUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgItem);
        // recycled holders must get their state reset, not only disabled
        holder.btnRedeem.setEnabled(!(Integer.valueOf(item.redeemPoints) > Integer.valueOf(Utils.getFrontValue(RewardsModel.reward_point))));
    }

    @Override
    public int getItemCount() {
        return rewardList.size();
    }

    /**
     * Each holder handles its own redeem button. At click time it looks up the reward by the
     * holder's current adapter position, not by a stored item, so a recycled row reports the
     * reward it now shows.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.img_item)ImageView imgItem;
        @BindView(R.id.txt_item_name) TextView txtItemName;
        @BindView(R.id.txt_item_point) TextView txtItemPoint;
        @BindView(R.id.btn_redeem)Button btnRedeem;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            btnRedeem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onRedeemBtnClicked(rewardList.get(getAdapterPosition()));
        }
    }

    public interface OnRedeemButtonClickedListener{
        void onRedeemBtnClicked(Reward reward);
    }
    public void setOnRedeemButtonClickedListener(OnRedeemButtonClickedListener listener){
        this.listener = listener;
    }

}
