/*
 * Stores lift calls in the LiftCall table with Room and reads them back as a single current call.
 * insertCall and clearCalls are blocking writes, each wrapped in its own transaction.
 * getCurrentCall is a blocking read, and observeCalls wraps the same SELECT in a Flow that Room
 * re-runs whenever the LiftCall table changes, so writes from the other methods reach its
 * collectors. Every read maps only the first row: the id, two state columns decoded through the
 * shared Converters instance, and nine flat columns folded back into an optional
 * CurrentLiftCallModel. Writes use the reverse mapping, with a null model written as nine NULLs.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalveria.ito.core.data.Converters;
import com.jalveria.ito.core.data.entities.CurrentLiftCallModel;
import com.jalveria.ito.core.data.entities.LiftCall;
import com.jalveria.ito.core.elevator.LiftStateTrackingService;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements LiftCallDao against the database handed to the constructor. All its fields are final,
 * so the adapters, statement and converter built at construction serve every later call.
 */
public final class LiftCallDaoImpl implements LiftCallDao {
    /**
     * All four operations run against this database, so their transactions and change
     * notifications go through the same Room instance.
     */
    private final RoomDatabase database;
    /**
     * Kept adapter behind insertCall. Its OR REPLACE conflict clause means inserting a call whose
     * id already exists overwrites that row instead of failing.
     */
    private final androidx.room.EntityInsertionAdapter<LiftCall> insertOrReplaceAdapter;
    /**
     * Holds one compiled DELETE that clearCalls borrows and returns on each call instead of
     * compiling it anew.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared by all adapters and both readers to turn state and stateModel into strings and back.
     * It is created with the instance, so adapters built in the constructor can already reach it.
     */
    private final Converters liftStateConverter = new Converters();

    public LiftCallDaoImpl(RoomDatabase database) {
        this.database = database;
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityInsertionAdapter<LiftCall>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert with an existing id fail, in contrast to the OR REPLACE
                // statement below.
                return "INSERT OR ABORT INTO `LiftCall` (`id`,`state`,`stateModel`,`sourceFloor`,`destinationFloor`,`liftGroupId`,`permissionId`,`favouritePosition`,`deviceId`,`calledTimestamp`,`webSocketInteractionTimeout`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiftCall call) {
                statement.bindLong(1, call.getId());
                String _tmp = liftStateConverter.liftStateToJson(call.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                String _tmp_1 = liftStateConverter.liftStateModelToJson(call.getStateModel());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }

                CurrentLiftCallModel _tmp_2 = call.getModel();
                if (_tmp_2 != null) {
                    if (_tmp_2.getSourceFloor() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmp_2.getSourceFloor());
                    }

                    if (_tmp_2.getDestinationFloor() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmp_2.getDestinationFloor());
                    }

                    if (_tmp_2.getLiftGroupId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2.getLiftGroupId());
                    }

                    if (_tmp_2.getPermissionId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmp_2.getPermissionId());
                    }

                    if (_tmp_2.getFavouritePosition() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, _tmp_2.getFavouritePosition().intValue());
                    }

                    if (_tmp_2.getDeviceId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_2.getDeviceId());
                    }

                    if (_tmp_2.getCalledTimestamp() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, _tmp_2.getCalledTimestamp());
                    }

                    if (_tmp_2.getWebSocketInteractionTimeout() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_2.getWebSocketInteractionTimeout());
                    }

                    if (_tmp_2.getName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_2.getName());
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }

            }
        };
        // Twelve placeholders in column order: 1 is the id, 2 and 3 are the converted state
        // strings, and 4 to 12 are the fields of the embedded CurrentLiftCallModel.
        this.insertOrReplaceAdapter = new androidx.room.EntityInsertionAdapter<LiftCall>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LiftCall` (`id`,`state`,`stateModel`,`sourceFloor`,`destinationFloor`,`liftGroupId`,`permissionId`,`favouritePosition`,`deviceId`,`calledTimestamp`,`webSocketInteractionTimeout`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiftCall call) {
                // The id is bound without a null check. It is the key that OR REPLACE matches on.
                statement.bindLong(1, call.getId());
                // The converter's string result may be null, which is bound as SQL NULL rather
                // than as text.
                String _tmp = liftStateConverter.liftStateToJson(call.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                String _tmp_1 = liftStateConverter.liftStateModelToJson(call.getStateModel());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }

                // The model is embedded rather than kept in its own table: its fields fill columns
                // 4 to 12 of this same row.
                CurrentLiftCallModel _tmp_2 = call.getModel();
                if (_tmp_2 != null) {
                    if (_tmp_2.getSourceFloor() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmp_2.getSourceFloor());
                    }

                    if (_tmp_2.getDestinationFloor() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmp_2.getDestinationFloor());
                    }

                    if (_tmp_2.getLiftGroupId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2.getLiftGroupId());
                    }

                    if (_tmp_2.getPermissionId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmp_2.getPermissionId());
                    }

                    if (_tmp_2.getFavouritePosition() == null) {
                        statement.bindNull(8);
                    } else {
                        // favouritePosition is a boxed Integer, unboxed and widened to long for
                        // SQLite, so position 2 is stored as the integer 2.
                        statement.bindLong(8, _tmp_2.getFavouritePosition().intValue());
                    }

                    if (_tmp_2.getDeviceId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_2.getDeviceId());
                    }

                    if (_tmp_2.getCalledTimestamp() == null) {
                        statement.bindNull(10);
                    } else {
                        // calledTimestamp and webSocketInteractionTimeout are Long values, bound
                        // as 64-bit integers without narrowing.
                        statement.bindLong(10, _tmp_2.getCalledTimestamp());
                    }

                    if (_tmp_2.getWebSocketInteractionTimeout() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_2.getWebSocketInteractionTimeout());
                    }

                    if (_tmp_2.getName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_2.getName());
                    }
                } else {
                    // A null model writes NULL into all nine columns, which is the same pattern
                    // the readers treat as no model at all.
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }

            }
        };
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityDeletionOrUpdateAdapter<LiftCall>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LiftCall` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiftCall call) {
                statement.bindLong(1, call.getId());
            }
        };
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityDeletionOrUpdateAdapter<LiftCall>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause takes the id again as a thirteenth placeholder after the twelve
                // SET values.
                return "UPDATE OR ABORT `LiftCall` SET `id` = ?,`state` = ?,`stateModel` = ?,`sourceFloor` = ?,`destinationFloor` = ?,`liftGroupId` = ?,`permissionId` = ?,`favouritePosition` = ?,`deviceId` = ?,`calledTimestamp` = ?,`webSocketInteractionTimeout` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiftCall call) {
                statement.bindLong(1, call.getId());
                String _tmp = liftStateConverter.liftStateToJson(call.getState());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }

                String _tmp_1 = liftStateConverter.liftStateModelToJson(call.getStateModel());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }

                CurrentLiftCallModel _tmp_2 = call.getModel();
                if (_tmp_2 != null) {
                    if (_tmp_2.getSourceFloor() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, _tmp_2.getSourceFloor());
                    }

                    if (_tmp_2.getDestinationFloor() == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmp_2.getDestinationFloor());
                    }

                    if (_tmp_2.getLiftGroupId() == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmp_2.getLiftGroupId());
                    }

                    if (_tmp_2.getPermissionId() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmp_2.getPermissionId());
                    }

                    if (_tmp_2.getFavouritePosition() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindLong(8, _tmp_2.getFavouritePosition().intValue());
                    }

                    if (_tmp_2.getDeviceId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmp_2.getDeviceId());
                    }

                    if (_tmp_2.getCalledTimestamp() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindLong(10, _tmp_2.getCalledTimestamp());
                    }

                    if (_tmp_2.getWebSocketInteractionTimeout() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindLong(11, _tmp_2.getWebSocketInteractionTimeout());
                    }

                    if (_tmp_2.getName() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmp_2.getName());
                    }
                } else {
                    statement.bindNull(4);
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                }

                // Parameter 13 feeds the WHERE clause and repeats parameter 1, so the row keeps
                // its id while every other column is overwritten.
                statement.bindLong(13, call.getId());
            }
        };
        // The query text is compiled when first acquired and then reused by clearCalls.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM LiftCall";
            }
        };
    }

    @Override
    public void insertCall(LiftCall call) {
        // Room rejects this blocking write when the thread is inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        this.database.beginTransaction();

        try {
            // Replaces any row with the same id, so inserting call 5 twice leaves one row holding
            // the second call's values.
            this.insertOrReplaceAdapter.insert(call);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public LiftCall getCurrentCall() {
        // There is no WHERE, ORDER BY or LIMIT. The table may hold several calls with different
        // ids, and only the first row the cursor yields is mapped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiftCall", 0);
        // Same guard as insertCall: the blocking read is refused inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        LiftCall _result;
        try {
            // Indices are looked up by column name once. A renamed or missing column throws
            // IllegalArgumentException here rather than reading the wrong slot.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfStateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "stateModel");
            int _cursorIndexOfSourceFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFloor");
            int _cursorIndexOfDestinationFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFloor");
            int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
            int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionId");
            int _cursorIndexOfFavouritePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritePosition");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            int _cursorIndexOfCalledTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "calledTimestamp");
            int _cursorIndexOfWebSocketInteractionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "webSocketInteractionTimeout");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // An empty table, for example right after clearCalls, returns null.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmp = _cursor.getString(_cursorIndexOfState);
                // state and stateModel are read as strings without a null check and handed
                // straight to the converter, which decides what a NULL column becomes.
                LiftStateTrackingService.LiftState _tmpState = this.liftStateConverter.stringToLiftState(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfStateModel);
                LiftCall.LiftStateModel _tmpStateModel = this.liftStateConverter.stringToLiftStateModel(_tmp_1);
                CurrentLiftCallModel _tmpModel;
                // The model is rebuilt unless all nine of its columns are NULL. For a row with
                // only name set to "Home", the test fails on the last column, and a model is built
                // with eight nulls and that name. A row with nine NULLs yields a null model, even
                // if it was written from a model whose fields were all null.
                if (_cursor.isNull(_cursorIndexOfSourceFloor) && _cursor.isNull(_cursorIndexOfDestinationFloor) && _cursor.isNull(_cursorIndexOfLiftGroupId) && _cursor.isNull(_cursorIndexOfPermissionId) && _cursor.isNull(_cursorIndexOfFavouritePosition) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfCalledTimestamp) && _cursor.isNull(_cursorIndexOfWebSocketInteractionTimeout) && _cursor.isNull(_cursorIndexOfName)) {
                    _tmpModel = null;
                } else {
                    // String fields are read directly. Only the boxed numeric fields below get an
                    // isNull check, because getInt and getLong return primitives that cannot carry
                    // null.
                    String _tmpSourceFloor = _cursor.getString(_cursorIndexOfSourceFloor);
                    String _tmpDestinationFloor = _cursor.getString(_cursorIndexOfDestinationFloor);
                    String _tmpLiftGroupId = _cursor.getString(_cursorIndexOfLiftGroupId);
                    String _tmpPermissionId = _cursor.getString(_cursorIndexOfPermissionId);
                    Integer _tmpFavouritePosition;
                    if (_cursor.isNull(_cursorIndexOfFavouritePosition)) {
                        _tmpFavouritePosition = null;
                    } else {
                        _tmpFavouritePosition = _cursor.getInt(_cursorIndexOfFavouritePosition);
                    }

                    String _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                    Long _tmpCalledTimestamp;
                    if (_cursor.isNull(_cursorIndexOfCalledTimestamp)) {
                        _tmpCalledTimestamp = null;
                    } else {
                        _tmpCalledTimestamp = _cursor.getLong(_cursorIndexOfCalledTimestamp);
                    }

                    Long _tmpWebSocketInteractionTimeout;
                    if (_cursor.isNull(_cursorIndexOfWebSocketInteractionTimeout)) {
                        _tmpWebSocketInteractionTimeout = null;
                    } else {
                        _tmpWebSocketInteractionTimeout = _cursor.getLong(_cursorIndexOfWebSocketInteractionTimeout);
                    }

                    String _tmpName = _cursor.getString(_cursorIndexOfName);
                    _tmpModel = new CurrentLiftCallModel(_tmpSourceFloor, _tmpDestinationFloor, _tmpLiftGroupId, _tmpPermissionId, _tmpFavouritePosition, _tmpDeviceId, _tmpCalledTimestamp, _tmpWebSocketInteractionTimeout, _tmpName);
                }

                _result = new LiftCall(_tmpId, _tmpState, _tmpStateModel, _tmpModel);
            } else {
                _result = null;
            }
        } finally {
            // The cursor is closed and the pooled query returned even when mapping throws. The
            // statement is released here because it serves only this one read.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public Flow<LiftCall> observeCalls() {
        // Unlike getCurrentCall, this query object is acquired once and reused by every re-run of
        // the Callable, so it is not released after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiftCall", 0);
        // The table list tells Room which changes re-run the query. Each committed change to
        // LiftCall, including those from insertCall and clearCalls, makes the flow call call()
        // again and emit the new first row or null. false means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"LiftCall"}, new Callable<LiftCall>() {
            // The pooled statement is returned only when this Callable is garbage collected, since
            // the flow may query again at any time while it is alive.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public LiftCall call() {
                // There is no assertNotSuspendingTransaction here, because Room runs this Callable
                // on its own query executor rather than on the collector's thread.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                LiftCall _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfStateModel = CursorUtil.getColumnIndexOrThrow(_cursor, "stateModel");
                    int _cursorIndexOfSourceFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFloor");
                    int _cursorIndexOfDestinationFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFloor");
                    int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
                    int _cursorIndexOfPermissionId = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionId");
                    int _cursorIndexOfFavouritePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "favouritePosition");
                    int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                    int _cursorIndexOfCalledTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "calledTimestamp");
                    int _cursorIndexOfWebSocketInteractionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "webSocketInteractionTimeout");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmp = _cursor.getString(_cursorIndexOfState);
                        LiftStateTrackingService.LiftState _tmpState = liftStateConverter.stringToLiftState(_tmp);
                        String _tmp_1 = _cursor.getString(_cursorIndexOfStateModel);
                        LiftCall.LiftStateModel _tmpStateModel = liftStateConverter.stringToLiftStateModel(_tmp_1);
                        CurrentLiftCallModel _tmpModel;
                        // This is the same test as in getCurrentCall, written the other way round:
                        // any non-NULL column among the nine builds a model, and nine NULLs give
                        // null.
                        if (!_cursor.isNull(_cursorIndexOfSourceFloor) || !_cursor.isNull(_cursorIndexOfDestinationFloor) || !_cursor.isNull(_cursorIndexOfLiftGroupId) || !_cursor.isNull(_cursorIndexOfPermissionId) || !_cursor.isNull(_cursorIndexOfFavouritePosition) || !_cursor.isNull(_cursorIndexOfDeviceId) || !_cursor.isNull(_cursorIndexOfCalledTimestamp) || !_cursor.isNull(_cursorIndexOfWebSocketInteractionTimeout) || !_cursor.isNull(_cursorIndexOfName)) {
                            String _tmpSourceFloor = _cursor.getString(_cursorIndexOfSourceFloor);
                            String _tmpDestinationFloor = _cursor.getString(_cursorIndexOfDestinationFloor);
                            String _tmpLiftGroupId = _cursor.getString(_cursorIndexOfLiftGroupId);
                            String _tmpPermissionId = _cursor.getString(_cursorIndexOfPermissionId);
                            Integer _tmpFavouritePosition;
                            if (_cursor.isNull(_cursorIndexOfFavouritePosition)) {
                                _tmpFavouritePosition = null;
                            } else {
                                _tmpFavouritePosition = _cursor.getInt(_cursorIndexOfFavouritePosition);
                            }

                            String _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                            Long _tmpCalledTimestamp;
                            if (_cursor.isNull(_cursorIndexOfCalledTimestamp)) {
                                _tmpCalledTimestamp = null;
                            } else {
                                _tmpCalledTimestamp = _cursor.getLong(_cursorIndexOfCalledTimestamp);
                            }

                            Long _tmpWebSocketInteractionTimeout;
                            if (_cursor.isNull(_cursorIndexOfWebSocketInteractionTimeout)) {
                                _tmpWebSocketInteractionTimeout = null;
                            } else {
                                _tmpWebSocketInteractionTimeout = _cursor.getLong(_cursorIndexOfWebSocketInteractionTimeout);
                            }

                            String _tmpName = _cursor.getString(_cursorIndexOfName);
                            _tmpModel = new CurrentLiftCallModel(_tmpSourceFloor, _tmpDestinationFloor, _tmpLiftGroupId, _tmpPermissionId, _tmpFavouritePosition, _tmpDeviceId, _tmpCalledTimestamp, _tmpWebSocketInteractionTimeout, _tmpName);
                        } else {
                            _tmpModel = null;
                        }

                        _result = new LiftCall(_tmpId, _tmpState, _tmpStateModel, _tmpModel);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Only the cursor is closed per run. The statement stays for the next
                    // emission.
                    _cursor.close();
                }

                return _result;
            }
        });
    }

    @Override
    public void clearCalls() {
        // The check comes before acquiring the statement, so a rejected call borrows nothing.
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if another caller holds
        // it, and the release in the finally block gives it back.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            // Deletes every row. The affected-row count is discarded, and an empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before the statement is released, and both run even if the
            // delete throws, so the shared statement is never left borrowed.
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }

    }
}
