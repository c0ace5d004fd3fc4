package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.weldetia.dsbplayer.data.models.Duration;
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot;
import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of ContentDao. Each query takes a pooled RoomSQLiteQuery, binds its
 * arguments in placeholder order, reads the cursor and hands the statement back to the pool when
 * it is done.
 */
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  @Override
  public SectorItem getSectorItemBySourceNameAndLayoutId(final String sourceId,
      final String layoutId) {
    final String _sql = "SELECT * FROM sectoritem WHERE sourceId = ? AND layoutId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // In SQL, "sourceId = NULL" is never true. A null argument therefore binds NULL and matches no
    // row, so the method returns null rather than failing.
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    _argIndex = 2;
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    // This is a blocking query. Room forbids running it while a suspending transaction holds the
    // database, and this call throws in that case.
    __db.assertNotSuspendingTransaction();
    // The false flag skips cancellation support, and the null signal means the query cannot be
    // cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. If a column is renamed
      // or dropped in the table, getColumnIndexOrThrow throws instead of returning the wrong data.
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
      // With LIMIT 1, at most one row exists. An empty result returns null, not an empty
      // SectorItem.
      if(_cursor.moveToFirst()) {
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        // sourceId and layoutId are the only constructor arguments. Every other field is filled in
        // afterwards through setters.
        _result = new SectorItem(_tmpSourceId,_tmpLayoutId);
        final Long _tmpLocalId;
        // getLong cannot report a SQL NULL, so isNull is checked first. This keeps a missing
        // localId as null instead of 0.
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        // Booleans are stored as integers. Any nonzero value, for example 2, reads as true, and
        // only 0 reads as false.
        _tmpIsDefect = _tmp_1 != 0;
        _result.setDefect(_tmpIsDefect);
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        _result.setLogEnabled(_tmpIsLogEnabled);
        final Long _tmp_3;
        // A NULL timestamp stays null before conversion, so fromTimestamp receives null rather
        // than epoch 0.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SectorItem getSectorItemByLocalId(final long localId) {
    // localId is the key column, so no LIMIT is given. Only the first row is read anyway, and a
    // missing id returns null.
    final String _sql = "SELECT * FROM sectoritem WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localId);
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        _tmpIsDefect = _tmp_1 != 0;
        _result.setDefect(_tmpIsDefect);
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        _result.setLogEnabled(_tmpIsLogEnabled);
        final Long _tmp_3;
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectorItem> getAllSectorItemsByActivePlaylist() {
    // This selects sector items whose layout's parent id appears as a playlist.layoutParentId of
    // any playlist on an active license (isActive = 1). No parentlayout row is required. A NULL
    // layoutParentId never matches IN.
    final String _sql = "SELECT si.* FROM sectoritem si JOIN sectorlayout sl ON si.layoutId = sl.layoutId WHERE sl.parentLayoutId IN ( SELECT p.layoutParentId FROM playlist p JOIN license l ON p.licenseId = l.id WHERE l.isActive = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // The list is sized from the row count up front. No rows gives an empty list, never null.
      final List<SectorItem> _result = new ArrayList<SectorItem>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited, including the first.
      while(_cursor.moveToNext()) {
        final SectorItem _item;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        _item = new SectorItem(_tmpSourceId,_tmpLayoutId);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SectorItem> getAllSectorItemsByActiveLicense() {
    // Unlike the playlist variant, this also joins parentlayout. A playlist whose layoutParentId
    // has no matching parentlayout.id contributes no sector items here.
    final String _sql = "SELECT si.* FROM sectoritem si JOIN sectorlayout sl ON si.layoutId = sl.layoutId WHERE sl.parentLayoutId IN (SELECT pl.id FROM parentlayout pl JOIN playlist p ON pl.id = p.layoutParentId JOIN license l ON l.id = p.licenseId WHERE l.isActive = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      while(_cursor.moveToNext()) {
        final SectorItem _item;
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        _item = new SectorItem(_tmpSourceId,_tmpLayoutId);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<String> getContentIdBySpotId(final long spotId) {
    final String _sql = "SELECT contentSourceId FROM content_spot WHERE spotId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spotId);
    // The LiveData re-runs the callable whenever content_spot is invalidated. Only that table is
    // observed, so changes to other tables never trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"content_spot"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // This runs on each invalidation, not only once. The statement therefore stays bound and
        // is reused across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Only contentSourceId is selected, so column 0 is that value. If several rows share
            // the spotId, only the first one the cursor returns is used.
            _result = _cursor.getString(0);
          } else {
            // A spot with no content_spot row emits null, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement at this point would break the
          // next re-run of the callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is garbage-collected, because
        // the LiveData may still need it up to then.
        _statement.release();
      }
    });
  }

  @Override
  public List<Spot> getSpotsToDelete(final long startOfDay, final long ignoreDay, final int type) {
    // AND binds tighter than OR, so this matches (dateValidFrom < startOfDay AND dateValidFrom !=
    // ignoreDay AND type = ?) OR (dateValidUntil < startOfDay AND dateValidFrom != ignoreDay AND
    // type = ?). Adding parentheses or another OR term changes which spots are returned.
    final String _sql = "SELECT * FROM spot s WHERE dateValidFrom < ? AND dateValidFrom != ? AND type = ? OR dateValidUntil < ? AND dateValidFrom != ? AND type = ?";
    // The three values appear twice in the SQL and each placeholder is bound separately, so the
    // count is 6. Arguments 1-3 and 4-6 must stay in the same order as the two halves of the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ignoreDay);
    _argIndex = 3;
    // The int type is widened to long for binding. SQLite compares it to the integer column
    // without any loss.
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 5;
    _statement.bindLong(_argIndex, ignoreDay);
    _argIndex = 6;
    _statement.bindLong(_argIndex, type);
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
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Spot _item;
        final int _tmpType;
        // Integer columns such as type, scaleType and the alignments are read with getInt. A NULL
        // in them arrives as 0, because isNull is not checked for them.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        // The file, duration, originalSize and scrollingSettings columns are stored as strings.
        // DbTypeConverter turns them back into objects, so their stored format must match what
        // that converter parses.
        _tmpFile = DbTypeConverter.stringToFile(_tmp);
        final File _tmpFileSourceDir;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFileSourceDir);
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_tmp_1);
        final Duration _tmpDuration;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp_2);
        final String _tmpPreviewImageFile;
        // previewImageFile is kept as a plain string here, unlike file and fileSourceDir, which
        // become File objects.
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
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfScrollingSettings);
        _tmpScrollingSettings = DbTypeConverter.fromStringToScrollingSettings(_tmp_4);
        final int _tmpHorizontalAlignment;
        _tmpHorizontalAlignment = _cursor.getInt(_cursorIndexOfHorizontalAlignment);
        final int _tmpVerticalAlignment;
        _tmpVerticalAlignment = _cursor.getInt(_cursorIndexOfVerticalAlignment);
        final int _tmpHorizontalAlignmentFullscreen;
        _tmpHorizontalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfHorizontalAlignmentFullscreen);
        final int _tmpVerticalAlignmentFullscreen;
        _tmpVerticalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfVerticalAlignmentFullscreen);
        // Only these columns go through the Spot constructor. The localId and the four date
        // columns are set afterwards through setters, so a new constructor argument must be read
        // from the cursor before this line.
        _item = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _item.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_5));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _item.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _item.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _item.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContentAndSpot> getAllContentSpotRelationsBySourceId(final String sourceId) {
    final String _sql = "SELECT * FROM content_spot WHERE contentSourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sourceId binds NULL, and "contentSourceId = NULL" matches nothing, so the result is
    // an empty list.
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfContentSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSourceId");
      final int _cursorIndexOfSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotId");
      final List<ContentAndSpot> _result = new ArrayList<ContentAndSpot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentAndSpot _item;
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpContentSourceId;
        _tmpContentSourceId = _cursor.getString(_cursorIndexOfContentSourceId);
        final long _tmpSpotId;
        // spotId is read as a primitive long without an isNull check. A NULL in the column would
        // arrive as 0.
        _tmpSpotId = _cursor.getLong(_cursorIndexOfSpotId);
        // localId may be null here and is passed straight to the constructor, not set afterwards.
        _item = new ContentAndSpot(_tmpLocalId,_tmpContentSourceId,_tmpSpotId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
