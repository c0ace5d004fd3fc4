package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ContentDao with hand-mapped cursor reads. The Spot mapping is repeated in two methods
 * and the SectorItem mapping in three, so a column added, renamed or reordered must be changed in
 * every copy.
 */
public final class ContentDao_Impl implements ContentDao {
  /**
   * The database every query runs on; its invalidation tracker also drives the LiveData query.
   */
  private final RoomDatabase __db;

  @Override
  public List<Spot> getSpotsByLayoutId(String layoutId) {
    // The query has no DISTINCT, so a spot appears once for each content_spot and sectoritem pair
    // that links it to the layout. Only columns of s are selected, so spot column names cannot
    // clash with the joined tables.
    final String _sql = "SELECT s.* FROM spot s JOIN content_spot cs ON s.localId = cs.spotId JOIN sectoritem si ON cs.contentSourceId = si.sourceId WHERE si.layoutId = ?";
    // The second argument is the number of placeholders in the SQL and must match it. The
    // statement comes from a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, "= NULL" never matches a row. A null layoutId therefore yields an empty list, not
    // the rows whose layoutId is NULL.
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    // Fails fast if this blocking query is called from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once, before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfDateValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValidFrom");
      final int _cursorIndexOfDateValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValidUntil");
      final int _cursorIndexOfDateInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInsert");
      final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSourceDir");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPreviewImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageFile");
      final int _cursorIndexOfScaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleType");
      final int _cursorIndexOfScaleTypeFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeFullscreen");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfScrollingSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingSettings");
      final int _cursorIndexOfHorizontalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignment");
      final int _cursorIndexOfVerticalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignment");
      final int _cursorIndexOfHorizontalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignmentFullscreen");
      final int _cursorIndexOfVerticalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignmentFullscreen");
      // Pre-sized to the row count. With no matching rows the method returns an empty list, never
      // null.
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpType;
        // getInt reads a NULL column as 0, so type, scale types and alignments fall back to 0 when
        // unset.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final java.io.File _tmpFile;
        final String _tmp;
        // getString returns null for a NULL column, and the converter receives that null.
        _tmp = _cursor.getString(_cursorIndexOfFile);
        _tmpFile = DbTypeConverter.stringToFile(_tmp);
        final java.io.File _tmpFileSourceDir;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFileSourceDir);
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_tmp_1);
        final de.weldetia.dsbplayer.data.models.Duration _tmpDuration;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp_2);
        final String _tmpPreviewImageFile;
        _tmpPreviewImageFile = _cursor.getString(_cursorIndexOfPreviewImageFile);
        final int _tmpScaleType;
        _tmpScaleType = _cursor.getInt(_cursorIndexOfScaleType);
        final int _tmpScaleTypeFullscreen;
        _tmpScaleTypeFullscreen = _cursor.getInt(_cursorIndexOfScaleTypeFullscreen);
        final int[] _tmpOriginalSize;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOriginalSize);
        _tmpOriginalSize = DbTypeConverter.stringToIntArray(_tmp_3);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final ScrollingSettings _tmpScrollingSettings;
        _tmpScrollingSettings = DbTypeConverter.fromStringToScrollingSettings(_cursor.getString(_cursorIndexOfScrollingSettings));
        final int _tmpHorizontalAlignment;
        _tmpHorizontalAlignment = _cursor.getInt(_cursorIndexOfHorizontalAlignment);
        final int _tmpVerticalAlignment;
        _tmpVerticalAlignment = _cursor.getInt(_cursorIndexOfVerticalAlignment);
        final int _tmpHorizontalAlignmentFullscreen;
        _tmpHorizontalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfHorizontalAlignmentFullscreen);
        final int _tmpVerticalAlignmentFullscreen;
        _tmpVerticalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfVerticalAlignmentFullscreen);
        // Arguments are positional, and several neighbours are plain ints of the same kind.
        // Swapping two alignment or scale values still compiles but maps the wrong columns.
        // localId and the dates are not constructor parameters, so they are set afterwards.
        final Spot _item = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        // getLong would turn NULL into 0. The explicit check keeps an unset id as null rather than
        // id 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmp_4;
        // The same null check keeps an unset date as null. Without it, a NULL dateValidFrom would
        // reach fromTimestamp as 0.
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _item.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _item.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_5));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _item.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _item.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_7));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectorItem> getSectorItemsByLayoutId(String layoutId) {
    // A null layoutId matches nothing and yields an empty list, as "= NULL" never holds in SQL.
    final String _sql = "SELECT * FROM sectoritem WHERE layoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
      final int _cursorIndexOfActualIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "actualIndex");
      final int _cursorIndexOfPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndex");
      final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
      final int _cursorIndexOfIsLogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogEnabled");
      final int _cursorIndexOfSpotStart = CursorUtil.getColumnIndexOrThrow(_cursor, "spotStart");
      final int _cursorIndexOfSpotEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "spotEnd");
      final int _cursorIndexOfEventInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInfo");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final List<SectorItem> _result = new ArrayList<SectorItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpSourceId;
        // sourceId and layoutId are read first because SectorItem takes them in its constructor.
        // The remaining columns go through setters.
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final SectorItem _item = new SectorItem(_tmpSourceId,_tmpLayoutId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContentSettings);
        _item.setContentSettings(DbTypeConverter.stringToContentSettings(_tmp));
        final int _tmpActualIndex;
        _tmpActualIndex = _cursor.getInt(_cursorIndexOfActualIndex);
        _item.setActualIndex(_tmpActualIndex);
        final int _tmpPlayIndex;
        _tmpPlayIndex = _cursor.getInt(_cursorIndexOfPlayIndex);
        _item.setPlayIndex(_tmpPlayIndex);
        final boolean _tmpIsDefect;
        final int _tmp_1;
        // Booleans are stored as integers: any non-zero value is true, and 0 or NULL is false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        _tmpIsDefect = _tmp_1 != 0;
        _item.setDefect(_tmpIsDefect);
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        _item.setLogEnabled(_tmpIsLogEnabled);
        final Long _tmp_3;
        // Kept null when the column is NULL, so an unset spot start is not read as timestamp 0.
        if (_cursor.isNull(_cursorIndexOfSpotStart)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSpotStart);
        }
        _item.setSpotStart(DbTypeConverter.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpotEnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSpotEnd);
        }
        _item.setSpotEnd(DbTypeConverter.fromTimestamp(_tmp_4));
        final String _tmpEventInfo;
        _tmpEventInfo = _cursor.getString(_cursorIndexOfEventInfo);
        _item.setEventInfo(_tmpEventInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SectorItem>> getSectorItemsByLayoutIdAsLiveData(String layoutId) {
    // Same mapping as getSectorItemsByLayoutId, but the result is re-queried whenever sectoritem
    // changes.
    final String _sql = "SELECT si.* FROM sectoritem si WHERE si.layoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    // Only sectoritem is observed. Changes to other tables do not refresh this LiveData. false
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sectoritem"}, false, new Callable<List<SectorItem>>() {
      @Override
      public List<SectorItem> call() throws Exception {
        // This runs again on each refresh, reusing the one bound statement. That is why the
        // statement is not released in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
          final int _cursorIndexOfActualIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "actualIndex");
          final int _cursorIndexOfPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndex");
          final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
          final int _cursorIndexOfIsLogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogEnabled");
          final int _cursorIndexOfSpotStart = CursorUtil.getColumnIndexOrThrow(_cursor, "spotStart");
          final int _cursorIndexOfSpotEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "spotEnd");
          final int _cursorIndexOfEventInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInfo");
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
          final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
          final List<SectorItem> _result = new ArrayList<SectorItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpSourceId;
            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
            final String _tmpLayoutId;
            _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
            final SectorItem _item = new SectorItem(_tmpSourceId,_tmpLayoutId);
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContentSettings);
            _item.setContentSettings(DbTypeConverter.stringToContentSettings(_tmp));
            final int _tmpActualIndex;
            _tmpActualIndex = _cursor.getInt(_cursorIndexOfActualIndex);
            _item.setActualIndex(_tmpActualIndex);
            final int _tmpPlayIndex;
            _tmpPlayIndex = _cursor.getInt(_cursorIndexOfPlayIndex);
            _item.setPlayIndex(_tmpPlayIndex);
            final boolean _tmpIsDefect;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
            _tmpIsDefect = _tmp_1 != 0;
            _item.setDefect(_tmpIsDefect);
            final boolean _tmpIsLogEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
            _tmpIsLogEnabled = _tmp_2 != 0;
            _item.setLogEnabled(_tmpIsLogEnabled);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSpotStart)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfSpotStart);
            }
            _item.setSpotStart(DbTypeConverter.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSpotEnd)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSpotEnd);
            }
            _item.setSpotEnd(DbTypeConverter.fromTimestamp(_tmp_4));
            final String _tmpEventInfo;
            _tmpEventInfo = _cursor.getString(_cursorIndexOfEventInfo);
            _item.setEventInfo(_tmpEventInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor of this run is closed. The statement stays bound for later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Spot getNewsSpot(String title, String text, String fileSourceDir) {
    // All three values must match. A null in any argument matches no row, so the result is null.
    final String _sql = "SELECT * FROM spot WHERE title = ? AND text = ? AND fileSourceDir = ?";
    // Three placeholders, bound at indices 1 to 3 in the order title, text, fileSourceDir.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (fileSourceDir == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileSourceDir);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfDateValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValidFrom");
      final int _cursorIndexOfDateValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "dateValidUntil");
      final int _cursorIndexOfDateInsert = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInsert");
      final int _cursorIndexOfDateUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdate");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfFileSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSourceDir");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPreviewImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageFile");
      final int _cursorIndexOfScaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleType");
      final int _cursorIndexOfScaleTypeFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleTypeFullscreen");
      final int _cursorIndexOfOriginalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfScrollingSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingSettings");
      final int _cursorIndexOfHorizontalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignment");
      final int _cursorIndexOfVerticalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignment");
      final int _cursorIndexOfHorizontalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignmentFullscreen");
      final int _cursorIndexOfVerticalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignmentFullscreen");
      // Holds the first matching row, or null if nothing matches.
      final Spot _result;
      // There is no LIMIT or ORDER BY. If several spots match, only the first row the database
      // returns is mapped, and which one that is is not specified.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final java.io.File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        _tmpFile = DbTypeConverter.stringToFile(_tmp);
        final java.io.File _tmpFileSourceDir;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFileSourceDir);
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_tmp_1);
        final de.weldetia.dsbplayer.data.models.Duration _tmpDuration;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp_2);
        final String _tmpPreviewImageFile;
        _tmpPreviewImageFile = _cursor.getString(_cursorIndexOfPreviewImageFile);
        final int _tmpScaleType;
        _tmpScaleType = _cursor.getInt(_cursorIndexOfScaleType);
        final int _tmpScaleTypeFullscreen;
        _tmpScaleTypeFullscreen = _cursor.getInt(_cursorIndexOfScaleTypeFullscreen);
        final int[] _tmpOriginalSize;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfOriginalSize);
        _tmpOriginalSize = DbTypeConverter.stringToIntArray(_tmp_3);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final ScrollingSettings _tmpScrollingSettings;
        _tmpScrollingSettings = DbTypeConverter.fromStringToScrollingSettings(_cursor.getString(_cursorIndexOfScrollingSettings));
        final int _tmpHorizontalAlignment;
        _tmpHorizontalAlignment = _cursor.getInt(_cursorIndexOfHorizontalAlignment);
        final int _tmpVerticalAlignment;
        _tmpVerticalAlignment = _cursor.getInt(_cursorIndexOfVerticalAlignment);
        final int _tmpHorizontalAlignmentFullscreen;
        _tmpHorizontalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfHorizontalAlignmentFullscreen);
        final int _tmpVerticalAlignmentFullscreen;
        _tmpVerticalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfVerticalAlignmentFullscreen);
        // Same positional order as in getSpotsByLayoutId. Both copies must change together with
        // the Spot constructor.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        // A NULL date stays null instead of becoming timestamp 0.
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_5));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_7));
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
  public SectorItem getSectorItemBySourceName(String sourceName) {
    // LIMIT 1 without ORDER BY: if several sector items share a sourceId, which one is returned is
    // not specified. A null sourceName matches nothing and returns null.
    final String _sql = "SELECT * FROM sectoritem WHERE sourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
      final int _cursorIndexOfActualIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "actualIndex");
      final int _cursorIndexOfPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndex");
      final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
      final int _cursorIndexOfIsLogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogEnabled");
      final int _cursorIndexOfSpotStart = CursorUtil.getColumnIndexOrThrow(_cursor, "spotStart");
      final int _cursorIndexOfSpotEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "spotEnd");
      final int _cursorIndexOfEventInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInfo");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final SectorItem _result;
      // An empty result leaves the method returning null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        _result = new SectorItem(_tmpSourceId,_tmpLayoutId);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContentSettings);
        _result.setContentSettings(DbTypeConverter.stringToContentSettings(_tmp));
        final int _tmpActualIndex;
        _tmpActualIndex = _cursor.getInt(_cursorIndexOfActualIndex);
        _result.setActualIndex(_tmpActualIndex);
        final int _tmpPlayIndex;
        _tmpPlayIndex = _cursor.getInt(_cursorIndexOfPlayIndex);
        _result.setPlayIndex(_tmpPlayIndex);
        final boolean _tmpIsDefect;
        final int _tmp_1;
        // Non-zero means true, and a NULL column reads as 0 and so as false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        _tmpIsDefect = _tmp_1 != 0;
        _result.setDefect(_tmpIsDefect);
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        _result.setLogEnabled(_tmpIsLogEnabled);
        final Long _tmp_3;
        // Kept null when NULL, so an unset start is not read as timestamp 0.
        if (_cursor.isNull(_cursorIndexOfSpotStart)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSpotStart);
        }
        _result.setSpotStart(DbTypeConverter.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSpotEnd)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSpotEnd);
        }
        _result.setSpotEnd(DbTypeConverter.fromTimestamp(_tmp_4));
        final String _tmpEventInfo;
        _tmpEventInfo = _cursor.getString(_cursorIndexOfEventInfo);
        _result.setEventInfo(_tmpEventInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

}
