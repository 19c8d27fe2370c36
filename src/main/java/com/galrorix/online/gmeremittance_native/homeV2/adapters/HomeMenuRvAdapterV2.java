/*
 * Shows home menu entries in a RecyclerView, inflating one home_menu_item_v2 row per item and
 * forwarding taps to the listener given at construction. The list starts empty and is replaced
 * wholesale through setData, which triggers a full rebind.
 */
package com.galrorix.online.gmeremittance_native.homeV2.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.homeV2.model.MenuItem;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeMenuItemViewHolderV2;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuRvAdapterV2 extends RecyclerView.Adapter<HomeMenuItemViewHolderV2> {

    public interface HomeMenuClickListenerV2 {
        void onMenuItemClicked(MenuItem menuItem);
    }

    private List<MenuItem> data;
    private final HomeMenuClickListenerV2 listener;


    public HomeMenuRvAdapterV2(HomeMenuClickListenerV2 listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @NonNull
    @Override
    public HomeMenuItemViewHolderV2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeMenuItemViewHolderV2(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_menu_item_v2, viewGroup, false));
    }

    @Override
    public long getItemId(int position) {
        // Reports the menu item's own id rather than its position.
        return data.get(position).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuItemViewHolderV2 holder, int position) {
        MenuItem currentItem = data.get(position);
        holder.setTitle(currentItem.getMenuTitle());
        // A negative image value clears the icon, so a recycled holder does not keep the
        // previous item's image.
        if(currentItem.getImage() > -1){
            holder.setImageResource(currentItem.getImage());
        } else {
            holder.setImageResource(0);
        }
        // The position is captured at bind time; a holder with no position (-1) gets no new click
        // listener, and the click handler reads the list at that captured index when tapped.
        final int adapterPosition = holder.getAdapterPosition();
        if(adapterPosition > -1){
            holder.itemView.setOnClickListener(v -> listener.onMenuItemClicked(data.get(adapterPosition)));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A null or empty list is ignored, so the current items stay on screen; otherwise the given
     * list is kept by reference and every row is refreshed.
     */
    public void setData(List<MenuItem> newData){
        if(newData != null && newData.size() > 0){
            this.data = newData;
            notifyDataSetChanged();
        }
    }
}
