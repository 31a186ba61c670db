/*
 * Accepts a connection state only if it is DISCONNECTED_ERROR or DISCONNECTED_OK, so a disconnect
 * matches whether it ended with an error or normally.
 */
package app.ble.connect

import app.ble.access.ConnectStatus as ConnectionState

import io.reactivex.functions.Predicate

object DisconnectedFilter : Predicate<ConnectionState> {
    override fun test(connectStatus: ConnectionState): Boolean =
        connectStatus === ConnectionState.DISCONNECTED_ERROR || connectStatus === ConnectionState.DISCONNECTED_OK
}
