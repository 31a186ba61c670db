package core.data

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.jalveria.ito.core.data.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A version 1 database (no Alexa tables, no call log reason, no nameplate shortcut) migrates to 4 and passes Room's schema check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseMigrationTest {

    @Test
    fun migratesFrom1To4() {
        val context = RuntimeEnvironment.getApplication()
        // Version 4 as AppDatabase_Impl creates it, taken back to version 1.
        Room.databaseBuilder(context, AppDatabase::class.java, "Database").allowMainThreadQueries().build().apply {
            openHelper.writableDatabase.apply {
                execSQL("INSERT INTO Location (kenNumber, userOwnerId, name, permissions, hasBulletinFeature) VALUES ('K1', 1, 'Home', '[]', 0)")
                execSQL("INSERT INTO Permission (id, kenNumber, facilityAdmin, locationName, facilityNameLabel, hasAccess, hasVideoCall, hasBulletinFeature) VALUES ('P1', 'K1', 1, 'Home', 'Home', 1, 0, 0)")
                execSQL("DROP TABLE AlexaDevice")
                execSQL("DROP TABLE AlexaSettings")
                execSQL("DROP TABLE CallLogEntry")
                execSQL("CREATE TABLE `CallLogEntry` (`timestamp` INTEGER NOT NULL, `sipAccount` TEXT NOT NULL, `type` TEXT NOT NULL, `deviceDescription` TEXT, `imagePaths` TEXT NOT NULL, PRIMARY KEY(`timestamp`))")
                execSQL("INSERT INTO CallLogEntry VALUES (7, 'sip1', 'MISSED', 'Door', '[]')")
                execSQL("DROP TABLE Nameplate")
                execSQL("CREATE TABLE `Nameplate` (`id` TEXT NOT NULL, `permissionId` TEXT, `name` TEXT, `displayName` TEXT, `namePrefix` TEXT, `users` TEXT, `description` TEXT, `type` TEXT, `countryCode` TEXT, `number` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`permissionId`) REFERENCES `Visit`(`permissionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                version = 1
            }
            close()
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, "Database")
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4)
            .allowMainThreadQueries().build()
        val sql = db.openHelper.writableDatabase
        assertEquals(4, sql.version)
        sql.query("SELECT reason FROM CallLogEntry WHERE timestamp = 7").use { it.moveToFirst(); assertEquals("NONE", it.getString(0)) }
        sql.execSQL("INSERT INTO AlexaSettings (permissionId) VALUES ('P1')")
        sql.execSQL("INSERT INTO AlexaDevice (permissionId, id, sourceFloor) VALUES ('P1', 'echo', '3')")
        sql.execSQL("DELETE FROM Permission WHERE id = 'P1'")
        sql.query("SELECT COUNT(*) FROM AlexaDevice").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.close()
    }
}
