/*
 * Base type whose subclasses decide from their own data whether a device is ready.
 */
package cz.ixnenia.android.ble_reliable.facade.dto

abstract class DeviceReadiness{
    abstract fun isReady(): Boolean
}
