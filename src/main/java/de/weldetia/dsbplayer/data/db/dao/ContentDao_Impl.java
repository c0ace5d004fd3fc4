package de.weldetia.dsbplayer.data.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem;
import de.weldetia.dsbplayer.data.models.db.AdhocSequence;
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem;
import de.weldetia.dsbplayer.data.models.db.Content;
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot;
import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;

/**
 * This is the Room DAO for the content, spot, sector item and adhoc tables. Each field holds one
 * prepared statement, and every statement is tied to the one database passed to the constructor.
 */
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

  /**
   * All adapters and shared statements are built once here. Their SQL is compiled against __db
   * when first used and then reused.
   */
  public ContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT undoes only this one statement on a constraint conflict and throws. Rows
        // written earlier in the same transaction stay. There are 37 placeholders, one per listed
        // column, and bind() fills them by position in this column order.
        return "INSERT OR ABORT INTO `content` (`sourceId`,`isHandleTouch`,`scrollingDirection`,`isTransparentBackground`,`duration`,`spotType`,`startDate`,`endDate`,`insDat`,`updDate`,`originalWidth`,`originalHeight`,`previewFileName`,`thumbnailFileName`,`priority`,`startFileName`,`fileSourceDir`,`pageCount`,`durationPerPage`,`fill`,`scaleMode`,`scaleModeFullscreen`,`fullscreenFill`,`isResizeAfterTouch`,`horizontalAlignment`,`verticalAlignment`,`horizontalAlignmentFullscreen`,`verticalAlignmentFullscreen`,`viewMode`,`isAutoLoop`,`isCrop`,`cropRectangle`,`isReflow`,`scrollingSettings`,`isPlayFullContent`,`firstFrameImageFile`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Content value) {
        // A null sourceId is passed through as NULL. Whether the table accepts it depends on the
        // content table's constraints.
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getSourceId());
        }
        final int _tmp;
        // Booleans are stored as the integers 1 and 0, so queries on this column must compare with
        // 1 or 0 rather than true or false.
        _tmp = value.isHandleTouch() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getScrollingDirection() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getScrollingDirection());
        }
        final int _tmp_1;
        _tmp_1 = value.isTransparentBackground() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The duration is stored as text produced by DbTypeConverter. A null result from the
        // converter is written as SQL NULL instead of being passed to bindString.
        final String _tmp_2 = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindString(5, _tmp_2);
        }
        // Primitive int getters bind directly and can never produce NULL in this column.
        stmt.bindLong(6, value.getSpotType());
        // Dates are stored as Long timestamps from the converter. A null result becomes NULL, so
        // range queries on these columns skip such rows.
        final Long _tmp_3 = DbTypeConverter.dateToTimestamp(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        }
        else {
          stmt.bindLong(7, _tmp_3);
        }
        final Long _tmp_4 = DbTypeConverter.dateToTimestamp(value.getEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        }
        else {
          stmt.bindLong(8, _tmp_4);
        }
        final Long _tmp_5 = DbTypeConverter.dateToTimestamp(value.getInsDat());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        }
        else {
          stmt.bindLong(9, _tmp_5);
        }
        final Long _tmp_6 = DbTypeConverter.dateToTimestamp(value.getUpdDate());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindLong(10, _tmp_6);
        }
        stmt.bindLong(11, value.getOriginalWidth());
        stmt.bindLong(12, value.getOriginalHeight());
        if (value.getPreviewFileName() == null) {
          stmt.bindNull(13);
        }
        else {
          stmt.bindString(13, value.getPreviewFileName());
        }
        if (value.getThumbnailFileName() == null) {
          stmt.bindNull(14);
        }
        else {
          stmt.bindString(14, value.getThumbnailFileName());
        }
        stmt.bindLong(15, value.getPriority());
        if (value.getStartFileName() == null) {
          stmt.bindNull(16);
        }
        else {
          stmt.bindString(16, value.getStartFileName());
        }
        final String _tmp_7 = DbTypeConverter.fileToString(value.getFileSourceDir());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        }
        else {
          stmt.bindString(17, _tmp_7);
        }
        stmt.bindLong(18, value.getPageCount());
        final String _tmp_8 = DbTypeConverter.durationToString(value.getDurationPerPage());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        }
        else {
          stmt.bindString(19, _tmp_8);
        }
        if (value.getFill() == null) {
          stmt.bindNull(20);
        }
        else {
          stmt.bindString(20, value.getFill());
        }
        stmt.bindLong(21, value.getScaleMode());
        stmt.bindLong(22, value.getScaleModeFullscreen());
        if (value.getFullscreenFill() == null) {
          stmt.bindNull(23);
        }
        else {
          stmt.bindString(23, value.getFullscreenFill());
        }
        final int _tmp_9;
        _tmp_9 = value.isResizeAfterTouch() ? 1 : 0;
        stmt.bindLong(24, _tmp_9);
        stmt.bindLong(25, value.getHorizontalAlignment());
        stmt.bindLong(26, value.getVerticalAlignment());
        stmt.bindLong(27, value.getHorizontalAlignmentFullscreen());
        stmt.bindLong(28, value.getVerticalAlignmentFullscreen());
        if (value.getViewMode() == null) {
          stmt.bindNull(29);
        }
        else {
          stmt.bindString(29, value.getViewMode());
        }
        final int _tmp_10;
        _tmp_10 = value.isAutoLoop() ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCrop() ? 1 : 0;
        stmt.bindLong(31, _tmp_11);
        // The crop rectangle is stored as a single text value from the converter, so it can't be
        // queried by its parts in SQL.
        final String _tmp_12 = DbTypeConverter.cropRectangleToString(value.getCropRectangle());
        if (_tmp_12 == null) {
          stmt.bindNull(32);
        }
        else {
          stmt.bindString(32, _tmp_12);
        }
        final int _tmp_13;
        _tmp_13 = value.isReflow() ? 1 : 0;
        stmt.bindLong(33, _tmp_13);
        final String _tmp_14 = DbTypeConverter.scrollingSettingsToString(value.getScrollingSettings());
        if (_tmp_14 == null) {
          stmt.bindNull(34);
        }
        else {
          stmt.bindString(34, _tmp_14);
        }
        final int _tmp_15;
        _tmp_15 = value.isPlayFullContent() ? 1 : 0;
        stmt.bindLong(35, _tmp_15);
        final String _tmp_16 = DbTypeConverter.fileToString(value.getFirstFrameImageFile());
        if (_tmp_16 == null) {
          stmt.bindNull(36);
        }
        else {
          stmt.bindString(36, _tmp_16);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(37);
        }
        else {
          stmt.bindString(37, value.getUrl());
        }
      }
    };
    this.__insertionAdapterOfSpot = new EntityInsertionAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are 21 placeholders, bound by position in this column order. Note that the update
        // adapter for spot repeats the same order.
        return "INSERT OR ABORT INTO `spot` (`localId`,`dateValidFrom`,`dateValidUntil`,`dateInsert`,`dateUpdate`,`type`,`file`,`fileSourceDir`,`duration`,`previewImageFile`,`scaleType`,`scaleTypeFullscreen`,`originalSize`,`title`,`text`,`url`,`scrollingSettings`,`horizontalAlignment`,`verticalAlignment`,`horizontalAlignmentFullscreen`,`verticalAlignmentFullscreen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        // A null localId is inserted as NULL. What the database does with a NULL key depends on
        // how the spot table declares localId.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        final Long _tmp = DbTypeConverter.dateToTimestamp(value.getDateValidFrom());
        if (_tmp == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DbTypeConverter.dateToTimestamp(value.getDateValidUntil());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = DbTypeConverter.dateToTimestamp(value.getDateInsert());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = DbTypeConverter.dateToTimestamp(value.getDateUpdate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindLong(5, _tmp_3);
        }
        stmt.bindLong(6, value.getType());
        final String _tmp_4 = DbTypeConverter.fileToString(value.getFile());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        }
        else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = DbTypeConverter.fileToString(value.getFileSourceDir());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        }
        else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        }
        else {
          stmt.bindString(9, _tmp_6);
        }
        if (value.getPreviewImageFile() == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindString(10, value.getPreviewImageFile());
        }
        stmt.bindLong(11, value.getScaleType());
        stmt.bindLong(12, value.getScaleTypeFullscreen());
        // The int array is kept as one text value from the converter. A null result is written as
        // NULL.
        final String _tmp_7 = DbTypeConverter.intArrayToString(value.getOriginalSize());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        }
        else {
          stmt.bindString(13, _tmp_7);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        }
        else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(15);
        }
        else {
          stmt.bindString(15, value.getText());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(16);
        }
        else {
          stmt.bindString(16, value.getUrl());
        }
        final String _tmp_8 = DbTypeConverter.scrollingSettingsToString(value.getScrollingSettings());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        }
        else {
          stmt.bindString(17, _tmp_8);
        }
        stmt.bindLong(18, value.getHorizontalAlignment());
        stmt.bindLong(19, value.getVerticalAlignment());
        stmt.bindLong(20, value.getHorizontalAlignmentFullscreen());
        stmt.bindLong(21, value.getVerticalAlignmentFullscreen());
      }
    };
    this.__insertionAdapterOfContentAndSpot = new EntityInsertionAdapter<ContentAndSpot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ROLLBACK means a constraint conflict here undoes the whole open transaction, not just
        // this insert. Any earlier writes in the same transaction are lost as well, unlike the OR
        // ABORT tables.
        return "INSERT OR ROLLBACK INTO `content_spot` (`localId`,`contentSourceId`,`spotId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ContentAndSpot value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getContentSourceId() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getContentSourceId());
        }
        // spotId comes from a primitive getter, so a link row always carries a spot id. The id is
        // not checked against the spot table in this method.
        stmt.bindLong(3, value.getSpotId());
      }
    };
    this.__insertionAdapterOfSectorItem = new EntityInsertionAdapter<SectorItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ROLLBACK as for content_spot: a conflicting sector item rolls back the whole
        // enclosing transaction, including rows already written in it.
        return "INSERT OR ROLLBACK INTO `sectoritem` (`localId`,`contentSettings`,`actualIndex`,`playIndex`,`isDefect`,`isLogEnabled`,`spotStart`,`spotEnd`,`eventInfo`,`sourceId`,`layoutId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final SectorItem value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        final String _tmp = DbTypeConverter.contentSettingsToString(value.getContentSettings());
        if (_tmp == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getActualIndex());
        stmt.bindLong(4, value.getPlayIndex());
        final int _tmp_1;
        _tmp_1 = value.isDefect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final Long _tmp_3 = DbTypeConverter.dateToTimestamp(value.getSpotStart());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        }
        else {
          stmt.bindLong(7, _tmp_3);
        }
        final Long _tmp_4 = DbTypeConverter.dateToTimestamp(value.getSpotEnd());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        }
        else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getEventInfo() == null) {
          stmt.bindNull(9);
        }
        else {
          stmt.bindString(9, value.getEventInfo());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindString(10, value.getSourceId());
        }
        if (value.getLayoutId() == null) {
          stmt.bindNull(11);
        }
        else {
          stmt.bindString(11, value.getLayoutId());
        }
      }
    };
    this.__insertionAdapterOfAdhocSequence = new EntityInsertionAdapter<AdhocSequence>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sequence is written with containerId as its first column. The delete adapter below
        // also finds rows by containerId.
        return "INSERT OR ABORT INTO `adhoc_sequence` (`containerId`,`canStartTime`,`forceStartTime`,`sectorLayoutId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdhocSequence value) {
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getContainerId());
        }
        stmt.bindLong(2, value.getCanStartTime());
        stmt.bindLong(3, value.getForceStartTime());
        if (value.getSectorLayoutId() == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindString(4, value.getSectorLayoutId());
        }
      }
    };
    this.__insertionAdapterOfAdhocSectorItem = new EntityInsertionAdapter<AdhocSectorItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are nine placeholders, bound in this column order. Booleans at 8 and 9 become 1 or
        // 0.
        return "INSERT OR ABORT INTO `adhoc_sectoritem` (`contentId`,`blockId`,`sourceId`,`fileSource`,`contentSettings`,`actualIndex`,`playIndex`,`isDefect`,`isLogEnabled`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdhocSectorItem value) {
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getBlockId() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getBlockId());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindString(3, value.getSourceId());
        }
        if (value.getFileSource() == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindString(4, value.getFileSource());
        }
        final String _tmp = DbTypeConverter.contentSettingsToString(value.getContentSettings());
        if (_tmp == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getActualIndex());
        stmt.bindLong(7, value.getPlayIndex());
        final int _tmp_1;
        _tmp_1 = value.isDefect() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.__insertionAdapterOfAdhocSequenceAndItem = new EntityInsertionAdapter<AdhocSequenceAndItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here is sequenceId, itemId, localId, which differs from content_spot
        // where localId comes first. The bind indices below follow this order.
        return "INSERT OR ABORT INTO `adhocsequence_item` (`sequenceId`,`itemId`,`localId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final AdhocSequenceAndItem value) {
        if (value.getSequenceId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getSequenceId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, value.getItemId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        }
        else {
          // A null localId binds NULL, the same as the other link and entity keys.
          stmt.bindLong(3, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfSpot = new EntityDeletionOrUpdateAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `spot` WHERE `localId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        // A null localId binds NULL, and `localId = NULL` never matches in SQL, so deleting an
        // unsaved Spot removes nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfContentAndSpot = new EntityDeletionOrUpdateAdapter<ContentAndSpot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `content_spot` WHERE `localId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ContentAndSpot value) {
        // As for Spot, a ContentAndSpot with a null localId deletes no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__deletionAdapterOfAdhocSequence = new EntityDeletionOrUpdateAdapter<AdhocSequence>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `adhoc_sequence` WHERE `containerId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdhocSequence value) {
        // The row is keyed by containerId here. A null containerId binds NULL and deletes nothing.
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getContainerId());
        }
      }
    };
    this.__updateAdapterOfSpot = new EntityDeletionOrUpdateAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list names localId again, so this statement takes 22 parameters. Slot 1 writes
        // the key's new value and slot 22 picks the row in the WHERE clause. Both come from the
        // same getter, so an update never moves a row to another key.
        return "UPDATE OR ABORT `spot` SET `localId` = ?,`dateValidFrom` = ?,`dateValidUntil` = ?,`dateInsert` = ?,`dateUpdate` = ?,`type` = ?,`file` = ?,`fileSourceDir` = ?,`duration` = ?,`previewImageFile` = ?,`scaleType` = ?,`scaleTypeFullscreen` = ?,`originalSize` = ?,`title` = ?,`text` = ?,`url` = ?,`scrollingSettings` = ?,`horizontalAlignment` = ?,`verticalAlignment` = ?,`horizontalAlignmentFullscreen` = ?,`verticalAlignmentFullscreen` = ? WHERE `localId` = ?";
      }

      // Every bind index must match the order of the SET list in createQuery. Moving one column
      // there without renumbering here writes values into the wrong columns with no error.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        final Long _tmp = DbTypeConverter.dateToTimestamp(value.getDateValidFrom());
        if (_tmp == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = DbTypeConverter.dateToTimestamp(value.getDateValidUntil());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        }
        else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = DbTypeConverter.dateToTimestamp(value.getDateInsert());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        }
        else {
          stmt.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = DbTypeConverter.dateToTimestamp(value.getDateUpdate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindLong(5, _tmp_3);
        }
        stmt.bindLong(6, value.getType());
        final String _tmp_4 = DbTypeConverter.fileToString(value.getFile());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        }
        else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = DbTypeConverter.fileToString(value.getFileSourceDir());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        }
        else {
          stmt.bindString(8, _tmp_5);
        }
        final String _tmp_6 = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        }
        else {
          stmt.bindString(9, _tmp_6);
        }
        if (value.getPreviewImageFile() == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindString(10, value.getPreviewImageFile());
        }
        stmt.bindLong(11, value.getScaleType());
        stmt.bindLong(12, value.getScaleTypeFullscreen());
        final String _tmp_7 = DbTypeConverter.intArrayToString(value.getOriginalSize());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        }
        else {
          stmt.bindString(13, _tmp_7);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(14);
        }
        else {
          stmt.bindString(14, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(15);
        }
        else {
          stmt.bindString(15, value.getText());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(16);
        }
        else {
          stmt.bindString(16, value.getUrl());
        }
        final String _tmp_8 = DbTypeConverter.scrollingSettingsToString(value.getScrollingSettings());
        if (_tmp_8 == null) {
          stmt.bindNull(17);
        }
        else {
          stmt.bindString(17, _tmp_8);
        }
        stmt.bindLong(18, value.getHorizontalAlignment());
        stmt.bindLong(19, value.getVerticalAlignment());
        stmt.bindLong(20, value.getHorizontalAlignmentFullscreen());
        stmt.bindLong(21, value.getVerticalAlignmentFullscreen());
        // This is the WHERE key, a repeat of slot 1. A null localId binds NULL, and `localId =
        // NULL` is never true in SQL, so the update then changes no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(22);
        }
        else {
          stmt.bindLong(22, value.getLocalId());
        }
      }
    };
    // This statement takes no parameters and empties the whole table in one call.
    this.__preparedStmtOfDeleteAllSectorItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sectoritem";
        return _query;
      }
    };
    // Removes every content row. The content_spot links are not touched by this statement and are
    // emptied by their own statement.
    this.__preparedStmtOfDeleteAllContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllContentSpotRelations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_spot";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSpots = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM spot";
        return _query;
      }
    };
    // Deletes all links of one content by its sourceId. The spot rows those links point to are
    // left in place.
    this.__preparedStmtOfDeleteContentSpotRelationBySourceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_spot WHERE contentSourceId = ?";
        return _query;
      }
    };
    // Deletes one spot by key only. Links in content_spot that point to it are removed by the
    // separate spotId statement.
    this.__preparedStmtOfDeleteSpotById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM spot WHERE localId = ?";
        return _query;
      }
    };
    // Deletes the links for one spot. It is run alongside the spot delete so that no link is left
    // pointing at a removed spot.
    this.__preparedStmtOfDeleteContentSpotRelationBySpotId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content_spot WHERE spotId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSectorItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sectoritem WHERE localId = ?";
        return _query;
      }
    };
    // Deletes only the content row. Its content_spot links go through the sourceId link statement.
    this.__preparedStmtOfDeleteContentBySourceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM content WHERE sourceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdhocSectorItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the adhoc sector items with this contentId, without looking at any sequence
        // link.
        final String _query = "DELETE FROM adhoc_sectoritem WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdhocSectorItemsBySequenceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every adhoc_sectoritem whose contentId is linked through adhocsequence_item to
        // the sequence with this containerId. The match is on contentId alone, so an item also
        // linked to another sequence is removed for that one too. The link rows in
        // adhocsequence_item and the sequence row itself are left in place.
        final String _query = "delete from adhoc_sectoritem WHERE contentId IN\n"
                + "(\n"
                + "select ahsi.contentId from adhoc_sequence ahs\n"
                + "join adhocsequence_item ahseqi on ahs.containerId = ahseqi.sequenceId\n"
                + "join adhoc_sectoritem ahsi on ahseqi.itemId = ahsi.contentId\n"
                + "where ahs.containerId = ?\n"
                + ")";
        return _query;
      }
    };
  }
}
