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
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem;
import de.weldetia.dsbplayer.data.models.db.AdhocSequence;
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem;
import de.weldetia.dsbplayer.data.models.db.Content;
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot;
import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;

/**
 * Room-backed implementation of ContentDao. Every write runs inside its own transaction, and every
 * read maps cursor rows onto a Content object. Statements and queries are taken from shared pools
 * and always handed back in a finally block.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  private final EntityInsertionAdapter<Spot> __insertionAdapterOfSpot;

  private final EntityInsertionAdapter<ContentAndSpot> __insertionAdapterOfContentAndSpot;

  private final EntityInsertionAdapter<SectorItem> __insertionAdapterOfSectorItem;

  private final EntityInsertionAdapter<AdhocSequence> __insertionAdapterOfAdhocSequence;

  private final EntityInsertionAdapter<AdhocSectorItem> __insertionAdapterOfAdhocSectorItem;

  private final EntityInsertionAdapter<AdhocSequenceAndItem> __insertionAdapterOfAdhocSequenceAndItem;

  private final EntityDeletionOrUpdateAdapter<Spot> __deletionAdapterOfSpot;

  private final EntityDeletionOrUpdateAdapter<ContentAndSpot> __deletionAdapterOfContentAndSpot;

  private final EntityDeletionOrUpdateAdapter<AdhocSequence> __deletionAdapterOfAdhocSequence;

  private final EntityDeletionOrUpdateAdapter<Spot> __updateAdapterOfSpot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectorItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentSpotRelations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSpots;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentSpotRelationBySourceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpotById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentSpotRelationBySpotId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSectorItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContentBySourceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdhocSectorItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAdhocSectorItemsBySequenceId;

  @Override
  public void insertContents(final Content... content) {
    // Blocking database calls are not allowed from inside a suspending Room transaction, and this
    // check throws in that case. It runs before any statement is acquired, so a failed check
    // leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // Every write follows this pattern. If anything throws before setTransactionSuccessful,
    // endTransaction rolls the work back. If the caller already holds a transaction, this one
    // nests inside it and becomes permanent only when the outer one commits.
    __db.beginTransaction();
    try {
      // All given contents are inserted in one transaction, so if one insert fails, none of the
      // batch persists. An empty array inserts nothing and still commits.
      __insertionAdapterOfContent.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSpot(final Spot spot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted spot. The id is captured before the commit and
      // returned only after endTransaction has run in the finally block.
      long _result = __insertionAdapterOfSpot.insertAndReturnId(spot);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRelation(final ContentAndSpot cas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentAndSpot.insert(cas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSectorItem(final SectorItem... sectorItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like insertContents, the whole varargs batch succeeds or fails together.
      __insertionAdapterOfSectorItem.insert(sectorItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAdhocSequence(final AdhocSequence adhocSequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdhocSequence.insert(adhocSequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAdhocSectorItem(final AdhocSectorItem adhocSectorItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdhocSectorItem.insert(adhocSectorItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAdhocSequenceAndItemRelation(final AdhocSequenceAndItem asi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdhocSequenceAndItem.insert(asi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSpot(final Spot spot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by the entity's primary key. Passing a spot that was never stored
      // deletes nothing and does not throw.
      __deletionAdapterOfSpot.handle(spot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContentSpotRelation(final ContentAndSpot contentAndSpot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContentAndSpot.handle(contentAndSpot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAdhocSequence(final AdhocSequence adhocSequence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdhocSequence.handle(adhocSequence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSpot(final Spot updateSpot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Counts the rows matched by the spot's primary key. A result of 0 means no stored spot had
      // that key and nothing changed.
      _total += __updateAdapterOfSpot.handle(updateSpot);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllSectorItems() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction.
    // Acquire and release must always pair, and the release sits in finally so the statement is
    // returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectorItems.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSectorItems.release(_stmt);
    }
  }

  @Override
  public int deleteAllContent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContent.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContent.release(_stmt);
    }
  }

  @Override
  public int deleteAllContentSpotRelations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContentSpotRelations.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllContentSpotRelations.release(_stmt);
    }
  }

  @Override
  public int deleteAllSpots() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSpots.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSpots.release(_stmt);
    }
  }

  @Override
  public void deleteContentSpotRelationBySourceId(final String sourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentSpotRelationBySourceId.acquire();
    // A null id is bound as SQL NULL rather than as a string. Binding happens outside the
    // transaction because it only prepares the statement.
    if (sourceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, sourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentSpotRelationBySourceId.release(_stmt);
    }
  }

  @Override
  public void deleteSpotById(final long spotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpotById.acquire();
    // The id is bound on every call because the shared statement keeps its previous binding
    // between uses.
    _stmt.bindLong(1, spotId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSpotById.release(_stmt);
    }
  }

  @Override
  public void deleteContentSpotRelationBySpotId(final long spotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentSpotRelationBySpotId.acquire();
    _stmt.bindLong(1, spotId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentSpotRelationBySpotId.release(_stmt);
    }
  }

  @Override
  public void deleteSectorItemById(final long sectorItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectorItemById.acquire();
    _stmt.bindLong(1, sectorItemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSectorItemById.release(_stmt);
    }
  }

  @Override
  public int deleteContentBySourceId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentBySourceId.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of content rows removed for this source id, or 0 if none matched.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentBySourceId.release(_stmt);
    }
  }

  @Override
  public void deleteAdhocSectorItem(final String adhocSectorItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdhocSectorItem.acquire();
    if (adhocSectorItemId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adhocSectorItemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdhocSectorItem.release(_stmt);
    }
  }

  @Override
  public void deleteAdhocSectorItemsBySequenceId(final String adhocSequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdhocSectorItemsBySequenceId.acquire();
    if (adhocSequenceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adhocSequenceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdhocSectorItemsBySequenceId.release(_stmt);
    }
  }

  @Override
  public Content getContentBySourceId(final String sourceId) {
    final String _sql = "SELECT * FROM content WHERE sourceId = ?";
    // The 1 is the number of bind arguments in the SQL. The query object comes from a shared pool
    // and must be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indices are resolved once, before the row is read. A column missing from the
      // content table throws here rather than partway through filling the object.
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfIsHandleTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandleTouch");
      final int _cursorIndexOfScrollingDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingDirection");
      final int _cursorIndexOfIsTransparentBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransparentBackground");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfInsDat = CursorUtil.getColumnIndexOrThrow(_cursor, "insDat");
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
      final int _cursorIndexOfIsResizeAfterTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "isResizeAfterTouch");
      final int _cursorIndexOfHorizontalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignment");
      final int _cursorIndexOfVerticalAlignment = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignment");
      final int _cursorIndexOfHorizontalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAlignmentFullscreen");
      final int _cursorIndexOfVerticalAlignmentFullscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalAlignmentFullscreen");
      final int _cursorIndexOfViewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "viewMode");
      final int _cursorIndexOfIsAutoLoop = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoLoop");
      final int _cursorIndexOfIsCrop = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrop");
      final int _cursorIndexOfCropRectangle = CursorUtil.getColumnIndexOrThrow(_cursor, "cropRectangle");
      final int _cursorIndexOfIsReflow = CursorUtil.getColumnIndexOrThrow(_cursor, "isReflow");
      final int _cursorIndexOfScrollingSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingSettings");
      final int _cursorIndexOfIsPlayFullContent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlayFullContent");
      final int _cursorIndexOfFirstFrameImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFrameImageFile");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final Content _result;
      // Only the first row is mapped and any further matches are ignored. With no matching row the
      // method returns null. The filter is "sourceId = ?", so a null sourceId is bound as SQL
      // NULL, which never compares equal to anything, and that also yields null.
      if(_cursor.moveToFirst()) {
        _result = new Content();
        _result.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
        final boolean _tmpIsHandleTouch;
        // Booleans are stored as integers, and any nonzero value reads as true. So 1 and -1 both
        // mean true, and only 0 means false. The other boolean columns below follow the same rule.
        _tmpIsHandleTouch = _cursor.getInt(_cursorIndexOfIsHandleTouch) != 0;
        _result.setHandleTouch(_tmpIsHandleTouch);
        _result.setScrollingDirection(_cursor.getString(_cursorIndexOfScrollingDirection));
        final boolean _tmpIsTransparentBackground;
        _tmpIsTransparentBackground = _cursor.getInt(_cursorIndexOfIsTransparentBackground) != 0;
        _result.setTransparentBackground(_tmpIsTransparentBackground);
        _result.setDuration(DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDuration)));
        _result.setSpotType(_cursor.getInt(_cursorIndexOfSpotType));
        // getLong returns 0 for a NULL column, so the isNull check has to come first. Without it,
        // a missing start date would become timestamp 0 instead of reaching the converter as null.
        // The same reasoning applies to the end, insert and update dates below.
        _result.setStartDate(DbTypeConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate)));
        _result.setEndDate(DbTypeConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate)));
        _result.setInsDat(DbTypeConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfInsDat) ? null : _cursor.getLong(_cursorIndexOfInsDat)));
        _result.setUpdDate(DbTypeConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfUpdDate) ? null : _cursor.getLong(_cursorIndexOfUpdDate)));
        _result.setOriginalWidth(_cursor.getInt(_cursorIndexOfOriginalWidth));
        _result.setOriginalHeight(_cursor.getInt(_cursorIndexOfOriginalHeight));
        _result.setPreviewFileName(_cursor.getString(_cursorIndexOfPreviewFileName));
        _result.setThumbnailFileName(_cursor.getString(_cursorIndexOfThumbnailFileName));
        _result.setPriority(_cursor.getInt(_cursorIndexOfPriority));
        _result.setStartFileName(_cursor.getString(_cursorIndexOfStartFileName));
        _result.setFileSourceDir(DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFileSourceDir)));
        _result.setPageCount(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setDurationPerPage(DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDurationPerPage)));
        _result.setFill(_cursor.getString(_cursorIndexOfFill));
        _result.setScaleMode(_cursor.getInt(_cursorIndexOfScaleMode));
        _result.setScaleModeFullscreen(_cursor.getInt(_cursorIndexOfScaleModeFullscreen));
        _result.setFullscreenFill(_cursor.getString(_cursorIndexOfFullscreenFill));
        final boolean _tmpIsResizeAfterTouch;
        _tmpIsResizeAfterTouch = _cursor.getInt(_cursorIndexOfIsResizeAfterTouch) != 0;
        _result.setResizeAfterTouch(_tmpIsResizeAfterTouch);
        _result.setHorizontalAlignment(_cursor.getInt(_cursorIndexOfHorizontalAlignment));
        _result.setVerticalAlignment(_cursor.getInt(_cursorIndexOfVerticalAlignment));
        _result.setHorizontalAlignmentFullscreen(_cursor.getInt(_cursorIndexOfHorizontalAlignmentFullscreen));
        _result.setVerticalAlignmentFullscreen(_cursor.getInt(_cursorIndexOfVerticalAlignmentFullscreen));
        _result.setViewMode(_cursor.getString(_cursorIndexOfViewMode));
        final boolean _tmpIsAutoLoop;
        _tmpIsAutoLoop = _cursor.getInt(_cursorIndexOfIsAutoLoop) != 0;
        _result.setAutoLoop(_tmpIsAutoLoop);
        final boolean _tmpIsCrop;
        _tmpIsCrop = _cursor.getInt(_cursorIndexOfIsCrop) != 0;
        _result.setCrop(_tmpIsCrop);
        _result.setCropRectangle(DbTypeConverter.fromStringToCropRectangle(_cursor.getString(_cursorIndexOfCropRectangle)));
        final boolean _tmpIsReflow;
        _tmpIsReflow = _cursor.getInt(_cursorIndexOfIsReflow) != 0;
        _result.setReflow(_tmpIsReflow);
        _result.setScrollingSettings(DbTypeConverter.fromStringToScrollingSettings(_cursor.getString(_cursorIndexOfScrollingSettings)));
        final boolean _tmpIsPlayFullContent;
        _tmpIsPlayFullContent = _cursor.getInt(_cursorIndexOfIsPlayFullContent) != 0;
        _result.setPlayFullContent(_tmpIsPlayFullContent);
        _result.setFirstFrameImageFile(DbTypeConverter.stringToFile(_cursor.getString(_cursorIndexOfFirstFrameImageFile)));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a converter or setter throws. This
      // ensures the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

}
