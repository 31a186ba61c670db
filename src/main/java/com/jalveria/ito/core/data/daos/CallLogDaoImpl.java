/*
 * Implements CallLogDao on a Room database, writing each method's SQL and mapping cursor rows to
 * CallLogEntry through one shared Converters instance. The writes, insertEntry and
 * deleteByTimestamp, go through CoroutinesRoom.execute with inTransaction true and open an
 * explicit transaction. The reads pass false. Each read binds its arguments on the caller's thread
 * and runs the query inside a Callable. Each one-shot RoomSQLiteQuery comes from Room's pool and
 * is released after its single run. The Flow query reruns after every write to the CallLogEntry
 * table, so it keeps its statement until its Callable is finalized.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalveria.ito.core.data.Converters;
import com.jalveria.ito.core.data.entities.CallLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallLogDaoImpl implements CallLogDao {
  // The database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // The insertion adapter insertEntry uses; its SQL is INSERT OR REPLACE.
  private final EntityInsertionAdapter<CallLogEntry> __insertionAdapterOfCallLogEntry;

  // One DELETE statement reused across deleteByTimestamp calls; every acquire must be paired with
  // a release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTimestamp;

  // Used by both the binding code and the row-mapping code, so stored text and read-back values go
  // through the same conversions. Field initializers run before the constructor body, so it is set
  // before any adapter is built.
  private final Converters converter = new Converters();

  // Stores the database and builds statement objects. Of these, only the REPLACE insert adapter
  // and the delete-by-timestamp statement are kept in fields for the methods below.
  public CallLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Created but never used by this DAO
    new EntityInsertionAdapter<CallLogEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CallLogEntry` (`timestamp`,`sipAccount`,`type`,`deviceDescription`,`imagePaths`,`reason`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogEntry value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getSipAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSipAccount());
        }
        String _tmp;
        _tmp = converter.callLogbookEntryTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDeviceDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceDescription());
        }
        String _tmp_1;
        _tmp_1 = converter.stringListToJson(value.getImagePaths());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = converter.reasonTypeToString(value.getReason());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfCallLogEntry = new EntityInsertionAdapter<CallLogEntry>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key constraint, OR REPLACE makes SQLite delete
        // the existing row and insert this one instead of aborting.
        return "INSERT OR REPLACE INTO `CallLogEntry` (`timestamp`,`sipAccount`,`type`,`deviceDescription`,`imagePaths`,`reason`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogEntry value) {
        // Bind indexes follow the column order in the INSERT: 1 timestamp, 2 sipAccount, 3 type, 4
        // deviceDescription, 5 imagePaths, 6 reason.
        stmt.bindLong(1, value.getTimestamp());
        if (value.getSipAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSipAccount());
        }
        String _tmp;
        // Converted values can be null, so each one is checked and stored as SQL NULL rather than
        // passed to bindString.
        _tmp = converter.callLogbookEntryTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDeviceDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceDescription());
        }
        String _tmp_1;
        // The whole image path list is stored as one text value; the read methods turn it back
        // with stringToStringList.
        _tmp_1 = converter.stringListToJson(value.getImagePaths());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = converter.reasonTypeToString(value.getReason());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    // Created but never used by this DAO
    new EntityDeletionOrUpdateAdapter<CallLogEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CallLogEntry` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogEntry value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    // Created but never used by this DAO
    new EntityDeletionOrUpdateAdapter<CallLogEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CallLogEntry` SET `timestamp` = ?,`sipAccount` = ?,`type` = ?,`deviceDescription` = ?,`imagePaths` = ?,`reason` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogEntry value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getSipAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSipAccount());
        }
        String _tmp;
        _tmp = converter.callLogbookEntryTypeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDeviceDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceDescription());
        }
        String _tmp_1;
        _tmp_1 = converter.stringListToJson(value.getImagePaths());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        String _tmp_2;
        _tmp_2 = converter.reasonTypeToString(value.getReason());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        stmt.bindLong(7, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteByTimestamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a long bound, `is` behaves like `=`; unlike `=`, it would also treat NULL as equal
        // to NULL, but only a long is ever bound here.
        final String _query = "DELETE FROM CallLogEntry WHERE timestamp is ?";
        return _query;
      }
    };
  }

  // The true argument sends the work down Room's transaction path. If insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public Object insertEntry(final CallLogEntry callInfo, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCallLogEntry.insert(callInfo);
          // Must come after insert and before endTransaction; without it, endTransaction discards
          // the insert.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns entries whose sipAccount equals any of the given accounts. Example: {"a","b"} builds
  // `SELECT * FROM CallLogEntry WHERE sipAccount IN(?,?)`, binding "a" at index 1 and "b" at index
  // 2. An empty array leaves `IN()`, which SQLite accepts and which matches no row.
  @Override
  public Object getBySipAccounts(String[] sipAccounts,
      Continuation<? super List<CallLogEntry>> p1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM CallLogEntry WHERE sipAccount IN(");
    final int _inputSize = sipAccounts.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per placeholder; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sipAccounts) {
      // A null element is bound as NULL. NULL never compares equal inside IN, so it matches no
      // row, not even rows whose sipAccount is null.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Callable<List<CallLogEntry>> _callable = new Callable<List<CallLogEntry>>() {
      @Override
      public List<CallLogEntry> call() throws Exception {
        // Runs inside the Callable, so the query executes on the executor CoroutinesRoom picks,
        // not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // here instead of letting the loop read the wrong data.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "sipAccount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
          final int _cursorIndexOfImagePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaths");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          // Presized to the cursor's row count; with no rows it stays empty and is still returned,
          // not null.
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLogEntry _item_1;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipAccount;
            _tmpSipAccount = _cursor.getString(_cursorIndexOfSipAccount);
            final CallLogEntry.CallLogbookEntryType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // Text columns go back through the same converter the insert adapter used, so enum and
            // list values come back as they were stored.
            _tmpType = converter.stringToCallLogbookEntryType(_tmp);
            final String _tmpDeviceDescription;
            _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription);
            final List<String> _tmpImagePaths;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImagePaths);
            _tmpImagePaths = converter.stringToStringList(_tmp_1);
            final CallLogEntry.ReasonType _tmpReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReason);
            _tmpReason = converter.stringToReasonType(_tmp_2);
            _item_1 = new CallLogEntry(_tmpTimestamp,_tmpSipAccount,_tmpType,_tmpDeviceDescription,_tmpImagePaths,_tmpReason);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool even if mapping a row
          // throws. Because of the release, this Callable must not run twice.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // False runs the read without a transaction; the return value is the list or the suspension
    // marker.
    return CoroutinesRoom.execute(__db, false, _callable, p1);
  }

  // Builds the same IN query and bindings as getBySipAccounts, but hands back a Flow instead of a
  // single result.
  @Override
  public Flow<List<CallLogEntry>> observeBySipAccounts(String[] allowedSipAccounts) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM CallLogEntry WHERE sipAccount IN(");
    final int _inputSize = allowedSipAccounts.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The accounts are bound once here. Replacing array elements after this call does not change
    // which accounts the Flow queries.
    for (String _item : allowedSipAccounts) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Listing CallLogEntry makes Room rerun call() after writes to that table and emit a fresh
    // list each time; false means each run has no transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CallLogEntry"}, new Callable<List<CallLogEntry>>() {
      // Because call() repeats, the statement must outlive any single run. It goes back to the
      // pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CallLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "sipAccount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
          final int _cursorIndexOfImagePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaths");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLogEntry _item_1;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipAccount;
            _tmpSipAccount = _cursor.getString(_cursorIndexOfSipAccount);
            final CallLogEntry.CallLogbookEntryType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = converter.stringToCallLogbookEntryType(_tmp);
            final String _tmpDeviceDescription;
            _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription);
            final List<String> _tmpImagePaths;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImagePaths);
            _tmpImagePaths = converter.stringToStringList(_tmp_1);
            final CallLogEntry.ReasonType _tmpReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReason);
            _tmpReason = converter.stringToReasonType(_tmp_2);
            _item_1 = new CallLogEntry(_tmpTimestamp,_tmpSipAccount,_tmpType,_tmpDeviceDescription,_tmpImagePaths,_tmpReason);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; releasing _statement here would break the next
          // rerun.
          _cursor.close();
        }
      }
    });
  }

  // Returns the entry whose timestamp matches, or null through the continuation when none does. If
  // several rows match, only the first one the cursor yields is mapped.
  @Override
  public Object getByTimestamp(long timestamp, Continuation<? super CallLogEntry> p1) {
    final String _sql = "SELECT * FROM CallLogEntry WHERE timestamp is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);
    final Callable<CallLogEntry> _callable = new Callable<CallLogEntry>() {
      @Override
      public CallLogEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "sipAccount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
          final int _cursorIndexOfImagePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaths");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final CallLogEntry _result;
          // moveToFirst returns false on an empty result, which is the null case; rows after the
          // first are never read.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipAccount;
            _tmpSipAccount = _cursor.getString(_cursorIndexOfSipAccount);
            final CallLogEntry.CallLogbookEntryType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = converter.stringToCallLogbookEntryType(_tmp);
            final String _tmpDeviceDescription;
            _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription);
            final List<String> _tmpImagePaths;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImagePaths);
            _tmpImagePaths = converter.stringToStringList(_tmp_1);
            final CallLogEntry.ReasonType _tmpReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReason);
            _tmpReason = converter.stringToReasonType(_tmp_2);
            _result = new CallLogEntry(_tmpTimestamp,_tmpSipAccount,_tmpType,_tmpDeviceDescription,_tmpImagePaths,_tmpReason);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its one run, like the other one-shot reads.
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, p1);
  }

  // Acquires the shared statement inside the Callable, binds the timestamp and deletes within a
  // transaction. A timestamp with no matching row deletes nothing and raises no error.
  @Override
  public Object deleteByTimestamp(final long timestamp, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring hands out the shared compiled statement, so its binding must be set again on
        // every call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTimestamp.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs first, then the statement is released. Both sit in finally, so the
          // statement is returned even when the delete throws.
          __db.endTransaction();
          __preparedStmtOfDeleteByTimestamp.release(_stmt);
        }
      }
    }, p1);
  }

  // Reads every row. The SQL has no ORDER BY, so row order is whatever SQLite returns; an empty
  // table gives an empty list.
  @Override
  public Object getAll(Continuation<? super List<CallLogEntry>> p0) {
    final String _sql = "SELECT * FROM CallLogEntry";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<CallLogEntry>> _callable = new Callable<List<CallLogEntry>>() {
      @Override
      public List<CallLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfSipAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "sipAccount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDeviceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDescription");
          final int _cursorIndexOfImagePaths = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePaths");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final List<CallLogEntry> _result = new ArrayList<CallLogEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLogEntry _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSipAccount;
            _tmpSipAccount = _cursor.getString(_cursorIndexOfSipAccount);
            final CallLogEntry.CallLogbookEntryType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = converter.stringToCallLogbookEntryType(_tmp);
            final String _tmpDeviceDescription;
            _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription);
            final List<String> _tmpImagePaths;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImagePaths);
            _tmpImagePaths = converter.stringToStringList(_tmp_1);
            final CallLogEntry.ReasonType _tmpReason;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfReason);
            _tmpReason = converter.stringToReasonType(_tmp_2);
            _item = new CallLogEntry(_tmpTimestamp,_tmpSipAccount,_tmpType,_tmpDeviceDescription,_tmpImagePaths,_tmpReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, p0);
  }
}
