/*
 * Reformats a numeric string with US grouping commas; the input is returned when it cannot be
 * parsed, and null gives "".
 */
package com.galrorix.online.gmeremittance_native.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * [String] Extensions file
 */

fun String?.formatCurrency():String
{
    this?.let {
try {
    var currency=it
    if(it.contains(","))
    {
        currency=it.replace(",","")
    }
    // Example: "1234567.891" becomes "1,234,567.89", and "1000.5" becomes "1,000.5".
    val value = currency.toDouble()
    val nf:NumberFormat = DecimalFormat.getNumberInstance(Locale("en","US"))
   val formatter = nf as DecimalFormat
    formatter.applyPattern("#,###,###.##")
    return  formatter.format(value)
} catch (e: Exception) {
    e.printStackTrace()
}
        // Unparseable input such as "abc" is returned unchanged.
        return it ?: ""
    }

    return ""

}
