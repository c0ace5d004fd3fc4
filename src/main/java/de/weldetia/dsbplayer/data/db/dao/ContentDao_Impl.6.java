package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem;
import de.weldetia.dsbplayer.data.models.db.AdhocSequence;
import de.weldetia.dsbplayer.data.models.db.Content;
import de.weldetia.dsbplayer.data.models.settings.ContentSettings;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-generated DAO implementation for content and adhoc queries. The query
 * methods read content, adhoc sequences and adhoc sector items from the
 * database and map the rows to model objects.
 */
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  @Override
  public List<Content> getContentsByLayoutId(final String layoutId) {
    // A content row appears once per matching sector item, so a source used by several items of
    // one layout is returned several times. A null layoutId binds SQL NULL, and "= NULL" matches
    // nothing, so the result is then an empty list.
    final String _sql = "SELECT c.* FROM content c JOIN sectoritem si ON si.sourceId = c.sourceId WHERE si.layoutId = ?";
    // The argument count sizes the pooled statement and must equal the number of placeholders in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    // The query runs synchronously on the calling thread. This check has to come before it, while
    // the statement is still unused.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used directly rather than copied into memory first. The
    // null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once before the loop. A renamed or missing column fails here
      // with an exception instead of mapping wrong data.
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfHandleTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandleTouch");
      final int _cursorIndexOfScrollingDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingDirection");
      final int _cursorIndexOfTransparentBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransparentBackground");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      // The column name is "insDat" while the index variable says InsDate. The string must match
      // the table column, not the field name.
      final int _cursorIndexOfInsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insDat");
      final int _cursorIndexOfUpdDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updDate");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "originalWidth");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "originalHeight");
      final int _cursorIndexOfPreviewFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "previewFileName");
      final int _cursorIndexOfThumbnailFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailFileName");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStartFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "startFileName");
      final int _cursorIndexOfFileSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSourceDir");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
      final int _cursorIndexOfDurationPerPage = CursorUtil.getColumnIndexOrThrow(_cursor, "durationPerPage");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfScaleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleMode");
      final int _cursorIndexOfScaleModeFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleModeFullscreen");
      final int _cursorIndexOfFullscreenFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fullscreenFill");
      final int _cursorIndexOfResizeAfterTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "isResizeAfterTouch");
      final int _cursorIndexOfHorizontalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignment");
      final int _cursorIndexOfVerticalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignment");
      final int _cursorIndexOfHorizontalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignmentFullscreen");
      final int _cursorIndexOfVerticalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignmentFullscreen");
      final int _cursorIndexOfViewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMode");
      final int _cursorIndexOfAutoLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoLoop");
      final int _cursorIndexOfCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrop");
      final int _cursorIndexOfCropRectangle = CursorUtil.getColumnIndexOrThrow(_cursor, "cropRectangle");
      final int _cursorIndexOfReflow = CursorUtil.getColumnIndexOrThrow(_cursor, "isReflow");
      final int _cursorIndexOfScrollingSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingSettings");
      final int _cursorIndexOfPlayFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayFullContent");
      final int _cursorIndexOfFirstFrameImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrameImageFile");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is sized from the row count, and an empty cursor gives an empty list, never null.
      final java.util.List<Content> _result = new java.util.ArrayList<Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item.setSourceId(_tmpSourceId);
        final boolean _tmpHandleTouch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHandleTouch);
        // Booleans are stored as integers, and any non-zero value reads as true.
        _tmpHandleTouch = _tmp != 0;
        _item.setHandleTouch(_tmpHandleTouch);
        final String _tmpScrollingDirection;
        _tmpScrollingDirection = _cursor.getString(_cursorIndexOfScrollingDirection);
        _item.setScrollingDirection(_tmpScrollingDirection);
        final boolean _tmpTransparentBackground;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTransparentBackground);
        _tmpTransparentBackground = _tmp_1 != 0;
        _item.setTransparentBackground(_tmpTransparentBackground);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDuration);
        // Durations are stored as text and parsed by the type converter. The per-page duration
        // below uses the same conversion.
        _item.setDuration(DbTypeConverter.stringToDuration(_tmp_2));
        final int _tmpSpotType;
        _tmpSpotType = _cursor.getInt(_cursorIndexOfSpotType);
        _item.setSpotType(_tmpSpotType);
        final Long _tmp_3;
        // NULL is checked before getLong so that a missing timestamp reaches the converter as null
        // and is not read as a number. The same pattern is used for the end, insert and update
        // dates below.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(DbTypeConverter.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(DbTypeConverter.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInsDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfInsDate);
        }
        _item.setInsDat(DbTypeConverter.fromTimestamp(_tmp_5));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUpdDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfUpdDate);
        }
        _item.setUpdDate(DbTypeConverter.fromTimestamp(_tmp_6));
        final int _tmpOriginalWidth;
        _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
        _item.setOriginalWidth(_tmpOriginalWidth);
        final int _tmpOriginalHeight;
        _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
        _item.setOriginalHeight(_tmpOriginalHeight);
        final String _tmpPreviewFileName;
        _tmpPreviewFileName = _cursor.getString(_cursorIndexOfPreviewFileName);
        _item.setPreviewFileName(_tmpPreviewFileName);
        final String _tmpThumbnailFileName;
        _tmpThumbnailFileName = _cursor.getString(_cursorIndexOfThumbnailFileName);
        _item.setThumbnailFileName(_tmpThumbnailFileName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpStartFileName;
        _tmpStartFileName = _cursor.getString(_cursorIndexOfStartFileName);
        _item.setStartFileName(_tmpStartFileName);
        final java.io.File _tmpFileSourceDir;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfFileSourceDir);
        // Directory paths are stored as strings and turned into File objects by the converter.
        _tmpFileSourceDir = DbTypeConverter.stringToFile(_tmp_7);
        _item.setFileSourceDir(_tmpFileSourceDir);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfDurationPerPage);
        _item.setDurationPerPage(DbTypeConverter.stringToDuration(_tmp_8));
        final String _tmpFill;
        _tmpFill = _cursor.getString(_cursorIndexOfFill);
        _item.setFill(_tmpFill);
        final int _tmpScaleMode;
        _tmpScaleMode = _cursor.getInt(_cursorIndexOfScaleMode);
        _item.setScaleMode(_tmpScaleMode);
        final int _tmpScaleModeFullscreen;
        _tmpScaleModeFullscreen = _cursor.getInt(_cursorIndexOfScaleModeFullscreen);
        _item.setScaleModeFullscreen(_tmpScaleModeFullscreen);
        final String _tmpFullscreenFill;
        _tmpFullscreenFill = _cursor.getString(_cursorIndexOfFullscreenFill);
        _item.setFullscreenFill(_tmpFullscreenFill);
        final boolean _tmpResizeAfterTouch;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfResizeAfterTouch);
        _tmpResizeAfterTouch = _tmp_9 != 0;
        _item.setResizeAfterTouch(_tmpResizeAfterTouch);
        final int _tmpHorizontalAlignment;
        _tmpHorizontalAlignment = _cursor.getInt(_cursorIndexOfHorizontalAlignment);
        _item.setHorizontalAlignment(_tmpHorizontalAlignment);
        final int _tmpVerticalAlignment;
        _tmpVerticalAlignment = _cursor.getInt(_cursorIndexOfVerticalAlignment);
        _item.setVerticalAlignment(_tmpVerticalAlignment);
        final int _tmpHorizontalAlignmentFullscreen;
        _tmpHorizontalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfHorizontalAlignmentFullscreen);
        _item.setHorizontalAlignmentFullscreen(_tmpHorizontalAlignmentFullscreen);
        final int _tmpVerticalAlignmentFullscreen;
        _tmpVerticalAlignmentFullscreen = _cursor.getInt(_cursorIndexOfVerticalAlignmentFullscreen);
        _item.setVerticalAlignmentFullscreen(_tmpVerticalAlignmentFullscreen);
        final String _tmpViewMode;
        _tmpViewMode = _cursor.getString(_cursorIndexOfViewMode);
        _item.setViewMode(_tmpViewMode);
        final boolean _tmpIsAutoLoop;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAutoLoop);
        _tmpIsAutoLoop = _tmp_10 != 0;
        _item.setAutoLoop(_tmpIsAutoLoop);
        final boolean _tmpIsCrop;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfCrop);
        _tmpIsCrop = _tmp_11 != 0;
        _item.setCrop(_tmpIsCrop);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfCropRectangle);
        // The crop rectangle and scrolling settings are stored as serialized strings and rebuilt
        // by their converters.
        _item.setCropRectangle(DbTypeConverter.fromStringToCropRectangle(_tmp_12));
        final boolean _tmpIsReflow;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfReflow);
        _tmpIsReflow = _tmp_13 != 0;
        _item.setReflow(_tmpIsReflow);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfScrollingSettings);
        _item.setScrollingSettings(DbTypeConverter.fromStringToScrollingSettings(_tmp_14));
        final boolean _tmpIsPlayFullContent;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfPlayFullContent);
        _tmpIsPlayFullContent = _tmp_15 != 0;
        _item.setPlayFullContent(_tmpIsPlayFullContent);
        final java.io.File _tmpFirstFrameImageFile;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfFirstFrameImageFile);
        _tmpFirstFrameImageFile = DbTypeConverter.stringToFile(_tmp_16);
        _item.setFirstFrameImageFile(_tmpFirstFrameImageFile);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getSectorItemCountByParentLayoutId(String parentLayoutId) {
    // Each count(*) without GROUP BY always yields exactly one row, so UNION ALL gives two rows
    // and sum() gives a number even when nothing matches. For example, 2 navigation matches and 3
    // sector items give 5, and no matches give 0.
    final String _sql = "select sum(amount) from (\n"
            + "\tselect count(*) as amount from sectorlayout sl1\n"
            + "\tjoin navigation n on n.sectorId = sl1.layoutId\n"
            + "\twhere sl1.parentLayoutId = ?\t"
            + "union all \n"
            + "\tselect count(*) as amount from sectorLayout sl2\n"
            + "\tjoin sectoritem si on si.layoutId = sl2.layoutId\n"
            + "\twhere sl2.parentLayoutId = ?"
            + ")";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parentLayoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentLayoutId);
    }
    // The SQL has two placeholders for the same parent id, so the value is bound a second time at
    // index 2. The count passed to acquire must stay at 2 to match.
    _argIndex = 2;
    if (parentLayoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentLayoutId);
    }
    // The LiveData re-runs the query whenever any of the listed tables is invalidated, so this
    // list must name every table the SQL reads. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sectorlayout","navigation","sectorLayout","sectoritem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The sum of the two counts is not expected to be NULL. The null check keeps the boxed
            // Integer result consistent if the query is ever changed so that it can be.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call, because the LiveData re-runs call() whenever a watched table changes and needs the
      // bound statement every time. Releasing it in call() would break every refresh after the
      // first.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AdhocSequence getAdhocSequence(String containerId) {
    final String _sql = "SELECT * FROM adhoc_sequence WHERE containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfCanStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canStartTime");
      final int _cursorIndexOfForceStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forceStartTime");
      final int _cursorIndexOfSectorLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorLayoutId");
      final AdhocSequence _result;
      // Only the first matching row is mapped, so if several rows share a containerId the rest are
      // ignored. No match returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpContainerId;
        _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
        final long _tmpCanStartTime;
        _tmpCanStartTime = _cursor.getLong(_cursorIndexOfCanStartTime);
        final long _tmpForceStartTime;
        _tmpForceStartTime = _cursor.getLong(_cursorIndexOfForceStartTime);
        final String _tmpSectorLayoutId;
        _tmpSectorLayoutId = _cursor.getString(_cursorIndexOfSectorLayoutId);
        _result = new AdhocSequence(_tmpContainerId,_tmpCanStartTime,_tmpForceStartTime,_tmpSectorLayoutId);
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
  public LiveData<AdhocSequence> getAdhocSequenceAsLiveData(String containerId) {
    final String _sql = "SELECT * FROM adhoc_sequence WHERE containerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    // The statement is bound once here and reused by every re-run of the callable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"adhoc_sequence"}, false, new Callable<AdhocSequence>() {
      @Override
      public AdhocSequence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfCanStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "canStartTime");
          final int _cursorIndexOfForceStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "forceStartTime");
          final int _cursorIndexOfSectorLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorLayoutId");
          final AdhocSequence _result;
          // The same single-row rule as the blocking variant applies. The observer receives null
          // while no sequence exists for the id.
          if (_cursor.moveToFirst()) {
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            final long _tmpCanStartTime;
            _tmpCanStartTime = _cursor.getLong(_cursorIndexOfCanStartTime);
            final long _tmpForceStartTime;
            _tmpForceStartTime = _cursor.getLong(_cursorIndexOfForceStartTime);
            final String _tmpSectorLayoutId;
            _tmpSectorLayoutId = _cursor.getString(_cursorIndexOfSectorLayoutId);
            _result = new AdhocSequence(_tmpContainerId,_tmpCanStartTime,_tmpForceStartTime,_tmpSectorLayoutId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
  public AdhocSectorItem getAdhocSectorItem(String contentId) {
    final String _sql = "SELECT * FROM adhoc_sectoritem WHERE contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
      final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
      final int _cursorIndexOfActualIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "actualIndex");
      final int _cursorIndexOfPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndex");
      final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
      final int _cursorIndexOfIsLogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogEnabled");
      final AdhocSectorItem _result;
      // Only the first row for the contentId is used, and null is returned when none exists.
      if (_cursor.moveToFirst()) {
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpBlockId;
        _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpFileSource;
        _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
        final ContentSettings _tmpContentSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContentSettings);
        // Content settings are stored as a string and rebuilt by the type converter.
        _tmpContentSettings = DbTypeConverter.stringToContentSettings(_tmp);
        final int _tmpActualIndex;
        _tmpActualIndex = _cursor.getInt(_cursorIndexOfActualIndex);
        final int _tmpPlayIndex;
        _tmpPlayIndex = _cursor.getInt(_cursorIndexOfPlayIndex);
        final boolean _tmpIsDefect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        _tmpIsDefect = _tmp_1 != 0;
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        // The constructor arguments are positional, so their order must match the AdhocSectorItem
        // constructor exactly.
        _result = new AdhocSectorItem(_tmpContentId,_tmpBlockId,_tmpSourceId,_tmpFileSource,_tmpContentSettings,_tmpActualIndex,_tmpPlayIndex,_tmpIsDefect,_tmpIsLogEnabled);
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
  public List<AdhocSectorItem> getAdhocSectorItemsBySequenceId(String containerId) {
    // Only sector items linked to the sequence through adhocsequence_item are returned, so items
    // without a link row are left out. Rows come back sorted by playIndex ascending, and rows with
    // equal playIndex have no defined order.
    final String _sql = "select ahsi.* from adhoc_sequence ahs\n"
            + "join adhocsequence_item ahseqi on ahs.containerId = ahseqi.sequenceId\n"
            + "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId\n"
            + "where ahs.containerId = ?\n"
            + "order by ahsi.playIndex asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
      final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSettings");
      final int _cursorIndexOfActualIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "actualIndex");
      final int _cursorIndexOfPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "playIndex");
      final int _cursorIndexOfIsDefect = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefect");
      final int _cursorIndexOfIsLogEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogEnabled");
      // An unknown containerId gives an empty list, never null.
      final java.util.List<AdhocSectorItem> _result = new java.util.ArrayList<AdhocSectorItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdhocSectorItem _item;
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpBlockId;
        _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpFileSource;
        _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
        final ContentSettings _tmpContentSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContentSettings);
        _tmpContentSettings = DbTypeConverter.stringToContentSettings(_tmp);
        final int _tmpActualIndex;
        _tmpActualIndex = _cursor.getInt(_cursorIndexOfActualIndex);
        final int _tmpPlayIndex;
        _tmpPlayIndex = _cursor.getInt(_cursorIndexOfPlayIndex);
        final boolean _tmpIsDefect;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefect);
        _tmpIsDefect = _tmp_1 != 0;
        final boolean _tmpIsLogEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLogEnabled);
        _tmpIsLogEnabled = _tmp_2 != 0;
        // This mapping repeats the single-item query above, so both must change together if the
        // table changes.
        _item = new AdhocSectorItem(_tmpContentId,_tmpBlockId,_tmpSourceId,_tmpFileSource,_tmpContentSettings,_tmpActualIndex,_tmpPlayIndex,_tmpIsDefect,_tmpIsLogEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getAdhocSectorItemsCountBySequenceId(String sequenceId) {
    // count(*) always returns one row, so the 0 in the else branch is only a fallback. An unknown
    // or null sequenceId yields 0.
    final String _sql = "select count(*) from adhocsequence_item where sequenceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sequenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
