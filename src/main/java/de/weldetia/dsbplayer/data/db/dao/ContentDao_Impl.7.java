package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import de.weldetia.dsbplayer.data.models.Duration;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ContentDao over __db. Every query here selects s.* from the spot table and maps each
 * row to a Spot, so all three methods depend on the same column set.
 */
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  @Override
  public List<Spot> getSpotsByAdhocSequenceId(String containerId) {
    // Each join can fan out, and there is no DISTINCT. A spot reached through several sequence
    // items or contents appears once per path.
    final String _sql = "select s.* from adhoc_sequence ahs \n"
        + "join adhocsequence_item ahseqi on ahs.containerId = ahseqi.sequenceId\n"
        + "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId\n"
        + "join content c on ahsi.sourceId = c.sourceId\n"
        + "join content_spot cs on c.sourceId = cs.contentSourceId\n"
        + "join spot s on cs.spotId = s.localId\n"
        + "where ahs.containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "= NULL" matches no row. So a null containerId yields an empty
    // list rather than an error.
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // Throws if a suspending transaction is active but this thread is not inside it, because this
    // read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query, because s.* follows the spot table's own
      // column order. getColumnIndexOrThrow throws if any of these columns is absent, so renaming
      // a Spot column breaks the first call.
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
      // The row count only sizes the list. No rows gives an empty list, never null.
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Int columns go through getInt, which yields 0 for a NULL value. A missing scaleType or
        // alignment therefore reads as 0.
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        _tmpFile = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFile));
        final File _tmpFileSourceDir;
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFileSourceDir));
        final Duration _tmpDuration;
        _tmpDuration = DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDuration));
        final String _tmpPreviewImageFile;
        _tmpPreviewImageFile = _cursor.getString(_cursorIndexOfPreviewImageFile);
        final int _tmpScaleType;
        _tmpScaleType = _cursor.getInt(_cursorIndexOfScaleType);
        final int _tmpScaleTypeFullscreen;
        _tmpScaleTypeFullscreen = _cursor.getInt(_cursorIndexOfScaleTypeFullscreen);
        final int[] _tmpOriginalSize;
        _tmpOriginalSize = DbTypeConverter.stringToIntArray(_cursor.getString(_cursorIndexOfOriginalSize));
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
        // The arguments must stay in the order of Spot's constructor. localId and the four dates
        // are not constructor parameters, so they are set after construction.
        final Spot _item = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        // getLong returns 0 for a NULL column. The isNull check keeps an unset id as null instead
        // of 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmp;
        // The same NULL check is applied to each timestamp. A missing dateValidFrom reaches
        // fromTimestamp as null, not as 0.
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _item.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _item.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _item.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _item.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Spot>> getSpotsByAdhocSequenceIdAsLiveData(String containerId) {
    // This must stay identical to the query in getSpotsByAdhocSequenceId, so both callers see the
    // same rows.
    final String _sql = "select s.* from adhoc_sequence ahs \n"
        + "join adhocsequence_item ahseqi on ahs.containerId = ahseqi.sequenceId\n"
        + "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId\n"
        + "join content c on ahsi.sourceId = c.sourceId\n"
        + "join content_spot cs on c.sourceId = cs.contentSourceId\n"
        + "join spot s on cs.spotId = s.localId\n"
        + "where ahs.containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // The LiveData re-runs the query whenever any of these six tables changes. A table added to
    // the join must also be added to this list, or changes to that table will not refresh
    // observers. The false flag runs each re-query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"adhoc_sequence","adhocsequence_item","adhoc_sectoritem","content","content_spot","spot"}, false, new Callable<List<Spot>>() {
      @Override
      public List<Spot> call() throws Exception {
        // Runs on every invalidation. The cursor is closed each time, but the statement is kept
        // for the next run.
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
          // A fresh list is built on each run, so observers never receive a list that a later run
          // modifies.
          final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final File _tmpFile;
            _tmpFile = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFile));
            final File _tmpFileSourceDir;
            _tmpFileSourceDir = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFileSourceDir));
            final Duration _tmpDuration;
            _tmpDuration = DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDuration));
            final String _tmpPreviewImageFile;
            _tmpPreviewImageFile = _cursor.getString(_cursorIndexOfPreviewImageFile);
            final int _tmpScaleType;
            _tmpScaleType = _cursor.getInt(_cursorIndexOfScaleType);
            final int _tmpScaleTypeFullscreen;
            _tmpScaleTypeFullscreen = _cursor.getInt(_cursorIndexOfScaleTypeFullscreen);
            final int[] _tmpOriginalSize;
            _tmpOriginalSize = DbTypeConverter.stringToIntArray(_cursor.getString(_cursorIndexOfOriginalSize));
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
            final Spot _item = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
            final Long _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmpLocalId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateValidFrom);
            }
            _item.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateValidUntil);
            }
            _item.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_1));
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateInsert)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateInsert);
            }
            _item.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_2));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateUpdate);
            }
            _item.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_3));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // call() reuses the same statement on every re-run, so the statement goes back to the pool
      // only when this callable is finalized, not in call()'s finally block.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Spot getSpotByAdhocSequenceItem(String contentId) {
    // The chain is sector item, content, content_spot link, spot. An item with no content, or
    // content with no linked spot, yields no row and a null result.
    final String _sql = "select s.* from adhoc_sectoritem asi \n"
        + "join content c on asi.sourceId  = c.sourceId \n"
        + "join content_spot cs on c.sourceId = cs.contentSourceId\n"
        + "join spot s on s.localId = cs.spotId\n"
        + "where asi.contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    // Throws if a suspending transaction is active but this thread is not inside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup is shared with the list queries and throws on a missing column in the same
      // way.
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
      // Only the first row is read. If several spots match the content id, the query has no ORDER
      // BY, so SQLite decides which one is returned. With no matching row the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        _tmpFile = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFile));
        final File _tmpFileSourceDir;
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFileSourceDir));
        final Duration _tmpDuration;
        _tmpDuration = DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDuration));
        final String _tmpPreviewImageFile;
        _tmpPreviewImageFile = _cursor.getString(_cursorIndexOfPreviewImageFile);
        final int _tmpScaleType;
        _tmpScaleType = _cursor.getInt(_cursorIndexOfScaleType);
        final int _tmpScaleTypeFullscreen;
        _tmpScaleTypeFullscreen = _cursor.getInt(_cursorIndexOfScaleTypeFullscreen);
        final int[] _tmpOriginalSize;
        _tmpOriginalSize = DbTypeConverter.stringToIntArray(_cursor.getString(_cursorIndexOfOriginalSize));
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
        // The constructor order must match Spot; the id and dates follow through setters below.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        // A NULL id stays null rather than becoming 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp;
        // Each date keeps NULL as null before conversion, as in the list queries.
        if (_cursor.isNull(_cursorIndexOfDateValidFrom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateValidFrom);
        }
        _result.setDateValidFrom(DbTypeConverter.fromTimestamp(_tmp));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateValidUntil)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateValidUntil);
        }
        _result.setDateValidUntil(DbTypeConverter.fromTimestamp(_tmp_1));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateInsert)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateInsert);
        }
        _result.setDateInsert(DbTypeConverter.fromTimestamp(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateUpdate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateUpdate);
        }
        _result.setDateUpdate(DbTypeConverter.fromTimestamp(_tmp_3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null result and a throwing converter.
      _cursor.close();
      _statement.release();
    }
  }
}
