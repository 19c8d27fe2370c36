/*
 * Holds receipt fields as strings for the transaction-complete event; collAmount must parse as a
 * Double, because it also becomes the event's value.
 */
package com.galrorix.online.gmeremittance_native.util.facebook.model

data class FaceBookReceiptData( var trnId : String,
                                var trnDate : String,
                                var payoutCountry : String,
                                var collAmount : String,
                                var currency : String,
                                var serviceCharge : String,
                                var pAmount : String
                              )
