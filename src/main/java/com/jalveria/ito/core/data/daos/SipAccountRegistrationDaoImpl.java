/*
 * Stores SipAccountRegistration rows in the `SipAccountRegistration` table through Room. saveAll
 * inserts a whole list in one transaction with OR REPLACE conflict handling, getAllRegistrations
 * reads every row back into a list, and clearAll empties the table with a pooled delete statement.
 * Reads map columns by name, while writes bind sipNumber, fireBasePushToken and registeredTime by
 * position 1 to 3. All three methods block the caller and refuse to run on the main thread.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolor.kone.residential.data.entities.SipAccountRegistration;

import java.util.ArrayList;
import java.util.List;

public final class SipAccountRegistrationDaoImpl implements SipAccountRegistrationDao {
  /**
   * Database used for every query, transaction and pooled statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * REPLACE insertion adapter; saveAll is its only caller in this class.
   */
  private final EntityInsertionAdapter<SipAccountRegistration> __insertionAdapterOfSipAccountRegistration_1;

  /**
   * Pooled DELETE statement reused by each clearAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SipAccountRegistrationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<SipAccountRegistration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SipAccountRegistration` (`sipNumber`,`fireBasePushToken`,`registeredTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SipAccountRegistration value) {
        if (value.getSipNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSipNumber());
        }
        if (value.getFireBasePushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFireBasePushToken());
        }
        stmt.bindLong(3, value.getRegisteredTime());
      }
    };
    // A list entry that clashes with an existing row on a key or unique constraint replaces that
    // row. Saving two registrations with the same key value leaves one row holding the later
    // values.
    this.__insertionAdapterOfSipAccountRegistration_1 = new EntityInsertionAdapter<SipAccountRegistration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SipAccountRegistration` (`sipNumber`,`fireBasePushToken`,`registeredTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SipAccountRegistration value) {
        // Both string columns are bound as SQL NULL when the getter returns null.
        if (value.getSipNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSipNumber());
        }
        if (value.getFireBasePushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFireBasePushToken());
        }
        // registeredTime is bound with no null check, unlike the two strings above.
        stmt.bindLong(3, value.getRegisteredTime());
      }
    };
    new EntityDeletionOrUpdateAdapter<SipAccountRegistration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SipAccountRegistration` WHERE `sipNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SipAccountRegistration value) {
        if (value.getSipNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSipNumber());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<SipAccountRegistration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SipAccountRegistration` SET `sipNumber` = ?,`fireBasePushToken` = ?,`registeredTime` = ? WHERE `sipNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SipAccountRegistration value) {
        if (value.getSipNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSipNumber());
        }
        if (value.getFireBasePushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFireBasePushToken());
        }
        stmt.bindLong(3, value.getRegisteredTime());
        if (value.getSipNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSipNumber());
        }
      }
    };
    // The statement takes no arguments and deletes every row in the table.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SipAccountRegistration";
        return _query;
      }
    };
  }

  /**
   * Returns every row in cursor order; an empty table gives an empty list, never null.
   */
  @Override
  public List<SipAccountRegistration> getAllRegistrations() {
    final String _sql = "SELECT * FROM SipAccountRegistration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    // The query runs on the calling thread, without copying the cursor and without cancellation
    // support.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sipNumber");
      final int _cursorIndexOfFireBasePushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fireBasePushToken");
      final int _cursorIndexOfRegisteredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredTime");
      // Pre-sized to the row count so that adding each row never grows the list.
      final List<SipAccountRegistration> _result = new ArrayList<SipAccountRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SipAccountRegistration _item;
        final String _tmpSipNumber;
        _tmpSipNumber = _cursor.getString(_cursorIndexOfSipNumber);
        final String _tmpFireBasePushToken;
        _tmpFireBasePushToken = _cursor.getString(_cursorIndexOfFireBasePushToken);
        final long _tmpRegisteredTime;
        // Read as a long with no NULL check, matching the unchecked bind on write.
        _tmpRegisteredTime = _cursor.getLong(_cursorIndexOfRegisteredTime);
        // Constructor arguments are positional: sipNumber, then the push token, then the time.
        _item = new SipAccountRegistration(_tmpSipNumber,_tmpFireBasePushToken,_tmpRegisteredTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All entries are written in one transaction, so a failure on any entry rolls back the whole
   * batch; an empty list writes no rows.
   */
  @Override
  public void saveAll(final List<SipAccountRegistration> sipAccountRegistrations) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSipAccountRegistration_1.insert(sipAccountRegistrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every registration in one transaction.
   */
  @Override
  public void clearAll() {
    __db.assertNotMainThread();
    // Acquired before the transaction starts and released in the finally block after it ends, so
    // the pooled statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }
}
