package cz.ixnenia.android.ble_reliable.facade.dto

sealed class DeviceReadiness{
    abstract fun isReady(): Boolean
}
