/*
 * Accepts a connection state only when it is the CONNECTED instance, compared by identity.
 */
package app.ble.connect

import app.ble.access.ConnectStatus as ConnectionState

import io.reactivex.functions.Predicate

object ConnectedStateFilter : Predicate<ConnectionState> {
    override fun test(connectStatus: ConnectionState): Boolean = connectStatus === ConnectionState.CONNECTED
}
