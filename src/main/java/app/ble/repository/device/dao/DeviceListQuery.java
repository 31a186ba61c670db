package app.ble.repository.device.dao;

import app.ble.repository.device.entity.DeviceEntity;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public class DeviceListQuery implements Callable<List<DeviceEntity>> {
  public final DeviceRoomDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public DeviceListQuery(final DeviceRoomDaoImpl dao, final RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

  @Override
  public void finalize() {
      statement.release();
    }

  @Override
  @SuppressWarnings("unchecked")
  public List<DeviceEntity> call() {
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
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceEntity _item;
        _item = new DeviceEntity();
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.version = _cursor.getString(_cursorIndexOfVersion);
        _item.counter = _cursor.getShort(_cursorIndexOfCounter);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActivated);
        _item.activated = _tmp != 0;
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
        _item.show = _tmp_1 != 0;
        _item.minRssi = _cursor.getInt(_cursorIndexOfMinRssi);
        _item.maxRssi = _cursor.getInt(_cursorIndexOfMaxRssi);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDynamicRssiThreshold);
        _item.dynamicRssiThreshold = _tmp_2 != 0;
        _item.rssiThreashold = _cursor.getInt(_cursorIndexOfRssiThreashold);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
