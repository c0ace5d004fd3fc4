/*
 * Persists and looks up downloaded-file records and navigation entries in two tables, `files` and
 * `navigation`, through a RoomDatabase. The constructor builds every insert, update, delete and
 * shared statement once, and all later calls reuse them. Each write opens its own transaction,
 * runs one statement, marks it successful and ends it in a finally block, so a failure leaves the
 * tables unchanged. Reads bind their arguments into a pooled query, map cursor columns by name
 * onto new DSBFile or DSBNavigationEntry objects, and return the pooled objects in finally blocks.
 * Booleans are stored as 1/0 integers and read back as nonzero tests.
 */
package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.weldetia.dsbplayer.data.models.db.DSBFile;
import de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state: the fields below are fixed in the constructor and shared by every call
 * on this instance, so any thread-safety rests on the adapters and the database handle.
 */
@SuppressWarnings("unchecked")
public final class FilesDao_Impl implements FilesDao {
    /**
     * Every method goes through this handle, for transaction control and for running queries; it
     * is never reassigned.
     */
    private final RoomDatabase __db;

    /**
     * Writes one `files` row per DSBFile, binding all ten columns in the same order as the column
     * list in its SQL.
     */
    private final EntityInsertionAdapter<DSBFile> __insertionAdapterOfDSBFile;

    /**
     * Writes one `navigation` row per DSBNavigationEntry, binding the four columns by position.
     */
    private final EntityInsertionAdapter<DSBNavigationEntry> __insertionAdapterOfDSBNavigationEntry;

    /**
     * Deletes a `files` row chosen by hashKey alone; the object's other fields play no part in
     * matching.
     */
    private final EntityDeletionOrUpdateAdapter<DSBFile> __deletionAdapterOfDSBFile;

    /**
     * Rewrites every column of the `files` row whose hashKey equals the object's hashKey.
     */
    private final EntityDeletionOrUpdateAdapter<DSBFile> __updateAdapterOfDSBFile;

    /**
     * Reused statement that empties the `files` table; it takes no arguments.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

    /**
     * Reused statement that empties the `navigation` table; it takes no arguments.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNavigationEntries;

    /**
     * Reused statement that deletes `files` rows by sourceId; its single argument is bound fresh
     * on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFileBySourceId;

    /**
     * Only builds the adapters and statement holders; the SQL strings are compiled later, when the
     * adapters and statements are first used.
     */
    public FilesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDSBFile = new EntityInsertionAdapter<DSBFile>(__db) {
            @Override
            public String createQuery() {
                // OR ROLLBACK means a constraint conflict, such as an existing hashKey if that
                // column is the key, aborts the statement and rolls back the whole surrounding
                // transaction, so nothing from that call is kept.
                return "INSERT OR ROLLBACK INTO `files` (`hashKey`,`sourceId`,`xmlFileName`,`downloadedPath`,`extractedPath`,`flagDownloadSuccess`,`flagExtractedSuccess`,`isNavigationFile`,`isDefect`,`retryCount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DSBFile value) {
                // Each string field is bound as SQL NULL when it is null, since binding a null
                // Java string directly is not allowed; position numbers must match the column
                // order in the SQL above.
                if (value.getHashKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashKey());
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                if (value.getXmlFileName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getXmlFileName());
                }
                if (value.getDownloadedPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDownloadedPath());
                }
                if (value.getExtractedPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExtractedPath());
                }
                // Booleans become 1 for true and 0 for false; the read methods reverse this with a
                // nonzero test.
                final int _tmp;
                _tmp = value.getFlagDownloadSuccess() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getFlagExtractedSuccess() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isNavigationFile() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDefect() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                // retryCount is a primitive int, so it is always bound as a number and never as
                // NULL.
                stmt.bindLong(10, value.getRetryCount());
            }
        };
        this.__insertionAdapterOfDSBNavigationEntry = new EntityInsertionAdapter<DSBNavigationEntry>(__db) {
            @Override
            public String createQuery() {
                // Same OR ROLLBACK rule as for files: a conflict discards all work in the current
                // transaction.
                return "INSERT OR ROLLBACK INTO `navigation` (`sectorId`,`playlistName`,`flybackSeconds`,`playlistNameToReturn`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DSBNavigationEntry value) {
                // Null strings are bound as SQL NULL; positions 1, 2 and 4 follow the column order
                // in the INSERT.
                if (value.getSectorId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSectorId());
                }
                if (value.getPlaylistName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlaylistName());
                }
                // flybackSeconds is a primitive int and is bound directly at position 3.
                stmt.bindLong(3, value.getFlybackSeconds());
                if (value.getPlaylistNameToReturn() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPlaylistNameToReturn());
                }
            }
        };
        this.__deletionAdapterOfDSBFile = new EntityDeletionOrUpdateAdapter<DSBFile>(__db) {
            @Override
            public String createQuery() {
                // A null hashKey is bound as NULL, and `hashKey = NULL` is never true in SQL, so
                // such a delete removes no row.
                return "DELETE FROM `files` WHERE `hashKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DSBFile value) {
                if (value.getHashKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashKey());
                }
            }
        };
        this.__updateAdapterOfDSBFile = new EntityDeletionOrUpdateAdapter<DSBFile>(__db) {
            @Override
            public String createQuery() {
                // hashKey appears twice: positions 1 to 10 supply the new values and position 11
                // selects the row, so the key is written back to itself; if no row matches,
                // nothing changes and no error is raised.
                return "UPDATE OR ROLLBACK `files` SET `hashKey` = ?,`sourceId` = ?,`xmlFileName` = ?,`downloadedPath` = ?,`extractedPath` = ?,`flagDownloadSuccess` = ?,`flagExtractedSuccess` = ?,`isNavigationFile` = ?,`isDefect` = ?,`retryCount` = ? WHERE `hashKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DSBFile value) {
                // Binding order here must match the SET list exactly; moving one column shifts
                // every later value into the wrong column.
                if (value.getHashKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getHashKey());
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                if (value.getXmlFileName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getXmlFileName());
                }
                if (value.getDownloadedPath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDownloadedPath());
                }
                if (value.getExtractedPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExtractedPath());
                }
                // Flags are stored as 1/0 integers, the same encoding the insert adapter uses, so
                // updated rows read back identically.
                final int _tmp;
                _tmp = value.getFlagDownloadSuccess() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getFlagExtractedSuccess() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isNavigationFile() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isDefect() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                stmt.bindLong(10, value.getRetryCount());
                // The WHERE argument repeats the object's hashKey; a null key matches no row, so
                // the update then does nothing.
                if (value.getHashKey() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHashKey());
                }
            }
        };
        this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row of `files` and leaves `navigation` untouched.
                final String _query = "DELETE FROM files";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllNavigationEntries = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row of `navigation` and leaves `files` untouched.
                final String _query = "DELETE FROM navigation";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFileBySourceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the placeholder is bound per call, which lets one compiled statement serve
                // every sourceId.
                final String _query = "DELETE FROM files WHERE sourceId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertFile(final DSBFile file) {
        // Fails fast when the call is made from inside a suspending transaction, before any
        // database work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the transaction back.
            __insertionAdapterOfDSBFile.insert(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertFiles(final DSBFile... files) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows go in within one transaction: if the third of five files conflicts, OR
            // ROLLBACK discards the first two as well, so the batch is all or nothing; an empty
            // array commits an empty transaction.
            __insertionAdapterOfDSBFile.insert(files);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNavigation(final DSBNavigationEntry navigation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the navigation insert in its own transaction, so a conflict never affects file
            // records.
            __insertionAdapterOfDSBNavigationEntry.insert(navigation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFile(final DSBFile file) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of deleted rows is not passed back; a file with no matching hashKey is
            // simply a no-op.
            __deletionAdapterOfDSBFile.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateFile(final DSBFile file) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches by hashKey, so the caller must keep the key unchanged between reading the
            // record and updating it; a changed key updates a different row or none.
            __updateAdapterOfDSBFile.handle(file);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllFiles() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and handed back after it
        // ends, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFiles.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in one statement; the count it returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release has to come after endTransaction and inside finally, otherwise the shared
            // statement stays held and later calls cannot reuse it.
            __preparedStmtOfDeleteAllFiles.release(_stmt);
        }
    }

    @Override
    public void deleteAllNavigationEntries() {
        __db.assertNotSuspendingTransaction();
        // Same acquire, transaction and release pattern as deleteAllFiles, applied to the
        // navigation table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNavigationEntries.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNavigationEntries.release(_stmt);
        }
    }

    @Override
    public int deleteFileBySourceId(final String sourceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileBySourceId.acquire();
        int _argIndex = 1;
        // A null sourceId is bound as NULL; since `sourceId = NULL` never matches, the call then
        // deletes nothing and returns 0.
        if (sourceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sourceId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, for example 2 when two files
            // share the sourceId; the value is captured before the commit so it can be returned.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release happens even on the return path, because finally runs after `return _result`
            // has been evaluated.
            __preparedStmtOfDeleteFileBySourceId.release(_stmt);
        }
    }

    @Override
    public DSBFile getFileByHashkey(final String hashKey) {
        // LIMIT 1 caps the result at one row, so at most one object is built.
        final String _sql = "SELECT * FROM files WHERE hashKey = ? LIMIT 1";
        // Takes a query object with one bind slot; the slot count must equal the number of `?`
        // marks, and release in the finally block returns the object so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hashKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hashKey);
        }
        __db.assertNotSuspendingTransaction();
        // Runs outside any explicit transaction, a single read whose cursor is closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the order of
            // columns in `SELECT *`; a missing column throws instead of reading the wrong field.
            final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfXmlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "xmlFileName");
            final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPath");
            final int _cursorIndexOfExtractedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extractedPath");
            final int _cursorIndexOfFlagDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDownloadSuccess");
            final int _cursorIndexOfFlagExtractedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagExtractedSuccess");
            final int _cursorIndexOfIsNavigationFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavigationFile");
            final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final DSBFile _result;
            // An empty cursor makes moveToFirst return false, so a missing key yields null rather
            // than an exception.
            if (_cursor.moveToFirst()) {
                final String _tmpHashKey;
                _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpXmlFileName;
                _tmpXmlFileName = _cursor.getString(_cursorIndexOfXmlFileName);
                final String _tmpDownloadedPath;
                _tmpDownloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
                final String _tmpExtractedPath;
                _tmpExtractedPath = _cursor.getString(_cursorIndexOfExtractedPath);
                final boolean _tmpFlagDownloadSuccess;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFlagDownloadSuccess);
                // Any nonzero integer reads as true, for example 1 or 2 gives true and only 0
                // gives false.
                _tmpFlagDownloadSuccess = _tmp != 0;
                final boolean _tmpFlagExtractedSuccess;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagExtractedSuccess);
                _tmpFlagExtractedSuccess = _tmp_1 != 0;
                final boolean _tmpIsNavigationFile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsNavigationFile);
                _tmpIsNavigationFile = _tmp_2 != 0;
                final boolean _tmpIsDefect;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefect);
                _tmpIsDefect = _tmp_3 != 0;
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                // Values are passed in constructor order: the five strings, the four flags and
                // then retryCount.
                _result = new DSBFile(_tmpHashKey,_tmpSourceId,_tmpXmlFileName,_tmpDownloadedPath,_tmpExtractedPath,_tmpFlagDownloadSuccess,_tmpFlagExtractedSuccess,_tmpIsNavigationFile,_tmpIsDefect,_tmpRetryCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, and both run on every
            // path, including when the column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DSBNavigationEntry findNavigationEntryBySectorId(final String sectorId) {
        // Matches sectorId exactly and returns the first hit, or null when there is none or when
        // sectorId is null.
        final String _sql = "SELECT * FROM navigation WHERE sectorId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sectorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectorId);
        }
        __db.assertNotSuspendingTransaction();
        // A plain read without a transaction; the cursor is closed and the query released in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
            final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
            final int _cursorIndexOfFlybackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "flybackSeconds");
            final int _cursorIndexOfPlaylistNameToReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistNameToReturn");
            final DSBNavigationEntry _result;
            // Builds at most one DSBNavigationEntry; with no row the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpSectorId;
                _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                final String _tmpPlaylistName;
                _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                final int _tmpFlybackSeconds;
                // flybackSeconds is read back as an int, mirroring the primitive bound at insert.
                _tmpFlybackSeconds = _cursor.getInt(_cursorIndexOfFlybackSeconds);
                final String _tmpPlaylistNameToReturn;
                _tmpPlaylistNameToReturn = _cursor.getString(_cursorIndexOfPlaylistNameToReturn);
                _result = new DSBNavigationEntry(_tmpSectorId,_tmpPlaylistName,_tmpFlybackSeconds,_tmpPlaylistNameToReturn);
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
    public DSBNavigationEntry findNavigationEntry(final String sectorId, final String playlistName,
            final int flybackSeconds) {
        // playlistName is compared with LIKE, so `%` and `_` in the argument act as wildcards and,
        // under SQLite's default LIKE, ASCII case is ignored: "Main" matches a stored "main", and
        // "M%" matches both.
        final String _sql = "SELECT * FROM navigation WHERE sectorId = ? AND playlistName LIKE ? AND flybackSeconds = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (sectorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectorId);
        }
        _argIndex = 2;
        if (playlistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlistName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, flybackSeconds);
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction that is marked successful once the row is mapped; if
        // mapping throws, the transaction ends without being marked successful.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
                final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
                final int _cursorIndexOfFlybackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "flybackSeconds");
                final int _cursorIndexOfPlaylistNameToReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistNameToReturn");
                final DSBNavigationEntry _result;
                if (_cursor.moveToFirst()) {
                    final String _tmpSectorId;
                    _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                    final String _tmpPlaylistName;
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                    final int _tmpFlybackSeconds;
                    _tmpFlybackSeconds = _cursor.getInt(_cursorIndexOfFlybackSeconds);
                    final String _tmpPlaylistNameToReturn;
                    _tmpPlaylistNameToReturn = _cursor.getString(_cursorIndexOfPlaylistNameToReturn);
                    _result = new DSBNavigationEntry(_tmpSectorId,_tmpPlaylistName,_tmpFlybackSeconds,_tmpPlaylistNameToReturn);
                } else {
                    _result = null;
                }
                // Marked successful only after the result is built, so the commit happens only
                // when the cursor was read without error.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the query before the outer
                // finally ends the transaction, so no cursor stays open past the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DSBNavigationEntry findNavigationEntry(final String sectorId, final String playlistName,
            final int flybackSeconds, final String playlistNameToReturn) {
        // Adds an exact match on playlistNameToReturn; playlistName still uses LIKE with the same
        // wildcard and case rules as the three-argument version.
        final String _sql = "SELECT * FROM navigation WHERE sectorId = ? AND playlistName LIKE ? AND flybackSeconds = ? AND playlistNameToReturn = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (sectorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sectorId);
        }
        _argIndex = 2;
        if (playlistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlistName);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, flybackSeconds);
        _argIndex = 4;
        // A null playlistNameToReturn is bound as NULL, and `= NULL` never matches, so such a
        // lookup always returns null.
        if (playlistNameToReturn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playlistNameToReturn);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same nested structure as the three-argument lookup: cursor handling sits inside the
            // transaction, and cleanup runs in the reverse order of setup.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfSectorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorId");
                final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
                final int _cursorIndexOfFlybackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "flybackSeconds");
                final int _cursorIndexOfPlaylistNameToReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistNameToReturn");
                final DSBNavigationEntry _result;
                if (_cursor.moveToFirst()) {
                    final String _tmpSectorId;
                    _tmpSectorId = _cursor.getString(_cursorIndexOfSectorId);
                    final String _tmpPlaylistName;
                    _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
                    final int _tmpFlybackSeconds;
                    _tmpFlybackSeconds = _cursor.getInt(_cursorIndexOfFlybackSeconds);
                    final String _tmpPlaylistNameToReturn;
                    _tmpPlaylistNameToReturn = _cursor.getString(_cursorIndexOfPlaylistNameToReturn);
                    _result = new DSBNavigationEntry(_tmpSectorId,_tmpPlaylistName,_tmpFlybackSeconds,_tmpPlaylistNameToReturn);
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DSBFile getFileBySourceId(final String sourceId) {
        // Has no LIMIT, but only the first row is mapped; when several files share a sourceId,
        // which one comes back depends on the order SQLite returns, which this query leaves
        // unspecified.
        final String _sql = "SELECT * FROM files WHERE sourceId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        // A single read with no explicit transaction, like getFileByHashkey.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfXmlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "xmlFileName");
            final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPath");
            final int _cursorIndexOfExtractedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extractedPath");
            final int _cursorIndexOfFlagDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDownloadSuccess");
            final int _cursorIndexOfFlagExtractedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagExtractedSuccess");
            final int _cursorIndexOfIsNavigationFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavigationFile");
            final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final DSBFile _result;
            // Returns null when no row matches or when sourceId is null.
            if (_cursor.moveToFirst()) {
                final String _tmpHashKey;
                _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpXmlFileName;
                _tmpXmlFileName = _cursor.getString(_cursorIndexOfXmlFileName);
                final String _tmpDownloadedPath;
                _tmpDownloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
                final String _tmpExtractedPath;
                _tmpExtractedPath = _cursor.getString(_cursorIndexOfExtractedPath);
                final boolean _tmpFlagDownloadSuccess;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFlagDownloadSuccess);
                _tmpFlagDownloadSuccess = _tmp != 0;
                final boolean _tmpFlagExtractedSuccess;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagExtractedSuccess);
                _tmpFlagExtractedSuccess = _tmp_1 != 0;
                final boolean _tmpIsNavigationFile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsNavigationFile);
                _tmpIsNavigationFile = _tmp_2 != 0;
                final boolean _tmpIsDefect;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefect);
                _tmpIsDefect = _tmp_3 != 0;
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _result = new DSBFile(_tmpHashKey,_tmpSourceId,_tmpXmlFileName,_tmpDownloadedPath,_tmpExtractedPath,_tmpFlagDownloadSuccess,_tmpFlagExtractedSuccess,_tmpIsNavigationFile,_tmpIsDefect,_tmpRetryCount);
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
    public List<DSBFile> getExtractedFiles() {
        // Selects only files that have both a downloaded and an extracted path, are marked as
        // successfully extracted and are not navigation files; the isDefect and
        // flagDownloadSuccess columns are not part of the filter.
        final String _sql = "select * from files where downloadedPath is not null and downloadedPath != \"\" and extractedPath is not null and extractedPath != \"\" and flagExtractedSuccess = 1 and isNavigationFile = 0";
        // Zero bind slots, since the filter has no `?` placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
            final int _cursorIndexOfXmlFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "xmlFileName");
            final int _cursorIndexOfDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPath");
            final int _cursorIndexOfExtractedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "extractedPath");
            final int _cursorIndexOfFlagDownloadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDownloadSuccess");
            final int _cursorIndexOfFlagExtractedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "flagExtractedSuccess");
            final int _cursorIndexOfIsNavigationFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isNavigationFile");
            final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            // Sized from the cursor's row count so the list does not need to grow while rows are
            // added.
            final List<DSBFile> _result = new ArrayList<DSBFile>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once,
            // in the order SQLite returns them.
            while (_cursor.moveToNext()) {
                final DSBFile _item;
                final String _tmpHashKey;
                _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                final String _tmpXmlFileName;
                _tmpXmlFileName = _cursor.getString(_cursorIndexOfXmlFileName);
                final String _tmpDownloadedPath;
                _tmpDownloadedPath = _cursor.getString(_cursorIndexOfDownloadedPath);
                final String _tmpExtractedPath;
                _tmpExtractedPath = _cursor.getString(_cursorIndexOfExtractedPath);
                final boolean _tmpFlagDownloadSuccess;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFlagDownloadSuccess);
                _tmpFlagDownloadSuccess = _tmp != 0;
                final boolean _tmpFlagExtractedSuccess;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFlagExtractedSuccess);
                _tmpFlagExtractedSuccess = _tmp_1 != 0;
                final boolean _tmpIsNavigationFile;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsNavigationFile);
                _tmpIsNavigationFile = _tmp_2 != 0;
                final boolean _tmpIsDefect;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefect);
                _tmpIsDefect = _tmp_3 != 0;
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                _item = new DSBFile(_tmpHashKey,_tmpSourceId,_tmpXmlFileName,_tmpDownloadedPath,_tmpExtractedPath,_tmpFlagDownloadSuccess,_tmpFlagExtractedSuccess,_tmpIsNavigationFile,_tmpIsDefect,_tmpRetryCount);
                _result.add(_item);
            }
            // With no matching rows the loop never runs and an empty list is returned, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
