/*
 * Two top-level helpers look up a Lokalise-managed string by key, the second also passing a value
 * to getString; both return null when the context is null.
 */
package com.galrorix.online.gmeremittance_native.util.lokalise

import android.content.Context
import com.lokalise.sdk.LokaliseResources

fun getLokaliseResources(
    context : Context?,
    key : String
)
: String?
{
    return with(context)
    {
        this?.let { LokaliseResources(it).getString(key) }
    }
}

fun getLokaliseResources(
    context : Context?,
    key : String,
    value : String
)
: String?
{
    return with(context)
    {
        this?.let { LokaliseResources(it).getString(key, value) }
    }
}
