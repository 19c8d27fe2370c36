/*
 * Shows notice titles and dates in a RecyclerView and marks unread notices with a visible status
 * view. Taps on a row are forwarded to a listener. The adapter keeps its own list: setData
 * replaces its contents and resetData empties it, and each then refreshes the whole list.
 */
package com.galrorix.online.gmeremittance_native.notice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.notice.model.NoticeDTO;

import java.util.ArrayList;
import java.util.List;

public class NoticeListingRVAdapter extends RecyclerView.Adapter<NoticeListingRVViewholder> {

  private final NoticeClickListener listener;
  private List<NoticeDTO> noticeList;

  public NoticeListingRVAdapter(NoticeClickListener listener) {
    this.listener = listener;
    noticeList = new ArrayList<>();
  }

  @Override
  public NoticeListingRVViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.notice_list_viewholder_v3, viewGroup, false);
    return new NoticeListingRVViewholder(view);
  }

  @Override
  public void onBindViewHolder(NoticeListingRVViewholder holder, int i) {
    NoticeDTO dto = noticeList.get(holder.getAdapterPosition());
    holder.notice_title.setText(dto.getTitle());
    holder.notice_date.setText(dto.getCreateDate());

    // Only an isRead value of "1", in any case, counts as read; null or any other value leaves the
    // marker shown. INVISIBLE keeps the marker's space, so rows keep the same layout.
    if ("1".equalsIgnoreCase(dto.getIsRead())) {
      holder.notice_status.setVisibility(View.INVISIBLE);
    } else {
      holder.notice_status.setVisibility(View.VISIBLE);
    }

    holder.itemView.setOnClickListener(
        (v) -> {
          // The position is read again at tap time, so the listener gets the item at the row's
          // current position. A null listener makes taps do nothing.
          if (listener != null) {
            listener.onNoticeClicked(noticeList.get(holder.getAdapterPosition()));
          }
        });
  }

  @Override
  public int getItemCount() {
    return noticeList.size();
  }

  public void setData(List<NoticeDTO> list) {
    // A null or empty list is ignored and the notices already shown stay on screen; resetData is
    // the way to empty the list.
    if (list != null && list.size() > 0) {
      noticeList.clear();
      noticeList.addAll(list);
      notifyDataSetChanged();
    }
  }

  public interface NoticeClickListener {
    void onNoticeClicked(NoticeDTO noticeDTO);
  }

  public void resetData() {
    noticeList.clear();
    notifyDataSetChanged();
  }
}
