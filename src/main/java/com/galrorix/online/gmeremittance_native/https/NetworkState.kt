/*
 * Reports whether the device has a network, using transport capabilities on Android 10 and later
 * and the older network info below that. It answers true when it cannot tell, such as with no
 * context or when reading the state throws.
 */
package com.galrorix.online.gmeremittance_native.https

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkState {
    companion object {
        @JvmStatic
        fun isConnected(context: Context?): Boolean {
            // A null context gives true, so callers go on as if online instead of stopping.
            if(context == null) {
                return true
            }

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager?.let {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (capabilities != null) {
                        // Only cellular, Wi-Fi or Ethernet counts as connected, so a network that
                        // has only some other transport gives false.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } else {
                        return false
                    }
                } else {
                    try {
                        connectivityManager.activeNetworkInfo?.isConnected ?: false
                    } catch (e: Exception) {
                        // Assume connected when the state cannot be read
                        true
                    }
                }
            }
            return true
        }
    }
}
