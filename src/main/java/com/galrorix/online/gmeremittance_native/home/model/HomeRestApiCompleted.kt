/*
 * Four mutable flags, all false by default; data class equality compares all four at once.
 */
package com.galrorix.online.gmeremittance_native.home.model

data class HomeRestApiCompleted(var userData: Boolean = false,
                                var gmePay: Boolean = false,
                                var notice: Boolean = false,
                                var notification: Boolean = false)
