/*
 * RxJava combiner that keeps the ChunkedGattWriter from the first source and drops the second
 * source's Unit.
 */
package app.ble.connection

import a.a.a.a.c.transfer.ChunkedGattWriter
import io.reactivex.functions.BiFunction

object FirstItemSelector: BiFunction<ChunkedGattWriter, Unit, ChunkedGattWriter> {
	override fun apply(t1: ChunkedGattWriter, t2: Unit): ChunkedGattWriter = t1
}
