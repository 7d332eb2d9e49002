/*
 * Reads the active network's capabilities from ConnectivityManager on every call, with nothing
 * cached. isConnected and connectionType make the same three lookups (application, manager,
 * capabilities), but they answer differently when one of them is missing.
 */
package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device is online. */
class NetworkState {
    fun isConnected(): Boolean {
        // A missing application or ConnectivityManager counts as online. Only missing capabilities
        // for the active network count as offline, and a device with no active network gets no
        // capabilities.
        val context = AppServices.contextService.getApplication() ?: return true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** OpenRTB connection type: 1 ethernet, 2 wifi, 3 cellular, 0 unknown or offline. */
    val connectionType: Int
        get() {
            val context = AppServices.contextService.getApplication() ?: return 0
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return 0
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return 0
            return when {
                // The transports are checked in this order and the first match wins, so a network
                // with both wifi and cellular transports reports 2.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
                else -> 0
            }
        }
}
