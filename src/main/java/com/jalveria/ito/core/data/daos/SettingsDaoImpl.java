/*
 * Reads and writes Settings rows in the `Settings` table through Room. saveSettings writes with
 * the INSERT OR REPLACE adapter inside a transaction. getSettings runs a one-shot query off the
 * main thread, and observeSettings wraps the same query in LiveData that re-runs when the table
 * changes. Both readers map columns by name to the Settings constructor, while the writer binds by
 * position. The two feature lists and the current lift call pass through the shared Converters
 * instance as strings, and the boolean is stored as 1 or 0. A new column must therefore be added
 * to the insert SQL, its bind indexes and both readers together.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolor.kone.residential.data.entities.Settings;
import com.jalveria.ito.core.data.Converters;
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel;
import com.jalveria.ito.core.tochange.Feature;

import java.util.List;
import java.util.concurrent.Callable;

public final class SettingsDaoImpl implements SettingsDao {
  /**
   * Database that every statement, transaction and table-invalidation callback in this class goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter with OR REPLACE conflict handling; saveSettings is its only caller in this
   * class.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings_1;

  /**
   * One Converters instance serves both directions: a list written by featuresToString is read
   * back by stringToFeatures, and a lift call written by currentLiftCallToJson is read back by
   * stringToCurrentLiftCallModel.
   */
  private final Converters __converters = new Converters();

  public SettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Settings` (`settingsId`,`pushToken`,`grantedFeaturesForUser`,`enabledFeatures`,`askForBatteryOptimization`,`selectedFacilityPermission`,`currentLiftCall`,`widgetPermissionId`,`widgetLiftGroupId`,`widgetDoorId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSettingsId());
        }
        if (value.getPushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPushToken());
        }
        String _tmp = __converters.featuresToString(value.getGrantedFeaturesForUser());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        String _tmp_1 = __converters.featuresToString(value.getEnabledFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2 = value.getAskForBatteryOptimization() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getSelectedFacilityPermission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedFacilityPermission());
        }
        String _tmp_3 = __converters.currentLiftCallToJson(value.getCurrentLiftCall());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getWidgetPermissionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetPermissionId());
        }
        if (value.getWidgetLiftGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetLiftGroupId());
        }
        if (value.getWidgetDoorId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetDoorId());
        }
      }
    };
    // With OR REPLACE, if a row clashes with an existing row on a primary key or unique
    // constraint, SQLite deletes the old row and inserts this one. A save therefore overwrites
    // instead of failing: saving twice with the same key value leaves one row holding the second
    // save's values.
    this.__insertionAdapterOfSettings_1 = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // The ten column names here fix the positions 1 to 10 that bind uses below. Reordering one
        // side without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `Settings` (`settingsId`,`pushToken`,`grantedFeaturesForUser`,`enabledFeatures`,`askForBatteryOptimization`,`selectedFacilityPermission`,`currentLiftCall`,`widgetPermissionId`,`widgetLiftGroupId`,`widgetDoorId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        // settingsId is a boxed Integer, so a null is bound as SQL NULL instead of being unboxed
        // into bindLong, which would throw a NullPointerException.
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSettingsId());
        }
        if (value.getPushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPushToken());
        }
        // The feature list is first turned into a single string. If the converter returns null,
        // the column gets SQL NULL, and on read the stored value goes back through
        // stringToFeatures.
        String _tmp = __converters.featuresToString(value.getGrantedFeaturesForUser());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        String _tmp_1 = __converters.featuresToString(value.getEnabledFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The boolean is stored as 1 for true and 0 for false; both readers treat any nonzero
        // value as true.
        final int _tmp_2 = value.getAskForBatteryOptimization() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getSelectedFacilityPermission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedFacilityPermission());
        }
        // The current lift call is stored as the string from currentLiftCallToJson, and a null
        // result is stored as SQL NULL.
        String _tmp_3 = __converters.currentLiftCallToJson(value.getCurrentLiftCall());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // The three widget ids are plain nullable strings, each bound as SQL NULL when absent.
        if (value.getWidgetPermissionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetPermissionId());
        }
        if (value.getWidgetLiftGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetLiftGroupId());
        }
        if (value.getWidgetDoorId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetDoorId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Settings` WHERE `settingsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSettingsId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Settings` SET `settingsId` = ?,`pushToken` = ?,`grantedFeaturesForUser` = ?,`enabledFeatures` = ?,`askForBatteryOptimization` = ?,`selectedFacilityPermission` = ?,`currentLiftCall` = ?,`widgetPermissionId` = ?,`widgetLiftGroupId` = ?,`widgetDoorId` = ? WHERE `settingsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getSettingsId());
        }
        if (value.getPushToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPushToken());
        }
        String _tmp = __converters.featuresToString(value.getGrantedFeaturesForUser());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        String _tmp_1 = __converters.featuresToString(value.getEnabledFeatures());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2 = value.getAskForBatteryOptimization() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getSelectedFacilityPermission() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedFacilityPermission());
        }
        String _tmp_3 = __converters.currentLiftCallToJson(value.getCurrentLiftCall());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getWidgetPermissionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidgetPermissionId());
        }
        if (value.getWidgetLiftGroupId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWidgetLiftGroupId());
        }
        if (value.getWidgetDoorId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWidgetDoorId());
        }
        if (value.getSettingsId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSettingsId());
        }
      }
    };
  }

  /**
   * Returns the first row of the table as a Settings object, or null when the table is empty, and
   * blocks the calling thread for the query.
   */
  @Override
  public Settings getSettings() {
    // The query has no WHERE, ORDER BY or LIMIT, and only the first row is read. If the table ever
    // holds more than one row, the query does not fix which one comes back.
    final String _sql = "SELECT * FROM Settings";
    // The statement comes from Room's shared pool with zero bind arguments and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws an IllegalStateException when called on the main thread, unless the database was
    // built to allow main-thread queries.
    __db.assertNotMainThread();
    // false takes the cursor as is without copying it into memory, and null means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column such as widgetDoorId is missing from the result, so
      // the schema and this reader must stay in step.
      final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
      final int _cursorIndexOfPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pushToken");
      final int _cursorIndexOfGrantedFeaturesForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedFeaturesForUser");
      final int _cursorIndexOfEnabledFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFeatures");
      final int _cursorIndexOfAskForBatteryOptimization = CursorUtil.getColumnIndexOrThrow(_cursor, "askForBatteryOptimization");
      final int _cursorIndexOfSelectedFacilityPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedFacilityPermission");
      final int _cursorIndexOfCurrentLiftCall = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLiftCall");
      final int _cursorIndexOfWidgetPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPermissionId");
      final int _cursorIndexOfWidgetLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetLiftGroupId");
      final int _cursorIndexOfWidgetDoorId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDoorId");
      final Settings _result;
      // moveToFirst returns false for an empty result, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final Integer _tmpSettingsId;
        // Checked with isNull first so that a NULL id becomes a null Integer instead of whatever
        // getInt returns for NULL, keeping it distinct from a real id of 0.
        if (_cursor.isNull(_cursorIndexOfSettingsId)) {
          _tmpSettingsId = null;
        } else {
          _tmpSettingsId = _cursor.getInt(_cursorIndexOfSettingsId);
        }
        final String _tmpPushToken;
        _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken);
        final List<Feature> _tmpGrantedFeaturesForUser;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfGrantedFeaturesForUser);
        _tmpGrantedFeaturesForUser = __converters.stringToFeatures(_tmp);
        final List<Feature> _tmpEnabledFeatures;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEnabledFeatures);
        _tmpEnabledFeatures = __converters.stringToFeatures(_tmp_1);
        final boolean _tmpAskForBatteryOptimization;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAskForBatteryOptimization);
        // Any nonzero value counts as true: a stored 1 gives true and a stored 0 gives false.
        _tmpAskForBatteryOptimization = _tmp_2 != 0;
        final String _tmpSelectedFacilityPermission;
        _tmpSelectedFacilityPermission = _cursor.getString(_cursorIndexOfSelectedFacilityPermission);
        final CurrentLiftCallModel _tmpCurrentLiftCall;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCurrentLiftCall);
        // The stored string goes to the converter without a check, so what a NULL column becomes
        // is up to stringToCurrentLiftCallModel.
        _tmpCurrentLiftCall = __converters.stringToCurrentLiftCallModel(_tmp_3);
        final String _tmpWidgetPermissionId;
        _tmpWidgetPermissionId = _cursor.getString(_cursorIndexOfWidgetPermissionId);
        final String _tmpWidgetLiftGroupId;
        _tmpWidgetLiftGroupId = _cursor.getString(_cursorIndexOfWidgetLiftGroupId);
        final String _tmpWidgetDoorId;
        _tmpWidgetDoorId = _cursor.getString(_cursorIndexOfWidgetDoorId);
        // Arguments are positional and must follow the Settings constructor's parameter order. Two
        // swapped String arguments would still compile but would put values in the wrong fields.
        _result = new Settings(_tmpSettingsId,_tmpPushToken,_tmpGrantedFeaturesForUser,_tmpEnabledFeatures,_tmpAskForBatteryOptimization,_tmpSelectedFacilityPermission,_tmpCurrentLiftCall,_tmpWidgetPermissionId,_tmpWidgetLiftGroupId,_tmpWidgetDoorId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a converter throws
      // partway through the read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData holding the first Settings row, or null when the table is empty, and
   * refreshes it whenever the Settings table changes.
   */
  @Override
  public LiveData<Settings> observeSettings() {
    final String _sql = "SELECT * FROM Settings";
    // Acquired once and reused by every re-run of the callable below, so it cannot be released
    // after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the Settings table. After a write such as saveSettings
    // commits, and while the LiveData has active observers, the callable runs again on Room's
    // query executor and the new value is posted. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Settings"}, false, new Callable<Settings>() {
      @Override
      public Settings call() throws Exception {
        // Unlike getSettings, there is no main-thread assertion here, because the LiveData runs
        // this callable on a background executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
          final int _cursorIndexOfPushToken = CursorUtil.getColumnIndexOrThrow(_cursor, "pushToken");
          final int _cursorIndexOfGrantedFeaturesForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "grantedFeaturesForUser");
          final int _cursorIndexOfEnabledFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFeatures");
          final int _cursorIndexOfAskForBatteryOptimization = CursorUtil.getColumnIndexOrThrow(_cursor, "askForBatteryOptimization");
          final int _cursorIndexOfSelectedFacilityPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedFacilityPermission");
          final int _cursorIndexOfCurrentLiftCall = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLiftCall");
          final int _cursorIndexOfWidgetPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPermissionId");
          final int _cursorIndexOfWidgetLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetLiftGroupId");
          final int _cursorIndexOfWidgetDoorId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetDoorId");
          final Settings _result;
          // Row mapping mirrors getSettings field for field, so a change to one reader has to be
          // copied to the other.
          if(_cursor.moveToFirst()) {
            final Integer _tmpSettingsId;
            if (_cursor.isNull(_cursorIndexOfSettingsId)) {
              _tmpSettingsId = null;
            } else {
              _tmpSettingsId = _cursor.getInt(_cursorIndexOfSettingsId);
            }
            final String _tmpPushToken;
            _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken);
            final List<Feature> _tmpGrantedFeaturesForUser;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfGrantedFeaturesForUser);
            _tmpGrantedFeaturesForUser = __converters.stringToFeatures(_tmp);
            final List<Feature> _tmpEnabledFeatures;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEnabledFeatures);
            _tmpEnabledFeatures = __converters.stringToFeatures(_tmp_1);
            final boolean _tmpAskForBatteryOptimization;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAskForBatteryOptimization);
            _tmpAskForBatteryOptimization = _tmp_2 != 0;
            final String _tmpSelectedFacilityPermission;
            _tmpSelectedFacilityPermission = _cursor.getString(_cursorIndexOfSelectedFacilityPermission);
            final CurrentLiftCallModel _tmpCurrentLiftCall;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCurrentLiftCall);
            _tmpCurrentLiftCall = __converters.stringToCurrentLiftCallModel(_tmp_3);
            final String _tmpWidgetPermissionId;
            _tmpWidgetPermissionId = _cursor.getString(_cursorIndexOfWidgetPermissionId);
            final String _tmpWidgetLiftGroupId;
            _tmpWidgetLiftGroupId = _cursor.getString(_cursorIndexOfWidgetLiftGroupId);
            final String _tmpWidgetDoorId;
            _tmpWidgetDoorId = _cursor.getString(_cursorIndexOfWidgetDoorId);
            _result = new Settings(_tmpSettingsId,_tmpPushToken,_tmpGrantedFeaturesForUser,_tmpEnabledFeatures,_tmpAskForBatteryOptimization,_tmpSelectedFacilityPermission,_tmpCurrentLiftCall,_tmpWidgetPermissionId,_tmpWidgetLiftGroupId,_tmpWidgetDoorId);
          } else {
            // An empty table posts null, so observers must handle a null Settings.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays acquired for later runs.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, which ties
      // its lifetime to the LiveData and not to any single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes the settings in their own transaction through the REPLACE adapter, so an existing row
   * with the same key is overwritten.
   */
  @Override
  public void saveSettings(final Settings settings) {
    // Same main-thread guard as getSettings; the write blocks the caller.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettings_1.insert(settings);
      // Marks the transaction for commit. If insert throws, this line is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case so the transaction is always closed, committing only when it was marked
      // successful above.
      __db.endTransaction();
    }
  }
}
