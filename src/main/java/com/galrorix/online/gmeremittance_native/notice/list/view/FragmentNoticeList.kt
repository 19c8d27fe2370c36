/*
 * Shows notices read from the local database and filters them as the user types. reFresh loads
 * every notice on an IO coroutine and posts the list and whether it is empty; initializeViewModel
 * creates the ViewModel before that first load. The text watcher records the old word and skips
 * unchanged text. It then runs ViewModel.search one at a time under a mutex, cancelling the
 * previous job. A push refresh asks the repository for notices and reloads from the database once
 * it reports finished.
 */
package com.galrorix.online.gmeremittance_native.notice.list.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.base.BaseBindingFragment
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.base.listener.GmePushMessageRefreshListener
import com.galrorix.online.gmeremittance_native.base.listener.RefreshFinishedListener
import com.galrorix.online.gmeremittance_native.databinding.FragmentNoticeListBinding
import com.galrorix.online.gmeremittance_native.notice.detail.view.ActivityNoticeDetail
import com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData
import com.galrorix.online.gmeremittance_native.notice.list.viewmodel.NoticeListViewModel
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FragmentNoticeList : BaseBindingFragment<FragmentNoticeListBinding>(), GmePushMessageRefreshListener {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notice_list
    }

    /**
     * Holds the most recent search coroutine so afterTextChanged can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * Serializes search calls: a new job waits here until the previous search leaves withLock, and
     * a job cancelled while waiting never runs its search.
     */
    private val searchMutex = Mutex()

    fun reFresh() {
        // DB에서 notice 데이터 전부 가져온 뒤 UI 데이터 업데이트
        CoroutineScope(Dispatchers.IO).launch {
            // Any null in this chain, such as no ViewModel yet, skips the update; postValue is
            // needed because this runs off the main thread.
            val allNotice = binding.viewModel?.useCase?.noticeDB?.getGmeNoticeDao()?.getAll()
            allNotice?.let { all ->
                binding.viewModel?.notices?.postValue(NoticeData(all))
                binding.viewModel?.isEmpty?.postValue(allNotice.isEmpty())
            }
        }

        // 검색 타입 리셋
        binding.viewModel?.searchType = getString(R.string.title)
    }

    fun setSearchWordDefault() {
        // 이미 검색한 경우 검색어 reset 해준다.
        binding.search.setText("")
    }

    fun setSearchTypeDefault() {
        // 또한 검색타입을 Default(대체)로 변경한다.
        val textView = binding.noticeSearchType.findViewById<TextView>(R.id.text)
        // Uses the same string that reFresh assigns to searchType, so the label and the type match
        // when both run.
        textView.text = getString(R.string.title)
    }

    override fun initializeViewModel() {
        context?.let { ctx ->
            binding.lifecycleOwner = this
            // Built directly rather than through ViewModelProvider, so each call makes a fresh
            // instance; it must exist before reFresh reads from it.
            binding.viewModel = NoticeListViewModel(NoticeUseCase(ctx))
            reFresh()
        }
    }

    override fun initializeEventObserver() {
        binding.lifecycleOwner?.let { lco ->
            binding.viewModel?.event?.observe(lco, object : Observer<Event<Int>> {
                override fun onChanged(t: Event<Int>?) {
                    t?.getContentIfNotHandled()?.let { getNotHandledEvent ->
                        if (t?.peekContent() == NOTICE_DETAIL) {
                            binding.viewModel?.activityIdHandled()

                            val intent = Intent(
                                activity,
                                ActivityNoticeDetail::class.java
                            )
                            // A null selection passes through the cast as a null extra.
                            intent.putExtra("put_extra_notice_detail", binding.viewModel?.selectNotice?.value as Serializable?)
                            startActivity(intent)
                        }
                    }
                }
            })

            // 검색어 변경 시 검색 실행
            binding.search.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Stores the text before the edit so afterTextChanged can compare it with the
                    // result.
                    binding.viewModel?.beforeSearchWord = text.toString()
                }

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) { }

                override fun afterTextChanged(text: Editable?) {
                    // For example, setSearchWordDefault on an already empty box gives "" before
                    // and after, so no search starts.
                    val afterSearchWord = text.toString()

                    // 검색어가 바뀌지 않았으면 무시
                    if (binding.viewModel?.beforeSearchWord == afterSearchWord) {
                        return
                    }

                    // Empty text ends searching: "" gives false, and "ab" gives true.
                    binding.viewModel?.searching = if (afterSearchWord.length <= 0) {
                        false
                    } else {
                        true
                    }

                    // Set before the search so that an empty result shows the search message.
                    binding.viewModel?.emptyText?.value = getString(R.string.search_empty_notice)
                    // One search at a time; a newer word cancels the older search.
                    searchJob?.cancel()
                    searchJob = CoroutineScope(Dispatchers.IO).launch {
                        searchMutex.withLock {
                            binding.viewModel?.search(afterSearchWord)
                        }
                    }
                }

            })
        }
    }

    /**
     * Called through GmePushMessageRefreshListener: the repository fetches notices, and only its
     * finished callback reloads the list from the database and resets the search type.
     */
    override fun onPushMessageRefresh() {
        // UI Refresh
        binding.viewModel?.repo?.getNotice(object: RefreshFinishedListener {
            override fun finished() {
                reFresh()
            }
        })
    }
}
