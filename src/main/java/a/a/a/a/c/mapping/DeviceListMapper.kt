/*
 * Converts one device list into a single list of bytes. The records are flattened through
 * IdentityListMapper and turned into strings by ValueExtractor. Each string then becomes a Byte
 * through Crc8Function built with Crc16.DEFAULT, and toList gathers the bytes into the one result.
 */
package a.a.a.a.c.mapping

import app.common.util.Crc16
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object DeviceListMapper : Function<List<DeviceRecord>, SingleSource<List<Byte>>> {

    override fun apply(devices: List<DeviceRecord>): SingleSource<List<Byte>> {
        val macs = Observable.just(devices)
                    .flatMapIterable(IdentityListMapper<DeviceRecord>())
                    .map(ValueExtractor<String>())
        @Suppress("UNCHECKED_CAST")
        return macs.map(ValueMapper(
                            Crc8Function(Crc16.DEFAULT)) as Function<String, Byte>)
                        .toList()
    }
}
