/*
 * Accepts every connection state except CONNECTED, comparing by equality rather than identity.
 */
package app.ble.connect

import app.ble.access.ConnectStatus as ConnectionState

import io.reactivex.functions.Predicate

object NotConnectedFilter : Predicate<ConnectionState> {
    override fun test(t: ConnectionState): Boolean = t != ConnectionState.CONNECTED
}
