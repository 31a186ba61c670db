/*
 * Keeps only pin pairs whose first element matches the given mac.
 */
package app.ble.connect

import io.reactivex.functions.Predicate

class PinMacFilter(val mac: String) : Predicate<Pair<String, String>> {
    override fun test(t: Pair<String, String>): Boolean = t.first == mac
}
