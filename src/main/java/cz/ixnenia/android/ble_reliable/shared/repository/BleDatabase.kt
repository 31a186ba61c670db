/*
 * Room database base class through which device, access-log and location records are reached; each
 * abstract getter returns one DAO for the generated database to supply.
 */
package cz.ixnenia.android.ble_reliable.shared.repository

import androidx.room.RoomDatabase
import app.ble.repository.accesslog.dao.AccessLogDao
import app.ble.repository.device.dao.DeviceRoomDao
import app.ble.repository.device.dao.LocationDao

abstract class BleDatabase : RoomDatabase() {

    abstract fun deviceDao(): DeviceRoomDao
    abstract fun accessLogDao(): AccessLogDao
    abstract fun keyDao(): LocationDao
}
