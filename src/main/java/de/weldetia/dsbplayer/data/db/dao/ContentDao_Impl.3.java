package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.weldetia.dsbplayer.data.models.Duration;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings;

import java.io.File;

/**
 * Room implementation of ContentDao. The lookups below read a single Spot from
 * the spot table by id, by file, by source directory, or by news title, text,
 * type and insert date.
 */
@SuppressWarnings({"unchecked", "deprecation", "SimplifiableIfStatement"})
public final class ContentDao_Impl implements ContentDao {
  // All queries in this class run on this database and acquire their statements from Room's shared
  // pool.
  private final RoomDatabase __db;

  // Looks up the spot whose localId equals the given id. Returns null if none exists.
  @Override
  public Spot getSpot(final long localId) {
    // localId is bound as a long, so unlike the string lookups this argument can never be NULL.
    final String _sql = "SELECT * FROM spot WHERE localId = ?";
    // The second argument is the number of "?" placeholders in _sql. The pooled statement is
    // returned in the finally block and must not be used after release.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, localId);
    // This is Room's check that this blocking call is not made inside a transaction started from a
    // coroutine.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor stays live until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Every index is resolved before moveToFirst. If a column is renamed or dropped, this throws
      // even when no row matches, instead of failing later on a read.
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
      final Spot _result;
      // Only the first row is read and any further matches are ignored. The query has no ORDER BY,
      // so when several rows match, which one comes back is not fixed.
      if(_cursor.moveToFirst()) {
        // The int columns are read with getInt and not tested for NULL, so they always produce a
        // primitive value.
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        // File, duration, size and scrolling columns are stored as text and turned back into
        // objects by DbTypeConverter. The raw string is passed as read, including null.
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
        // The constructor is positional and many of its parameters are ints, so swapping two
        // alignment or scale values would still compile. This order must follow the Spot
        // constructor exactly.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        // localId and the four dates are not constructor parameters, so they are set afterwards
        // through setters. Each nullable column is tested with isNull first, because getLong
        // returns a primitive and cannot express NULL.
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        // Dates are stored as numbers and turned back into date values by
        // DbTypeConverter.fromTimestamp. A NULL column passes null into the converter.
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_8));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_9));
      } else {
        // No matching row gives null, not an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run on every path, including
      // when a column lookup throws.
      _cursor.close();
      statement.release();
    }
  }

  // Looks up a spot by the exact string stored in its file column. Returns null if none matches or
  // if file is null.
  @Override
  public Spot getSpotByFile(final String file) {
    final String _sql = "SELECT * FROM spot WHERE file = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null file is bound as SQL NULL, and "file = NULL" is never true in SQL, so a null argument
    // matches no row and the method returns null rather than finding spots whose file column is
    // NULL.
    if (file == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, file);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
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
      final Spot _result;
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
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
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_8));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_9));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Looks up a spot by the exact string stored in its fileSourceDir column. Returns null if none
  // matches or if fileSourceDir is null.
  @Override
  public Spot getSpotByFileSrcDir(final String fileSourceDir) {
    final String _sql = "SELECT * FROM spot WHERE fileSourceDir = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getSpotByFile, binding NULL here makes "fileSourceDir = ?" false for every row,
    // including rows whose fileSourceDir is NULL, so a null argument always yields null.
    if (fileSourceDir == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, fileSourceDir);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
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
      final Spot _result;
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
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
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_8));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_9));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Finds a news spot by title, text, type and insert date together. The result is null when
  // nothing matches all four or when title or text is null.
  @Override
  public Spot findNewsSpot(final String title, final String text, final int type,
      final long dateInsert) {
    // All four conditions must hold at once. dateInsert is compared for exact equality with the
    // stored number, so the caller has to pass the same long the column holds, with no rounding or
    // range.
    final String _sql = "SELECT * FROM spot WHERE title = ? AND text = ? AND type = ? AND dateInsert = ? ";
    // Four placeholders, bound in the order they appear in _sql. Bind indices start at 1, not 0.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null title or text is bound as SQL NULL, which never compares equal, so any null argument
    // makes the whole lookup return null.
    if (title == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, title);
    }
    // _argIndex is set explicitly before each bind, so reordering these blocks has no effect on
    // which placeholder gets which value.
    _argIndex = 2;
    if (text == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    // type is an int widened to long for binding. SQLite compares it as an integer with the stored
    // type column.
    statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // dateInsert is bound as a raw long, not passed through DbTypeConverter. It has to be in the
    // same numeric form the column stores.
    statement.bindLong(_argIndex, dateInsert);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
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
      final Spot _result;
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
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
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp_6));
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_7));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_8));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_9));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
