/*
 * Reads and writes License rows, each an id plus an isActive flag stored as 1 or 0, in the license
 * table of the given RoomDatabase. The constructor builds the insert, delete, update and
 * delete-by-id statements once. The write methods run those statements inside a transaction, so a
 * failing batch rolls back as a whole. Reads map each cursor row to a License. The two LiveData
 * reads keep their query and are rerun by Room's invalidation tracker whenever the license table
 * changes while they are observed.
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

import de.weldetia.dsbplayer.data.models.db.License;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `license` table. LicenseDao is an abstract class, so this extends it and
 * keeps its concrete helpers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LicenseDao_Impl extends LicenseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<License> __insertionAdapterOfLicense;

  private final EntityDeletionOrUpdateAdapter<License> __deletionAdapterOfLicense;

  private final EntityDeletionOrUpdateAdapter<License> __updateAdapterOfLicense;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLicenseById;

  public LicenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a license whose id already has a row replaces that row instead of
    // failing, so insert also works as an upsert by id.
    this.__insertionAdapterOfLicense = new EntityInsertionAdapter<License>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `license` (`id`,`isActive`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, License value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // isActive is stored as an integer, true as 1 and false as 0. The readers below turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    // Deletes by id only. A License with a null id binds NULL, and `id = NULL` is never true in
    // SQL, so that license deletes nothing.
    this.__deletionAdapterOfLicense = new EntityDeletionOrUpdateAdapter<License>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `license` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, License value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLicense = new EntityDeletionOrUpdateAdapter<License>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint conflict aborts the statement and throws, so update skips
        // setTransactionSuccessful and its transaction rolls back.
        return "UPDATE OR ABORT `license` SET `id` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, License value) {
        // The id is bound twice, as the new value at 1 and as the WHERE key at 3, so the row keeps
        // its id and only isActive can change.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
    // The one compiled delete-by-id statement, handed between callers through acquire and release.
    this.__preparedStmtOfDeleteLicenseById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from license where id = ?";
        return _query;
      }
    };
  }

  // All inserts run in one transaction. If any of them throws, setTransactionSuccessful is skipped
  // and endTransaction rolls back the whole batch. An empty array commits a transaction that
  // changes nothing.
  @Override
  public void insert(final License... license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLicense.insert(license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the update once per license. Its row count is dropped here because the
  // method returns nothing. A license whose id has no row changes nothing and raises no error.
  @Override
  public void update(final License... license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLicense.handleMultiple(license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given license by id in one transaction; ids without a row are passed over without
  // error.
  @Override
  public void delete(final License... license) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLicense.handleMultiple(license);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound before the transaction opens. The release in finally returns the shared
  // statement even when the delete throws. A null id matches no row.
  @Override
  public void deleteLicenseById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLicenseById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLicenseById.release(_stmt);
    }
  }

  // The query is acquired once and lives as long as the LiveData, because Room reruns the Callable
  // on each change to the license table while it is observed. For that reason the query is
  // released in finalize, not after each run.
  @Override
  public LiveData<List<License>> getAllLicensesAsLiveData() {
    final String _sql = "select * from license";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"license"}, false, new Callable<List<License>>() {
      @Override
      public List<License> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // getCount presizes the list; an empty table yields an empty list, never null.
          final List<License> _result = new ArrayList<License>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final License _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item = new License(_tmpId,_tmpIsActive);
            _result.add(_item);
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

  // Blocking form of getAllLicensesAsLiveData: it runs once on the calling thread and releases the
  // pooled query in finally.
  @Override
  public List<License> getAllLicenses() {
    final String _sql = "select * from license";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final List<License> _result = new ArrayList<License>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final License _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item = new License(_tmpId,_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<License> getActiveLicenseAsLiveData() {
    // `isActive != 0` accepts any non-zero flag. Only the first matching row is read, and with no
    // ORDER BY the query doesn't fix which row that is.
    final String _sql = "select * from license where isActive != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"license"}, false, new Callable<License>() {
      @Override
      public License call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final License _result;
          // With no active license, moveToFirst is false and the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _result = new License(_tmpId,_tmpIsActive);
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

  // Same query as getActiveLicenseAsLiveData, run once. Returns null when no license is active.
  @Override
  public License getActiveLicense() {
    final String _sql = "select * from license where isActive != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final License _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result = new License(_tmpId,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null id binds NULL, which `id = ?` never matches, so the result is then null, just as for an
  // unknown id.
  @Override
  public License findLicenseById(final String id) {
    final String _sql = "select * from license where id = ?";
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
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final License _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result = new License(_tmpId,_tmpIsActive);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
