/*
 * Stores Playlist rows in the playlist table: a nullable localId key, an int type, layoutParentId,
 * an isActive flag kept as 1 or 0, fallbackSeconds, name and licenseId. The constructor builds the
 * insert, update and delete-all statements once on the given RoomDatabase. The write methods run
 * those statements inside a transaction, so a failing batch rolls back whole. Each lookup runs a
 * one-shot query on the calling thread and maps rows the same way: the Playlist constructor takes
 * every column except localId, which is set afterwards. Single-row lookups return the first
 * matching row or null.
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

import de.weldetia.dsbplayer.data.models.db.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Room access to the `playlist` table. localId is the autoincrement key, so a playlist inserted
 * with a null localId gets a new row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDataDao_Impl implements PlaylistDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  // Updates rows by localId and reports per-row change counts, which updatePlaylists adds up.
  private final EntityDeletionOrUpdateAdapter<Playlist> __updateAdapterOfPlaylist;

  // Compiled once and shared by calls to deleteAllPlaylists through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlaylists;

  // Builds the three statements once; each is reused for every later call on this instance.
  public PlaylistDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, for example the same localId, OR REPLACE removes the
        // old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `playlist` (`localId`,`type`,`layoutParentId`,`isActive`,`fallbackSeconds`,`name`,`licenseId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // A null key goes in as NULL rather than 0, so the key is left to SQLite. insertPlaylists
        // does not hand the chosen key back.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // type and fallbackSeconds are plain ints and are always bound; layoutParentId, name and
        // licenseId may be NULL.
        stmt.bindLong(2, value.getType());
        if (value.getLayoutParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLayoutParentId());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, which is what getActivePlaylist's `isActive = 1`
        // relies on.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getFallbackSeconds());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLicenseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicenseId());
        }
      }
    };
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, new values that clash with a constraint on another row make SQLite
        // delete that row rather than fail. localId is written back to itself, because the same
        // value binds both SET and WHERE.
        return "UPDATE OR REPLACE `playlist` SET `localId` = ?,`type` = ?,`layoutParentId` = ?,`isActive` = ?,`fallbackSeconds` = ?,`name` = ?,`licenseId` = ? WHERE `localId` = ?";
      }

      // Parameters 1 to 7 follow the SET column order, the same order the insert adapter uses.
      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getLayoutParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLayoutParentId());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getFallbackSeconds());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getLicenseId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLicenseId());
        }
        // Parameter 8 is the WHERE key. A null localId matches no row, so such a playlist is not
        // updated and adds 0 to the count.
        if (value.getLocalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPlaylists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from playlist";
        return _query;
      }
    };
  }

  // All playlists go in one transaction; an exception from any of them rolls back those already
  // inserted.
  @Override
  public void insertPlaylists(final Playlist... playlist) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds and executes the compiled statement once per playlist; an empty array inserts
      // nothing and commits.
      __insertionAdapterOfPlaylist.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows changed. handleMultiple sums the per-playlist counts, so two playlists
  // of which one has no row give 1. The return value is taken inside try, before finally ends and
  // commits the transaction.
  @Override
  public int updatePlaylists(final Playlist... playlist) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPlaylist.handleMultiple(playlist);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every playlist row with one statement inside a transaction. The release in finally
  // returns the shared statement even if the delete throws.
  @Override
  public void deleteAllPlaylists() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the same finally
    // that ends it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlaylists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlaylists.release(_stmt);
    }
  }

  // Returns every playlist, or an empty list when the table is empty; the query comes from Room's
  // pool and is released in finally.
  @Override
  public List<Playlist> getPlaylists() {
    final String _sql = "select * from playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query; getColumnIndexOrThrow fails at once
      // if the table lacks one of these columns.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Playlist _item;
        final int _tmpType;
        // getString returns null for NULL text, so layoutParentId, name and licenseId may come
        // back null.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any non-zero isActive reads as true.
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        // The constructor takes no localId, so it is set right after from the same row.
        _item = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        // isNull is checked first because getLong has no null result; this way a NULL key stays
        // null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed in finally, so a throwing column lookup
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Matches only rows whose flag is exactly 1, which is how both adapters store true. With several
  // active rows the first one returned is read, and without ORDER BY the query doesn't fix which
  // row that is.
  @Override
  public Playlist getActivePlaylist() {
    final String _sql = "select * from playlist where isActive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // moveToFirst is false on an empty result, which leads to the null branch; rows after the
      // first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Arguments arrive as (name, layoutParentId) but are bound in SQL order, layoutParentId first.
  // Both must be non-null to match anything, since `= NULL` is never true in SQL, so a null for
  // either returns null.
  @Override
  public Playlist findPlaylist(final String name, final String layoutParentId) {
    final String _sql = "select * from playlist where layoutParentId = ? and name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (layoutParentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutParentId);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // Only the first matching row is read; if several playlists share a name and layoutParentId,
      // the query doesn't fix which one that is.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same shape as findPlaylist but keyed on licenseId instead of layoutParentId; a null name or
  // licenseId finds nothing.
  @Override
  public Playlist findPlaylistWithLicenseId(final String name, final String licenseId) {
    final String _sql = "select * from playlist where name = ? and licenseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (licenseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, licenseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // A row is found only when both name and licenseId equal the bound values; otherwise the
      // null branch below runs.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by name alone. If a name repeats across layouts or licenses, only the first row the
  // query returns is used.
  @Override
  public Playlist getPlaylistByName(final String name) {
    final String _sql = "select * from playlist where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // moveToFirst returns false on an empty cursor, which is how an unknown name becomes a null
      // result.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as findPlaylist with the arguments in the other order. Here id is the
  // layoutParentId, bound second to match the SQL.
  @Override
  public Playlist getPlaylistByParentIdAndName(final String id, final String name) {
    final String _sql = "select * from playlist where name = ? and layoutParentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // Null is returned when no row has this name under this layoutParentId.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The id string is bound as text against the localId key column; a null id matches nothing.
  @Override
  public Playlist getPlaylistById(final String id) {
    final String _sql = "select * from playlist where localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLayoutParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutParentId");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfFallbackSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "fallbackSeconds");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "licenseId");
      final Playlist _result;
      // moveToFirst reads the first row for this key, and an unknown id returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpLayoutParentId;
        _tmpLayoutParentId = _cursor.getString(_cursorIndexOfLayoutParentId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpFallbackSeconds;
        _tmpFallbackSeconds = _cursor.getInt(_cursorIndexOfFallbackSeconds);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLicenseId;
        _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
        _result = new Playlist(_tmpType,_tmpLayoutParentId,_tmpIsActive,_tmpFallbackSeconds,_tmpName,_tmpLicenseId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        // As in the other lookups, localId is filled in after construction and stays null for a
        // NULL column.
        _result.setLocalId(_tmpLocalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
