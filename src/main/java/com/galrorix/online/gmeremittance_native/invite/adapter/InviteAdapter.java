package com.galrorix.online.gmeremittance_native.invite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.List;

/**
 * This adapter shows the referral count and the total bonus earned for the referral program
 */

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.MyHolder> {

    /**
     * This holder holds the refer count and the total bonus earned views
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife from the item_invite layout when the holder is built.
         */
        @BindView(R.id.txt_refer_number)
        TextView txt_refer_number;
        @BindView(R.id.txt_total_earned)
        TextView txt_total_earned;

        public MyHolder(View view) {
            super(view);
            // Binds the annotated fields to views inside this row. A missing id throws here rather
            // than later at bind time.
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<InviteResponse> inviteList;

    /**
     * The list is kept by reference, not copied, so the caller's list and this adapter share the
     * same rows.
     */
    public InviteAdapter(Context context, List<InviteResponse> inviteList) {
        this.context = context;
        this.inviteList = inviteList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but does not attach it;
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Every row gets the whole list size, not a per-position value.
        holder.txt_refer_number.setText(String.valueOf(inviteList.size()));
        // The total is the sum of the rows' bonuses, shown as the invite screen shows it ("+7000").
        long totalEarned = 0;
        for (InviteResponse invite : inviteList)
            totalEarned += Long.parseLong(Utils.getFrontValue(invite.bonusAmount));
        holder.txt_total_earned.setText(String.format("+%s", totalEarned));
    }

    @Override
    public int getItemCount() {
        return inviteList.size();
    }
}
