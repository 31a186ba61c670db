package app.ble.repository.device.dao;

import app.ble.repository.device.entity.DeviceEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public class DeviceQuery implements Callable<DeviceEntity> {
  public final DeviceRoomDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public DeviceQuery(final DeviceRoomDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

  @Override
  public void finalize() {
      statement.release();
    }

  @Override
  @SuppressWarnings("unchecked")
  public DeviceEntity call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "counter");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfMinRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "minRssi");
      final int _cursorIndexOfMaxRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRssi");
      final int _cursorIndexOfDynamicRssiThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicRssiThreshold");
      final int _cursorIndexOfRssiThreashold = CursorUtil.getColumnIndexOrThrow(_cursor, "rssiThreashold");
      final DeviceEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceEntity();
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.version = _cursor.getString(_cursorIndexOfVersion);
        _result.counter = _cursor.getShort(_cursorIndexOfCounter);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActivated);
        _result.activated = _tmp != 0;
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
        _result.show = _tmp_1 != 0;
        _result.minRssi = _cursor.getInt(_cursorIndexOfMinRssi);
        _result.maxRssi = _cursor.getInt(_cursorIndexOfMaxRssi);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDynamicRssiThreshold);
        _result.dynamicRssiThreshold = _tmp_2 != 0;
        _result.rssiThreashold = _cursor.getInt(_cursorIndexOfRssiThreashold);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
