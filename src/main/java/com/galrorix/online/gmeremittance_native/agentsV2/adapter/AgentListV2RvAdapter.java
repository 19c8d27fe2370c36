/*
 * Shows a list of agents in a RecyclerView, filling each row from an AgentInfoModel. Taps on the
 * three map icons and the two contact labels become listener callbacks carrying the matching link
 * or phone number. setData swaps in the list, and the click handlers read the row's current
 * position at the moment of the tap.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.agentsV2.model.AgentInfoModel;
import com.galrorix.online.gmeremittance_native.agentsV2.view.AgentListV2ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AgentListV2RvAdapter extends RecyclerView.Adapter<AgentListV2ItemViewHolder> {

  /**
   * Starts as an empty list so getItemCount works before setData; setData replaces it with the
   * caller's list rather than a copy.
   */
  List<AgentInfoModel> data;
  /**
   * May be null; every click handler checks it and does nothing when it is absent.
   */
  AgentV2ActionListener agentV2ActionListener;

  public AgentListV2RvAdapter(AgentV2ActionListener agentV2ActionListener) {
    this.agentV2ActionListener = agentV2ActionListener;
    this.data = new ArrayList<>();
  }

  @Override
  public AgentListV2ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.agent_info_item_view, parent, false);

    return new AgentListV2ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(AgentListV2ItemViewHolder holder, int position) {

    AgentInfoModel agentInfoModel = data.get(holder.getAdapterPosition());

    holder.setHeader(agentInfoModel.getTitle());
    holder.setLabel1(agentInfoModel.getAddress());
    holder.setLabel2(agentInfoModel.getLanguage());

    String contact1 = null, contact2 = null;
    // Reads up to two numbers. With one number, the second get throws, the catch swallows it, and
    // contact2 stays null; with no numbers, both stay null.
    try {
      contact1 = agentInfoModel.getContactNumber().get(0);
      contact2 = agentInfoModel.getContactNumber().get(1);
    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
    }

    holder.setContact1(contact1);
    holder.setContact2(contact2);

    // The handlers look the item up again when tapped instead of capturing agentInfoModel, so a
    // recycled or moved row reports the data now at its position.
    holder.getGoogleMapView().setOnClickListener(view -> {
      if (agentV2ActionListener != null) {
        agentV2ActionListener.onMapClicked(
            data.get(holder.getAdapterPosition())
                .getBranchAddressUrl()
                .getGoogle()
        );
      }
    });

    holder.getNaverMapView().setOnClickListener(view -> {
      if (agentV2ActionListener != null) {
        agentV2ActionListener.onMapClicked(
            data.get(holder.getAdapterPosition())
                .getBranchAddressUrl()
                .getNaver()
        );
      }
    });

    holder.getKakaoMapView().setOnClickListener(view -> {
      if (agentV2ActionListener != null) {
        agentV2ActionListener.onMapClicked(
            data.get(holder.getAdapterPosition())
                .getBranchAddressUrl()
                .getKakao()
        );
      }
    });

    holder.getAgent_info_txt_label_contact1().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (agentV2ActionListener != null) {
          agentV2ActionListener.onContactViewClicked(
              data.get(holder.getAdapterPosition()).getContactNumber().get(0));
        }
      }
    });

    holder.getAgent_info_txt_label_contact2().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (agentV2ActionListener != null) {
          agentV2ActionListener.onContactViewClicked(
              data.get(holder.getAdapterPosition()).getContactNumber().get(1));
        }
      }
    });
  }

  public void setData(List<AgentInfoModel> data) {
    // A null or empty list is ignored and the rows already shown stay, so this method cannot clear
    // the list.
    if (data != null && data.size() > 0) {
      this.data = data;
      notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Receives a map link from whichever provider's icon was tapped, or the phone number that was
   * tapped.
   */
  public interface AgentV2ActionListener {
    void onMapClicked(String url);

    void onContactViewClicked(String phoneNumber);
  }
}
