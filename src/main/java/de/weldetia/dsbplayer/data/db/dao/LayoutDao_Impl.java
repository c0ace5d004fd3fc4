/*
 * Stores and loads screen layouts in two tables, parentlayout and sectorlayout, and maps their
 * rows to ParentLayout and SectorLayout objects. Writes go through insertion, update and deletion
 * adapters and two shared clear-all statements, all built once in the constructor; each write
 * method wraps its single adapter call in its own transaction. Reads acquire a pooled query, bind
 * at most one text argument, look up column positions by name and rebuild each object field by
 * field, turning stored text back into settings objects through DbTypeConverter. Some reads join
 * the playlist or sectoritem tables to reach layouts through the active playlist or an item's
 * source id. One read returns LiveData that re-runs whenever sectorlayout changes.
 */
package de.weldetia.dsbplayer.data.db.dao;

import android.database.Cursor;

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
import de.weldetia.dsbplayer.data.models.db.ParentLayout;
import de.weldetia.dsbplayer.data.models.db.SectorLayout;
import de.weldetia.dsbplayer.data.models.settings.AnimationSettings;
import de.weldetia.dsbplayer.data.models.settings.BackgroundSettings;
import de.weldetia.dsbplayer.data.models.settings.ControlSettings;
import de.weldetia.dsbplayer.data.models.settings.SectorLayoutSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LayoutDao against one RoomDatabase. Every adapter and shared statement is created
 * once per instance and reused by every call, so an instance belongs to the database passed to its
 * constructor.
 */
@SuppressWarnings("unchecked")
public final class LayoutDao_Impl implements LayoutDao {
  /**
   * The database whose transactions, query execution and invalidation tracking every method below
   * relies on; all adapters are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Inserts all seven parentlayout columns. A constraint clash falls under SQLite's ROLLBACK
   * conflict rule, which undoes the whole enclosing transaction, not just the failing row.
   */
  private final EntityInsertionAdapter<ParentLayout> __insertionAdapterOfParentLayout;

  /**
   * Inserts all eleven sectorlayout columns, also under ROLLBACK. If one layoutId in a batch
   * clashes with an existing row, no row from that batch stays stored.
   */
  private final EntityInsertionAdapter<SectorLayout> __insertionAdapterOfSectorLayout;

  /**
   * Deletes a sectorlayout row matched only by layoutId. No other field of the passed object
   * affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SectorLayout> __deletionAdapterOfSectorLayout;

  /**
   * Rewrites every column of the parentlayout row whose id matches, under the ROLLBACK conflict
   * rule.
   */
  private final EntityDeletionOrUpdateAdapter<ParentLayout> __updateAdapterOfParentLayout;

  /**
   * Rewrites the sectorlayout row whose layoutId matches. This one uses ABORT, which undoes only
   * the failing statement. The exception that follows still skips setTransactionSuccessful, so the
   * calling method's transaction is rolled back too.
   */
  private final EntityDeletionOrUpdateAdapter<SectorLayout> __updateAdapterOfSectorLayout;

  /**
   * Reusable compiled statement that clears the parent table. Each acquire must be paired with a
   * release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParentLayouts;

  /**
   * Reusable compiled statement that clears the sector table, with the same acquire and release
   * pairing as the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectorLayouts;

  /**
   * Only wires the adapters to the database. The SQL is compiled later, when an adapter or
   * statement is first used.
   */
  public LayoutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery fixes the column order, and bind fills placeholders 1 to 7 in that same order. A
    // new column has to be added to both in matching positions.
    this.__insertionAdapterOfParentLayout = new EntityInsertionAdapter<ParentLayout>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ROLLBACK INTO `parentlayout` (`id`,`width`,`height`,`duration`,`backgroundFileName`,`backgroundColor`,`isBackgroundCached`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentLayout value) {
        // Nullable text values are sent as SQL NULL through bindNull, because bindString does not
        // accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        // Duration is stored as the text that DbTypeConverter produces. If the converter returns
        // null, the column holds NULL, and reads turn the text back with stringToDuration.
        final String _tmp = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBackgroundFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundFileName());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        // The flag is stored as integer 1 or 0. Readers treat any nonzero value as true.
        stmt.bindLong(7, value.isBackgroundCached() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfSectorLayout = new EntityInsertionAdapter<SectorLayout>(__db) {
      @Override
      public String createQuery() {
        // The column list sets placeholder positions 1 to 11, and bind below must follow the same
        // order.
        return "INSERT OR ROLLBACK INTO `sectorlayout` (`layoutId`,`parentLayoutId`,`layoutSettings`,`controlSettings`,`backgroundSettings`,`animationSettings`,`imagePreview`,`playSound`,`useKeyboard`,`pagination`,`sectorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectorLayout value) {
        if (value.getLayoutId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLayoutId());
        }
        if (value.getParentLayoutId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentLayoutId());
        }
        // Each of the four settings objects is flattened to text by its own converter. The
        // matching fromString method rebuilds it on read, so each pair must agree on the text
        // format. A null result is stored as NULL.
        final String _tmp = DbTypeConverter.sectorLayoutSettingsToString(value.getLayoutSettings());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = DbTypeConverter.controlSettingsToString(value.getControlSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = DbTypeConverter.bgSettingsToString(value.getBackgroundSettings());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = DbTypeConverter.animationSettingsToString(value.getAnimationSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getImagePreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePreview());
        }
        // Both booleans are written as 1 or 0 at positions 8 and 9. On read, any nonzero value
        // maps back to true.
        final int _tmp_4 = value.getPlaySound() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.getUseKeyboard() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        // Pagination and sectorType are stored as plain integers. findNavigationSectors filters on
        // the sectorType written here.
        stmt.bindLong(10, value.getPagination());
        stmt.bindLong(11, value.getSectorType());
      }
    };
    this.__deletionAdapterOfSectorLayout = new EntityDeletionOrUpdateAdapter<SectorLayout>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. A null layoutId becomes NULL, and since "= NULL" never matches in
        // SQL, no row is deleted.
        return "DELETE FROM `sectorlayout` WHERE `layoutId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectorLayout value) {
        if (value.getLayoutId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLayoutId());
        }
      }
    };
    this.__updateAdapterOfParentLayout = new EntityDeletionOrUpdateAdapter<ParentLayout>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column including id, and the WHERE placeholder is bound to that same
        // id. A row therefore keeps its key: updating a layout whose id is "a" runs SET id='a' ...
        // WHERE id='a'. If no row has that id, nothing changes and no row is created.
        return "UPDATE OR ROLLBACK `parentlayout` SET `id` = ?,`width` = ?,`height` = ?,`duration` = ?,`backgroundFileName` = ?,`backgroundColor` = ?,`isBackgroundCached` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentLayout value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getWidth());
        stmt.bindLong(3, value.getHeight());
        final String _tmp = DbTypeConverter.durationToString(value.getDuration());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getBackgroundFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundFileName());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBackgroundColor());
        }
        stmt.bindLong(7, value.isBackgroundCached() ? 1L : 0L);
        // Position 8 is the WHERE key. It is read from the same getter as position 1, so the key a
        // row is found by and the key written back are always equal.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__updateAdapterOfSectorLayout = new EntityDeletionOrUpdateAdapter<SectorLayout>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven for SET plus the layoutId in WHERE. As with the parent
        // update, no row is inserted when the key is absent.
        return "UPDATE OR ABORT `sectorlayout` SET `layoutId` = ?,`parentLayoutId` = ?,`layoutSettings` = ?,`controlSettings` = ?,`backgroundSettings` = ?,`animationSettings` = ?,`imagePreview` = ?,`playSound` = ?,`useKeyboard` = ?,`pagination` = ?,`sectorType` = ? WHERE `layoutId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectorLayout value) {
        if (value.getLayoutId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLayoutId());
        }
        if (value.getParentLayoutId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentLayoutId());
        }
        final String _tmp = DbTypeConverter.sectorLayoutSettingsToString(value.getLayoutSettings());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = DbTypeConverter.controlSettingsToString(value.getControlSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = DbTypeConverter.bgSettingsToString(value.getBackgroundSettings());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = DbTypeConverter.animationSettingsToString(value.getAnimationSettings());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        if (value.getImagePreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImagePreview());
        }
        final int _tmp_4 = value.getPlaySound() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.getUseKeyboard() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        stmt.bindLong(10, value.getPagination());
        stmt.bindLong(11, value.getSectorType());
        // Position 12 is the WHERE key, bound from the same layoutId as position 1.
        if (value.getLayoutId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLayoutId());
        }
      }
    };
    // Removes every parentlayout row. It does not touch sectorlayout, so rows there that point to
    // a removed parent stay unless deleteAllSectorLayouts is also called.
    this.__preparedStmtOfDeleteAllParentLayouts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parentlayout";
        return _query;
      }
    };
    // Removes every sectorlayout row, independently of the parent table.
    this.__preparedStmtOfDeleteAllSectorLayouts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sectorlayout";
        return _query;
      }
    };
  }

  /**
   * Inserts every given layout inside one transaction. If any row throws, setTransactionSuccessful
   * is skipped and endTransaction rolls back all of them. An empty array opens and commits a
   * transaction with no writes.
   */
  @Override
  public void insertParentLayout(final ParentLayout... layouts) {
    // Fails before any work starts if the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParentLayout.insert(layouts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes on both success and exception. It
      // commits only if setTransactionSuccessful was reached first.
      __db.endTransaction();
    }
  }

  /**
   * Varargs form. All given sectors are written or none are, and a layoutId clash rolls back the
   * whole batch under the ROLLBACK rule.
   */
  @Override
  public void insertSectorLayouts(final SectorLayout... settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectorLayout.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form with the same all-or-nothing behaviour as the varargs insert. The adapter iterates
   * the list in order.
   */
  @Override
  public void insertSectorLayouts(final List<SectorLayout> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectorLayout.insert(elements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes at most one row, chosen by the layout's layoutId. handle returns the affected row
   * count, which is discarded here, so deleting a missing row passes silently.
   */
  @Override
  public void deleteSectorLayout(final SectorLayout layout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSectorLayout.handle(layout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the parent row with the same id. A missing id affects zero rows without an error, and
   * the row count from handle is ignored.
   */
  @Override
  public void updateParentLayout(final ParentLayout layout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfParentLayout.handle(layout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the sector row with the same layoutId. A clash on another constraint raises an
   * exception, and the transaction is then rolled back by the finally block.
   */
  @Override
  public void updateSectorLayout(final SectorLayout layout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSectorLayout.handle(layout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it only after
   * endTransaction. This keeps it from being handed to another caller while it is still running.
   */
  @Override
  public void deleteAllParentLayouts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParentLayouts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not passed on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllParentLayouts.release(_stmt);
    }
  }

  /**
   * Same acquire, transaction and release order as deleteAllParentLayouts, applied to
   * sectorlayout.
   */
  @Override
  public void deleteAllSectorLayouts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectorLayouts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSectorLayouts.release(_stmt);
    }
  }

  /**
   * Finds the parent layout linked to a playlist whose isActive is 1 by joining on
   * playlist.layoutParentId. Returns null when no playlist is active or the linked id has no
   * parent row.
   */
  @Override
  public ParentLayout getParentLayoutFromActivePlaylist() {
    final String _sql = "SELECT pl.* FROM parentlayout pl JOIN playlist p ON pl.id = p.layoutParentId WHERE p.isActive = 1";
    // Takes a pooled query object sized for zero arguments. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal and no cursor copying.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before any row is read. A missing column
      // throws, and pl.* supplies all seven.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBackgroundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundFileName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfIsBackgroundCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundCached");
      final ParentLayout _result;
      // Only the first row is read. If several playlists are active, the others are skipped, and
      // which one comes first is not fixed because the SQL has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Duration _tmpDuration;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp);
        final String _tmpBackgroundFileName;
        _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final boolean _tmpIsBackgroundCached;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackgroundCached);
        // Any nonzero stored value counts as true, matching the 1 or 0 written by the adapters.
        _tmpIsBackgroundCached = _tmp_1 != 0;
        _result = new ParentLayout(_tmpId,_tmpWidth,_tmpHeight,_tmpDuration,_tmpBackgroundFileName,_tmpBackgroundColor,_tmpIsBackgroundCached);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one sector by its key and returns null when none matches.
   */
  @Override
  public SectorLayout findSectorLayout(final String layoutId) {
    final String _sql = "SELECT * FROM sectorlayout WHERE layoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. "layoutId = NULL" matches nothing in SQL, so a null argument
    // always yields null rather than an error.
    if (layoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, layoutId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
      final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
      final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
      final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
      final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
      final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
      final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
      final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
      final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
      final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
      final SectorLayout _result;
      // At most one row can match the key, so reading only the first row loses nothing.
      if (_cursor.moveToFirst()) {
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpParentLayoutId;
        _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
        final SectorLayoutSettings _tmpLayoutSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
        // Each settings column is read as text and rebuilt by the converter paired with the one
        // used on write.
        _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
        final ControlSettings _tmpControlSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
        _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
        final BackgroundSettings _tmpBackgroundSettings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
        _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
        final AnimationSettings _tmpAnimationSettings;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
        _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
        final String _tmpImagePreview;
        _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
        final boolean _tmpPlaySound;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
        _tmpPlaySound = _tmp_4 != 0;
        final boolean _tmpUseKeyboard;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
        _tmpUseKeyboard = _tmp_5 != 0;
        final int _tmpPagination;
        _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
        final int _tmpSectorType;
        _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
        _result = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every sector of the active playlist's parent layout. The scalar subquery yields the
   * first matching playlist's layoutParentId. If none is active it yields NULL, "= NULL" matches
   * nothing, and the result is an empty list.
   */
  @Override
  public List<SectorLayout> getSectorLayoutsByActivePlaylist() {
    final String _sql = "SELECT sl.* FROM sectorlayout sl WHERE sl.parentLayoutId = (SELECT p.layoutParentId  FROM playlist p WHERE p.isActive = 1 )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
      final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
      final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
      final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
      final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
      final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
      final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
      final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
      final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
      final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
      // The list is presized to the cursor's row count, so filling it never needs to grow it.
      final List<SectorLayout> _result = new ArrayList<SectorLayout>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once. An empty cursor skips the
      // loop and returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final SectorLayout _item;
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpParentLayoutId;
        _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
        final SectorLayoutSettings _tmpLayoutSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
        _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
        final ControlSettings _tmpControlSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
        _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
        final BackgroundSettings _tmpBackgroundSettings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
        _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
        final AnimationSettings _tmpAnimationSettings;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
        _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
        final String _tmpImagePreview;
        _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
        final boolean _tmpPlaySound;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
        _tmpPlaySound = _tmp_4 != 0;
        final boolean _tmpUseKeyboard;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
        _tmpUseKeyboard = _tmp_5 != 0;
        final int _tmpPagination;
        _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
        final int _tmpSectorType;
        _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
        _item = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all sectors whose parentLayoutId equals the argument. A null argument is bound as NULL
   * and gives an empty list.
   */
  @Override
  public List<SectorLayout> getSectorLayoutByParentLayoutId(final String query) {
    final String _sql = "SELECT * FROM sectorlayout WHERE parentLayoutId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
      final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
      final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
      final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
      final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
      final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
      final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
      final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
      final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
      final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
      // Presized to the row count like the other list reads. The row order follows SQLite's scan,
      // since the SQL has no ORDER BY.
      final List<SectorLayout> _result = new ArrayList<SectorLayout>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SectorLayout _item;
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpParentLayoutId;
        _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
        final SectorLayoutSettings _tmpLayoutSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
        _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
        final ControlSettings _tmpControlSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
        _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
        final BackgroundSettings _tmpBackgroundSettings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
        _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
        final AnimationSettings _tmpAnimationSettings;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
        _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
        final String _tmpImagePreview;
        _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
        final boolean _tmpPlaySound;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
        _tmpPlaySound = _tmp_4 != 0;
        final boolean _tmpUseKeyboard;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
        _tmpUseKeyboard = _tmp_5 != 0;
        final int _tmpPagination;
        _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
        final int _tmpSectorType;
        _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
        _item = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getSectorLayoutByParentLayoutId. The returned LiveData emits a fresh list
   * whenever sectorlayout changes while it is observed.
   */
  @Override
  public LiveData<List<SectorLayout>> getSectorLayoutByParentLayoutIdAsLiveData(final String query) {
    final String _sql = "SELECT * FROM sectorlayout WHERE parentLayoutId = ?";
    // The argument is bound once here and stays fixed for the LiveData's whole life. Observing a
    // different parent id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The invalidation tracker watches only the sectorlayout table, so changes to other tables
    // never trigger a re-query. The false flag means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sectorlayout"}, false, new Callable<List<SectorLayout>>() {
      @Override
      public List<SectorLayout> call() throws Exception {
        // call() runs on the executor Room uses for LiveData queries, not on the thread that made
        // the outer call. Each run reuses the statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
          final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
          final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
          final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
          final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
          final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
          final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
          final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
          final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
          final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
          final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
          final List<SectorLayout> _result = new ArrayList<SectorLayout>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectorLayout _item;
            final String _tmpLayoutId;
            _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
            final String _tmpParentLayoutId;
            _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
            final SectorLayoutSettings _tmpLayoutSettings;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
            _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
            final ControlSettings _tmpControlSettings;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
            _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
            final BackgroundSettings _tmpBackgroundSettings;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
            _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
            final AnimationSettings _tmpAnimationSettings;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
            _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
            final String _tmpImagePreview;
            _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            final boolean _tmpPlaySound;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
            _tmpPlaySound = _tmp_4 != 0;
            final boolean _tmpUseKeyboard;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
            _tmpUseKeyboard = _tmp_5 != 0;
            final int _tmpPagination;
            _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
            final int _tmpSectorType;
            _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
            _item = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement is kept open because later
          // invalidations run it again.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage collected, which happens
      // after the LiveData that holds it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns parent layouts that have a background file name. Rows where backgroundFileName is NULL
   * or the empty text are excluded by the WHERE clause, so every returned item has a non-empty
   * name.
   */
  @Override
  public List<ParentLayout> getParentLayoutWithBackgroundImages() {
    final String _sql = "SELECT * FROM parentlayout WHERE backgroundFileName IS NOT NULL AND backgroundFileName != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBackgroundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundFileName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfIsBackgroundCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundCached");
      // The result can be empty but never null. Each row is rebuilt with the same field order and
      // converters as the single-row parent reads.
      final List<ParentLayout> _result = new ArrayList<ParentLayout>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParentLayout _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Duration _tmpDuration;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp);
        final String _tmpBackgroundFileName;
        _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final boolean _tmpIsBackgroundCached;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackgroundCached);
        _tmpIsBackgroundCached = _tmp_1 != 0;
        _item = new ParentLayout(_tmpId,_tmpWidth,_tmpHeight,_tmpDuration,_tmpBackgroundFileName,_tmpBackgroundColor,_tmpIsBackgroundCached);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every sector whose sectorType equals 8, the integer written at bind position 11. The
   * value is fixed in the SQL, not passed as an argument.
   */
  @Override
  public List<SectorLayout> findNavigationSectors() {
    final String _sql = "SELECT * FROM sectorlayout WHERE sectorType = 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
      final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
      final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
      final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
      final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
      final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
      final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
      final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
      final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
      final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
      // Builds the list in the same way as the other sector list reads. No matching row gives an
      // empty list.
      final List<SectorLayout> _result = new ArrayList<SectorLayout>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SectorLayout _item;
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpParentLayoutId;
        _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
        final SectorLayoutSettings _tmpLayoutSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
        _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
        final ControlSettings _tmpControlSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
        _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
        final BackgroundSettings _tmpBackgroundSettings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
        _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
        final AnimationSettings _tmpAnimationSettings;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
        _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
        final String _tmpImagePreview;
        _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
        final boolean _tmpPlaySound;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
        _tmpPlaySound = _tmp_4 != 0;
        final boolean _tmpUseKeyboard;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
        _tmpUseKeyboard = _tmp_5 != 0;
        final int _tmpPagination;
        _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
        final int _tmpSectorType;
        _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
        _item = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds the sector that owns a sectoritem with the given sourceId by joining on layoutId.
   * Returns null if no item has that source or the item's layoutId has no sector row.
   */
  @Override
  public SectorLayout findSectorLayoutBySourceId(final String sourceId) {
    final String _sql = "SELECT sl.* FROM sectoritem si JOIN sectorlayout sl ON si.layoutId = sl.layoutId WHERE si.sourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null sourceId is bound as NULL, so the equality never matches and the method returns
      // null.
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfParentLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentLayoutId");
      final int _cursorIndexOfLayoutSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutSettings");
      final int _cursorIndexOfControlSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSettings");
      final int _cursorIndexOfBackgroundSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSettings");
      final int _cursorIndexOfAnimationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "animationSettings");
      final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");
      final int _cursorIndexOfPlaySound = CursorUtil.getColumnIndexOrThrow(_cursor, "playSound");
      final int _cursorIndexOfUseKeyboard = CursorUtil.getColumnIndexOrThrow(_cursor, "useKeyboard");
      final int _cursorIndexOfPagination = CursorUtil.getColumnIndexOrThrow(_cursor, "pagination");
      final int _cursorIndexOfSectorType = CursorUtil.getColumnIndexOrThrow(_cursor, "sectorType");
      final SectorLayout _result;
      // Only the first row is used. If several items share the sourceId across different sectors,
      // which sector comes back is not fixed, because the SQL has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpLayoutId;
        _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        final String _tmpParentLayoutId;
        _tmpParentLayoutId = _cursor.getString(_cursorIndexOfParentLayoutId);
        final SectorLayoutSettings _tmpLayoutSettings;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLayoutSettings);
        _tmpLayoutSettings = DbTypeConverter.fromStringToSectorLayoutSettings(_tmp);
        final ControlSettings _tmpControlSettings;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfControlSettings);
        _tmpControlSettings = DbTypeConverter.fromStringToControlSettings(_tmp_1);
        final BackgroundSettings _tmpBackgroundSettings;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfBackgroundSettings);
        _tmpBackgroundSettings = DbTypeConverter.fromStringToBgSettings(_tmp_2);
        final AnimationSettings _tmpAnimationSettings;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAnimationSettings);
        _tmpAnimationSettings = DbTypeConverter.fromStringToAnimationSettings(_tmp_3);
        final String _tmpImagePreview;
        _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
        final boolean _tmpPlaySound;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPlaySound);
        _tmpPlaySound = _tmp_4 != 0;
        final boolean _tmpUseKeyboard;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseKeyboard);
        _tmpUseKeyboard = _tmp_5 != 0;
        final int _tmpPagination;
        _tmpPagination = _cursor.getInt(_cursorIndexOfPagination);
        final int _tmpSectorType;
        _tmpSectorType = _cursor.getInt(_cursorIndexOfSectorType);
        _result = new SectorLayout(_tmpLayoutId,_tmpParentLayoutId,_tmpLayoutSettings,_tmpControlSettings,_tmpBackgroundSettings,_tmpAnimationSettings,_tmpImagePreview,_tmpPlaySound,_tmpUseKeyboard,_tmpPagination,_tmpSectorType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a parent layout by its id and returns null when none matches or the id is null.
   */
  @Override
  public ParentLayout findParentLayoutById(final String id) {
    final String _sql = "SELECT * FROM parentlayout WHERE id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBackgroundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundFileName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfIsBackgroundCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundCached");
      final ParentLayout _result;
      // At most one row matches the key, so only the first row is read.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Duration _tmpDuration;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp);
        final String _tmpBackgroundFileName;
        _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final boolean _tmpIsBackgroundCached;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackgroundCached);
        _tmpIsBackgroundCached = _tmp_1 != 0;
        _result = new ParentLayout(_tmpId,_tmpWidth,_tmpHeight,_tmpDuration,_tmpBackgroundFileName,_tmpBackgroundColor,_tmpIsBackgroundCached);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the parent of the sector with the given layoutId by joining on parentLayoutId.
   * DISTINCT collapses repeated identical parent rows from the join. Null comes back if the sector
   * is missing or its parent row does not exist.
   */
  @Override
  public ParentLayout getParentLayoutBySectorId(final String layoutId) {
    final String _sql = "SELECT DISTINCT pl.* FROM sectorlayout sl JOIN parentlayout pl ON sl.parentLayoutId = pl.id WHERE sl.layoutId = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBackgroundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundFileName");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfIsBackgroundCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isBackgroundCached");
      final ParentLayout _result;
      // Only the first row is read. A sector key names one sector with a single parentLayoutId, so
      // at most one parent is expected.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final Duration _tmpDuration;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDuration);
        _tmpDuration = DbTypeConverter.stringToDuration(_tmp);
        final String _tmpBackgroundFileName;
        _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final boolean _tmpIsBackgroundCached;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackgroundCached);
        _tmpIsBackgroundCached = _tmp_1 != 0;
        _result = new ParentLayout(_tmpId,_tmpWidth,_tmpHeight,_tmpDuration,_tmpBackgroundFileName,_tmpBackgroundColor,_tmpIsBackgroundCached);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path, including when a
      // converter throws while rebuilding the row.
      _cursor.close();
      _statement.release();
    }
  }
}
