/*
 * Builds the app's Room database and hands out repositories built on its DAOs. Each schema step
 * from version 3 up to 9 is a Migration object, and all of them are registered in provideDatabase
 * so Room can chain them. Every public provide function calls provideDatabase itself and wraps the
 * DAOs it needs, so callers never touch the DAOs directly.
 */
package app.ble.data

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.accesslog.AccessLogRepositoryImpl
import app.accesslog.AccessLogStore
import app.ble.repository.device.DeviceRepositoryImpl
import app.ble.repository.device.LocationRepositoryImpl
import cz.ixnenia.android.ble_reliable.facade.listener.ConnectionListener
import cz.ixnenia.android.ble_reliable.shared.repository.BleDatabase
import cz.ixnenia.android.ble_reliable.shared.repository.DeviceRepository
import cz.ixnenia.android.ble_reliable.shared.repository.RepositoryConnectionListener

/**
 * Builds the database with all its migrations and provides the repositories on top of it
 */
object DatabaseModule {

    /**
     * Migration from DB version 3 to 4.
     */
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a DEFAULT when adding a NOT NULL column, so every existing device row
            // gets show = 1.
            database.execSQL("ALTER TABLE device ADD COLUMN show INTEGER NOT NULL DEFAULT 1")
        }
    }

    /**
     * Migration from DB version 4 to 5.
     */
    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
             // IF NOT EXISTS means running this against a database that already has the table
             // leaves it untouched.
             database.execSQL("CREATE TABLE IF NOT EXISTS `access_log` (`accessLogId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `success` INTEGER NOT NULL, `state` TEXT NOT NULL, `deviceConfiguration` TEXT NOT NULL)")
             // Events refer to their log through accessLogId, but no foreign key is declared, so
             // SQLite does not enforce the link.
             database.execSQL("CREATE TABLE IF NOT EXISTS `access_log_event` (`accessLogEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessLogId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `state` TEXT NOT NULL)")
        }
    }

    /**
     * Migration from DB version 5 to 6.
     */
    private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing devices start with a threshold of -90 through the column default.
            database.execSQL("ALTER TABLE device ADD COLUMN rssiThreashold INTEGER NOT NULL DEFAULT -90")
            // 2147483647 is Int.MAX_VALUE, so any real reading is below this starting minimum.
            database.execSQL("ALTER TABLE device ADD COLUMN minRssi INTEGER NOT NULL DEFAULT 2147483647")
            // -2147483648 is Int.MIN_VALUE, so any real reading is above this starting maximum.
            database.execSQL("ALTER TABLE device ADD COLUMN maxRssi INTEGER NOT NULL DEFAULT -2147483648")
        }
    }

    /**
     * Migration from DB version 6 to 7.
     */
    private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get 1 through the column default.
            database.execSQL("ALTER TABLE device ADD COLUMN dynamicRssiThreshold INTEGER NOT NULL DEFAULT 1")
        }
    }

    // Migration from DB version 7 to 8.
    private val MIGRATION_7_8: Migration = object : Migration(7, 8) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // The old table is renamed first so the new schema can take the name access_log while
            // the old rows stay readable for the copy below.
            database.execSQL("ALTER TABLE access_log RENAME TO access_log_tmp")
            // In the new schema, start and end become four time columns, connectionTime is the
            // only nullable one, and deviceConfiguration is replaced by openingType.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS access_log (" +
                        "`accessLogId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`mac` TEXT NOT NULL, " +
                        "`deviceName` TEXT NOT NULL, " +
                        "`scannedTime` INTEGER NOT NULL, " +
                        "`connectionTime` INTEGER, " +
                        "`startOpeningTime` INTEGER NOT NULL, " +
                        "`endOpeningTime` INTEGER NOT NULL, " +
                        "`success` INTEGER NOT NULL, " +
                        "`state` TEXT NOT NULL, " +
                        "`openingType` TEXT NOT NULL)"
            )
            // Rows keep their accessLogId. The old start fills scannedTime, connectionTime and
            // startOpeningTime, and end fills endOpeningTime. For example, start=1000 and end=1500
            // becomes 1000, 1000, 1000, 1500. The value of deviceConfiguration is copied into
            // openingType.
            database.execSQL(
                "INSERT INTO access_log (" +
                        "`accessLogId`," +
                        "`mac`," +
                        "`deviceName`," +
                        "`scannedTime`," +
                        "`connectionTime`," +
                        "`startOpeningTime`," +
                        "`endOpeningTime`," +
                        "`success`," +
                        "`state`," +
                        "`openingType`)" +
                        " SELECT " +
                        "`accessLogId`," +
                        "`mac`," +
                        "`deviceName`," +
                        "`start`," +
                        "`start`," +
                        "`start`," +
                        "`end`," +
                        "`success`," +
                        "`state`," +
                        "`deviceConfiguration` " +
                        "FROM access_log_tmp "
            )
            // These updates must run after the copy. Only the two old mode values are renamed, and
            // any other openingType value stays as copied.
            database.execSQL("UPDATE access_log SET openingType = 'TAP' where openingType = 'TAP_MODE'")
            database.execSQL("UPDATE access_log SET openingType = 'TOUCH' where openingType = 'TOUCH_MODE'")
            // The temporary table is dropped only after all rows are copied. access_log_event is
            // not touched by this migration.
            database.execSQL("DROP TABLE access_log_tmp")
        }
    }

    // Migration from DB version 8 to 9.
    private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        // The empty migration still gives Room a path from 8 to 9. Without a path and without a
        // destructive fallback, Room refuses to open a version-8 database.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nothing to migrate.
        }
    }

    /**
     * Builds the database with all the migrations registered
     */
    private fun provideDatabase(applicationContext: Context): BleDatabase {
        // Room chains migrations by their start and end versions. For example, a version-5
        // database runs 5_6, 6_7, 7_8 and then 8_9. A database older than version 3 has no path.
        return Room.databaseBuilder(
            applicationContext,
            BleDatabase::class.java,
            "cz.ixnenia.android.ble.database"
        )
            .addMigrations(MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9)
            .build()
    }

    /**
     * Gets [RepositoryConnectionListener] providing access to access log functionality
     */
    fun provideAccessLogRepository(
        applicationContext: Context, accessLogPreferences: ConnectionListener
    ): RepositoryConnectionListener {
        // Only the access log DAO is taken from the freshly built database.
        val database = provideDatabase(applicationContext).accessLogDao()
        val accessLogRepository: AccessLogStore = AccessLogRepositoryImpl(database)
        // The returned object's ConnectionListener methods are delegated to accessLogPreferences
        // through Kotlin's by clause.
        return AccessLogPreferencesRepository(
            accessLogRepository, accessLogPreferences
        )
    }

    /**
     * Gets [AccessLogRepository] providing the access log operations
     */
    fun provideAccessLogGateway(applicationContext: Context): AccessLogRepository {
        // This is the same store wiring as provideAccessLogRepository, but it is exposed through
        // AccessLogGateway instead of the listener.
        val database = provideDatabase(applicationContext).accessLogDao()
        val accessLogRepository: AccessLogStore = AccessLogRepositoryImpl(database)
        return AccessLogGateway(accessLogRepository)
    }

    /**
     * Gets [DeviceRepository] combining the device and location repositories into a single one
     */
    fun provideDeviceLocationRepository(applicationContext: Context): DeviceRepository {
        // Both repositories below share this one database instance.
        val database = provideDatabase(applicationContext)
        val deviceRepository = DeviceRepositoryImpl(database.deviceDao())
        val locationRepository = LocationRepositoryImpl(database.keyDao())
        return DeviceLocationRepository(deviceRepository, locationRepository)
    }

    /**
     * Gets [LocationRepository] for saving location keys and updating the device RSSI values
     */
    fun provideDeviceService(applicationContext: Context): LocationRepository {
        // The wiring is identical to provideDeviceLocationRepository, but the result is narrowed
        // to the LocationRepository operations.
        val database = provideDatabase(applicationContext)
        val deviceRepository = DeviceRepositoryImpl(database.deviceDao())
        val locationRepository = LocationRepositoryImpl(database.keyDao())
        return DeviceService(deviceRepository, locationRepository)
    }
}
