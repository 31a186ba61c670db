package com.jalveria.ito.core.data

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalveria.ito.core.data.daos.AlexaDao
import com.jalveria.ito.core.data.daos.BulletinDao
import com.jalveria.ito.core.data.daos.CallLogDao
import com.jalveria.ito.core.data.daos.DataDao
import com.jalveria.ito.core.data.daos.LiftGroupDao
import com.jalveria.ito.core.data.daos.NameplateDao
import com.jalveria.ito.core.data.daos.UserDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getCallLogDao(): CallLogDao

    abstract fun getNameplateDao(): NameplateDao

    abstract fun getLiftGroupDao(): LiftGroupDao

    abstract fun getAlexaDao(): AlexaDao

    abstract fun getDataDao(): DataDao

    abstract fun getUserDao(): UserDao

    abstract fun getBulletinDao(): BulletinDao

    companion object {

        /**
         * Alexa Settings
         **/
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS AlexaSettings ('permissionId' TEXT NOT NULL," +
                            "PRIMARY KEY('permissionId') FOREIGN KEY('permissionId')" +
                            " REFERENCES Permission('id') ON DELETE CASCADE)"
                )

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
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new 'reason' column with a default value
                database.execSQL("ALTER TABLE CallLogEntry ADD COLUMN 'reason' TEXT NOT NULL DEFAULT 'NONE'")
            }
        }

        /**
         * Shortcut Number
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new 'shortcutNumber' column with a default value
                database.execSQL("ALTER TABLE Nameplate ADD COLUMN 'shortcutNumber' TEXT DEFAULT ''")
            }
        }
    }
}
