/*
 * Persists the single app session through Room. getSession runs a blocking SELECT on the calling
 * thread and turns the first row into an AppSession, or null when the table is empty.
 * updateSession hands a Callable to CoroutinesRoom, which runs it on Room's transaction dispatcher
 * and resumes the caller's coroutine when it finishes. Both methods share the RoomDatabase given
 * to the constructor, and the update goes through the one adapter the class keeps. UserData is
 * stored flat as a single userName column, written from it and rebuilt from it.
 */
package com.jalveria.ito.core.data.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnolor.base.data.entities.UserData;
import com.jalveria.ito.core.data.entities.AppSession;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppSessionDaoImpl implements AppSessionDao {
    private final RoomDatabase database;
    /**
     * Statement behind updateSession. It has four placeholders: three for the new column values
     * and a fourth that repeats currentUserId to pick the row.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<AppSession> updateAdapter;

    public AppSessionDaoImpl(RoomDatabase database) {
        this.database = database;
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityInsertionAdapter<AppSession>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `AppSession` (`currentUserId`,`isValid`,`userName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppSession session) {
                if (session.getCurrentUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, session.getCurrentUserId().intValue());
                }

                statement.bindLong(2, (long) (session.isValid() ? 1 : 0));
                UserData _tmp = session.getUserData();
                if (_tmp != null) {
                    if (_tmp.getUserName() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp.getUserName());
                    }
                } else {
                    statement.bindNull(3);
                }

            }
        };
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityInsertionAdapter<AppSession>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppSession` (`currentUserId`,`isValid`,`userName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppSession session) {
                if (session.getCurrentUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, session.getCurrentUserId().intValue());
                }

                statement.bindLong(2, (long) (session.isValid() ? 1 : 0));
                UserData _tmp = session.getUserData();
                if (_tmp != null) {
                    if (_tmp.getUserName() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp.getUserName());
                    }
                } else {
                    statement.bindNull(3);
                }

            }
        };
        // Generated adapter that this DAO does not keep
        new androidx.room.EntityDeletionOrUpdateAdapter<AppSession>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AppSession` WHERE `currentUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppSession session) {
                if (session.getCurrentUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, session.getCurrentUserId().intValue());
                }

            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<AppSession>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `AppSession` SET `currentUserId` = ?,`isValid` = ?,`userName` = ? WHERE `currentUserId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppSession session) {
                if (session.getCurrentUserId() == null) {
                    statement.bindNull(1);
                } else {
                    // The nullable Integer id is unboxed and widened to long, since SQLite binds
                    // integers as 64-bit values.
                    statement.bindLong(1, session.getCurrentUserId().intValue());
                }

                // isValid is stored as 0 or 1, and getSession maps any non-zero value back to
                // true.
                statement.bindLong(2, (long) (session.isValid() ? 1 : 0));
                UserData _tmp = session.getUserData();
                // Only the userName of the embedded UserData is stored. A null UserData and a
                // UserData with a null name both write NULL, and getSession turns NULL into a null
                // UserData, so the second case reads back as the first.
                if (_tmp != null) {
                    if (_tmp.getUserName() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp.getUserName());
                    }
                } else {
                    statement.bindNull(3);
                }

                // Parameter 4 feeds the WHERE clause with the same id as parameter 1, so the key
                // keeps its value. When currentUserId is null, the clause compares with NULL,
                // which in SQL matches no row, and nothing is updated.
                if (session.getCurrentUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, session.getCurrentUserId().intValue());
                }

            }
        };
    }

    @Override
    public AppSession getSession() {
        // The query has no WHERE or LIMIT, and only the first row the cursor yields is mapped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appsession", 0);
        // Room rejects this blocking read when the thread is inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        AppSession _result;
        try {
            // Column positions are looked up by name once, and a missing column throws
            // IllegalArgumentException instead of reading a wrong slot.
            int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
            int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            if (_cursor.moveToFirst()) {
                Integer _tmpCurrentUserId;
                // isNull comes first because getInt returns a primitive and cannot report NULL.
                if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
                    _tmpCurrentUserId = null;
                } else {
                    _tmpCurrentUserId = _cursor.getInt(_cursorIndexOfCurrentUserId);
                }

                boolean _tmpIsValid;
                if (_cursor.getInt(_cursorIndexOfIsValid) != 0) {
                    _tmpIsValid = true;
                } else {
                    _tmpIsValid = false;
                }

                UserData _tmpUserData;
                // A NULL name yields no UserData at all, so a row (7, 1, NULL) becomes
                // AppSession(7, true, null).
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserData = null;
                } else {
                    String _tmp = _cursor.getString(_cursorIndexOfUserName);
                    _tmpUserData = new UserData(_tmp);
                }

                _result = new AppSession(_tmpCurrentUserId, _tmpIsValid, _tmpUserData);
            } else {
                _result = null;
            }
        } finally {
            // Both run even if mapping throws. release hands the query object back to Room's
            // shared pool, so it must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public Object updateSession(final AppSession session, Continuation<? super Unit> continuation) {
        // true selects Room's transaction context. The returned Object is whatever execute
        // returns: Unit once done, or the coroutine suspension marker while the work is pending.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The explicit transaction makes the update all-or-nothing: if handle throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                database.beginTransaction();

                Unit result;
                try {
                    // handle binds the session and executes the UPDATE. When no row matches, it
                    // changes nothing and does not throw.
                    updateAdapter.handle(session);
                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

                return result;
            }
        }, continuation);
    }
}
