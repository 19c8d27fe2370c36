/*
 * Shows notifications in a RecyclerView. Each row has a formatted date, a message rendered from
 * HTML, a notifier image loaded with Glide, and a round badge holding the first letter of the
 * notifier's name. The adapter keeps the list it is given, and addNotifications appends to that
 * same list, so the caller's list grows as well. Each row tap is resolved to its item and passed
 * to the listener set through setOnNotificationItemClickListener.
 */
package com.galrorix.online.gmeremittance_native.int_notification.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotfication;
import com.galrorix.online.gmeremittance_native.utils.other.DateUtils;
import com.google.gson.Gson;
import com.text.drawable.TextDrawable;

import java.util.List;

public class IntNotificationAdapter extends RecyclerView.Adapter<IntNotificationAdapter.MyHolder> {
    private Context context;
    /**
     * This is the caller's list instance, so it must be mutable because addNotifications calls
     * addAll on it.
     */
    private List<IntNotfication> notficationList;
    private OnNotificationItemClickListener listener;

    public IntNotificationAdapter(Context context, List<IntNotfication> notificationList) {
        this.context = context;
        this.notficationList = notificationList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_int_notification, parent, false);
        return new MyHolder(v);
    }

    public void addNotifications(List<IntNotfication> notficationList2){
        // The old size is the first new index: with 10 items and 5 added, rows 10 to 14 are
        // reported as inserted, and only those rows are bound.
        int lastPos = notficationList.size();
        notficationList.addAll(notficationList2);
        notifyItemRangeInserted(lastPos, notficationList2.size());
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        IntNotfication notfication = notficationList.get(position);
        holder.txt_notification_date.setText(DateUtils.getFormattedDate(notfication.createdDate));
        // With a null message, the text view is cleared so a recycled holder shows nothing stale.
        if(notfication.notificationMessage!=null){
            holder.txt_notification_description.setText(Html.fromHtml((notfication.notificationMessage)));
        } else {
            holder.txt_notification_description.setText("");
        }

        // Each bind starts a new Glide load into the same ImageView, which replaces any earlier
        // request, so a recycled row does not show the previous item's image.
        Glide.with(context).load(notfication.notifierUrl).into(holder.img_thumb_user);

        // The round badge shows the first letter of the upper-cased name on blue. A null name
        // or empty name clears the badge.
        if(notfication.notifierName!=null && !notfication.notifierName.isEmpty()){
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(String.valueOf(notfication.notifierName.toUpperCase().charAt(0)),
                            context.getResources().getColor(R.color.blue));

            holder.text_profile_image.setImageDrawable(drawable);
        } else {
            holder.text_profile_image.setImageDrawable(null);
        }



    }



    @Override
    public int getItemCount() {
        return notficationList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_notification_description)
        TextView txt_notification_description;

        @BindView(R.id.txt_notification_date)
        TextView txt_notification_date;

        @BindView(R.id.img_thumb_user)
        ImageView img_thumb_user;

        @BindView(R.id.text_profile_image)
        ImageView text_profile_image;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, and the holder then
            // handles clicks on the whole row itself.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * getAdapterPosition gives the holder's current position, so a click still maps to the
         * right item after inserts. A tap while the list is changing (no position yet) is ignored.
         */
        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Log.e("NOTIFICATION JSON", new Gson().toJson(notficationList.get(getAdapterPosition())));
            // A listener must be set before rows are tapped, because this call has no null check.
            listener.onNotificationClicked(notficationList.get(getAdapterPosition()));
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void setOnNotificationItemClickListener(OnNotificationItemClickListener listener){
        this.listener = listener;
    }

    public interface OnNotificationItemClickListener{
        void onNotificationClicked(IntNotfication item);
    }
}
