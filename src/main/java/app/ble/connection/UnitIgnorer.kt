/*
 * RxJava success consumer that takes a Unit result and does nothing with it.
 */
package app.ble.connection

import io.reactivex.functions.Consumer

object UnitIgnorer: Consumer<Unit> {
	override fun accept(t: Unit) {
	}
}
