package app.ble.repository.accesslog.dao;


import app.ble.repository.accesslog.entity.AccessLog;
import app.ble.repository.accesslog.entity.AccessLogEvent;
import app.ble.repository.converter.DateConverter;
import app.ble.repository.converter.OpeningTypeConverter;
import app.ble.repository.converter.StateConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"deprecation", "unchecked", "all"})
public final class AccessLogRoomDao implements AccessLogDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AccessLog> __insertionAdapterOfAccessLog;

  public final EntityInsertionAdapter<AccessLogEvent> __insertionAdapterOfAccessLogEvent;

  public final DateConverter __dateConverter = new DateConverter();

  public final StateConverter __stateConverter = new StateConverter();

  public final OpeningTypeConverter __openingTypeConverter = new OpeningTypeConverter();

  public AccessLogRoomDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessLog = new EntityInsertionAdapter<AccessLog>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `access_log` (`accessLogId`,`mac`,`deviceName`,`scannedTime`,`connectionTime`,`startOpeningTime`,`endOpeningTime`,`success`,`state`,`openingType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLog value) {
        stmt.bindLong(1, value.accessLogId);
        if (value.mac == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mac);
        }
        if (value.deviceName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceName);
        }
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.scannedTime);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.connectionTime);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.toTimestamp(value.startOpeningTime);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateConverter.toTimestamp(value.endOpeningTime);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.success ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final String _tmp_5;
        _tmp_5 = value.state != null ? value.state.name() : null;
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = value.openingType != null ? value.openingType.name() : null;
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfAccessLogEvent = new EntityInsertionAdapter<AccessLogEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `access_log_event` (`accessLogEventId`,`accessLogId`,`time`,`state`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLogEvent value) {
        stmt.bindLong(1, value.accessLogEventId);
        stmt.bindLong(2, value.accessLogId);
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.time);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = value.state != null ? value.state.name() : null;
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AccessLog>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `access_log` WHERE `accessLogId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLog value) {
        stmt.bindLong(1, value.accessLogId);
      }
    };
    new EntityDeletionOrUpdateAdapter<AccessLogEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `access_log_event` WHERE `accessLogEventId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessLogEvent value) {
        stmt.bindLong(1, value.accessLogEventId);
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_log";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_log_event";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_log_event WHERE accessLogId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_log WHERE accessLogId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertAccessLog(final AccessLog accessLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccessLog.insertAndReturnId(accessLog);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAccessLog(final AccessLogEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessLogEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
