package app.ble.repository.device.dao;

import androidx.room.RoomSQLiteQuery;
import io.reactivex.Maybe;
import io.reactivex.Single;
import java.util.List;

import app.ble.repository.device.entity.LocationEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public final class LocationRoomDaoImpl implements LocationDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  public final SharedSQLiteStatement __preparedStmtOfLocationDelete;

  public final SharedSQLiteStatement __preparedStmtOfLocationUpdate;

  public LocationRoomDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `location` (`location`,`keyId`,`pubKey`,`authId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        if (value.location == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.location);
        }
        if (value.keyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.keyId);
        }
        if (value.pubKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.pubKey);
        }
        if (value.authId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.authId);
        }
      }
    };
    this.__preparedStmtOfLocationDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM location WHERE location = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfLocationUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE location SET keyId = ?, pubKey = ? WHERE location = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<List<LocationEntity>> getAll() {
    final String _sql = "SELECT * FROM location";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LocationListQuery(this, _stmt));
  }

  @Override
  public Maybe<LocationEntity> getForDevice(final String address) {
    final String _sql = "SELECT location.* FROM location INNER JOIN device ON device.location = location.location WHERE device.address = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (address == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, address);
    }
    return Maybe.fromCallable(new LocationLookupQuery(this, _stmt));
  }

  @Override
  public Maybe<LocationEntity> get(final String location) {
    final String _sql = "SELECT * FROM location WHERE location = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (location == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, location);
    }
    return Maybe.fromCallable(new LocationFetchQuery(this, _stmt));
  }

  @Override
  public void saveLocation(final String location, final byte[] keyId, final byte[] pubKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLocationUpdate.acquire();
    _stmt.bindBlob(1, keyId);
    _stmt.bindBlob(2, pubKey);
    if (location == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, location);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLocationUpdate.release(_stmt);
    }
  }

  @Override
  public void saveLocation(final LocationEntity location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String location) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLocationDelete.acquire();
    if (location == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, location);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLocationDelete.release(_stmt);
    }
  }
}
