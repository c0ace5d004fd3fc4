/*
 * Defines the SQLite schema behind the app's Room database and hands out its data-access objects.
 * createOpenHelper builds a RoomOpenHelper delegate whose callbacks create the fourteen app tables
 * plus room_master_table on a fresh file, drop the app tables on destructive migration, turn on
 * foreign keys at each open, and check the live schema against an expected description.
 * createInvalidationTracker registers the same fourteen tables so observers are told about writes,
 * and clearAllTables empties them in one transaction. The six DAO accessors each build their
 * implementation lazily, at most once per database instance, and return that shared object to
 * every caller.
 */
package de.weldetia.dsbplayer.data.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.weldetia.dsbplayer.data.db.dao.AlarmDao;
import de.weldetia.dsbplayer.data.db.dao.AlarmDao_Impl;
import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.dao.ContentDao_Impl;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.dao.FilesDao_Impl;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao_Impl;
import de.weldetia.dsbplayer.data.db.dao.LicenseDao;
import de.weldetia.dsbplayer.data.db.dao.LicenseDao_Impl;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. The DAO fields below are set only by the accessor methods at the end,
 * and all schema work runs through the helper returned by createOpenHelper.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the six DAO fields starts null and is filled once, under the lock on this object, by
   * its accessor. It is volatile so that a thread taking the unlocked fast path sees a fully
   * constructed DAO rather than a half-published reference.
   */
  private volatile PlaylistDataDao _playlistDataDao;

  private volatile LayoutDao _layoutDao;

  private volatile ContentDao _contentDao;

  private volatile FilesDao _filesDao;

  private volatile LicenseDao _licenseDao;

  private volatile AlarmDao _alarmDao;

  /**
   * Returns the helper Room uses to open the file. The schema logic lives in the anonymous
   * Delegate, which is wrapped in a RoomOpenHelper callback and handed to the helper factory from
   * the configuration. The file itself is not opened here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate is built with schema version 2. The two strings after the delegate are the
    // identity hash and the legacy hash. RoomOpenHelper compares them with the hash stored in
    // room_master_table to tell whether an existing file matches this schema, so they must change
    // whenever the table definitions change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file has no schema yet. It creates every table and index, then records
      // the identity hash. Tables may name a parent table created further down, such as playlist
      // naming parentlayout, because SQLite only resolves foreign-key targets when rows are
      // written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Playlist rows point at a parent layout. With CASCADE on both actions, deleting
        // parentlayout 'A' also deletes every playlist whose layoutParentId is 'A', and renaming
        // 'A' to 'B' rewrites those rows to 'B'. localId is nullable INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting null lets SQLite assign the id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `layoutParentId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `fallbackSeconds` INTEGER NOT NULL, `name` TEXT NOT NULL, `licenseId` TEXT NOT NULL, FOREIGN KEY(`layoutParentId`) REFERENCES `parentlayout`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the foreign-key column so that cascading deletes and updates from parentlayout
        // find child rows without scanning the whole table. The validator expects this index by
        // this exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_layoutParentId` ON `playlist` (`layoutParentId`)");
        // Root of the layout tree, keyed by a text id. backgroundFileName and backgroundColor are
        // the only nullable columns here. Every other column must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parentlayout` (`id` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `duration` TEXT NOT NULL, `backgroundFileName` TEXT, `backgroundColor` TEXT, `isBackgroundCached` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Sector layouts belong to a parent layout. Deleting the parent cascades to them, but ON
        // UPDATE NO ACTION means that changing a parentlayout id still used here makes the
        // statement fail, once foreign keys are on. This differs from playlist, which follows the
        // rename.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sectorlayout` (`layoutId` TEXT NOT NULL, `parentLayoutId` TEXT NOT NULL, `layoutSettings` TEXT NOT NULL, `controlSettings` TEXT NOT NULL, `backgroundSettings` TEXT NOT NULL, `animationSettings` TEXT NOT NULL, `imagePreview` TEXT, `playSound` INTEGER NOT NULL, `useKeyboard` INTEGER NOT NULL, `pagination` INTEGER NOT NULL, `sectorType` INTEGER NOT NULL, PRIMARY KEY(`layoutId`), FOREIGN KEY(`parentLayoutId`) REFERENCES `parentlayout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectorlayout_parentLayoutId` ON `sectorlayout` (`parentLayoutId`)");
        // Sector items belong to a sector layout and are deleted with it. The delete chain is
        // therefore parentlayout, then sectorlayout, then sectoritem: removing one parent layout
        // clears its sector layouts and every item under them. spotStart, spotEnd and eventInfo
        // are the nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sectoritem` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `contentSettings` TEXT NOT NULL, `actualIndex` INTEGER NOT NULL, `playIndex` INTEGER NOT NULL, `isDefect` INTEGER NOT NULL, `isLogEnabled` INTEGER NOT NULL, `spotStart` INTEGER, `spotEnd` INTEGER, `eventInfo` TEXT, `sourceId` TEXT NOT NULL, `layoutId` TEXT NOT NULL, FOREIGN KEY(`layoutId`) REFERENCES `sectorlayout`(`layoutId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectoritem_layoutId` ON `sectoritem` (`layoutId`)");
        // sourceId is indexed for lookups but has no foreign key. A sector item can therefore hold
        // a sourceId with no matching content row, and deleting content does not touch sector
        // items.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sectoritem_sourceId` ON `sectoritem` (`sourceId`)");
        // Content rows are keyed by sourceId. The date columns are INTEGER and nullable, while the
        // flag, alignment and mode columns are NOT NULL, so an insert must supply a value for each
        // of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`sourceId` TEXT NOT NULL, `isHandleTouch` INTEGER NOT NULL, `scrollingDirection` TEXT, `isTransparentBackground` INTEGER NOT NULL, `duration` TEXT, `spotType` INTEGER NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `insDat` INTEGER, `updDate` INTEGER, `originalWidth` INTEGER NOT NULL, `originalHeight` INTEGER NOT NULL, `previewFileName` TEXT, `thumbnailFileName` TEXT, `priority` INTEGER NOT NULL, `startFileName` TEXT, `fileSourceDir` TEXT, `pageCount` INTEGER NOT NULL, `durationPerPage` TEXT, `fill` TEXT, `scaleMode` INTEGER NOT NULL, `scaleModeFullscreen` INTEGER NOT NULL, `fullscreenFill` TEXT, `isResizeAfterTouch` INTEGER NOT NULL, `horizontalAlignment` INTEGER NOT NULL, `verticalAlignment` INTEGER NOT NULL, `horizontalAlignmentFullscreen` INTEGER NOT NULL, `verticalAlignmentFullscreen` INTEGER NOT NULL, `viewMode` TEXT, `isAutoLoop` INTEGER NOT NULL, `isCrop` INTEGER NOT NULL, `cropRectangle` TEXT, `isReflow` INTEGER NOT NULL, `scrollingSettings` TEXT, `isPlayFullContent` INTEGER NOT NULL, `firstFrameImageFile` TEXT, `url` TEXT, PRIMARY KEY(`sourceId`))");
        // The validator expects this named index alongside the primary key, so this statement and
        // the expected index set in onValidateSchema must stay in step.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_sourceId` ON `content` (`sourceId`)");
        // Spot rows get an AUTOINCREMENT localId, so SQLite never hands out an id again after its
        // row is deleted. duration and originalSize are required text, and the rest of the
        // descriptive text is optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spot` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `dateValidFrom` INTEGER, `dateValidUntil` INTEGER, `dateInsert` INTEGER, `dateUpdate` INTEGER, `type` INTEGER NOT NULL, `file` TEXT, `fileSourceDir` TEXT, `duration` TEXT NOT NULL, `previewImageFile` TEXT, `scaleType` INTEGER NOT NULL, `scaleTypeFullscreen` INTEGER NOT NULL, `originalSize` TEXT NOT NULL, `title` TEXT, `text` TEXT, `url` TEXT, `scrollingSettings` TEXT, `horizontalAlignment` INTEGER NOT NULL, `verticalAlignment` INTEGER NOT NULL, `horizontalAlignmentFullscreen` INTEGER NOT NULL, `verticalAlignmentFullscreen` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_spot_localId` ON `spot` (`localId`)");
        // Join table between content and spot. Both foreign keys cascade, so deleting a content
        // row or a spot removes the link rows that name it, and the other side's rows stay in
        // place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_spot` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `contentSourceId` TEXT NOT NULL, `spotId` INTEGER NOT NULL, FOREIGN KEY(`contentSourceId`) REFERENCES `content`(`sourceId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`spotId`) REFERENCES `spot`(`localId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Both join columns are indexed so that cascades from content and from spot each find
        // their link rows through an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_spot_contentSourceId` ON `content_spot` (`contentSourceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_content_spot_spotId` ON `content_spot` (`spotId`)");
        // Tracks files by hashKey, with download and extraction flags and a retry counter. No
        // column here is nullable and no foreign key ties sourceId to content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`hashKey` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `xmlFileName` TEXT NOT NULL, `downloadedPath` TEXT NOT NULL, `extractedPath` TEXT NOT NULL, `flagDownloadSuccess` INTEGER NOT NULL, `flagExtractedSuccess` INTEGER NOT NULL, `isNavigationFile` INTEGER NOT NULL, `isDefect` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, PRIMARY KEY(`hashKey`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_files_pk` ON `files` (`hashKey`)");
        // A license is an id with an active flag. Playlists keep a licenseId, but no foreign key
        // enforces that link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `license` (`id` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_license_id` ON `license` (`id`)");
        // Navigation entries are keyed by sector id. playlistNameToReturn is the only nullable
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `navigation` (`sectorId` TEXT NOT NULL, `playlistName` TEXT NOT NULL, `flybackSeconds` INTEGER NOT NULL, `playlistNameToReturn` TEXT, PRIMARY KEY(`sectorId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_navigation_sectorId` ON `navigation` (`sectorId`)");
        // localId is declared last here, after the alarm fields. The validator compares columns by
        // name, so declaration order does not affect the schema check. weekday is nullable and the
        // other alarm fields are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm` (`time` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `timeType` INTEGER NOT NULL, `weekday` INTEGER, `timeIndex` INTEGER NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // An adhoc sequence is keyed by containerId. sectorLayoutId is plain text with no foreign
        // key to sectorlayout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adhoc_sequence` (`containerId` TEXT NOT NULL, `canStartTime` INTEGER NOT NULL, `forceStartTime` INTEGER NOT NULL, `sectorLayoutId` TEXT NOT NULL, PRIMARY KEY(`containerId`))");
        // Link rows tie a sequence to adhoc sector items through itemId, which references
        // adhoc_sectoritem.contentId. That table is created only later in this method. Deleting
        // either the sequence or the item removes the link row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adhocsequence_item` (`sequenceId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `localId` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`sequenceId`) REFERENCES `adhoc_sequence`(`containerId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`itemId`) REFERENCES `adhoc_sectoritem`(`contentId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adhocsequence_item_sequenceId` ON `adhocsequence_item` (`sequenceId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_adhocsequence_item_itemId` ON `adhocsequence_item` (`itemId`)");
        // Adhoc sector items are keyed by contentId and have no foreign keys or extra indexes of
        // their own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adhoc_sectoritem` (`contentId` TEXT NOT NULL, `blockId` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `fileSource` TEXT NOT NULL, `contentSettings` TEXT NOT NULL, `actualIndex` INTEGER NOT NULL, `playIndex` INTEGER NOT NULL, `isDefect` INTEGER NOT NULL, `isLogEnabled` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        // Room's bookkeeping table, which holds the schema identity hash. It is not among the
        // tables dropped, cleared or tracked elsewhere in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id is the primary key of a single row, so INSERT OR REPLACE overwrites the
        // stored hash instead of adding a second row. On later opens this stored hash is compared
        // with the one passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc6a169c2735a191a610460d22e58cfc')");
      }

      // Used when a migration is destructive. It drops the fourteen app tables and then tells each
      // registered callback, so they can react before createAllTables rebuilds the schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `parentlayout`");
        _db.execSQL("DROP TABLE IF EXISTS `sectorlayout`");
        _db.execSQL("DROP TABLE IF EXISTS `sectoritem`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `spot`");
        _db.execSQL("DROP TABLE IF EXISTS `content_spot`");
        _db.execSQL("DROP TABLE IF EXISTS `files`");
        _db.execSQL("DROP TABLE IF EXISTS `license`");
        _db.execSQL("DROP TABLE IF EXISTS `navigation`");
        _db.execSQL("DROP TABLE IF EXISTS `alarm`");
        _db.execSQL("DROP TABLE IF EXISTS `adhoc_sequence`");
        _db.execSQL("DROP TABLE IF EXISTS `adhocsequence_item`");
        _db.execSQL("DROP TABLE IF EXISTS `adhoc_sectoritem`");
        // The callback list may be null when none were registered, so every notification loop
        // checks it before iterating. The size is read once, before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after a fresh schema has been created. It only forwards the event to the registered
      // callbacks and does no database work itself.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any creation or migration. mDatabase is
      // stored first so that the invalidation tracker and the callbacks see an open database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection so that later writes to the tables
        // listed in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps and removes the full-text-search sync triggers Room may have
      // installed, so that migrations can change tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn. It builds the expected TableInfo (columns, foreign keys,
      // indexes), reads the actual one from the file with TableInfo.read, and compares the two.
      // The first mismatch returns a failed result naming the entity class and printing both
      // versions. RoomOpenHelper treats a failed result as an error when opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, notNull, primary-key position (0 when not part of
        // the key), default value and origin. For example, localId is INTEGER, nullable and first
        // in the key, which matches its INTEGER PRIMARY KEY declaration that has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(7);
        _columnsPlaylist.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("layoutParentId", new TableInfo.Column("layoutParentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("fallbackSeconds", new TableInfo.Column("fallbackSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylist.put("licenseId", new TableInfo.Column("licenseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE, ON UPDATE, local columns,
        // referenced columns. So this entry reads: layoutParentId points at parentlayout.id, with
        // CASCADE on both actions, as in the CREATE statement.
        _foreignKeysPlaylist.add(new TableInfo.ForeignKey("parentlayout", "CASCADE", "CASCADE", Arrays.asList("layoutParentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and columns. false marks this as a non-unique
        // index, which matches the plain CREATE INDEX above.
        _indicesPlaylist.add(new TableInfo.Index("index_playlist_layoutParentId", false, Arrays.asList("layoutParentId")));
        final TableInfo _infoPlaylist = new TableInfo("playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        // Reads the live definition from the opened file. If the table is absent, the result has
        // no columns and cannot equal the expected description.
        final TableInfo _existingPlaylist = TableInfo.read(_db, "playlist");
        // Equality covers the table name, the column map, the foreign-key set and the index set.
        // Column order in the file does not matter, but any change in type, nullability, key
        // position, action or index name does.
        if (! _infoPlaylist.equals(_existingPlaylist)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, so a failed open shows exactly which part differs.
          return new RoomOpenHelper.ValidationResult(false, "playlist(de.weldetia.dsbplayer.data.models.db.Playlist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // parentlayout has one primary-key column, id, and its foreign-key and index sets stay
        // empty, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsParentlayout = new HashMap<String, TableInfo.Column>(7);
        _columnsParentlayout.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("backgroundFileName", new TableInfo.Column("backgroundFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParentlayout.put("isBackgroundCached", new TableInfo.Column("isBackgroundCached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParentlayout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParentlayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParentlayout = new TableInfo("parentlayout", _columnsParentlayout, _foreignKeysParentlayout, _indicesParentlayout);
        final TableInfo _existingParentlayout = TableInfo.read(_db, "parentlayout");
        if (! _infoParentlayout.equals(_existingParentlayout)) {
          return new RoomOpenHelper.ValidationResult(false, "parentlayout(de.weldetia.dsbplayer.data.models.db.ParentLayout).\n"
                  + " Expected:\n" + _infoParentlayout + "\n"
                  + " Found:\n" + _existingParentlayout);
        }
        // Eleven expected columns for sectorlayout. Only imagePreview is nullable, and layoutId is
        // the sole key column.
        final HashMap<String, TableInfo.Column> _columnsSectorlayout = new HashMap<String, TableInfo.Column>(11);
        _columnsSectorlayout.put("layoutId", new TableInfo.Column("layoutId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("parentLayoutId", new TableInfo.Column("parentLayoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("layoutSettings", new TableInfo.Column("layoutSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("controlSettings", new TableInfo.Column("controlSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("backgroundSettings", new TableInfo.Column("backgroundSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("animationSettings", new TableInfo.Column("animationSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("imagePreview", new TableInfo.Column("imagePreview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("playSound", new TableInfo.Column("playSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("useKeyboard", new TableInfo.Column("useKeyboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("pagination", new TableInfo.Column("pagination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectorlayout.put("sectorType", new TableInfo.Column("sectorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectorlayout = new HashSet<TableInfo.ForeignKey>(1);
        // Delete comes before update in the arguments, so CASCADE then NO ACTION matches ON DELETE
        // CASCADE and ON UPDATE NO ACTION in the CREATE statement. Swapping the two would make
        // validation fail.
        _foreignKeysSectorlayout.add(new TableInfo.ForeignKey("parentlayout", "CASCADE", "NO ACTION", Arrays.asList("parentLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSectorlayout = new HashSet<TableInfo.Index>(1);
        _indicesSectorlayout.add(new TableInfo.Index("index_sectorlayout_parentLayoutId", false, Arrays.asList("parentLayoutId")));
        final TableInfo _infoSectorlayout = new TableInfo("sectorlayout", _columnsSectorlayout, _foreignKeysSectorlayout, _indicesSectorlayout);
        final TableInfo _existingSectorlayout = TableInfo.read(_db, "sectorlayout");
        if (! _infoSectorlayout.equals(_existingSectorlayout)) {
          return new RoomOpenHelper.ValidationResult(false, "sectorlayout(de.weldetia.dsbplayer.data.models.db.SectorLayout).\n"
                  + " Expected:\n" + _infoSectorlayout + "\n"
                  + " Found:\n" + _existingSectorlayout);
        }
        // Expected sectoritem layout. localId is the key, and spotStart, spotEnd and eventInfo are
        // the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsSectoritem = new HashMap<String, TableInfo.Column>(11);
        _columnsSectoritem.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("contentSettings", new TableInfo.Column("contentSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("actualIndex", new TableInfo.Column("actualIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("playIndex", new TableInfo.Column("playIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("isDefect", new TableInfo.Column("isDefect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("isLogEnabled", new TableInfo.Column("isLogEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("spotStart", new TableInfo.Column("spotStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("spotEnd", new TableInfo.Column("spotEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("eventInfo", new TableInfo.Column("eventInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectoritem.put("layoutId", new TableInfo.Column("layoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectoritem = new HashSet<TableInfo.ForeignKey>(1);
        // sectoritem.layoutId refers to sectorlayout.layoutId, which cascades on delete and takes
        // no action on update, as declared in the CREATE statement.
        _foreignKeysSectoritem.add(new TableInfo.ForeignKey("sectorlayout", "CASCADE", "NO ACTION", Arrays.asList("layoutId"), Arrays.asList("layoutId")));
        // Two non-unique indexes are expected: one on the foreign-key column and one on sourceId,
        // which has no constraint.
        final HashSet<TableInfo.Index> _indicesSectoritem = new HashSet<TableInfo.Index>(2);
        _indicesSectoritem.add(new TableInfo.Index("index_sectoritem_layoutId", false, Arrays.asList("layoutId")));
        _indicesSectoritem.add(new TableInfo.Index("index_sectoritem_sourceId", false, Arrays.asList("sourceId")));
        final TableInfo _infoSectoritem = new TableInfo("sectoritem", _columnsSectoritem, _foreignKeysSectoritem, _indicesSectoritem);
        final TableInfo _existingSectoritem = TableInfo.read(_db, "sectoritem");
        if (! _infoSectoritem.equals(_existingSectoritem)) {
          return new RoomOpenHelper.ValidationResult(false, "sectoritem(de.weldetia.dsbplayer.data.models.db.SectorItem).\n"
                  + " Expected:\n" + _infoSectoritem + "\n"
                  + " Found:\n" + _existingSectoritem);
        }
        // The content table has thirty-seven expected columns, and the map capacity matches that
        // count. Adding a column to the entity means updating the CREATE statement, this map and
        // the identity hash together.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(37);
        _columnsContent.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isHandleTouch", new TableInfo.Column("isHandleTouch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("scrollingDirection", new TableInfo.Column("scrollingDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isTransparentBackground", new TableInfo.Column("isTransparentBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("spotType", new TableInfo.Column("spotType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("insDat", new TableInfo.Column("insDat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("updDate", new TableInfo.Column("updDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("originalWidth", new TableInfo.Column("originalWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("originalHeight", new TableInfo.Column("originalHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("previewFileName", new TableInfo.Column("previewFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("thumbnailFileName", new TableInfo.Column("thumbnailFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("startFileName", new TableInfo.Column("startFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("fileSourceDir", new TableInfo.Column("fileSourceDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("durationPerPage", new TableInfo.Column("durationPerPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("fill", new TableInfo.Column("fill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("scaleMode", new TableInfo.Column("scaleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("scaleModeFullscreen", new TableInfo.Column("scaleModeFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("fullscreenFill", new TableInfo.Column("fullscreenFill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isResizeAfterTouch", new TableInfo.Column("isResizeAfterTouch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("horizontalAlignment", new TableInfo.Column("horizontalAlignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("verticalAlignment", new TableInfo.Column("verticalAlignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("horizontalAlignmentFullscreen", new TableInfo.Column("horizontalAlignmentFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("verticalAlignmentFullscreen", new TableInfo.Column("verticalAlignmentFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("viewMode", new TableInfo.Column("viewMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isAutoLoop", new TableInfo.Column("isAutoLoop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isCrop", new TableInfo.Column("isCrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("cropRectangle", new TableInfo.Column("cropRectangle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isReflow", new TableInfo.Column("isReflow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("scrollingSettings", new TableInfo.Column("scrollingSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("isPlayFullContent", new TableInfo.Column("isPlayFullContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("firstFrameImageFile", new TableInfo.Column("firstFrameImageFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContent.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(1);
        // The named index on the primary-key column is expected here too, so dropping it from the
        // CREATE statement would fail this check.
        _indicesContent.add(new TableInfo.Index("index_content_sourceId", false, Arrays.asList("sourceId")));
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        if (! _infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(de.weldetia.dsbplayer.data.models.db.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // Twenty-one expected columns for spot. duration and originalSize are the required text
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSpot = new HashMap<String, TableInfo.Column>(21);
        _columnsSpot.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("dateValidFrom", new TableInfo.Column("dateValidFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("dateValidUntil", new TableInfo.Column("dateValidUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("dateInsert", new TableInfo.Column("dateInsert", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("dateUpdate", new TableInfo.Column("dateUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("fileSourceDir", new TableInfo.Column("fileSourceDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("previewImageFile", new TableInfo.Column("previewImageFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("scaleType", new TableInfo.Column("scaleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("scaleTypeFullscreen", new TableInfo.Column("scaleTypeFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("originalSize", new TableInfo.Column("originalSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("scrollingSettings", new TableInfo.Column("scrollingSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("horizontalAlignment", new TableInfo.Column("horizontalAlignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("verticalAlignment", new TableInfo.Column("verticalAlignment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("horizontalAlignmentFullscreen", new TableInfo.Column("horizontalAlignmentFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpot.put("verticalAlignmentFullscreen", new TableInfo.Column("verticalAlignmentFullscreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpot = new HashSet<TableInfo.Index>(1);
        // The index on localId must be present by this name, matching the CREATE statement.
        _indicesSpot.add(new TableInfo.Index("index_spot_localId", false, Arrays.asList("localId")));
        final TableInfo _infoSpot = new TableInfo("spot", _columnsSpot, _foreignKeysSpot, _indicesSpot);
        final TableInfo _existingSpot = TableInfo.read(_db, "spot");
        if (! _infoSpot.equals(_existingSpot)) {
          return new RoomOpenHelper.ValidationResult(false, "spot(de.weldetia.dsbplayer.data.models.db.Spot).\n"
                  + " Expected:\n" + _infoSpot + "\n"
                  + " Found:\n" + _existingSpot);
        }
        // Expected shape of the content–spot join table: a nullable AUTOINCREMENT key and two
        // required reference columns.
        final HashMap<String, TableInfo.Column> _columnsContentSpot = new HashMap<String, TableInfo.Column>(3);
        _columnsContentSpot.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSpot.put("contentSourceId", new TableInfo.Column("contentSourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentSpot.put("spotId", new TableInfo.Column("spotId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two cascading foreign keys, one to content.sourceId and one to spot.localId. Both must
        // match in table, columns and actions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentSpot = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysContentSpot.add(new TableInfo.ForeignKey("content", "CASCADE", "CASCADE", Arrays.asList("contentSourceId"), Arrays.asList("sourceId")));
        _foreignKeysContentSpot.add(new TableInfo.ForeignKey("spot", "CASCADE", "CASCADE", Arrays.asList("spotId"), Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesContentSpot = new HashSet<TableInfo.Index>(2);
        _indicesContentSpot.add(new TableInfo.Index("index_content_spot_contentSourceId", false, Arrays.asList("contentSourceId")));
        _indicesContentSpot.add(new TableInfo.Index("index_content_spot_spotId", false, Arrays.asList("spotId")));
        final TableInfo _infoContentSpot = new TableInfo("content_spot", _columnsContentSpot, _foreignKeysContentSpot, _indicesContentSpot);
        final TableInfo _existingContentSpot = TableInfo.read(_db, "content_spot");
        if (! _infoContentSpot.equals(_existingContentSpot)) {
          return new RoomOpenHelper.ValidationResult(false, "content_spot(de.weldetia.dsbplayer.data.models.db.ContentAndSpot).\n"
                  + " Expected:\n" + _infoContentSpot + "\n"
                  + " Found:\n" + _existingContentSpot);
        }
        // All ten files columns are NOT NULL, and hashKey is the only key column.
        final HashMap<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(10);
        _columnsFiles.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("xmlFileName", new TableInfo.Column("xmlFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("downloadedPath", new TableInfo.Column("downloadedPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("extractedPath", new TableInfo.Column("extractedPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("flagDownloadSuccess", new TableInfo.Column("flagDownloadSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("flagExtractedSuccess", new TableInfo.Column("flagExtractedSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("isNavigationFile", new TableInfo.Column("isNavigationFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("isDefect", new TableInfo.Column("isDefect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(1);
        // The index is named index_files_pk and covers only hashKey. The name must match the
        // CREATE statement exactly.
        _indicesFiles.add(new TableInfo.Index("index_files_pk", false, Arrays.asList("hashKey")));
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(_db, "files");
        if (! _infoFiles.equals(_existingFiles)) {
          return new RoomOpenHelper.ValidationResult(false, "files(de.weldetia.dsbplayer.data.models.db.DSBFile).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        // license has two columns and a named index on its key.
        final HashMap<String, TableInfo.Column> _columnsLicense = new HashMap<String, TableInfo.Column>(2);
        _columnsLicense.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicense.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicense = new HashSet<TableInfo.Index>(1);
        _indicesLicense.add(new TableInfo.Index("index_license_id", false, Arrays.asList("id")));
        final TableInfo _infoLicense = new TableInfo("license", _columnsLicense, _foreignKeysLicense, _indicesLicense);
        final TableInfo _existingLicense = TableInfo.read(_db, "license");
        if (! _infoLicense.equals(_existingLicense)) {
          return new RoomOpenHelper.ValidationResult(false, "license(de.weldetia.dsbplayer.data.models.db.License).\n"
                  + " Expected:\n" + _infoLicense + "\n"
                  + " Found:\n" + _existingLicense);
        }
        // navigation: sectorId is the key and playlistNameToReturn is the only optional column.
        final HashMap<String, TableInfo.Column> _columnsNavigation = new HashMap<String, TableInfo.Column>(4);
        _columnsNavigation.put("sectorId", new TableInfo.Column("sectorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigation.put("playlistName", new TableInfo.Column("playlistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigation.put("flybackSeconds", new TableInfo.Column("flybackSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNavigation.put("playlistNameToReturn", new TableInfo.Column("playlistNameToReturn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNavigation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNavigation = new HashSet<TableInfo.Index>(1);
        _indicesNavigation.add(new TableInfo.Index("index_navigation_sectorId", false, Arrays.asList("sectorId")));
        final TableInfo _infoNavigation = new TableInfo("navigation", _columnsNavigation, _foreignKeysNavigation, _indicesNavigation);
        final TableInfo _existingNavigation = TableInfo.read(_db, "navigation");
        if (! _infoNavigation.equals(_existingNavigation)) {
          return new RoomOpenHelper.ValidationResult(false, "navigation(de.weldetia.dsbplayer.data.models.db.DSBNavigationEntry).\n"
                  + " Expected:\n" + _infoNavigation + "\n"
                  + " Found:\n" + _existingNavigation);
        }
        // Alarm columns are added with localId last. The map is keyed by name, so the order of
        // entries has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsAlarm = new HashMap<String, TableInfo.Column>(6);
        _columnsAlarm.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("timeType", new TableInfo.Column("timeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("weekday", new TableInfo.Column("weekday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("timeIndex", new TableInfo.Column("timeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarm.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarm = new HashSet<TableInfo.ForeignKey>(0);
        // No foreign keys or indexes are expected for alarm, so an index added to the file by
        // other code would make validation fail.
        final HashSet<TableInfo.Index> _indicesAlarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarm = new TableInfo("alarm", _columnsAlarm, _foreignKeysAlarm, _indicesAlarm);
        final TableInfo _existingAlarm = TableInfo.read(_db, "alarm");
        if (! _infoAlarm.equals(_existingAlarm)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm(de.weldetia.dsbplayer.data.models.settings.Alarm).\n"
                  + " Expected:\n" + _infoAlarm + "\n"
                  + " Found:\n" + _existingAlarm);
        }
        // adhoc_sequence: four required columns keyed by containerId, with no foreign keys or
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsAdhocSequence = new HashMap<String, TableInfo.Column>(4);
        _columnsAdhocSequence.put("containerId", new TableInfo.Column("containerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSequence.put("canStartTime", new TableInfo.Column("canStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSequence.put("forceStartTime", new TableInfo.Column("forceStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSequence.put("sectorLayoutId", new TableInfo.Column("sectorLayoutId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdhocSequence = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdhocSequence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdhocSequence = new TableInfo("adhoc_sequence", _columnsAdhocSequence, _foreignKeysAdhocSequence, _indicesAdhocSequence);
        final TableInfo _existingAdhocSequence = TableInfo.read(_db, "adhoc_sequence");
        if (! _infoAdhocSequence.equals(_existingAdhocSequence)) {
          return new RoomOpenHelper.ValidationResult(false, "adhoc_sequence(de.weldetia.dsbplayer.data.models.db.AdhocSequence).\n"
                  + " Expected:\n" + _infoAdhocSequence + "\n"
                  + " Found:\n" + _existingAdhocSequence);
        }
        // The link table's localId is the nullable AUTOINCREMENT key, and both reference columns
        // are required.
        final HashMap<String, TableInfo.Column> _columnsAdhocsequenceItem = new HashMap<String, TableInfo.Column>(3);
        _columnsAdhocsequenceItem.put("sequenceId", new TableInfo.Column("sequenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocsequenceItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocsequenceItem.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdhocsequenceItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAdhocsequenceItem.add(new TableInfo.ForeignKey("adhoc_sequence", "CASCADE", "CASCADE", Arrays.asList("sequenceId"), Arrays.asList("containerId")));
        // itemId is checked against adhoc_sectoritem.contentId, not against any sourceId column,
        // with cascades on delete and update.
        _foreignKeysAdhocsequenceItem.add(new TableInfo.ForeignKey("adhoc_sectoritem", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("contentId")));
        final HashSet<TableInfo.Index> _indicesAdhocsequenceItem = new HashSet<TableInfo.Index>(2);
        _indicesAdhocsequenceItem.add(new TableInfo.Index("index_adhocsequence_item_sequenceId", false, Arrays.asList("sequenceId")));
        _indicesAdhocsequenceItem.add(new TableInfo.Index("index_adhocsequence_item_itemId", false, Arrays.asList("itemId")));
        final TableInfo _infoAdhocsequenceItem = new TableInfo("adhocsequence_item", _columnsAdhocsequenceItem, _foreignKeysAdhocsequenceItem, _indicesAdhocsequenceItem);
        final TableInfo _existingAdhocsequenceItem = TableInfo.read(_db, "adhocsequence_item");
        if (! _infoAdhocsequenceItem.equals(_existingAdhocsequenceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "adhocsequence_item(de.weldetia.dsbplayer.data.models.db.AdhocSequenceAndItem).\n"
                  + " Expected:\n" + _infoAdhocsequenceItem + "\n"
                  + " Found:\n" + _existingAdhocsequenceItem);
        }
        // adhoc_sectoritem: nine required columns keyed by contentId, with no foreign keys or
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsAdhocSectoritem = new HashMap<String, TableInfo.Column>(9);
        _columnsAdhocSectoritem.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("blockId", new TableInfo.Column("blockId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("fileSource", new TableInfo.Column("fileSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("contentSettings", new TableInfo.Column("contentSettings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("actualIndex", new TableInfo.Column("actualIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("playIndex", new TableInfo.Column("playIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("isDefect", new TableInfo.Column("isDefect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdhocSectoritem.put("isLogEnabled", new TableInfo.Column("isLogEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdhocSectoritem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdhocSectoritem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdhocSectoritem = new TableInfo("adhoc_sectoritem", _columnsAdhocSectoritem, _foreignKeysAdhocSectoritem, _indicesAdhocSectoritem);
        final TableInfo _existingAdhocSectoritem = TableInfo.read(_db, "adhoc_sectoritem");
        if (! _infoAdhocSectoritem.equals(_existingAdhocSectoritem)) {
          return new RoomOpenHelper.ValidationResult(false, "adhoc_sectoritem(de.weldetia.dsbplayer.data.models.db.AdhocSectorItem).\n"
                  + " Expected:\n" + _infoAdhocSectoritem + "\n"
                  + " Found:\n" + _existingAdhocSectoritem);
        }
        // Reached only when all fourteen tables matched. A successful result with no message lets
        // the open go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is restored after migration, so any triggers removed by onPreMigrate are not
      // recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "fc6a169c2735a191a610460d22e58cfc", "1855ca0d0dec4e5d908a3c1665b158df");
    // Combines the file name and context from the Room configuration with the RoomOpenHelper
    // callback, so creation, migration, validation and opening all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which helper implementation is used. The helper
    // opens the file later, on the first request for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists all fourteen app tables for change tracking. Both maps are empty because this schema
   * defines no full-text shadow tables and no views. A table left out of this list would not
   * notify observers when it is written.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playlist","parentlayout","sectorlayout","sectoritem","content","spot","content_spot","files","license","navigation","alarm","adhoc_sequence","adhocsequence_item","adhoc_sectoritem");
  }

  /**
   * Deletes every row from every app table while keeping the schema. It must not run on the main
   * thread, and it ends by checkpointing the write-ahead log and compacting the file.
   */
  @Override
  public void clearAllTables() {
    // Throws if called from the main thread, because the deletes, checkpoint and VACUUM below can
    // take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign-key checks is only used from Lollipop on. On older versions enforcement is
    // switched off entirely for the duration of the clear.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Constraint checks wait until commit, so the deletes can run in any order, for example
        // parentlayout before sectorlayout. Every table is empty at commit, so no dangling
        // reference is left to fail it.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Cascading deletes still act immediately. Deleting parentlayout, for example, removes any
      // sectorlayout and sectoritem rows left over before their own DELETE runs, which then
      // removes nothing.
      _db.execSQL("DELETE FROM `playlist`");
      _db.execSQL("DELETE FROM `parentlayout`");
      _db.execSQL("DELETE FROM `sectorlayout`");
      _db.execSQL("DELETE FROM `sectoritem`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `spot`");
      _db.execSQL("DELETE FROM `content_spot`");
      _db.execSQL("DELETE FROM `files`");
      _db.execSQL("DELETE FROM `license`");
      _db.execSQL("DELETE FROM `navigation`");
      _db.execSQL("DELETE FROM `alarm`");
      _db.execSQL("DELETE FROM `adhoc_sequence`");
      _db.execSQL("DELETE FROM `adhocsequence_item`");
      _db.execSQL("DELETE FROM `adhoc_sectoritem`");
      // Marked successful only if every DELETE completed. If any statement throws, this is skipped
      // and endTransaction rolls back, so no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed and the
      // cleanup steps below always run.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it only runs when no outer transaction is
      // still active, for example when the caller did not wrap this call in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The first read skips the lock once the DAO exists. Otherwise the
   * lock on this object and a second null check make sure only one PlaylistDataDao_Impl is built,
   * even when two threads arrive together, and every caller gets that same instance.
   */
  @Override
  public PlaylistDataDao playlistDao() {
    if (_playlistDataDao != null) {
      return _playlistDataDao;
    } else {
      synchronized(this) {
        if(_playlistDataDao == null) {
          _playlistDataDao = new PlaylistDataDao_Impl(this);
        }
        return _playlistDataDao;
      }
    }
  }

  /**
   * Same lazy pattern as playlistDao. One LayoutDao_Impl is created on first use and then shared.
   */
  @Override
  public LayoutDao layoutDao() {
    if (_layoutDao != null) {
      return _layoutDao;
    } else {
      synchronized(this) {
        if(_layoutDao == null) {
          _layoutDao = new LayoutDao_Impl(this);
        }
        return _layoutDao;
      }
    }
  }

  /**
   * Creates the shared ContentDao_Impl on first use, under the same lock as the other accessors.
   */
  @Override
  public ContentDao contentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  /**
   * Creates the shared FilesDao_Impl once. Later calls return it without taking the lock.
   */
  @Override
  public FilesDao filesDao() {
    if (_filesDao != null) {
      return _filesDao;
    } else {
      synchronized(this) {
        if(_filesDao == null) {
          _filesDao = new FilesDao_Impl(this);
        }
        return _filesDao;
      }
    }
  }

  /**
   * Creates the shared LicenseDao_Impl once, under the lock on this object.
   */
  @Override
  public LicenseDao licenseDao() {
    if (_licenseDao != null) {
      return _licenseDao;
    } else {
      synchronized(this) {
        if(_licenseDao == null) {
          _licenseDao = new LicenseDao_Impl(this);
        }
        return _licenseDao;
      }
    }
  }

  /**
   * Creates the shared AlarmDao_Impl on first use. As with the other accessors, each DAO is tied
   * to this database instance and is rebuilt only if a new instance is created.
   */
  @Override
  public AlarmDao alarmDao() {
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
