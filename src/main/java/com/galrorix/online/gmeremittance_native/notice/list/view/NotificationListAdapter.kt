/*
 * Feeds a RecyclerView with notification entities, one item_notification row each. On bind, the
 * holder takes the row's data binding and copies the entity's title and send date into its display
 * fields. It then hands the entity and the shared NotificationListViewModel to the binding. The
 * notifications field alone drives both the item count and which entity each position gets.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemNotificationBinding
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NotificationListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity

class NotificationListAdapter (private val viewModel: NotificationListViewModel) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {
    /**
     * Assigning a new list does not refresh the rows; the RecyclerView reads it again only after
     * being notified of a change.
     */
    var notifications: List<GmeNotificationEntity> = ArrayList()

    /**
     * 데이터의 개수를 반환
     */
    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * 아이템뷰 객체를 생성하여 리턴.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)

        val view: View = inflater.inflate(R.layout.item_notification, parent, false)

        return ViewHolder(view)
    }

    /**
     * position 에 해당하는 데이터를 뷰홀더의 아이템뷰에 표시
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, notifications[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: NotificationListViewModel, notice: GmeNotificationEntity?) {
            val bind = DataBindingUtil.bind<ViewDataBinding>(view)!!
            val binding =  bind as ItemNotificationBinding
            // The display fields are written onto the entity object itself before binding, so any
            // other holder of that object sees them too. A null entity skips this, and the binding
            // keeps whatever entity it last held.
            notice?.let {
                it.showTitle = notice.title
                it.showDate = notice.sendDate
                binding.setVariable(1, it)
            }
            binding.viewModel = viewModel
        }
    }
}
