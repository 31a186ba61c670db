/*
 * Limits each per-address group to its first item in every one-second window using throttleFirst,
 * cast to R.
 */
package app.ble.opening

import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import java.util.concurrent.TimeUnit

class OneSecondDelay<T, R> : Function<GroupedObservable<Any, T>, R> {
    override fun apply(t: GroupedObservable<Any, T>): R = t.throttleFirst(1L, TimeUnit.SECONDS) as R

    companion object {
        val instance = OneSecondDelay<Any, Any>()
    }
}
