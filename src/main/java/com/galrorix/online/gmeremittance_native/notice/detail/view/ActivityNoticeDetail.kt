/*
 * Shows one notice or notification in detail. The screen gets its data in one of two ways: from a
 * notification launch, which carries masterId and type extras, or from a serialized
 * GmeNoticeEntity or EventItem extra. An entity is shown directly. Other launches fetch the detail
 * by id through the view model's repository and turn the returned NoticeItem into a
 * GmeNoticeEntity stored in the view model's data. onNewIntent reloads from the new extras, so a
 * later notification refreshes the screen that is already open.
 */
package com.galrorix.online.gmeremittance_native.notice.detail.view

import android.content.Intent
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingActivityV2
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog
import com.galrorix.online.gmeremittance_native.databinding.ActivityNoticeDetailBinding
import com.galrorix.online.gmeremittance_native.notice.detail.viewmodel.NoticeDetailViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.NoticeRepository
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem
import com.galrorix.online.gmeremittance_native.notice.repository.model.NoticeItem
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase

class ActivityNoticeDetail : BaseBindingActivityV2<ActivityNoticeDetailBinding>() {

    /**
     * The new intent goes straight to setData; the activity's own intent property is left
     * unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setData(intent)
        }
    }

    override fun initializeViewModel() {
        binding.lifecycleOwner = this
        binding.viewModel = NoticeDetailViewModel(NoticeUseCase(this))
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lifecycleOwner ->
            binding.viewModel?.event?.observe(lifecycleOwner, Observer {
                val event = it.getContentIfNotHandled()
                if (event != null) {
                    when (it.peekContent()) {
                        FINISH -> {
                            binding.viewModel?.activityIdHandled()
                            finish()
                        }
                    }
                }
            })
        }

        // A launch flagged from_notification ignores the serialized extra and loads by id.
        if (intent.getBooleanExtra("from_notification",false)) {
            setData(intent)
        } else {
            val data = intent.getSerializableExtra("put_extra_notice_detail")
            if (data != null) {
                // A serializable extra of any other type is ignored, and the screen gets no data.
                when (data) {
                    is GmeNoticeEntity -> {
                        binding.viewModel?.data?.value = data
                    }
                    is EventItem -> {
                        binding.viewModel?.repo?.getNoticeDetail(data.masterId, object : NoticeRepository.DetailResultListener {
                            override fun onResult(item: NoticeItem) {
                                binding.viewModel?.data?.value = GmeNoticeEntity(item.masterId,item.title,item.message,item.sendDate,item.imageUrl,true)
                            }
                        })
                    }
                }
            } else {
                // With no extra, the popup closes the screen on any dialog action.
                showPopUpMessage("Please try again. Notice is empty", CustomAlertDialog.AlertType.ALERT, object : CustomAlertDialog.CustomDialogActionListener{
                    override fun onCustomDialogActionPressed(type: CustomAlertDialog.AlertType) {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Does nothing when masterId is missing. A missing type only skips the read-state update, and
     * the detail is still fetched.
     */
    private fun setData(intent: Intent){
        val masterId = intent.getStringExtra("masterId")
        val type = intent.getStringExtra("type")

        if (masterId != null) {

            if (type != null) {
                // A type of "1" marks a NOTICE as read; any other non-null value, such as "2",
                // marks a NOTIFICATION.
                binding.viewModel?.repo?.useCase?.updateReadState(masterId, true, if(type == "1") NoticeUseCase.Type.NOTICE else NoticeUseCase.Type.NOTIFICATION)
            }

            binding.viewModel?.repo?.getNoticeDetail(masterId, object : NoticeRepository.DetailResultListener {
                override fun onResult(item: NoticeItem) {
                    binding.viewModel?.data?.value = GmeNoticeEntity(item.masterId,item.title,item.message,item.sendDate,item.imageUrl,true)
                }
            })
        }
    }

    override fun getLayoutResId() = R.layout.activity_notice_detail
    
}
