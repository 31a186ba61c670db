/*
 * Implements the Room database over four tables: device, location, access_log and
 * access_log_event. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates those tables. Its onOpen stores the opened database and starts the invalidation
 * tracker that createInvalidationTracker built over the same four table names. clearAllTables
 * empties every table in one transaction and then compacts the file. Each of the three DAO
 * accessors lazily creates one DAO, which all later calls share through double-checked locking on
 * a volatile field.
 */
package cz.ixnenia.android.ble_reliable.shared.repository;

import app.ble.repository.accesslog.dao.AccessLogDao;
import app.ble.repository.accesslog.dao.AccessLogRoomDao;
import app.ble.repository.device.dao.DeviceRoomDao;
import app.ble.repository.device.dao.DeviceRoomDaoImpl;
import app.ble.repository.device.dao.LocationDao;
import app.ble.repository.device.dao.LocationRoomDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BleDatabase_Impl extends BleDatabase {
   /**
    * Each DAO field is written at most once, by its accessor below; volatile makes that write
    * visible to threads that read the field on the unlocked fast path.
    */
   public volatile DeviceRoomDao deviceDao;
   public volatile LocationDao locationDao;
   public volatile AccessLogDao accessLogDao;

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // There are no shadow tables or views, so both maps are empty. The tracker watches only the
      // four table names listed, and these must match the tables created below; a table left out
      // here gets no change tracking.
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"device", "location", "access_log", "access_log_event"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // Schema version 9 is handed to RoomOpenHelper, which compares it with the version stored in
      // the file to decide between create, migrate and plain open. It then checks the result
      // through onValidateSchema below.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            // The device table is keyed by address, and every column is NOT NULL. These column
            // names and types must match the _columnsDevice map in onValidateSchema exactly, or
            // validation fails on open.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `counter` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `location` TEXT NOT NULL, `show` INTEGER NOT NULL, `minRssi` INTEGER NOT NULL, `maxRssi` INTEGER NOT NULL, `dynamicRssiThreshold` INTEGER NOT NULL, `rssiThreashold` INTEGER NOT NULL, PRIMARY KEY(`address`))");
            // The location table is keyed by its location text and holds three BLOB columns, all
            // NOT NULL, mirrored by _columnsLocation in validation.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`location` TEXT NOT NULL, `keyId` BLOB NOT NULL, `pubKey` BLOB NOT NULL, `authId` BLOB NOT NULL, PRIMARY KEY(`location`))");
            // connectionTime is the only nullable column across the four tables, which is why its
            // validation entry passes false for notNull. accessLogId is assigned by SQLite through
            // AUTOINCREMENT.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `access_log` (`accessLogId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `scannedTime` INTEGER NOT NULL, `connectionTime` INTEGER, `startOpeningTime` INTEGER NOT NULL, `endOpeningTime` INTEGER NOT NULL, `success` INTEGER NOT NULL, `state` TEXT NOT NULL, `openingType` TEXT NOT NULL)");
            // access_log_event refers to access_log only through the accessLogId value. No FOREIGN
            // KEY is declared, which matches the empty foreign-key set in validation, so the
            // database enforces no link between the two tables.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `access_log_event` (`accessLogEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessLogId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `state` TEXT NOT NULL)");
            // Room keeps its bookkeeping row with id 42 in room_master_table. The identity hash
            // written here is the same string passed as the first hash argument when the delegate
            // is built, and RoomOpenHelper compares the two when it opens an existing file.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daabb8973c8d7c8edc3da4fc38d76af4')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            // No foreign keys tie these tables together, so the drop order does not matter.
            _db.execSQL("DROP TABLE IF EXISTS `device`");
            _db.execSQL("DROP TABLE IF EXISTS `location`");
            _db.execSQL("DROP TABLE IF EXISTS `access_log`");
            _db.execSQL("DROP TABLE IF EXISTS `access_log_event`");
            // mCallbacks is null when no callbacks were registered. Otherwise each callback is
            // told of the destructive migration only after all four tables are gone.
            if (BleDatabase_Impl.this.mCallbacks != null) {
               int _size = BleDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BleDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            // RoomOpenHelper calls this after createAllTables on a new file, so callbacks see the
            // finished schema.
            if (BleDatabase_Impl.this.mCallbacks != null) {
               int _size = BleDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BleDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase must be set before internalInitInvalidationTracker, which sets up change
            // tracking on this connection. Callbacks that run next therefore see a database with
            // tracking already in place.
            BleDatabase_Impl.this.mDatabase = _db;
            BleDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (BleDatabase_Impl.this.mCallbacks != null) {
               int _size = BleDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)BleDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         // Nothing needs to happen before migrations run.
         @Override
         public void onPreMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Room's FTS sync triggers are removed after each migration.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Each table is checked in turn: an expected TableInfo is built and compared with
            // TableInfo.read from the file, and the method returns at the first mismatch. In each
            // Column, the fourth argument is the position in the primary key (1 for the key
            // column, 0 otherwise) and the last marks the column as declared by an entity. For
            // example, if a file's device table lacked dynamicRssiThreshold, the check at this
            // table would fail with a "device(...) Expected ... Found ..." message, and the later
            // tables would not be read at all.
            HashMap<String, TableInfo.Column> _columnsDevice = new HashMap<>(11);
            _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, 1));
            _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            _columnsDevice.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
            _columnsDevice.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
            _columnsDevice.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("minRssi", new TableInfo.Column("minRssi", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("maxRssi", new TableInfo.Column("maxRssi", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("dynamicRssiThreshold", new TableInfo.Column("dynamicRssiThreshold", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("rssiThreashold", new TableInfo.Column("rssiThreashold", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesDevice = new HashSet<>(0);
            TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
            TableInfo _existingDevice = TableInfo.read(_db, "device");
            // TableInfo.equals compares the name, columns, foreign keys and indices, so any
            // difference in type, nullability or key position counts as a mismatch.
            if (!_infoDevice.equals(_existingDevice)) {
               return new RoomOpenHelper.ValidationResult(false, "device(cz.ixnenia.android.ble_reliable.shared.repository.device.dto.db.DeviceDbEntity).\n Expected:\n" + _infoDevice + "\n Found:\n" + _existingDevice);
            } else {
               HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<>(4);
               _columnsLocation.put("location", new TableInfo.Column("location", "TEXT", true, 1, null, 1));
               _columnsLocation.put("keyId", new TableInfo.Column("keyId", "BLOB", true, 0, null, 1));
               _columnsLocation.put("pubKey", new TableInfo.Column("pubKey", "BLOB", true, 0, null, 1));
               _columnsLocation.put("authId", new TableInfo.Column("authId", "BLOB", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<>(0);
               HashSet<TableInfo.Index> _indicesLocation = new HashSet<>(0);
               TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
               TableInfo _existingLocation = TableInfo.read(_db, "location");
               if (!_infoLocation.equals(_existingLocation)) {
                  return new RoomOpenHelper.ValidationResult(false, "location(cz.ixnenia.android.ble_reliable.shared.repository.device.dto.db.LocationDbEntity).\n Expected:\n" + _infoLocation + "\n Found:\n" + _existingLocation);
               } else {
                  HashMap<String, TableInfo.Column> _columnsAccessLog = new HashMap<>(10);
                  _columnsAccessLog.put("accessLogId", new TableInfo.Column("accessLogId", "INTEGER", true, 1, null, 1));
                  _columnsAccessLog.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("scannedTime", new TableInfo.Column("scannedTime", "INTEGER", true, 0, null, 1));
                  // notNull is false here to match the nullable connectionTime column created
                  // above.
                  _columnsAccessLog.put("connectionTime", new TableInfo.Column("connectionTime", "INTEGER", false, 0, null, 1));
                  _columnsAccessLog.put("startOpeningTime", new TableInfo.Column("startOpeningTime", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("endOpeningTime", new TableInfo.Column("endOpeningTime", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("openingType", new TableInfo.Column("openingType", "TEXT", true, 0, null, 1));
                  HashSet<TableInfo.ForeignKey> _foreignKeysAccessLog = new HashSet<>(0);
                  HashSet<TableInfo.Index> _indicesAccessLog = new HashSet<>(0);
                  TableInfo _infoAccessLog = new TableInfo("access_log", _columnsAccessLog, _foreignKeysAccessLog, _indicesAccessLog);
                  TableInfo _existingAccessLog = TableInfo.read(_db, "access_log");
                  if (!_infoAccessLog.equals(_existingAccessLog)) {
                     return new RoomOpenHelper.ValidationResult(false, "access_log(cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.db.AccessLogDbEntity).\n Expected:\n" + _infoAccessLog + "\n Found:\n" + _existingAccessLog);
                  } else {
                     HashMap<String, TableInfo.Column> _columnsAccessLogEvent = new HashMap<>(4);
                     _columnsAccessLogEvent.put("accessLogEventId", new TableInfo.Column("accessLogEventId", "INTEGER", true, 1, null, 1));
                     _columnsAccessLogEvent.put("accessLogId", new TableInfo.Column("accessLogId", "INTEGER", true, 0, null, 1));
                     _columnsAccessLogEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                     _columnsAccessLogEvent.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                     HashSet<TableInfo.ForeignKey> _foreignKeysAccessLogEvent = new HashSet<>(0);
                     HashSet<TableInfo.Index> _indicesAccessLogEvent = new HashSet<>(0);
                     TableInfo _infoAccessLogEvent = new TableInfo("access_log_event", _columnsAccessLogEvent, _foreignKeysAccessLogEvent, _indicesAccessLogEvent);
                     TableInfo _existingAccessLogEvent = TableInfo.read(_db, "access_log_event");
                     if (!_infoAccessLogEvent.equals(_existingAccessLogEvent)) {
                        return new RoomOpenHelper.ValidationResult(false, "access_log_event(cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.db.AccessLogEventDbEntity).\n Expected:\n" + _infoAccessLogEvent + "\n Found:\n" + _existingAccessLogEvent);
                     } else {
                        // The result is valid only after all four tables have matched.
                        return new RoomOpenHelper.ValidationResult(true, null);
                     }
                  }
               }
            }
         }
      }, "daabb8973c8d7c8edc3da4fc38d76af4", "53b0a718c8c9a650c05b17ba7eb7bc28");
      // The helper opens the database file named in config and uses the RoomOpenHelper as its
      // callback, so create, upgrade and open events run the delegate above. The factory from
      // config builds the actual helper.
      SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
      _sqliteConfig.name(config.name);
      _sqliteConfig.callback(_openCallback);
      SupportSQLiteOpenHelper.Configuration _helperConfig = _sqliteConfig.build();
      return config.sqliteOpenHelperFactory.create(_helperConfig);
   }

   @Override
   public void clearAllTables() {
      // Room's assertNotMainThread rejects calls from the main thread unless main-thread queries
      // were allowed in the configuration.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All four deletes run in one transaction. If any of them throws, endTransaction runs
         // without setTransactionSuccessful, so no table is left partly cleared.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `device`");
         _db.execSQL("DELETE FROM `location`");
         _db.execSQL("DELETE FROM `access_log`");
         _db.execSQL("DELETE FROM `access_log_event`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint moves the log into the main file.
         // VACUUM runs only when no outer transaction is still open, because SQLite cannot vacuum
         // inside a transaction; a call nested in another transaction therefore skips it.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public AccessLogDao accessLogDao() {
      // This fast path takes no lock once the DAO exists. The check is repeated under the lock, so
      // two threads racing on the first call still create only one AccessLogRoomDao.
      if (this.accessLogDao != null) {
         return this.accessLogDao;
      }
      synchronized (this) {
         if (this.accessLogDao == null) {
            this.accessLogDao = new AccessLogRoomDao(this);
         }
         return this.accessLogDao;
      }
   }

   /**
    * Backed by the locationDao field and created with the same double-checked locking as
    * accessLogDao.
    */
   @Override
   public LocationDao keyDao() {
      if (this.locationDao != null) {
         return this.locationDao;
      }
      synchronized (this) {
         if (this.locationDao == null) {
            this.locationDao = new LocationRoomDaoImpl(this);
         }
         return this.locationDao;
      }
   }

   /**
    * Created lazily with the same double-checked locking; every caller gets the one
    * DeviceRoomDaoImpl bound to this database.
    */
   @Override
   public DeviceRoomDao deviceDao() {
      if (this.deviceDao != null) {
         return this.deviceDao;
      }
      synchronized (this) {
         if (this.deviceDao == null) {
            this.deviceDao = new DeviceRoomDaoImpl(this);
         }
         return this.deviceDao;
      }
   }
}
