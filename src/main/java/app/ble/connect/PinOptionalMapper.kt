/*
 * Turns a pin pair into an Optional of its second element, discarding the first.
 */
package app.ble.connect

import app.ble.event.Optional

object PinOptionalMapper : io.reactivex.functions.Function<Pair<String, String>, Optional<String>> {
    override fun apply(t: Pair<String, String>): Optional<String> = Optional(t.second)
}
