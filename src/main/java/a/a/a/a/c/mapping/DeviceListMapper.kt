package a.a.a.a.c.mapping

import app.common.util.Crc16
import cz.ixnenia.android.ble_reliable.shared.repository.device.dto.DeviceRecord
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object DeviceListMapper : Function<List<DeviceRecord>, SingleSource<List<Byte>>> {

    override fun apply(devices: List<DeviceRecord>): SingleSource<List<Byte>> {
        val macs = Observable.Q(devices)
                    .G(IdentityListMapper)
                    .R(ValueExtractor)
        return macs.R(ValueMapper(
                            Crc8Function(Crc16.DEFAULT)))
                        .o0()
    }
}
