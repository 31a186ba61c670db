package com.telnolor.kone.residential.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalveria.ito.core.tochange.InternetConnectionChecker
import com.jalveria.ito.core.tochange.SipController
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber

/**
 * Registered by ProjectApplication for CONNECTIVITY_ACTION: once the phone is back online, the SIP
 * service re-initialises (drops the registration bound to the old network), so that the next call
 * push registers the account afresh.
 */
class NetworkChangeReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context, intent: Intent) {
        val connected = get<InternetConnectionChecker>().hasInternetConnection()
        Timber.d("Network changed, connected = $connected")
        if (connected) {
            get<SipController>().startSipService("PortSip.REINIT", null)
        }
    }
}
