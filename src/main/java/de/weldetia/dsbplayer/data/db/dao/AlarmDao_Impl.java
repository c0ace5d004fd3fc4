/*
 * Maps rows of the `alarm` table to `Alarm` objects and back through the `AlarmDao` methods. The
 * constructor builds three statement adapters over the one database: insert, delete by `localId`,
 * and update by `localId`. The write methods run each adapter inside a transaction that they open
 * and close themselves. The four lookups bind their arguments into a pooled query and read at most
 * one row. They rebuild an `Alarm` from its six columns, or return null when nothing matches.
 */
package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.weldetia.dsbplayer.data.models.settings.Alarm;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDao_Impl implements AlarmDao {
    // The database shared by all three adapters and every query; each method checks it and opens
    // its own transaction or cursor on it.
    private final RoomDatabase __db;

    // Binds an Alarm's six columns in the fixed order time, recurring, timeType, weekday,
    // timeIndex, localId; this order must match the column list in its INSERT text.
    private final EntityInsertionAdapter<Alarm> __insertionAdapterOfAlarm;

    // Deletes one row chosen only by localId; no other field of the passed Alarm is read.
    private final EntityDeletionOrUpdateAdapter<Alarm> __deletionAdapterOfAlarm;

    // Rewrites every column of the row whose localId matches; it binds seven values because
    // localId appears both in SET and in WHERE.
    private final EntityDeletionOrUpdateAdapter<Alarm> __updateAdapterOfAlarm;

    public AlarmDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `alarm` (`time`,`recurring`,`timeType`,`weekday`,`timeIndex`,`localId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm value) {
                // time is read as a plain long with no null check, so the getter must return a
                // value.
                stmt.bindLong(1, value.getTime());
                // The boolean is stored as the integer 1 or 0, because SQLite has no boolean
                // column type; the lookups read it back as true for any nonzero value.
                final int _tmp = value.getRecurring() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getTimeType());
                // weekday and localId are boxed and may be null, so they need an explicit bindNull
                // instead of bindLong.
                if (value.getWeekday() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getWeekday());
                }
                stmt.bindLong(5, value.getTimeIndex());
                // A null localId is written as SQL NULL; this branch covers an Alarm that has not
                // yet been given an id.
                if (value.getLocalId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLocalId());
                }
            }
        };
        this.__deletionAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `alarm` WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm value) {
                // With a null localId the WHERE clause becomes `localId = NULL`, which is never
                // true in SQL, so no row is deleted.
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
            }
        };
        this.__updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `alarm` SET `time` = ?,`recurring` = ?,`timeType` = ?,`weekday` = ?,`timeIndex` = ?,`localId` = ? WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alarm value) {
                stmt.bindLong(1, value.getTime());
                final int _tmp = value.getRecurring() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getTimeType());
                if (value.getWeekday() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getWeekday());
                }
                stmt.bindLong(5, value.getTimeIndex());
                // Parameter 6 is the new value for the SET clause and parameter 7 selects the row.
                // Both come from the same getter, so this update never changes an existing row's
                // localId.
                if (value.getLocalId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getLocalId());
                }
                // As with delete, a null localId matches no row, so updateAlarm then returns 0.
                if (value.getLocalId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getLocalId());
                }
            }
        };
    }

    @Override
    public long insertAlarm(final Alarm alarm) {
        // Room throws here if the calling thread is already inside a coroutine-based transaction,
        // which blocking calls like this one must not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR ABORT makes a constraint conflict throw instead of replacing or skipping the row.
            // The value returned is the SQLite row id of the inserted row.
            final long _result = __insertionAdapterOfAlarm.insertAndReturnId(alarm);
            // Until this flag is set, endTransaction rolls back, so an exception thrown by the
            // insert leaves the table unchanged.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always runs, so the transaction is closed on success and on failure alike; commit or
            // rollback depends only on whether setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAlarm(final Alarm alarm) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of deleted rows that handle returns is dropped, so callers cannot tell
            // whether a row was removed.
            __deletionAdapterOfAlarm.handle(alarm);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAlarm(final Alarm alarm) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows the UPDATE changed. That is 0 when no row has this
            // localId and at most 1 per localId match, and it is passed back to the caller.
            _total += __updateAdapterOfAlarm.handle(alarm);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Alarm getAlarmByTimeAndWeekdayAndType(long time, int weekday, int timeType) {
        // LIMIT 1 with no ORDER BY means that when several rows match, which one comes back is not
        // defined.
        final String _sql = "SELECT * FROM alarm WHERE time = ? AND weekday = ? AND timeType = ? LIMIT 1";
        // acquire takes a statement from Room's shared pool, sized for three arguments; it must be
        // handed back with release once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        _argIndex = 2;
        // The weekday parameter is a primitive int, so rows whose weekday column is NULL can never
        // match this query.
        _statement.bindLong(_argIndex, weekday);
        _argIndex = 3;
        _statement.bindLong(_argIndex, timeType);
        __db.assertNotSuspendingTransaction();
        // The two false/null arguments ask for a plain cursor with no copying and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before reading. A missing column throws
            // immediately instead of yielding a wrong index.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
            final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeType");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIndex");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final Alarm _result;
            // An empty result skips the mapping and the method returns null, so callers must check
            // for null.
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpRecurring;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRecurring);
                _tmpRecurring = _tmp != 0;
                final int _tmpTimeType;
                _tmpTimeType = _cursor.getInt(_cursorIndexOfTimeType);
                final Integer _tmpWeekday;
                // NULL in the weekday column becomes a null Integer, not 0, which keeps a missing
                // weekday distinguishable from the value zero.
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                }
                final int _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getInt(_cursorIndexOfTimeIndex);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                // Arguments follow the same column order used by the insert adapter.
                _result = new Alarm(_tmpTime,_tmpRecurring,_tmpTimeType,_tmpWeekday,_tmpTimeIndex,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released back to the pool, and both
            // happen even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Alarm getAlarmByTime(long time) {
        // Only one-off alarms are considered here: recurring = 0 excludes every row stored with
        // the value 1. For example, a time stored by both a recurring and a non-recurring alarm
        // returns only the non-recurring one.
        final String _sql = "SELECT * FROM alarm WHERE time = ? AND recurring = 0 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
            final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeType");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIndex");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final Alarm _result;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpRecurring;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRecurring);
                _tmpRecurring = _tmp != 0;
                final int _tmpTimeType;
                _tmpTimeType = _cursor.getInt(_cursorIndexOfTimeType);
                final Integer _tmpWeekday;
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                }
                final int _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getInt(_cursorIndexOfTimeIndex);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _result = new Alarm(_tmpTime,_tmpRecurring,_tmpTimeType,_tmpWeekday,_tmpTimeIndex,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Alarm getAlarmByWeekdayAndTypeAndRecurring(int weekday, int timeType, boolean recurring) {
        final String _sql = "SELECT * FROM alarm WHERE weekday = ? AND timeType = ? AND recurring = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, weekday);
        _argIndex = 2;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 3;
        // The boolean is turned into 1 or 0 to match how the adapters store it; passing true
        // searches for rows with recurring = 1.
        final int _tmp = recurring ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
            final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeType");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIndex");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final Alarm _result;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpRecurring;
                final int _tmp_1;
                // Named _tmp_1 because _tmp already holds the bound recurring argument in this
                // method.
                _tmp_1 = _cursor.getInt(_cursorIndexOfRecurring);
                _tmpRecurring = _tmp_1 != 0;
                final int _tmpTimeType;
                _tmpTimeType = _cursor.getInt(_cursorIndexOfTimeType);
                final Integer _tmpWeekday;
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                }
                final int _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getInt(_cursorIndexOfTimeIndex);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _result = new Alarm(_tmpTime,_tmpRecurring,_tmpTimeType,_tmpWeekday,_tmpTimeIndex,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Narrows the previous lookup by timeIndex, so at most one row per weekday, type, index and
    // recurring flag is expected by the caller. With several matches, LIMIT 1 still returns only
    // an arbitrary one.
    @Override
    public Alarm getAlarmByWeekdayAndTypeAndIndexAndRecurring(int weekday, int timeType,
            boolean recurring, int timeIndex) {
        final String _sql = "SELECT * FROM alarm WHERE weekday = ? AND timeType = ? AND timeIndex = ? AND recurring = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, weekday);
        _argIndex = 2;
        _statement.bindLong(_argIndex, timeType);
        _argIndex = 3;
        // The binding order (weekday, timeType, timeIndex, recurring) follows the placeholders in
        // the SQL text. That order differs from the Java parameter order, where recurring comes
        // before timeIndex.
        _statement.bindLong(_argIndex, timeIndex);
        _argIndex = 4;
        final int _tmp = recurring ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
            final int _cursorIndexOfTimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "timeType");
            final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
            final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "timeIndex");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final Alarm _result;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                final boolean _tmpRecurring;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRecurring);
                _tmpRecurring = _tmp_1 != 0;
                final int _tmpTimeType;
                _tmpTimeType = _cursor.getInt(_cursorIndexOfTimeType);
                final Integer _tmpWeekday;
                if (_cursor.isNull(_cursorIndexOfWeekday)) {
                    _tmpWeekday = null;
                } else {
                    _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                }
                final int _tmpTimeIndex;
                _tmpTimeIndex = _cursor.getInt(_cursorIndexOfTimeIndex);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                // When a row is found, the Alarm is built from the row's own values; the query
                // arguments are not used for it.
                _result = new Alarm(_tmpTime,_tmpRecurring,_tmpTimeType,_tmpWeekday,_tmpTimeIndex,_tmpLocalId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Releasing returns the four-argument statement to the pool for reuse, so it must not
            // be touched after this line.
            _cursor.close();
            _statement.release();
        }
    }
}
