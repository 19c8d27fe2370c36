/*
 * Serializable text for a two-button dialog; the button labels default to YES and NO.
 */
package com.galrorix.online.gmeremittance_native.dialog.model

import java.io.Serializable

data class DialogData(
    var title: String = "",
    var msg: String = "",
    var negativeBtnText: String = "NO",
    var positiveBtnText: String = "YES"
) : Serializable
