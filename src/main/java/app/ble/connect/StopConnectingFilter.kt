/*
 * Accepts a connection state only when it is the STOP_CONNECTING instance, compared by identity.
 */
package app.ble.connect

import app.ble.access.ConnectStatus as ConnectionState

import io.reactivex.functions.Predicate

object StopConnectingFilter : Predicate<ConnectionState> {
    override fun test(connectStatus: ConnectionState): Boolean = connectStatus === ConnectionState.STOP_CONNECTING
}
