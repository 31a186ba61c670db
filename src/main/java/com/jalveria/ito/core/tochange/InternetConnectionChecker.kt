/*
 * Answers whether the device's currently active network advertises internet capability, asking
 * ConnectivityManager afresh on each call so nothing is cached between checks.
 */
package com.jalveria.ito.core.tochange

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class InternetConnectionChecker (private val context: Context){

    fun hasInternetConnection(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // With no active network the capabilities lookup yields null, and the elvis operator turns
        // that into false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }
}
