package app.ble.repository.device.dao;

import app.ble.lock.core.data.repository.device.db.entity.DeviceEntity;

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
      statement.l();
    }

  @Override
  @SuppressWarnings("unchecked")
  public DeviceEntity call() {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.c(_cursor, "address");
      final int _cursorIndexOfName = CursorUtil.c(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.c(_cursor, "version");
      final int _cursorIndexOfCounter = CursorUtil.c(_cursor, "counter");
      final int _cursorIndexOfActivated = CursorUtil.c(_cursor, "activated");
      final int _cursorIndexOfLocation = CursorUtil.c(_cursor, "location");
      final int _cursorIndexOfShow = CursorUtil.c(_cursor, "show");
      final int _cursorIndexOfMinRssi = CursorUtil.c(_cursor, "minRssi");
      final int _cursorIndexOfMaxRssi = CursorUtil.c(_cursor, "maxRssi");
      final int _cursorIndexOfDynamicRssiThreshold = CursorUtil.c(_cursor, "dynamicRssiThreshold");
      final int _cursorIndexOfRssiThreashold = CursorUtil.c(_cursor, "rssiThreashold");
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
