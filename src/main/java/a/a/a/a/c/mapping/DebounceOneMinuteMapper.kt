/*
 * Turns each per-mac group into a stream that emits the mac only after 60 seconds pass with no
 * further emission in that group.
 */
package a.a.a.a.c.mapping

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable
import java.util.concurrent.TimeUnit

object DebounceOneMinuteMapper : Function<GroupedObservable<String, String>, Observable<String>> {
    override fun apply(t: GroupedObservable<String, String>): Observable<String> {
        return t.debounce(60L,
                TimeUnit.SECONDS)
    }
}
