/*
 * Shows lucky-draw entries as rows of a name and a number. ViewHolder binds its two text views
 * through ButterKnife, and onBindViewHolder copies each LuckyDrawData's name and number into them.
 * setData swaps in a new list and redraws every row.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.dialog.model.LuckyDrawData;

import java.util.ArrayList;

public class LuckyDrawNumberListAdapter extends RecyclerView.Adapter<LuckyDrawNumberListAdapter.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData runs.
     */
    private ArrayList<LuckyDrawData> data = new ArrayList<>();

    public LuckyDrawNumberListAdapter(){}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky_draw_number, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LuckyDrawData ldData = data.get(position);
        holder.setName(ldData.getName());
        holder.setNumber(ldData.getLuckyDrawNumber());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy; null is ignored and the current rows
     * stay.
     */
    public void setData(ArrayList<LuckyDrawData> data){
        if(data != null){
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lucky_draw_name) GmeTextView nameView;
        @BindView(R.id.lucky_draw_number) GmeTextView numberView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills nameView and numberView through the generated binding class; both stay null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void setName(String name){
            // A null value skips the update instead of clearing the text.
            if(name != null) {
                nameView.setText(name);
            }
        }

        public void setNumber(String number){
            // Same null handling as setName.
            if(number != null) {
                numberView.setText(number);
            }
        }
    }
}
