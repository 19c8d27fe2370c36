/*
 * Lists earned referrals, one row per InviteResponse showing email, bonus, status and name. Rows
 * come from the list given to the constructor. addInvites appends later pages to that same list
 * object and tells RecyclerView only about the new positions.
 */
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

import java.util.List;

public class InviteEarnedAdapter extends RecyclerView.Adapter<InviteEarnedAdapter.MyHolder> {

    /**
     * This holder will show the detail earned invites for the user account
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_user_id)
        TextView txt_user_id;
        @BindView(R.id.txt_bonus_amount)
        TextView txt_bonus_amount;
        @BindView(R.id.txt_status)
        TextView txt_status;
        @BindView(R.id.txt_user_name)
        TextView txt_user_name;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<InviteResponse> inviteResponseList;

    public InviteEarnedAdapter(Context context, List<InviteResponse> inviteResponseList) {
        this.context = context;
        this.inviteResponseList = inviteResponseList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_invite_earned, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        InviteResponse inviteResponse = inviteResponseList.get(position);
        holder.txt_user_id.setText(inviteResponse.email);
        // Prefixes a plus sign to the bonus text as sent, so "500" shows as "+500".
        holder.txt_bonus_amount.setText(String.format("+%s", inviteResponse.bonusAmount));
        // Capitalises only the first letter, so "pending" becomes "Pending". Status must be
        // non-null and at least one character long, or substring throws.
        holder.txt_status.setText(String.format("%s%s", inviteResponse.status.substring(0, 1).toUpperCase(), inviteResponse.status.substring(1)));
        holder.txt_user_name.setText(inviteResponse.name);
    }

    public void addInvites(List<InviteResponse> list) {
        // With 10 rows and 5 new ones, previousSize is 10 and positions 10 to 14 are reported as
        // inserted.
        int previousSize = inviteResponseList.size();
        // The list is the caller's own object, so this also grows the list that was passed to the
        // constructor.
        inviteResponseList.addAll(list);
        //Only notify the newly added items rather than the whole list
        notifyItemRangeInserted(previousSize, list.size());
    }

    @Override
    public int getItemCount() {
        return inviteResponseList.size();
    }
}
