/*
 * Maps a DeviceRecord to its location string, for use as an RxJava mapping function.
 */
package a.a.a.a.c.mapping

import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.functions.Function

class ValueExtractor<T> : Function<DeviceRecord, String> {
    override fun apply(t: DeviceRecord): String = t.location
}
