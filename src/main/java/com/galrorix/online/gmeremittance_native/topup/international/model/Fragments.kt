/*
 * Wraps a list of Android Fragment instances in one value object.
 */
package com.galrorix.online.gmeremittance_native.topup.international.model

import androidx.fragment.app.Fragment

data class Fragments(
    val data: List<Fragment>
)
