/*
 * Shows a dialog that pages through up to three notice events, each drawn by a FragmentNotice that
 * EventPagerAdapter creates. The ShowEventData from the arguments goes into NoticeDialogViewModel.
 * initUI then builds the pager and the matching row of page dots from its event items. View model
 * events either close the dialog or open ActivityNoticeDetail. initializeViewModel must create the
 * view model before initializeEventObserver runs, because every later step reaches it through
 * binding.viewModel.
 */
package com.galrorix.online.gmeremittance_native.notice.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingDialogFragment
import com.galrorix.online.gmeremittance_native.base.FINISH
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeBinding
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail
import com.galrorix.online.gmeremittance_native.notice.repository.model.EventItem
import com.galrorix.online.gmeremittance_native.notice.repository.model.ShowEventData
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import com.galrorix.online.gmeremittance_native.notice.viewmodel.NoticeDialogViewModel
import com.galrorix.online.gmeremittance_native.utils.Constants
import java.io.Serializable

class DialogFragmentNotice: BaseBindingDialogFragment<FragmentNoticeBinding>(){

    override fun initializeViewModel() {
        // With no attached context nothing is set, so binding.viewModel stays null and the
        // observer, data load and UI setup all do nothing.
        context?.let {context->
            binding.lifecycleOwner = this
            binding.viewModel = NoticeDialogViewModel(NoticeUseCase(context))
        }
    }

    private fun initUI(){
        // Reads the data that initializeEventObserver has just stored, so it must run after that
        // assignment; with no event items nothing is built.
        binding.viewModel?.data?.value?.eventItems?.let {items->
            val adapter  =  EventPagerAdapter(childFragmentManager)
            // at most three pages are shown
            val list = ArrayList<EventItem>()
            for (item in items){
                list.add(item)
                if (list.size==3){
                    break
                }
            }

            // The dots are hidden to match the page count: one item hides dots two and three, two
            // items hide dot three, and three items show all of them.
            when(list.size){
                1->{
                    binding.page2.visibility =  View.GONE
                    binding.page3.visibility =  View.GONE
                }
                2->{
                    binding.page3.visibility =  View.GONE
                }
                else->{
                    binding.page1.visibility = View.VISIBLE
                    binding.page2.visibility = View.VISIBLE
                    binding.page3.visibility = View.VISIBLE

                }
            }

            // The adapter must hold its list before it is attached below, because the pager asks
            // for getCount as soon as an adapter is set.
            adapter.eventItems = list

            binding.viewPager.offscreenPageLimit = items.size
            binding.viewPager.adapter = adapter
            binding.viewPager.clipToPadding = false
            // Converts 18 dp to pixels, for example 36 px on a density-2.0 screen; with
            // clipToPadding off, the neighbouring pages show inside this side padding.
            val padding = (18 * resources.displayMetrics.density).toInt()
            binding.viewPager.setPadding(padding, 0, padding, 0)
            binding.viewPager.pageMargin = 9
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                // Only a change of selected page moves the highlighted dot; scroll progress is
                // ignored.
                override fun onPageSelected(position: Int) {
                    setPagerDot(position)
                }
            })

        }
    }

    /**
     * Makes the selected page's dot black and the other two plain; positions other than 0 to 2
     * leave the dots as they are.
     */
    private fun setPagerDot(position: Int){

        when(position){
            0->{
                binding.page1.setBackgroundResource(R.drawable.notice_pager_circle_black)
                binding.page2.setBackgroundResource(R.drawable.notice_pager_circle)
                binding.page3.setBackgroundResource(R.drawable.notice_pager_circle)
            }
            1->{
                binding.page1.setBackgroundResource(R.drawable.notice_pager_circle)
                binding.page2.setBackgroundResource(R.drawable.notice_pager_circle_black)
                binding.page3.setBackgroundResource(R.drawable.notice_pager_circle)
            }
            2->{
                binding.page1.setBackgroundResource(R.drawable.notice_pager_circle)
                binding.page2.setBackgroundResource(R.drawable.notice_pager_circle)
                binding.page3.setBackgroundResource(R.drawable.notice_pager_circle_black)
            }
        }

    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { owner->
            binding.viewModel?.event?.observe(owner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    when(event.peekContent()){
                        // close the dialog
                        FINISH ->{
                            binding.viewModel?.activityIdHandled()
                            dismiss()
                        }
                        // open the notice detail screen
                        NOTICE_DETAIL -> {
                            binding.viewModel?.activityIdHandled()
                            val intent= Intent(activity,ActivityNoticeDetail::class.java)
                            // The detail screen receives the dialog's whole ShowEventData under
                            // this extra key, not a single EventItem.
                            intent.putExtra("put_extra_notice_detail",binding.viewModel?.data?.value as Serializable?)
                            startActivity(intent)
                        }
                    }
                }
            })
        }
        arguments?.let {
            // The NOTICE_DATA argument must hold a ShowEventData; a missing value or another type
            // makes this cast throw.
            binding.viewModel?.data?.value =  it.getSerializable(Constants.NOTICE_DATA) as ShowEventData
            initUI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notice
    }
}
