/*
 * Wraps notice entities as one value; reFresh posts it to the list LiveData.
 */
package com.galrorix.online.gmeremittance_native.notice.list.model

import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNoticeEntity

data class NoticeData (val list: List<GmeNoticeEntity>)
