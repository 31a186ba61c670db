package app.ble.repository.device.dao;

import app.ble.repository.device.entity.LocationEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public class LocationLookupQuery implements Callable<LocationEntity> {
  public final LocationRoomDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public LocationLookupQuery(final LocationRoomDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

  @Override
  public void finalize() {
      statement.release();
    }

  @Override
  @SuppressWarnings("unchecked")
  public LocationEntity call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfPubKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pubKey");
      final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
      final LocationEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new LocationEntity();
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.keyId = _cursor.getBlob(_cursorIndexOfKeyId);
        _result.pubKey = _cursor.getBlob(_cursorIndexOfPubKey);
        _result.authId = _cursor.getBlob(_cursorIndexOfAuthId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
