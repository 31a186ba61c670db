/*
 * For each mac group, switchMap keeps only MacTimeoutMapper's stream for the newest event and
 * disposes the earlier one. It re-emits that newest event whenever the stream emits.
 */
package a.a.a.a.c.mapping

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.observables.GroupedObservable

object StrongGravityFilterMapper : Function<GroupedObservable<String, BleTimeoutedDeviceHolder.MacTimeoutGravity>,
        Observable<BleTimeoutedDeviceHolder.MacTimeoutGravity>> {
    override fun apply(t: GroupedObservable<String, BleTimeoutedDeviceHolder.MacTimeoutGravity>): Observable<BleTimeoutedDeviceHolder.MacTimeoutGravity> {
        return t.switchMap { gravity -> MacTimeoutMapper.apply(gravity).map { gravity } }
    }
}
