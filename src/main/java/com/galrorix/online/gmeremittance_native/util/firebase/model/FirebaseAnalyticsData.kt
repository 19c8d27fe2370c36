/*
 * Holds an id, name and content type as mutable strings.
 */
package com.galrorix.online.gmeremittance_native.util.firebase.model

data class FirebaseAnalyticsData(
    var id: String,
    var name: String,
    var contentType: String,
)
