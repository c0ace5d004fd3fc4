/*
 * Maps the ContentDao operations onto SQLite tables for content, spots, the content_spot links
 * between them, sector items, and adhoc sequences with their items and link rows. The constructor
 * binds a fixed set of insert, delete and update adapters and shared delete statements to one
 * RoomDatabase. Each write method runs its statement inside its own transaction, so a thrown
 * failure leaves nothing from that call committed. Read methods bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor and rebuild model objects, turning stored text and numbers back
 * into files, durations, dates and settings through DbTypeConverter. The LiveData readers re-run
 * their query whenever one of their listed tables changes.
 */
package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import de.weldetia.dsbplayer.data.models.Duration;
import de.weldetia.dsbplayer.data.models.db.AdhocSectorItem;
import de.weldetia.dsbplayer.data.models.db.AdhocSequence;
import de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem;
import de.weldetia.dsbplayer.data.models.db.Content;
import de.weldetia.dsbplayer.data.models.db.ContentAndSpot;
import de.weldetia.dsbplayer.data.models.db.SectorItem;
import de.weldetia.dsbplayer.data.models.db.Spot;
import de.weldetia.dsbplayer.data.models.settings.ContentSettings;
import de.weldetia.dsbplayer.data.models.settings.ScrollingSettings;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Write calls reuse the adapters and shared statements held in the fields below, which are created
 * once in the constructor and kept for the life of this object. Read calls build a fresh pooled
 * query on every call instead.
 */
@SuppressWarnings({"unchecked", "deprecation", "SimplifiableIfStatement"})
public final class ContentDao_Impl implements ContentDao {
  /**
   * The database every query runs on; its invalidation tracker also drives the LiveData query.
   */
  // All queries in this class run on this database and acquire their statements from Room's shared
  // pool.
  private final RoomDatabase __db;

  // Inserts one content row per Content and writes all 37 columns. With OR ABORT, a constraint
  // failure throws and undoes only that one insert, and the calling method's transaction then
  // discards everything else.
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  // Inserts a spot with its 21 columns. It can also report the row id SQLite gives the new row,
  // which is what insertSpot returns.
  private final EntityInsertionAdapter<Spot> __insertionAdapterOfSpot;

  // Inserts a content_spot link with OR ROLLBACK. A constraint failure therefore rolls back the
  // whole open transaction, including work done earlier in any enclosing transaction on this
  // database.
  private final EntityInsertionAdapter<ContentAndSpot> __insertionAdapterOfContentAndSpot;

  // Inserts sector items, also with OR ROLLBACK. Settings and dates are converted to text and
  // numbers before binding.
  private final EntityInsertionAdapter<SectorItem> __insertionAdapterOfSectorItem;

  // Inserts an adhoc sequence row keyed by containerId, with its two start times and its sector
  // layout id.
  private final EntityInsertionAdapter<AdhocSequence> __insertionAdapterOfAdhocSequence;

  // Inserts an adhoc sector item with its ids, file source, settings, indexes and flags.
  private final EntityInsertionAdapter<AdhocSectorItem> __insertionAdapterOfAdhocSectorItem;

  // Inserts one link row between an adhoc sequence and one of its items. The sequence joins read
  // these rows to find a sequence's items.
  private final EntityInsertionAdapter<AdhocSequenceAndItem> __insertionAdapterOfAdhocSequenceAndItem;

  // Deletes a spot by its localId. Every other field of the passed Spot is ignored.
  private final EntityDeletionOrUpdateAdapter<Spot> __deletionAdapterOfSpot;

  // Deletes one content_spot link by the link's own localId. It does not match on content id or
  // spot id.
  private final EntityDeletionOrUpdateAdapter<ContentAndSpot> __deletionAdapterOfContentAndSpot;

  // Deletes an adhoc sequence by containerId. This statement touches only the adhoc_sequence
  // table.
  private final EntityDeletionOrUpdateAdapter<AdhocSequence> __deletionAdapterOfAdhocSequence;

  // Rewrites every column of the spot whose localId matches, localId itself included. It is used
  // by updateSpot to report the number of changed rows.
  private final EntityDeletionOrUpdateAdapter<Spot> __updateAdapterOfSpot;

  // Deletes every row of sectoritem. The statement is compiled once and shared by all calls to
  // deleteAllSectorItems.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectorItems;

  // Deletes every content row, with no filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContent;

  // Deletes every content_spot link. Content and spot rows are left as they are.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContentSpotRelations;

  // Deletes every spot row, with no filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSpots;

  // Deletes all links that belong to one content source id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentSpotRelationBySourceId;

  // Deletes one spot by localId, taking the id as a plain long rather than a Spot entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpotById;

  // Deletes all links that point at one spot, whatever content they belong to.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentSpotRelationBySpotId;

  // Deletes one sector item by its localId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectorItemById;

  // Deletes the content row with the given source id and reports how many rows were removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContentBySourceId;

  // Deletes adhoc sector items whose contentId equals the bound argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdhocSectorItem;

  // Deletes the adhoc sector items reached from one sequence through its link rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdhocSectorItemsBySequenceId;

  // Every adapter and statement is tied to the given database, so each one runs in whatever
  // transaction that database has open on the calling thread. The SQL strings returned by
  // createQuery are compiled when the statements are first used.
  public ContentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in the VALUES list receives column n of the column list. A new column must be
    // added to the list, gain a ? and get its own bind index at the same position. Today url is
    // the 37th column and binds at index 37.
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a conflict makes SQLite cancel this one insert and throw. Rows already
        // inserted earlier in the same transaction stay until the caller's transaction ends
        // without being marked successful.
        return "INSERT OR ABORT INTO `content` (`sourceId`,`isHandleTouch`,`scrollingDirection`,`isTransparentBackground`,`duration`,`spotType`,`startDate`,`endDate`,`insDat`,`updDate`,`originalWidth`,`originalHeight`,`previewFileName`,`thumbnailFileName`,`priority`,`startFileName`,`fileSourceDir`,`pageCount`,`durationPerPage`,`fill`,`scaleMode`,`scaleModeFullscreen`,`fullscreenFill`,`isResizeAfterTouch`,`horizontalAlignment`,`verticalAlignment`,`horizontalAlignmentFullscreen`,`verticalAlignmentFullscreen`,`viewMode`,`isAutoLoop`,`isCrop`,`cropRectangle`,`isReflow`,`scrollingSettings`,`isPlayFullContent`,`firstFrameImageFile`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Content value) {
        // A null string binds as SQL NULL, not as an empty string. A NULL sourceId can then never
        // be matched by the "sourceId = ?" lookups and deletes below, because = NULL is never true
        // in SQL.
        if (value.getSourceId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getSourceId());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers turn the value back with "!= 0", so 1 reads
        // as true and 0 as false.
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
        // Durations, dates, files, crop rectangles and scrolling settings go through
        // DbTypeConverter first. When a converter returns null, SQL NULL is bound at the same
        // index so later indexes do not shift.
        final String _tmp_2 = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindString(5, _tmp_2);
        }
        // Primitive ints such as spotType, the original size, priority, page count, scale modes
        // and alignments bind directly, so these columns are never written as NULL.
        stmt.bindLong(6, value.getSpotType());
        // Each date becomes a Long timestamp. The four date columns bind at indexes 7 to 10 in the
        // order startDate, endDate, insDat, updDate. The readers use fromTimestamp to turn them
        // back into dates.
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
        // Width and height are two separate int columns here, whereas Spot keeps its original size
        // as one text-encoded array.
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
        // fileSourceDir is a File stored as text and rebuilt with stringToFile when read. A null
        // File becomes NULL.
        final String _tmp_7 = DbTypeConverter.fileToString(value.getFileSourceDir());
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        }
        else {
          stmt.bindString(17, _tmp_7);
        }
        stmt.bindLong(18, value.getPageCount());
        // durationPerPage uses the same duration text format as duration at index 5, so both
        // columns read back through stringToDuration.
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
        // Scale modes and fullscreen scale modes are plain ints at indexes 21 and 22. Fill and
        // fullscreen fill are nullable strings at 20 and 23.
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
        // The crop rectangle is stored as text and read back with fromStringToCropRectangle.
        // isCrop is stored on its own at index 31, so the flag and the rectangle can be set
        // independently.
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
        // Scrolling settings are stored as text at index 34 and read back with
        // fromStringToScrollingSettings. Spot stores its own scrolling settings in the same way.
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
        // firstFrameImageFile is a second File column handled like fileSourceDir, stored as text
        // at index 36.
        final String _tmp_16 = DbTypeConverter.fileToString(value.getFirstFrameImageFile());
        if (_tmp_16 == null) {
          stmt.bindNull(36);
        }
        else {
          stmt.bindString(36, _tmp_16);
        }
        // url binds last at index 37, which matches its position at the end of the column list.
        if (value.getUrl() == null) {
          stmt.bindNull(37);
        }
        else {
          stmt.bindString(37, value.getUrl());
        }
      }
    };
    // Spot columns bind in the order of the column list: localId first, then the four dates, then
    // type and the media fields, and finally the four alignments at indexes 18 to 21.
    this.__insertionAdapterOfSpot = new EntityInsertionAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, a conflicting spot insert throws. insertSpot then returns nothing, and
        // its transaction ends without a commit.
        return "INSERT OR ABORT INTO `spot` (`localId`,`dateValidFrom`,`dateValidUntil`,`dateInsert`,`dateUpdate`,`type`,`file`,`fileSourceDir`,`duration`,`previewImageFile`,`scaleType`,`scaleTypeFullscreen`,`originalSize`,`title`,`text`,`url`,`scrollingSettings`,`horizontalAlignment`,`verticalAlignment`,`horizontalAlignmentFullscreen`,`verticalAlignmentFullscreen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        // A null localId binds NULL, and the table definition decides what happens to it.
        // insertSpot returns whatever row id SQLite reports for the inserted row.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        // The validity dates at indexes 2 and 3 are the values getSpotsToDelete compares against
        // its day boundaries. They must therefore be written in the same timestamp units that
        // query's arguments use.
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
        // type is a plain int, which findNewsSpot and getSpotsToDelete filter on.
        stmt.bindLong(6, value.getType());
        // file and fileSourceDir are both Files stored as text. getSpotByFile and
        // getSpotByFileSrcDir compare their string argument against this stored text.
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
        // A spot's duration uses the same text form as content durations and may be NULL.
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
        // originalSize is an int array kept as a single text value through intArrayToString. The
        // readers reverse it with stringToIntArray.
        final String _tmp_7 = DbTypeConverter.intArrayToString(value.getOriginalSize());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        }
        else {
          stmt.bindString(13, _tmp_7);
        }
        // title and text are plain nullable strings. findNewsSpot and getNewsSpot match on both
        // exactly.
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
        // The four alignment ints close the list at indexes 18 to 21, the same positions the
        // update adapter uses for its SET values.
        stmt.bindLong(18, value.getHorizontalAlignment());
        stmt.bindLong(19, value.getVerticalAlignment());
        stmt.bindLong(20, value.getHorizontalAlignmentFullscreen());
        stmt.bindLong(21, value.getVerticalAlignmentFullscreen());
      }
    };
    // Each link row ties one content sourceId to one spot localId. spotId is a primitive long, so
    // it is always bound and never NULL.
    this.__insertionAdapterOfContentAndSpot = new EntityInsertionAdapter<ContentAndSpot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ROLLBACK, a constraint failure undoes the whole current transaction, not just
        // this row, before the exception reaches insertRelation.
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
        // spotId is bound as a long taken from the link. It should hold a spot's localId, such as
        // the value insertSpot returned.
        stmt.bindLong(3, value.getSpotId());
      }
    };
    // Sector item columns: a nullable localId, text-encoded content settings, two int indexes, two
    // flags, two nullable dates, then eventInfo, sourceId and layoutId.
    this.__insertionAdapterOfSectorItem = new EntityInsertionAdapter<SectorItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Also OR ROLLBACK. One failing item among insertSectorItem's varargs throws, and every
        // item inserted before it in the same call is rolled back as well.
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
        // Content settings are stored as text through contentSettingsToString and read back with
        // stringToContentSettings. Adhoc sector items use the same pair of converters.
        final String _tmp = DbTypeConverter.contentSettingsToString(value.getContentSettings());
        if (_tmp == null) {
          stmt.bindNull(2);
        }
        else {
          stmt.bindString(2, _tmp);
        }
        // actualIndex and playIndex are plain ints bound directly at indexes 3 and 4.
        stmt.bindLong(3, value.getActualIndex());
        stmt.bindLong(4, value.getPlayIndex());
        final int _tmp_1;
        _tmp_1 = value.isDefect() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // spotStart and spotEnd are nullable dates. Each is stored as a timestamp, or as NULL when
        // the converter yields null.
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
        // sourceId links a sector item to content.sourceId. The layout joins and
        // getSectorItemBySourceName depend on that link.
        if (value.getSourceId() == null) {
          stmt.bindNull(10);
        }
        else {
          stmt.bindString(10, value.getSourceId());
        }
        // layoutId is bound last and is the column the layout queries filter on.
        if (value.getLayoutId() == null) {
          stmt.bindNull(11);
        }
        else {
          stmt.bindString(11, value.getLayoutId());
        }
      }
    };
    // An adhoc sequence row holds only its container id, two start times and a sector layout id.
    this.__insertionAdapterOfAdhocSequence = new EntityInsertionAdapter<AdhocSequence>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR ABORT, inserting a sequence that conflicts throws without affecting earlier
        // statements in the same transaction.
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
        // The two start times are primitive longs and bind directly, so only the two id columns
        // can be NULL.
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
    // An adhoc sector item carries its own copy of the item fields: indexes, flags and settings,
    // plus its content, block, source and file-source ids.
    this.__insertionAdapterOfAdhocSectorItem = new EntityInsertionAdapter<AdhocSectorItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine columns and nine placeholders. contentId comes first, and the sequence joins match
        // it against adhocsequence_item.itemId.
        return "INSERT OR ABORT INTO `adhoc_sectoritem` (`contentId`,`blockId`,`sourceId`,`fileSource`,`contentSettings`,`actualIndex`,`playIndex`,`isDefect`,`isLogEnabled`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdhocSectorItem value) {
        // contentId is the key used by getAdhocSectorItem, deleteAdhocSectorItem and the joins
        // that start from a sequence.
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
        // Content settings use the same text converter as the sector item adapter, so both tables
        // hold the same representation.
        final String _tmp = DbTypeConverter.contentSettingsToString(value.getContentSettings());
        if (_tmp == null) {
          stmt.bindNull(5);
        }
        else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getActualIndex());
        stmt.bindLong(7, value.getPlayIndex());
        // isDefect and isLogEnabled are stored as 1 or 0 at indexes 8 and 9.
        final int _tmp_1;
        _tmp_1 = value.isDefect() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    // A link row pairs a sequence id with an item id. The sequence queries join on these two
    // columns.
    this.__insertionAdapterOfAdhocSequenceAndItem = new EntityInsertionAdapter<AdhocSequenceAndItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike most tables here, localId comes last in the column list, so it binds at index 3.
        return "INSERT OR ABORT INTO `adhocsequence_item` (`sequenceId`,`itemId`,`localId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final AdhocSequenceAndItem value) {
        // A null sequenceId or itemId binds NULL. Such a row can never be matched by the equality
        // joins in the sequence queries.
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
          stmt.bindLong(3, value.getLocalId());
        }
      }
    };
    // A delete adapter binds only the key column of the passed entity.
    this.__deletionAdapterOfSpot = new EntityDeletionOrUpdateAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the localId of the passed Spot is used to pick the row.
        return "DELETE FROM `spot` WHERE `localId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        // With a null localId the WHERE clause becomes localId = NULL, which SQL never treats as
        // true. Nothing is deleted, and handle reports 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    // The link is removed by its own localId, so a ContentAndSpot built without an id deletes
    // nothing.
    this.__deletionAdapterOfContentAndSpot = new EntityDeletionOrUpdateAdapter<ContentAndSpot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This deletes a single link. To remove every link of a content or a spot, use the shared
        // statements that filter by contentSourceId or spotId.
        return "DELETE FROM `content_spot` WHERE `localId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final ContentAndSpot value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    // The sequence is removed by containerId only. Its items and link rows stay unless they are
    // removed separately.
    this.__deletionAdapterOfAdhocSequence = new EntityDeletionOrUpdateAdapter<AdhocSequence>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches the container id exactly. A null containerId binds NULL and matches no row.
        return "DELETE FROM `adhoc_sequence` WHERE `containerId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AdhocSequence value) {
        if (value.getContainerId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindString(1, value.getContainerId());
        }
      }
    };
    // The update rewrites all 21 spot columns from the passed entity. Any field left unset in the
    // object overwrites the stored value.
    this.__updateAdapterOfSpot = new EntityDeletionOrUpdateAdapter<Spot>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are 21 SET placeholders plus a 22nd in the WHERE clause. The entity's localId
        // fills both index 1 and index 22.
        return "UPDATE OR ABORT `spot` SET `localId` = ?,`dateValidFrom` = ?,`dateValidUntil` = ?,`dateInsert` = ?,`dateUpdate` = ?,`type` = ?,`file` = ?,`fileSourceDir` = ?,`duration` = ?,`previewImageFile` = ?,`scaleType` = ?,`scaleTypeFullscreen` = ?,`originalSize` = ?,`title` = ?,`text` = ?,`url` = ?,`scrollingSettings` = ?,`horizontalAlignment` = ?,`verticalAlignment` = ?,`horizontalAlignmentFullscreen` = ?,`verticalAlignmentFullscreen` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final Spot value) {
        // The SET value for localId is the same value used as the key below, so the row keeps its
        // id.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        }
        else {
          stmt.bindLong(1, value.getLocalId());
        }
        // The dates are rebound with the same converters as on insert. A spot that was read,
        // changed and written back therefore keeps the same stored form.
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
        // The alignments at 18 to 21 are the last SET values, matching their positions in the
        // insert adapter.
        stmt.bindLong(18, value.getHorizontalAlignment());
        stmt.bindLong(19, value.getVerticalAlignment());
        stmt.bindLong(20, value.getHorizontalAlignmentFullscreen());
        stmt.bindLong(21, value.getVerticalAlignmentFullscreen());
        // The key is bound again at 22 for the WHERE clause. If localId is null, the update
        // matches no row and updateSpot returns 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(22);
        }
        else {
          stmt.bindLong(22, value.getLocalId());
        }
      }
    };
    // The shared statements have no bind step of their own. The DAO methods bind any argument
    // after acquire and before executing.
    this.__preparedStmtOfDeleteAllSectorItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every sector item goes, whatever layout it belongs to.
        final String _query = "DELETE FROM sectoritem";
        return _query;
      }
    };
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
    this.__preparedStmtOfDeleteContentSpotRelationBySourceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null argument is bound as NULL and matches no link.
        final String _query = "DELETE FROM content_spot WHERE contentSourceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSpotById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the spot row itself. Links that name this spot are handled by the statement
        // that filters content_spot by spotId.
        final String _query = "DELETE FROM spot WHERE localId = ?";
        return _query;
      }
    };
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
        // Matches contentId, not sourceId, so it removes the one adhoc item with that content id
        // rather than every item showing the same content.
        final String _query = "DELETE FROM adhoc_sectoritem WHERE contentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdhocSectorItemsBySequenceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The inner select walks from the sequence to its link rows to its items and returns those
        // items' contentIds, and the outer delete then removes those items. The link rows in
        // adhocsequence_item remain. For example, a sequence S linked to items A and B deletes A
        // and B only.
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

  // All given contents go in under one transaction. If the third of three inserts fails, the
  // exception skips setTransactionSuccessful and endTransaction discards the first two as well. An
  // empty array commits an empty transaction.
  @Override
  public void insertContents(final Content... content) {
    // This check refuses the blocking call when the thread is already inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction comes before any statement runs. endTransaction in finally must run even on
    // failure, or the transaction would stay open on this thread.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(content);
      // Success is marked only after the insert returns, so endTransaction commits only when no
      // exception was thrown.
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
      // insertAndReturnId runs the insert and returns the new row's id. A conflict throws instead,
      // and no id is returned.
      long _result = __insertionAdapterOfSpot.insertAndReturnId(spot);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one link row. Because the statement uses OR ROLLBACK, a constraint failure rolls back
  // the transaction and then propagates to the caller.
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

  // All items given in one call share one transaction, so they are stored together or not at all.
  @Override
  public void insertSectorItem(final SectorItem... sectorItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectorItem.insert(sectorItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A single sequence row inside its own transaction. A conflict on containerId throws and nothing
  // is committed.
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

  // A single adhoc sector item inside its own transaction. It is not linked to a sequence until
  // insertAdhocSequenceAndItemRelation adds the link row.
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

  // Adds the link that makes an item appear in getAdhocSectorItemsBySequenceId and the spot
  // lookups for that sequence.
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

  // Only the passed spot's localId is used. A Spot with a null localId deletes nothing and raises
  // no error.
  @Override
  public void deleteSpot(final Spot spot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this void method discards.
      __deletionAdapterOfSpot.handle(spot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one link row by its own localId. The content and spot rows remain.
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

  // Deletes the sequence row by containerId. Items and link rows are left for
  // deleteAdhocSectorItemsBySequenceId and similar calls.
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

  // Returns how many rows changed: 1 when a spot with that localId exists, and 0 when none does or
  // localId is null.
  @Override
  public int updateSpot(final Spot updateSpot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle on a single entity returns its row count. _total starts at 0, so the result equals
      // that count.
      _total += __updateAdapterOfSpot.handle(updateSpot);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many sector items were removed, for example 0 on an empty table.
  @Override
  public int deleteAllSectorItems() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction. The compiled statement is therefore handed back even when executing fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectorItems.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is passed back as the
      // result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing returns the compiled statement for reuse, so a later acquire on this field can
      // get the same one.
      __preparedStmtOfDeleteAllSectorItems.release(_stmt);
    }
  }

  // Returns how many content rows were removed. Links and spots are untouched.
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

  // Returns the number of removed link rows, leaving content and spots in place.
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

  // Returns the number of removed spots. Links that point at them are not touched by this
  // statement.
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

  // Binding happens right after acquire and before beginTransaction. A null sourceId binds NULL
  // and removes nothing.
  @Override
  public void deleteContentSpotRelationBySourceId(final String sourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContentSpotRelationBySourceId.acquire();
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

  // The id is a primitive long, so it always binds as a number. An id that matches nothing simply
  // deletes nothing.
  @Override
  public void deleteSpotById(final long spotId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpotById.acquire();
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

  // Removes every link naming this spot, whatever content it belongs to. The spot row itself
  // stays.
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

  // Deletes by localId. An unknown id is a no-op, and no count is returned.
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

  // Returns the deleted row count: 1 if that source id existed, 0 if not or if id is null.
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
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContentBySourceId.release(_stmt);
    }
  }

  // Deletes by contentId. A null argument binds NULL and matches no row.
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

  // The sequence id fills the subquery's single placeholder. The sequence row and its link rows
  // remain afterwards.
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

  // Returns the first matching Content, or null if none matches. With a null sourceId the
  // comparison never matches, so the result is null.
  @Override
  public Content getContentBySourceId(final String sourceId) {
    final String _sql = "SELECT * FROM content WHERE sourceId = ?";
    // Takes a pooled query with one argument slot. The finally block returns it to the pool after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned rather than copied into memory, and null
    // means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. A missing column throws, so
      // renaming a column needs matching changes here and in the insert adapter.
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
      // Only the first row is mapped, and any further rows are ignored. An empty cursor leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        // Content has a no-argument constructor, so every field is filled through a setter.
        _result = new Content();
        _result.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
        final boolean _tmpIsHandleTouch;
        // Flags stored as 1 or 0 are read back with != 0, so any nonzero value reads as true.
        _tmpIsHandleTouch = _cursor.getInt(_cursorIndexOfIsHandleTouch) != 0;
        _result.setHandleTouch(_tmpIsHandleTouch);
        _result.setScrollingDirection(_cursor.getString(_cursorIndexOfScrollingDirection));
        final boolean _tmpIsTransparentBackground;
        _tmpIsTransparentBackground = _cursor.getInt(_cursorIndexOfIsTransparentBackground) != 0;
        _result.setTransparentBackground(_tmpIsTransparentBackground);
        _result.setDuration(DbTypeConverter.stringToDuration(_cursor.getString(_cursorIndexOfDuration)));
        _result.setSpotType(_cursor.getInt(_cursorIndexOfSpotType));
        // isNull is checked first because getLong cannot return null. The null then goes to
        // fromTimestamp, which keeps a missing date apart from timestamp 0.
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
        // Stored file text becomes a File again through stringToFile. The same happens for
        // firstFrameImageFile further down.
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
        // The crop rectangle and scrolling settings are decoded from their text form. A NULL
        // column reaches the converter as a null string.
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
      // The cursor is closed before the query is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Room implementation of ContentDao. The lookups below read a single Spot from
 * the spot table by id, by file, by source directory, or by news title, text,
 * type and insert date.
 */
  // Looks up the spot whose localId equals the given id. Returns null if none exists.
  @Override
  public Spot getSpot(final long localId) {
    final String _sql = "SELECT * FROM spot WHERE localId = ?";
    // The query is named statement here rather than _statement. It is still released in the
    // finally block.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // localId is a primitive long, so the argument is bound as a number and never as NULL.
    statement.bindLong(_argIndex, localId);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, so this method blocks until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // All 21 spot columns are located by name, including the five set after construction.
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
      // When moveToFirst finds no row, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        // Sixteen columns go into the Spot constructor. localId and the four dates are not
        // constructor arguments and are set afterwards.
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFile);
        // stringToFile receives the raw column text, which may be null when the stored value was
        // NULL.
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
        // stringToIntArray rebuilds the original size from the text written by intArrayToString.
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
        // The argument order must match the Spot constructor: type, file, fileSourceDir, duration,
        // preview, the two scale types, originalSize, title, text, url, scrolling settings and the
        // four alignments.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        // localId is a nullable Long, so a NULL column stays null instead of becoming 0.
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
        // Each date goes through the same isNull guard and fromTimestamp. A NULL date column
        // leaves the spot's date null.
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
      // The cursor closes first, then the pooled query is released, on every path.
      _cursor.close();
      statement.release();
    }
  }

  // Matches the stored text form of the file. If several spots share it, the first row SQLite
  // returns wins, and without ORDER BY that order is not fixed.
  @Override
  public Spot getSpotByFile(final String file) {
    final String _sql = "SELECT * FROM spot WHERE file = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null file binds NULL and never matches, so the result is null.
    if (file == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, file);
    }
    __db.assertNotSuspendingTransaction();
    // This and the following lookups share the same mapping of a spot row to a Spot; only the
    // WHERE clause differs.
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
      // A missing spot returns null, so callers must check the result before use.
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
        // The spot is built the same way as in getSpot, and the key and dates are applied after
        // construction.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        // The id taken from the row lets a caller pass this spot straight to updateSpot or
        // deleteSpot.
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

  // Matches the text of a spot's source directory and returns the first match, or null when none
  // matches.
  @Override
  public Spot getSpotByFileSrcDir(final String fileSourceDir) {
    final String _sql = "SELECT * FROM spot WHERE fileSourceDir = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null directory binds NULL and therefore finds nothing.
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
      // Only the first row is used. Spots sharing the directory beyond the first are not returned.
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
        // Construction mirrors the other spot readers. Changing the Spot constructor means
        // updating every such call in this class.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        // localId is set only after construction because the constructor does not take it.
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

  // All four conditions must hold. A null title or text binds NULL and so never matches.
  // dateInsert must use the same timestamp units that dateToTimestamp writes.
  @Override
  public Spot findNewsSpot(final String title, final String text, final int type,
      final long dateInsert) {
    final String _sql = "SELECT * FROM spot WHERE title = ? AND text = ? AND type = ? AND dateInsert = ? ";
    // Four argument slots are bound in SQL order: title, text, type, dateInsert.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (title == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (text == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, text);
    }
    _argIndex = 3;
    // type is an int widened to long for binding, and it is compared against the int column
    // written by the spot adapter.
    statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // The insert date is compared for equality, so a value differing by one unit finds nothing.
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
      // Returns the first matching spot, or null.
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
        // The row becomes a Spot exactly as in getSpot, so all spot readers return objects of the
        // same shape.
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

  // Walks from the layout's sector items to their content source ids, then to link rows, then to
  // spots. A spot comes back once per matching link and sector item pair. For example, two sector
  // items in the layout that share a sourceId return each linked spot twice.
  @Override
  public List<Spot> getSpotsByLayoutId(String layoutId) {
    // s.* keeps only the spot columns, so the column names looked up below belong to spot alone.
    final String _sql = "SELECT s.* FROM spot s JOIN content_spot cs ON s.localId = cs.spotId JOIN sectoritem si ON cs.contentSourceId = si.sourceId WHERE si.layoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null layoutId binds NULL and yields an empty list.
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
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
      // The list is sized to the row count. An empty result gives an empty list, never null.
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited exactly once.
      while (_cursor.moveToNext()) {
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
        final Spot _item = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmp_4;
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
        // Each mapped spot is appended in cursor order. There is no ORDER BY, so that order is
        // whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sector item of the layout, or an empty list. A null layoutId matches nothing.
  @Override
  public List<SectorItem> getSectorItemsByLayoutId(String layoutId) {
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
      // The list is sized to the cursor's row count before the loop fills it.
      final List<SectorItem> _result = new ArrayList<SectorItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        // SectorItem takes only sourceId and layoutId in its constructor, and the rest come
        // through setters.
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
        // Settings are decoded from text for each row. A NULL column reaches the converter as
        // null.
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
        // Flags are rebuilt with != 0, matching the 1/0 encoding of the insert adapter.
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
        // Nullable timestamps become dates through fromTimestamp, keeping NULL apart from 0.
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

  // Returns a LiveData that runs the query when observed and again each time the sectoritem table
  // is written, for example after insertSectorItem or deleteSectorItemById.
  @Override
  public LiveData<List<SectorItem>> getSectorItemsByLayoutIdAsLiveData(String layoutId) {
    final String _sql = "SELECT si.* FROM sectoritem si WHERE si.layoutId = ?";
    // The statement is bound once here and reused for every re-run, so it is not released after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    // Only sectoritem is tracked, and false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sectoritem"}, false, new Callable<List<SectorItem>>() {
      @Override
      public List<SectorItem> call() throws Exception {
        // call() runs on Room's query executor each time the data is refreshed, not on the thread
        // that asked for the LiveData.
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
          // Each refresh builds a new list, so observers get a fresh object rather than a list
          // changed in place.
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
          // Only the cursor is closed per run, because the statement stays bound for later
          // refreshes.
          _cursor.close();
        }
      }

      // The pooled query returns to the pool only when this callable is garbage-collected, since
      // every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches title, text and the text form of the source dir exactly. Any null argument binds NULL
  // and yields null.
  @Override
  public Spot getNewsSpot(String title, String text, String fileSourceDir) {
    final String _sql = "SELECT * FROM spot WHERE title = ? AND text = ? AND fileSourceDir = ?";
    // Three slots are bound in SQL order: title, text, fileSourceDir.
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
      final Spot _result;
      // The first matching row becomes the result, and any others are ignored.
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
        // The result is built the same way as in findNewsSpot. Only the filter columns differ:
        // fileSourceDir instead of type and insert date.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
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

  // LIMIT 1 keeps at most one row. When the same source id appears in several layouts, the query
  // does not fix which one is returned.
  @Override
  public SectorItem getSectorItemBySourceName(String sourceName) {
    // Only sourceId is used. Use the two-argument variant when the layout matters.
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
      // No row means null. Otherwise the single row is mapped like the list readers map each row.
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

  // Narrows the match to one layout, so a sourceId and layoutId pair that occurs once picks
  // exactly that item.
  @Override
  public SectorItem getSectorItemBySourceNameAndLayoutId(final String sourceId,
      final String layoutId) {
    final String _sql = "SELECT * FROM sectoritem WHERE sourceId = ? AND layoutId = ? LIMIT 1";
    // Two slots are bound: sourceId at 1 and layoutId at 2, in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      // Returns null when the pair does not occur. LIMIT 1 caps the cursor at one row.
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

  // Looks up one sector item by its numeric id, or returns null. The id is a primitive long and
  // always binds as a number.
  @Override
  public SectorItem getSectorItemByLocalId(final long localId) {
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
      // The row maps exactly as in the other sector item readers.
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

  // Selects sector items whose sector layout's parent equals the layoutParentId of any playlist on
  // an active license (isActive = 1).
  @Override
  public List<SectorItem> getAllSectorItemsByActivePlaylist() {
    // Reads the sectorlayout, playlist and license tables as well. Their column names here must
    // match those tables.
    final String _sql = "SELECT si.* FROM sectoritem si JOIN sectorlayout sl ON si.layoutId = sl.layoutId WHERE sl.parentLayoutId IN ( SELECT p.layoutParentId FROM playlist p JOIN license l ON p.licenseId = l.id WHERE l.isActive = 1)";
    // No arguments, so the query is acquired with zero slots and nothing is bound.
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
      // No active license, or no matching layouts, yields an empty list.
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

  // Returns the sector items of active licenses, going through the parentlayout table.
  @Override
  public List<SectorItem> getAllSectorItemsByActiveLicense() {
    // Differs from getAllSectorItemsByActivePlaylist by joining parentlayout. A playlist whose
    // layoutParentId has no parentlayout row contributes there but not here.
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
      // The list holds one item per sectoritem row that passes the filter. The IN test does not
      // repeat items.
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

  // Returns a LiveData of the first content source id linked to the spot, or null when no link
  // exists. It is re-queried on content_spot writes such as insertRelation.
  @Override
  public LiveData<String> getContentIdBySpotId(final long spotId) {
    final String _sql = "SELECT contentSourceId FROM content_spot WHERE spotId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spotId);
    // Only content_spot is tracked. Changes to the spot or content tables do not trigger a
    // refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"content_spot"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Column 0 is used because the select lists only contentSourceId. When several links
            // exist, the first row returned wins.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released when the callable is collected, because each refresh reuses
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns spots of the given type whose validity starts before startOfDay, or whose validity
  // ended before it. Spots whose dateValidFrom equals ignoreDay are excluded from both cases.
  @Override
  public List<Spot> getSpotsToDelete(final long startOfDay, final long ignoreDay, final int type) {
    // AND binds tighter than OR, so the filter reads (from < start AND from != ignore AND type) OR
    // (until < start AND from != ignore AND type). For example, with start 1000, ignore 500 and
    // type 2: from 800 is selected, from 500 is not, and from 1200 with until 900 is selected.
    // NULL dates select nothing.
    final String _sql = "SELECT * FROM spot s WHERE dateValidFrom < ? AND dateValidFrom != ? AND type = ? OR dateValidUntil < ? AND dateValidFrom != ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Six slots repeat three values. startOfDay goes at 1 and 4, ignoreDay at 2 and 5, and type at
    // 3 and 6, so both OR branches use the same bounds.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ignoreDay);
    _argIndex = 3;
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
      // An empty list means no spot qualifies. The caller decides what to delete from the returned
      // spots.
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Spot _item;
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
        // Each spot comes back with its localId, so it can be passed directly to deleteSpot or
        // deleteSpotById.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every link row for a source id, each built through the three-argument constructor. A
  // null sourceId gives an empty list.
  @Override
  public List<ContentAndSpot> getAllContentSpotRelationsBySourceId(final String sourceId) {
    final String _sql = "SELECT * FROM content_spot WHERE contentSourceId = ?";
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
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfContentSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSourceId");
      final int _cursorIndexOfSpotId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotId");
      final List<ContentAndSpot> _result = new ArrayList<ContentAndSpot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentAndSpot _item;
        final Long _tmpLocalId;
        // The link's own localId stays nullable, while spotId is read as a primitive long.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        final String _tmpContentSourceId;
        _tmpContentSourceId = _cursor.getString(_cursorIndexOfContentSourceId);
        final long _tmpSpotId;
        _tmpSpotId = _cursor.getLong(_cursorIndexOfSpotId);
        // Unlike Spot and SectorItem, a link is built entirely through its constructor, with no
        // setters afterwards.
        _item = new ContentAndSpot(_tmpLocalId,_tmpContentSourceId,_tmpSpotId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Room-generated DAO implementation for content and adhoc queries. The query
 * methods read content, adhoc sequences and adhoc sector items from the
 * database and map the rows to model objects.
 */
  @Override
  public List<Content> getContentsByLayoutId(final String layoutId) {
    // A content row is returned once for every sector item in the layout that carries its
    // sourceId. Content with no sector item in the layout is not returned.
    final String _sql = "SELECT c.* FROM content c JOIN sectoritem si ON si.sourceId = c.sourceId WHERE si.layoutId = ?";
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
      // The column lookups match the single-content reader. The local variable names differ, but
      // the columns are the same 37.
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfHandleTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandleTouch");
      final int _cursorIndexOfScrollingDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollingDirection");
      final int _cursorIndexOfTransparentBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransparentBackground");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSpotType = CursorUtil.getColumnIndexOrThrow(_cursor, "spotType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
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
      final java.util.List<Content> _result = new java.util.ArrayList<Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Content _item;
        // Each row gets a fresh Content filled by setters, in the same field order as
        // getContentBySourceId.
        _item = new Content();
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item.setSourceId(_tmpSourceId);
        final boolean _tmpHandleTouch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHandleTouch);
        // Flags come back as != 0, so the same 1/0 encoding round-trips.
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
        _item.setDuration(DbTypeConverter.stringToDuration(_tmp_2));
        final int _tmpSpotType;
        _tmpSpotType = _cursor.getInt(_cursorIndexOfSpotType);
        _item.setSpotType(_tmpSpotType);
        final Long _tmp_3;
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
        // The source directory text becomes a File again, or null when the column was NULL.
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
        // Rows are appended in cursor order, with no sorting applied.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData of one count, the sum of navigation rows and sector items under the given
  // parent layout's sector layouts.
  @Override
  public LiveData<Integer> getSectorItemCountByParentLayoutId(String parentLayoutId) {
    // The union yields two counts: navigation rows joined to the parent's sector layouts, and
    // sector items in those layouts. The outer sum adds them, for example 3 + 5 = 8.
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
    // The same parentLayoutId fills both placeholders, slot 1 for the navigation count and slot 2
    // for the sector item count.
    if (parentLayoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentLayoutId);
    }
    _argIndex = 2;
    if (parentLayoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentLayoutId);
    }
    // Every table name is listed as it is written in the SQL, so a write to any of these tables
    // refreshes the count.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sectorlayout","navigation","sectorLayout","sectoritem"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Each count(*) without GROUP BY yields one row, so the sum is normally a number. A
            // NULL would still map to null rather than 0.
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

      // The bound query lives as long as the callable, which is collected once Room no longer
      // holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the sequence through its four-argument constructor. Returns null when no container
  // matches or containerId is null.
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
      // Only the first row is read. Every field, including both start times, comes from that row.
      if (_cursor.moveToFirst()) {
        final String _tmpContainerId;
        _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
        final long _tmpCanStartTime;
        _tmpCanStartTime = _cursor.getLong(_cursorIndexOfCanStartTime);
        final long _tmpForceStartTime;
        _tmpForceStartTime = _cursor.getLong(_cursorIndexOfForceStartTime);
        final String _tmpSectorLayoutId;
        _tmpSectorLayoutId = _cursor.getString(_cursorIndexOfSectorLayoutId);
        // All four fields go through the constructor, so this type needs no setters after reading.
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

  // Returns a LiveData of the sequence, refreshed on writes to adhoc_sequence such as
  // insertAdhocSequence or deleteAdhocSequence. A deleted sequence then emits null.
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
    // Only adhoc_sequence is tracked, so adding items or link rows does not refresh this value.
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

  // Returns the adhoc item with the given contentId, or null. The first row wins if several share
  // the id.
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
        // Settings are decoded with the same converter used for sector items.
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
        // All nine fields are passed to the constructor in column order: ids, file source,
        // settings, indexes, flags.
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

  // Follows the sequence's link rows to its items and orders them by playIndex ascending. For
  // example, indexes 2, 0, 1 come back as 0, 1, 2. Items with equal playIndex have no fixed order
  // between them.
  @Override
  public List<AdhocSectorItem> getAdhocSectorItemsBySequenceId(String containerId) {
    // ahsi.* keeps only adhoc_sectoritem columns. Without it, the joined tables' columns would
    // share the cursor and could clash with names such as contentId.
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
      // The result is an empty list when the sequence has no linked items, and never null.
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
        _item = new AdhocSectorItem(_tmpContentId,_tmpBlockId,_tmpSourceId,_tmpFileSource,_tmpContentSettings,_tmpActualIndex,_tmpPlayIndex,_tmpIsDefect,_tmpIsLogEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the adhocsequence_item rows for the sequence id. A null id binds NULL and counts 0.
  @Override
  public int getAdhocSectorItemsCountBySequenceId(String sequenceId) {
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
        // count(*) always returns one row, so the 0 branch only covers an empty cursor.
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

  // Walks sequence to link rows, then items, content, content_spot and finally spot. The result
  // holds one spot per path through those joins, so content linked to two spots adds both.
  @Override
  public List<Spot> getSpotsByAdhocSequenceId(String containerId) {
    // Each join compares ids by equality. A NULL anywhere along the chain drops that path from the
    // result.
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
      // An empty list means the chain is broken somewhere or the sequence has no items.
      final List<Spot> _result = new ArrayList<Spot>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final File _tmpFile;
        // This reader passes the cursor text straight to the converters without a local. The
        // result is the same as in the other spot readers.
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
        // Each row becomes a Spot and then receives its id and dates, as in getSpot.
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
      _statement.release();
    }
  }

  // Returns the same spot list as getSpotsByAdhocSequenceId, as a LiveData that refreshes when any
  // of the six joined tables changes.
  @Override
  public LiveData<List<Spot>> getSpotsByAdhocSequenceIdAsLiveData(String containerId) {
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
    // All six tables in the join are tracked, so adding a link, a spot or content for the sequence
    // produces a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"adhoc_sequence","adhocsequence_item","adhoc_sectoritem","content","content_spot","spot"}, false, new Callable<List<Spot>>() {
      @Override
      public List<Spot> call() throws Exception {
        // Each refresh reruns the full join with the statement bound once above.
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

      @Override
      protected void finalize() {
        // The statement is released only once the callable is collected, because every refresh
        // reuses it.
        _statement.release();
      }
    });
  }

  // Follows one adhoc item to its content, its content_spot link and the spot, and returns the
  // first spot found, or null.
  @Override
  public Spot getSpotByAdhocSequenceItem(String contentId) {
    // asi.contentId selects the item. The item's sourceId, not its contentId, is what joins to
    // content.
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
      final Spot _result;
      // When the content has several linked spots, only the first row returned is used.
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
        // The spot is built exactly as in the other spot readers, then gets its id and dates.
        _result = new Spot(_tmpType,_tmpFile,_tmpFileSourceDir,_tmpDuration,_tmpPreviewImageFile,_tmpScaleType,_tmpScaleTypeFullscreen,_tmpOriginalSize,_tmpTitle,_tmpText,_tmpUrl,_tmpScrollingSettings,_tmpHorizontalAlignment,_tmpVerticalAlignment,_tmpHorizontalAlignmentFullscreen,_tmpVerticalAlignmentFullscreen);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmp;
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
      // The cursor and the pooled query are freed on every path, including mapping failures.
      _cursor.close();
      _statement.release();
    }
  }
}
