/*
 * Feeds a RecyclerView with notice entities, one item_notice row each. On bind, the holder takes
 * the row's data binding and hands it the entity at that position along with the shared
 * NoticeListViewModel. The noticeList field alone drives both the item count and which entity each
 * position gets.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.databinding.ItemNoticeBinding
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity

class NoticeListAdapter(private val viewModel: NoticeListViewModel) : RecyclerView.Adapter<NoticeListAdapter.ViewHolder>() {

    /**
     * Assigning a new list does not redraw the rows by itself; the RecyclerView reads it again
     * only after being told the data changed.
     */
    var noticeList: List<GmeNoticeEntity> = ArrayList()

    /**
     * 데이터의 개수를 반환
     */
    override fun getItemCount(): Int {
        return noticeList.size
    }

    /**
     * 아이템뷰 객체를 생성하여 리턴.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)

        val view: View = inflater.inflate(R.layout.item_notice, parent, false)

        return ViewHolder(view)
    }

    /**
     * position 에 해당하는 데이터를 뷰홀더의 아이템뷰에 표시
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel, noticeList[position])
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(viewModel: NoticeListViewModel, notice: GmeNoticeEntity?) {
            val bind = DataBindingUtil.bind<ViewDataBinding>(view)!!
            val binding =  bind as ItemNoticeBinding
            // A null entity skips this step, so the binding keeps the entity it last held while
            // the view model is still set.
            notice?.let { binding.setVariable(1, it) }
            binding.viewModel = viewModel
        }
    }
}
