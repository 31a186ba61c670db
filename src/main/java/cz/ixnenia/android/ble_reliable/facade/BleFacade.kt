package cz.ixnenia.android.ble_reliable.facade

import android.content.Context
import app.ble.opening.BleOpeningManager
import cz.ixnenia.android.ble_reliable.facade.dto.DeviceWithState
import cz.ixnenia.android.ble_reliable.facade.dto.StartOpeningResult
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.RepositoryConnectionListener
import io.reactivex.a_2
import io.reactivex.m
import io.reactivex.r

interface BleFacade {

    companion object Factory {
        fun create(context: Context, bleSettings: DeviceInfo): BleFacade {
            return BleOpeningManager(context, bleSettings)
        }
    }

    fun observeDeviceState(): m<DeviceWithState>
    fun observeBleState(): m<BleState>
    fun getDeviceRepository(): DeviceRepository
    fun getAccessLogRepository(): RepositoryConnectionListener

    fun observeMac(): m<String>

    fun getScanResult(): ScanController

    fun startOpening(mac: String, action: a_2): r<StartOpeningResult>

}
