/*
 * Checks network state through the ConnectivityManager of a Context that ContextProvider supplies
 * on every call. isOffline is simply the negation of isOnline.
 */
package com.belderex.technicalsupervision.ext.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.belderex.technicalsupervision.di.ContextProvider

fun isOffline(): Boolean {
    return !isOnline()
}

/**
 * Returns false if the service is not a ConnectivityManager, if there is no active network, or if
 * that network is not connected.
 */
fun isOnline(): Boolean {
    val context by ContextProvider()
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    val netInfo = (cm as? ConnectivityManager)?.activeNetworkInfo
    return netInfo != null && netInfo.isConnected
}

fun isConnectedToWifi(): Boolean {
    var result = false
    val context by ContextProvider()
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 23 and later, checks only whether the active network uses Wi-Fi transport. Earlier
    // versions ask for the Wi-Fi network's info, whether or not it is the active network.
    result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    } else {
        val activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) ?: return false
        activeNetwork.isConnected
    }
    return result
}
