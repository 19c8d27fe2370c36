/*
 * Carries search type labels in a mutable, reassignable ArrayList.
 */
package com.galrorix.online.gmeremittance_native.notice.list.model

data class NoticeSearchTypeData (var types: ArrayList<String>)
