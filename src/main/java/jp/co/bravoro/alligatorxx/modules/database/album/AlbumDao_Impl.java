/*
 * Implements AlbumDao over a Room database, mapping each AlbumImage to one row of album_images
 * with its UpdatedAt value spread over the date, timezone_type and timezone columns. Writes go
 * through prepared statements held in the fields. The insertion and deletion adapters bind values
 * taken from an entity, while the two shared statements are acquired, bound, run and released on
 * each call. Each write runs inside its own transaction, which commits only when the statement
 * finishes without throwing. Reads return LiveData that the invalidation tracker re-queries
 * whenever album_images changes, converting each cursor row back into an AlbumImage.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  // Database that every adapter, statement and query runs against; it also supplies the
  // transactions and the invalidation tracking used by the reads.
  private final RoomDatabase __db;

  // Upserts with INSERT OR REPLACE, so saving an AlbumImage that conflicts with a stored row on a
  // unique key overwrites that row instead of failing.
  private final EntityInsertionAdapter<AlbumImage> __insertionAdapterOfAlbumImage;

  // Deletes by image_number only; every other field of the passed AlbumImage is ignored.
  private final EntityDeletionOrUpdateAdapter<AlbumImage> __deletionAdapterOfAlbumImage;

  // Reusable statement that empties album_images; it is acquired and released around each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleting by image number; the number is bound anew after every acquire.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumImage = new EntityInsertionAdapter<AlbumImage>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes below: 1 is image_number, 2 is file_name, 3
        // is mask_file_name, and 4 to 6 hold the UpdatedAt parts.
        return "INSERT OR REPLACE INTO `album_images` (`image_number`,`file_name`,`mask_file_name`,`date`,`timezone_type`,`timezone`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumImage value) {
        stmt.bindLong(1, value.getImageNumber());
        // Null strings are bound as SQL NULL explicitly, because bindString does not accept null.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getMaskFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaskFileName());
        }
        final AlbumImage.UpdatedAt _tmpUpdatedAt = value.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpUpdatedAt.getDate());
          }
          // timezone_type is bound as a number whenever UpdatedAt exists, and becomes NULL only
          // when the whole UpdatedAt is null.
          stmt.bindLong(5, _tmpUpdatedAt.getTimezoneType());
          if (_tmpUpdatedAt.getTimezone() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpUpdatedAt.getTimezone());
          }
        } else {
          // A missing UpdatedAt leaves all three columns NULL, and the readers below turn that
          // back into a null UpdatedAt.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__deletionAdapterOfAlbumImage = new EntityDeletionOrUpdateAdapter<AlbumImage>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `album_images` WHERE `image_number` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumImage value) {
        stmt.bindLong(1, value.getImageNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_images";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_images where image_number = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final AlbumImage albumImage) {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumImage.insert(albumImage);
      // Marks the transaction to commit; if insert throws, this line is skipped and endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final ArrayList<AlbumImage> albumImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted in one transaction, so an exception on any element rolls back the
      // whole batch; an empty list commits without changes.
      __insertionAdapterOfAlbumImage.insert(albumImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlbumImage albumImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the image number and runs the DELETE; a number with no matching row deletes
      // nothing and is not an error.
      __deletionAdapterOfAlbumImage.handle(albumImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free and a new one otherwise; the
    // outer finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int imageNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in the delete query.
    _stmt.bindLong(_argIndex, imageNumber);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AlbumImage>> getAll() {
    final String _sql = "select * from album_images";
    // Pooled query with zero bind arguments; it stays held for the lifetime of the LiveData and is
    // released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The listed tables are watched by the invalidation tracker, so any committed change to
    // album_images makes an active observer re-run call() and receive a fresh list; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album_images"}, false, new Callable<List<AlbumImage>>() {
      @Override
      public List<AlbumImage> call() throws Exception {
        // Runs on Room's query executor without copying the cursor; the finally closes the cursor
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "image_number");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfMaskFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_file_name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone_type");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          // Capacity comes from the row count; an empty table yields an empty list, never null.
          final List<AlbumImage> _result = new ArrayList<AlbumImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlbumImage _item;
            final AlbumImage.UpdatedAt _tmpUpdatedAt;
            // UpdatedAt is rebuilt unless all three of its columns are NULL. For example, date
            // NULL, timezone_type 2 and timezone NULL give an UpdatedAt with date null, type 2 and
            // timezone null, while three NULLs give a null UpdatedAt.
            if (! (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
              _tmpUpdatedAt = new AlbumImage.UpdatedAt();
              _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
              // Read without a null check, unlike the two string columns around it.
              _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfTimezoneType));
              _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone));
            }  else  {
              _tmpUpdatedAt = null;
            }
            _item = new AlbumImage();
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            _item.setImageNumber(_tmpImageNumber);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpMaskFileName;
            if (_cursor.isNull(_cursorIndexOfMaskFileName)) {
              _tmpMaskFileName = null;
            } else {
              _tmpMaskFileName = _cursor.getString(_cursorIndexOfMaskFileName);
            }
            _item.setMaskFileName(_tmpMaskFileName);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which follows the
        // LiveData that holds it becoming unreferenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<AlbumImage> find(final int imageNumber) {
    final String _sql = "select * from album_images where image_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every re-query made by the LiveData reuses this image number.
    _statement.bindLong(_argIndex, imageNumber);
    return __db.getInvalidationTracker().createLiveData(new String[]{"album_images"}, false, new Callable<AlbumImage>() {
      @Override
      public AlbumImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "image_number");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfMaskFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_file_name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone_type");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final AlbumImage _result;
          // Only the first row is mapped; when no row matches, the LiveData emits null rather than
          // failing.
          if(_cursor.moveToFirst()) {
            final AlbumImage.UpdatedAt _tmpUpdatedAt;
            if (! (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
              _tmpUpdatedAt = new AlbumImage.UpdatedAt();
              _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
              _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfTimezoneType));
              _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone));
            }  else  {
              _tmpUpdatedAt = null;
            }
            _result = new AlbumImage();
            final int _tmpImageNumber;
            _tmpImageNumber = _cursor.getInt(_cursorIndexOfImageNumber);
            _result.setImageNumber(_tmpImageNumber);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _result.setFileName(_tmpFileName);
            final String _tmpMaskFileName;
            if (_cursor.isNull(_cursorIndexOfMaskFileName)) {
              _tmpMaskFileName = null;
            } else {
              _tmpMaskFileName = _cursor.getString(_cursorIndexOfMaskFileName);
            }
            _result.setMaskFileName(_tmpMaskFileName);
            _result.setUpdatedAt(_tmpUpdatedAt);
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

  // Lists no type converter classes that must be supplied from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
