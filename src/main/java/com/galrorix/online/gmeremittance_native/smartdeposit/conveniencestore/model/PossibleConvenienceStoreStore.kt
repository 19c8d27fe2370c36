/*
 * Holds a list of items that starts empty for each instance.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

data class PossibleConvenienceStoreStore(
    val list:ArrayList<PossibleConvenienceStoreItem> = arrayListOf()
)
