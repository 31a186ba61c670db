package app.ble.repository.device.dao;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

import app.ble.repository.device.entity.DeviceEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public final class DeviceRoomDaoImpl implements DeviceRoomDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateMinRssi;

  public final SharedSQLiteStatement __preparedStmtOfUpdateMaxRssi;

  public DeviceRoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `device` (`address`,`name`,`version`,`counter`,`activated`,`location`,`show`,`minRssi`,`maxRssi`,`dynamicRssiThreshold`,`rssiThreashold`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.version == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.version);
        }
        stmt.bindLong(4, value.counter);
        final int _tmp;
        _tmp = value.activated ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.location == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.location);
        }
        final int _tmp_1;
        _tmp_1 = value.show ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.minRssi);
        stmt.bindLong(9, value.maxRssi);
        final int _tmp_2;
        _tmp_2 = value.dynamicRssiThreshold ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        stmt.bindLong(11, value.rssiThreashold);
      }
    };
    new EntityDeletionOrUpdateAdapter<DeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceEntity value) {
        if (value.address == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.address);
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device WHERE address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMinRssi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device SET minRssi = ? WHERE address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMaxRssi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE device SET maxRssi = ? WHERE address = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<List<DeviceEntity>> getAllWithLocation() {
    final String _sql = "SELECT device.* FROM device INNER JOIN location ON device.location = location.location";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new DeviceListQuery(this, _stmt));
  }

  @Override
  public Maybe<DeviceEntity> getDevice(final String address) {
    final String _sql = "SELECT * FROM device WHERE address = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (address == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, address);
    }
    return Maybe.fromCallable(new DeviceQuery(this, _stmt));
  }

  @Override
  public void insertDevice(final DeviceEntity device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMinRssi(final String address, final int minRssi) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMinRssi.acquire();
    _stmt.bindLong(1, minRssi);
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMinRssi.release(_stmt);
    }
  }

  @Override
  public void updateMaxRssi(final String address, final int maxRssi) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaxRssi.acquire();
    _stmt.bindLong(1, maxRssi);
    if (address == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, address);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMaxRssi.release(_stmt);
    }
  }
}
