package cz.ixnenia.android.ble_reliable.shared.repository;

import app.ble.repository.accesslog.dao.AccessLogDao;
import app.ble.repository.accesslog.dao.AccessLogRoomDao;
import app.ble.repository.device.dao.DeviceRoomDao;
import app.ble.repository.device.dao.DeviceRoomDaoImpl;
import app.ble.repository.device.dao.LocationDao;
import app.ble.repository.device.dao.LocationRoomDaoImpl;

import androidx.room.RoomDatabase;
import androidx.room.h_2;
import androidx.room.l_2;
import androidx.room.v.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BleDatabase_Impl extends BleDatabase {
   public volatile DeviceRoomDao deviceDao;
   public volatile LocationDao locationDao;
   public volatile AccessLogDao accessLogDao;

   @Override
   public h_2 f() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      return new h_2(this, _shadowTablesMap, _viewTables, new String[]{"device", "location", "access_log", "access_log_event"});
   }

   @Override
   public f.p.a.c g(androidx.room.b config) {
      l_2 _openCallback = new l_2(config, new l_2.a_2(9) {
         @Override
         public void a(f.p.a.b _db) {
            _db.o("CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `counter` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `location` TEXT NOT NULL, `show` INTEGER NOT NULL, `minRssi` INTEGER NOT NULL, `maxRssi` INTEGER NOT NULL, `dynamicRssiThreshold` INTEGER NOT NULL, `rssiThreashold` INTEGER NOT NULL, PRIMARY KEY(`address`))");
            _db.o("CREATE TABLE IF NOT EXISTS `location` (`location` TEXT NOT NULL, `keyId` BLOB NOT NULL, `pubKey` BLOB NOT NULL, `authId` BLOB NOT NULL, PRIMARY KEY(`location`))");
            _db.o("CREATE TABLE IF NOT EXISTS `access_log` (`accessLogId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `scannedTime` INTEGER NOT NULL, `connectionTime` INTEGER, `startOpeningTime` INTEGER NOT NULL, `endOpeningTime` INTEGER NOT NULL, `success` INTEGER NOT NULL, `state` TEXT NOT NULL, `openingType` TEXT NOT NULL)");
            _db.o("CREATE TABLE IF NOT EXISTS `access_log_event` (`accessLogEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accessLogId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `state` TEXT NOT NULL)");
            _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daabb8973c8d7c8edc3da4fc38d76af4')");
         }

         @Override
         public void b(f.p.a.b _db) {
            _db.o("DROP TABLE IF EXISTS `device`");
            _db.o("DROP TABLE IF EXISTS `location`");
            _db.o("DROP TABLE IF EXISTS `access_log`");
            _db.o("DROP TABLE IF EXISTS `access_log_event`");
            if (BleDatabase_Impl.this.h != null) {
               int _size = BleDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)BleDatabase_Impl.this.h.get(_i)).b(_db);
               }
            }

         }

         @Override
         public void c(f.p.a.b _db) {
            if (BleDatabase_Impl.this.h != null) {
               int _size = BleDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)BleDatabase_Impl.this.h.get(_i)).a(_db);
               }
            }

         }

         @Override
         public void d(f.p.a.b _db) {
            BleDatabase_Impl.this.a = _db;
            BleDatabase_Impl.this.r(_db);
            if (BleDatabase_Impl.this.h != null) {
               int _size = BleDatabase_Impl.this.h.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.b)BleDatabase_Impl.this.h.get(_i)).c(_db);
               }
            }

         }

         @Override
         public void e(f.p.a.b _db) {
         }

         @Override
         public void f(f.p.a.b _db) {
            androidx.room.v.c.a(_db);
         }

         @Override
         public l_2.b g(f.p.a.b _db) {
            HashMap<String, f_2.a_2> _columnsDevice = new HashMap<>(11);
            _columnsDevice.put("address", new f_2.a_2("address", "TEXT", true, 1, null, 1));
            _columnsDevice.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
            _columnsDevice.put("version", new f_2.a_2("version", "TEXT", true, 0, null, 1));
            _columnsDevice.put("counter", new f_2.a_2("counter", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("activated", new f_2.a_2("activated", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("location", new f_2.a_2("location", "TEXT", true, 0, null, 1));
            _columnsDevice.put("show", new f_2.a_2("show", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("minRssi", new f_2.a_2("minRssi", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("maxRssi", new f_2.a_2("maxRssi", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("dynamicRssiThreshold", new f_2.a_2("dynamicRssiThreshold", "INTEGER", true, 0, null, 1));
            _columnsDevice.put("rssiThreashold", new f_2.a_2("rssiThreashold", "INTEGER", true, 0, null, 1));
            HashSet<f_2.b> _foreignKeysDevice = new HashSet<>(0);
            HashSet<f_2.d_2> _indicesDevice = new HashSet<>(0);
            f_2 _infoDevice = new f_2("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
            f_2 _existingDevice = f_2.a(_db, "device");
            if (!_infoDevice.equals(_existingDevice)) {
               return new l_2.b(false, "device(cz.ixnenia.android.ble_reliable.shared.repository.device.dto.db.DeviceDbEntity).\n Expected:\n" + _infoDevice + "\n Found:\n" + _existingDevice);
            } else {
               HashMap<String, f_2.a_2> _columnsLocation = new HashMap<>(4);
               _columnsLocation.put("location", new f_2.a_2("location", "TEXT", true, 1, null, 1));
               _columnsLocation.put("keyId", new f_2.a_2("keyId", "BLOB", true, 0, null, 1));
               _columnsLocation.put("pubKey", new f_2.a_2("pubKey", "BLOB", true, 0, null, 1));
               _columnsLocation.put("authId", new f_2.a_2("authId", "BLOB", true, 0, null, 1));
               HashSet<f_2.b> _foreignKeysLocation = new HashSet<>(0);
               HashSet<f_2.d_2> _indicesLocation = new HashSet<>(0);
               f_2 _infoLocation = new f_2("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
               f_2 _existingLocation = f_2.a(_db, "location");
               if (!_infoLocation.equals(_existingLocation)) {
                  return new l_2.b(false, "location(cz.ixnenia.android.ble_reliable.shared.repository.device.dto.db.LocationDbEntity).\n Expected:\n" + _infoLocation + "\n Found:\n" + _existingLocation);
               } else {
                  HashMap<String, f_2.a_2> _columnsAccessLog = new HashMap<>(10);
                  _columnsAccessLog.put("accessLogId", new f_2.a_2("accessLogId", "INTEGER", true, 1, null, 1));
                  _columnsAccessLog.put("mac", new f_2.a_2("mac", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("deviceName", new f_2.a_2("deviceName", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("scannedTime", new f_2.a_2("scannedTime", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("connectionTime", new f_2.a_2("connectionTime", "INTEGER", false, 0, null, 1));
                  _columnsAccessLog.put("startOpeningTime", new f_2.a_2("startOpeningTime", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("endOpeningTime", new f_2.a_2("endOpeningTime", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("success", new f_2.a_2("success", "INTEGER", true, 0, null, 1));
                  _columnsAccessLog.put("state", new f_2.a_2("state", "TEXT", true, 0, null, 1));
                  _columnsAccessLog.put("openingType", new f_2.a_2("openingType", "TEXT", true, 0, null, 1));
                  HashSet<f_2.b> _foreignKeysAccessLog = new HashSet<>(0);
                  HashSet<f_2.d_2> _indicesAccessLog = new HashSet<>(0);
                  f_2 _infoAccessLog = new f_2("access_log", _columnsAccessLog, _foreignKeysAccessLog, _indicesAccessLog);
                  f_2 _existingAccessLog = f_2.a(_db, "access_log");
                  if (!_infoAccessLog.equals(_existingAccessLog)) {
                     return new l_2.b(false, "access_log(cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.db.AccessLogDbEntity).\n Expected:\n" + _infoAccessLog + "\n Found:\n" + _existingAccessLog);
                  } else {
                     HashMap<String, f_2.a_2> _columnsAccessLogEvent = new HashMap<>(4);
                     _columnsAccessLogEvent.put("accessLogEventId", new f_2.a_2("accessLogEventId", "INTEGER", true, 1, null, 1));
                     _columnsAccessLogEvent.put("accessLogId", new f_2.a_2("accessLogId", "INTEGER", true, 0, null, 1));
                     _columnsAccessLogEvent.put("time", new f_2.a_2("time", "INTEGER", true, 0, null, 1));
                     _columnsAccessLogEvent.put("state", new f_2.a_2("state", "TEXT", true, 0, null, 1));
                     HashSet<f_2.b> _foreignKeysAccessLogEvent = new HashSet<>(0);
                     HashSet<f_2.d_2> _indicesAccessLogEvent = new HashSet<>(0);
                     f_2 _infoAccessLogEvent = new f_2("access_log_event", _columnsAccessLogEvent, _foreignKeysAccessLogEvent, _indicesAccessLogEvent);
                     f_2 _existingAccessLogEvent = f_2.a(_db, "access_log_event");
                     if (!_infoAccessLogEvent.equals(_existingAccessLogEvent)) {
                        return new l_2.b(false, "access_log_event(cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.db.AccessLogEventDbEntity).\n Expected:\n" + _infoAccessLogEvent + "\n Found:\n" + _existingAccessLogEvent);
                     } else {
                        return new l_2.b(true, null);
                     }
                  }
               }
            }
         }
      }, "daabb8973c8d7c8edc3da4fc38d76af4", "53b0a718c8c9a650c05b17ba7eb7bc28");
      f.p.a.c.b.a_2 _sqliteConfig = f.p.a.c.b.a(config.b);
      _sqliteConfig.c(config.c);
      _sqliteConfig.b(_openCallback);
      f.p.a.c.b _helperConfig = _sqliteConfig.a();
      return config.a.a(_helperConfig);
   }

   @Override
   public AccessLogDao accessLogDao() {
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
