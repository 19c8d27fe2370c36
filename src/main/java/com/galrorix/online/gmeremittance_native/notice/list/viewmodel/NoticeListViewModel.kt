/*
 * Holds the notice list screen's state as LiveData: the notices, an empty flag, the empty-state
 * text, the selected notice and the search word. showDetailScreen marks a notice read, records it
 * as selected, fires the detail event, then reloads the list on an IO coroutine from the notice
 * DAO and posts the result. search runs a title or contents query, chosen by comparing searchType
 * with a localized string, and posts those results the same way.
 */
package com.galrorix.online.gmeremittance_native.notice.list.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrorix.online.gmeremittance_native.GmeApplication
import com.galrorix.online.gmeremittance_native.base.Event
import com.galrorix.online.gmeremittance_native.base.NOTICE_DETAIL
import com.galrorix.online.gmeremittance_native.base.ViewModelBase
import com.galrorix.online.gmeremittance_native.notice.list.model.NoticeData
import com.galrorix.online.gmeremittance_native.notice.repository.NoticeRepository
import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity
import com.galrorix.online.gmeremittance_native.notice.repository.useCase.NoticeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NoticeListViewModel(val useCase: NoticeUseCase) : ViewModelBase() {

    val repo: NoticeRepository by lazy { NoticeRepository(useCase) }
    /**
     * Decides which reload branch showDetailScreen takes, so it must match whether the list
     * currently shows search results.
     */
    var searching: Boolean = false
    var searchType:String = "";
    var beforeSearchWord:String = "";

    var notices = MutableLiveData(NoticeData(arrayListOf()))
    var locale = MutableLiveData(GmeApplication.getPreferredCountryCode())

    var isEmpty = MutableLiveData(false)
    /**
     * The !! throws while the view model is being built if the string lookup returns null.
     */
    var emptyText = MutableLiveData(useCase.getStringFromStringId("empty_notice")!!)
    var selectNotice = MutableLiveData(GmeNoticeEntity())
    var searchWord = MutableLiveData("")


    fun showDetailScreen(data: GmeNoticeEntity) {
        useCase.updateReadState(data.noticeId, true, NoticeUseCase.Type.NOTICE)
        selectNotice.value = data
        // Event code that opens the notice detail screen
        event.value = Event(NOTICE_DETAIL)
        // DAO calls run on Dispatchers.IO, so results are sent with postValue rather than by
        // setting value.
        CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<GmeNoticeEntity>()

            if(searching){

                // Re-reads each listed notice by id to keep the search result set while refreshing
                // its rows; for example, three shown results mean three getDataById queries.
                notices.value?.run {
                    this.list?.forEach { noticeListEntity ->
                        list.add(useCase.noticeDB.gmeNoticeDao.getDataById(noticeListEntity.noticeId))
                    }
                }

                emptyText.postValue(useCase.getStringFromStringId("search_empty_notice"))
            }else {

                useCase.noticeDB.gmeNoticeDao.all.forEach { list.add(it) }
                emptyText.postValue(useCase.getStringFromStringId("empty_notice"))
            }

            notices.postValue(NoticeData(list))
            isEmpty.postValue(list.isEmpty())
        }
    }

    override fun onCleared() {
        super.onCleared()
    }



    suspend fun search(searchWord: String) {

        // Any searchType other than the localized "title" string, including the initial empty
        // string, falls through to the contents search.
        if (searchType == useCase.getStringFromStringId("title")) {

            coroutineScope {
                val deferred = async { useCase.noticeDB.gmeNoticeDao.searchByTitle(searchWord) }
                val list = deferred.await()
                notices.postValue(NoticeData(list))
                isEmpty.postValue(list.isEmpty())
            }

        } else {

            coroutineScope {
                val deferred = async { useCase.noticeDB.gmeNoticeDao.searchByContents(searchWord) }
                val list = deferred.await()
                notices.postValue(NoticeData(list))
                isEmpty.postValue(list.isEmpty())
            }

        }
    }

}
