/*
 * Declares the app's Room database, with one abstract accessor per DAO, and the schema migrations
 * that carry an existing database from version 1 up to 4. Room generates the concrete subclass and
 * the DAO implementations. Each Migration runs in ascending order when a database at its start
 * version is opened.
 */
package com.jalveria.ito.core.data

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalveria.ito.core.data.daos.AppSessionDao
import com.jalveria.ito.core.data.daos.CallLogDao
import com.jalveria.ito.core.data.daos.DataDao
import com.jalveria.ito.core.data.daos.LiftCallDao
import com.jalveria.ito.core.data.daos.SettingsDao
import com.jalveria.ito.core.data.daos.SipAccountRegistrationDao
import com.jalveria.ito.core.data.daos.WizardDataDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getCallLogDao(): LiftCallDao

    abstract fun getNameplateDao(): AppSessionDao

    abstract fun getLiftGroupDao(): SettingsDao

    abstract fun getAlexaDao(): CallLogDao

    abstract fun getDataDao(): DataDao

    abstract fun getUserDao(): SipAccountRegistrationDao

    abstract fun getBulletinDao(): WizardDataDao

    companion object {

        /**
         * Alexa Settings
         **/
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Creates AlexaSettings keyed by permissionId, then AlexaDevice keyed by the pair
            // (permissionId, id). As declared, deleting a Permission row cascades to its settings
            // row and from there to all of that row's devices.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS AlexaSettings ('permissionId' TEXT NOT NULL," +
                            "PRIMARY KEY('permissionId') FOREIGN KEY('permissionId')" +
                            " REFERENCES Permission('id') ON DELETE CASCADE)"
                )

                // The composite key lets the same device id appear under different permissions.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS AlexaDevice ('permissionId' TEXT NOT NULL," +
                            "'description' TEXT," +
                            "'sourceFloor' TEXT," +
                            "'id' TEXT NOT NULL," +
                            "'buildingId' TEXT," +
                            "PRIMARY KEY('permissionId', 'id') FOREIGN KEY('permissionId') REFERENCES" +
                            " AlexaSettings('permissionId') ON DELETE CASCADE)"
                )
            }

        }

        /**
         * CallLog:Reason Type
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            // NOT NULL needs the DEFAULT so that existing rows can be filled. Those rows get
            // 'NONE', which stringToReasonType passes to ReasonType.valueOf, so that exact name
            // has to stay an enum constant.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new 'reason' column with a default value
                database.execSQL("ALTER TABLE CallLogEntry ADD COLUMN 'reason' TEXT NOT NULL DEFAULT 'NONE'")
            }
        }

        /**
         * Shortcut Number
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            // The column stays nullable, and rows that existed before the migration read as an
            // empty string.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new 'shortcutNumber' column with a default value
                database.execSQL("ALTER TABLE Nameplate ADD COLUMN 'shortcutNumber' TEXT DEFAULT ''")
            }
        }
    }
}
