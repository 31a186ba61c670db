package app.ble.repository.device.dao;

import app.ble.lock.core.data.repository.device.db.entity.LocationEntity;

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
}
