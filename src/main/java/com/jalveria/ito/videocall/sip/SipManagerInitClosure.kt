/*
 * Suspend function object that reads the transport protocol from the manager's mediator on the
 * caller's dispatcher, then registers the manager's event listener with that protocol on
 * Dispatchers.Main.
 */
package com.jalveria.ito.videocall.sip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SipManagerInitClosure(private val manager: SipManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resolved before the dispatcher switch, so only the listener registration is moved to the
        // main thread.
        val sipTransportProtocol = manager.sipMediator.determineSipTransportProtocol()
        // The SDK is initialized on the main thread
        withContext(Dispatchers.Main) {
            manager.portSipSdkInteractor.addListener(manager.eventListener, sipTransportProtocol)
        }
    }
}
