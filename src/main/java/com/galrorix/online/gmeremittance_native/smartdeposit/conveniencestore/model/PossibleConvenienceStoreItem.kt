/*
 * Wraps one mutable integer id, the only field equality compares.
 */
package com.galrorix.online.gmeremittance_native.smartdeposit.conveniencestore.model

data class PossibleConvenienceStoreItem(

    var id :Int
)
