package app.ble.repository.device.dao;

import app.ble.repository.device.entity.LocationEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public class LocationListQuery implements Callable<List<LocationEntity>> {
  public final LocationRoomDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public LocationListQuery(final LocationRoomDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

  @Override
  public void finalize() {
      statement.release();
    }

  @Override
  @SuppressWarnings("unchecked")
  public List<LocationEntity> call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "keyId");
      final int _cursorIndexOfPubKey = CursorUtil.getColumnIndexOrThrow(_cursor, "pubKey");
      final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "authId");
      final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationEntity _item;
        _item = new LocationEntity();
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.keyId = _cursor.getBlob(_cursorIndexOfKeyId);
        _item.pubKey = _cursor.getBlob(_cursorIndexOfPubKey);
        _item.authId = _cursor.getBlob(_cursorIndexOfAuthId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
