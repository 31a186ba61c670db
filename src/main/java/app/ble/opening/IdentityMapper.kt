/*
 * Returns the inner observable unchanged, cast to R, so flatMap can merge the grouped streams.
 */
package app.ble.opening

import io.reactivex.Observable
import io.reactivex.functions.Function

class IdentityMapper<T, R> : Function<Observable<T>, R> {

    override fun apply(t: Observable<T>): R = t as R

    companion object {
        val instance: IdentityMapper<Any, Any> = IdentityMapper()
    }
}
