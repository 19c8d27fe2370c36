/*
 * Wraps an event list in one Serializable value whose elements are also Serializable.
 */
package com.galrorix.online.gmeremittance_native.notice.repository.model

import java.io.Serializable

data class ShowEventData(
    val eventItems: ArrayList<EventItem>
) : Serializable
