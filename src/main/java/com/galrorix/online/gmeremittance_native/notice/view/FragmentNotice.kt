/*
 * Shows one notice event as a pager page and opens its detail screen on request. The EventItem
 * from the arguments goes into NoticeItemViewModel. Its titleKey is looked up through the Lokalise
 * SDK to fill the view model's title. initializeViewModel must create the view model before
 * initializeEventObserver runs, since every later step goes through binding.viewModel.
 */
package com.galrorix.online.gmeremittance_native.notice.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeItemBinding
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeItemViewModel
import com.galrorix.online.gmeremittance_native.utils.Constants
import com.lokalise.sdk.LokaliseResources
import java.io.Serializable

class FragmentNotice:BaseBindingFragment<FragmentNoticeItemBinding>() {

    override fun initializeViewModel() {
        // Without a context no view model is created, so the observer and the argument loading
        // below do nothing.
        context?.let {context->
            binding.lifecycleOwner = this
            binding.viewModel = NoticeItemViewModel(NoticeUseCase(context))
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { owner->
            binding.viewModel?.event?.observe(owner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // Here FINISH only marks the event handled; unlike the dialog, nothing closes.
                    when(event.peekContent()){
                        FINISH ->{
                            binding.viewModel?.activityIdHandled()
                        }
                        // open the notice detail screen
                        NOTICE_DETAIL -> {
                            binding.viewModel?.activityIdHandled()
                            // Unlike the dialog, this passes only this page's EventItem to the
                            // detail screen.
                            val intent= Intent(activity,ActivityNoticeDetail::class.java)
                            intent.putExtra("put_extra_notice_detail",binding.viewModel?.data?.value as Serializable?)
                            startActivity(intent)
                        }
                    }
                }
            })
        }
        arguments?.let {
            // The argument must be an EventItem with a non-null titleKey; otherwise the cast or
            // the !! on the next line throws.
            binding.viewModel?.data?.value =  it.getSerializable(Constants.NOTICE_DATA) as EventItem
            // A null lookup result, as when the fragment has no context, leaves the title
            // unchanged.
            getLokaliseResources(context, binding.viewModel?.data?.value?.titleKey!!)
                ?.let {data->
                    binding.viewModel?.title?.value = data
                }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returns null when no context is given instead of building LokaliseResources; otherwise the
     * Lokalise SDK supplies the string for the key.
     */
    private fun getLokaliseResources(context: Context?,key:String):String?{
        return if(context!=null){
            LokaliseResources(context).getString(key)
        }else{
            null
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notice_item
    }
}
