/*
 * Wraps the list of events found under the JSON key Event.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.model

import com.google.gson.annotations.SerializedName

/**
 * No default is given, so Kotlin callers must pass the list.
 */
data class EventResponse(
    @SerializedName("Event")
    val list: ArrayList<EventItem>
)
