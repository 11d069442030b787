/*
 * Implements AlbumFollowDao over a Room database, mapping each AlbumFollow to one row of
 * album_follows. The state is stored as a string through the AlbumStatus converter held in a
 * field. CreatedAt and UpdatedAt each spread over three prefixed columns for date, timezone type
 * and timezone. Inserts and entity deletions key on id, while delete(String) removes rows by
 * album_follow_public_key. Each write runs in its own transaction, and getAll returns LiveData
 * that re-queries whenever album_follows changes.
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

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumFollowDao_Impl implements AlbumFollowDao {
  // A single converter instance serves both directions: from turns an AlbumStatus into the stored
  // string, and to turns that string back.
  private final AlbumStatus.TypeConverter __typeConverter = new AlbumStatus.TypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumFollow> __insertionAdapterOfAlbumFollow;

  // Deletes by id alone, so a follow whose id matches no stored row removes nothing, even if its
  // public key matches one.
  private final EntityDeletionOrUpdateAdapter<AlbumFollow> __deletionAdapterOfAlbumFollow;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by album_follow_public_key, removing every row that carries that key.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AlbumFollowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumFollow = new EntityInsertionAdapter<AlbumFollow>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than a literal 0; any other id is written
        // as given and, on a conflict, replaces the existing row.
        return "INSERT OR REPLACE INTO `album_follows` (`id`,`album_follow_public_key`,`state`,`created_at_date`,`created_at_timezone_type`,`created_at_timezone`,`updated_at_date`,`updated_at_timezone_type`,`updated_at_timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumFollow value) {
        // Bind indexes follow the column list: 1 is id, 2 is public key, 3 is state, 4 to 6 are
        // the createdAt parts and 7 to 9 are the updatedAt parts.
        stmt.bindLong(1, value.getId());
        if (value.getPublicKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicKey());
        }
        final String _tmp;
        // The converter's result decides between NULL and a string; a null return stores NULL in
        // state.
        _tmp = __typeConverter.from(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final AlbumFollow.CreatedAt _tmpCreatedAt = value.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCreatedAt.getDate());
          }
          // The timezone type is bound as a number whenever CreatedAt exists; only a null
          // CreatedAt makes columns 4 to 6 all NULL.
          stmt.bindLong(5, _tmpCreatedAt.getTimezoneType());
          if (_tmpCreatedAt.getTimezone() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCreatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final AlbumFollow.UpdatedAt _tmpUpdatedAt = value.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUpdatedAt.getDate());
          }
          stmt.bindLong(8, _tmpUpdatedAt.getTimezoneType());
          if (_tmpUpdatedAt.getTimezone() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUpdatedAt.getTimezone());
          }
        } else {
          // A null UpdatedAt fills columns 7 to 9 with NULL, which getAll maps back to a null
          // UpdatedAt.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    this.__deletionAdapterOfAlbumFollow = new EntityDeletionOrUpdateAdapter<AlbumFollow>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `album_follows` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumFollow value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_follows";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_follows where album_follow_public_key = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(final AlbumFollow albumFollow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumFollow.insert(albumFollow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final ArrayList<AlbumFollow> albumFollows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so one failing element rolls back every insert made
      // in this call.
      __insertionAdapterOfAlbumFollow.insert(albumFollows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlbumFollow albumFollow) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-based DELETE; a missing id is not an error.
      __deletionAdapterOfAlbumFollow.handle(albumFollow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement even when the delete or the transaction
    // fails.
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
  public void delete(final String publicKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null key is bound as NULL, and because NULL = NULL is not true in SQL, that call deletes
    // no rows.
    if (publicKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publicKey);
    }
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
  public LiveData<List<AlbumFollow>> getAll() {
    final String _sql = "select * from album_follows";
    // Zero-argument pooled query kept for the lifetime of the LiveData and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-run on a background executor after any committed change to album_follows while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album_follows"}, false, new Callable<List<AlbumFollow>>() {
      @Override
      public List<AlbumFollow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "album_follow_public_key");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_date");
          final int _cursorIndexOfTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_timezone_type");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_timezone");
          // The _1 suffix separates the updated_at column indexes from the created_at ones, which
          // use the same base names.
          final int _cursorIndexOfDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_date");
          final int _cursorIndexOfTimezoneType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_timezone_type");
          final int _cursorIndexOfTimezone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_timezone");
          final List<AlbumFollow> _result = new ArrayList<AlbumFollow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlbumFollow _item;
            final AlbumFollow.CreatedAt _tmpCreatedAt;
            // CreatedAt is null only when all three created_at columns are NULL; any single
            // non-NULL column yields an object. For example, a set created_at_date with both other
            // columns NULL gives a CreatedAt with that date and a null timezone.
            if (! (_cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTimezoneType) && _cursor.isNull(_cursorIndexOfTimezone))) {
              _tmpCreatedAt = new AlbumFollow.CreatedAt();
              _tmpCreatedAt.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
              _tmpCreatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfTimezoneType));
              _tmpCreatedAt.setTimezone(_cursor.isNull(_cursorIndexOfTimezone) ? null : _cursor.getString(_cursorIndexOfTimezone));
            }  else  {
              _tmpCreatedAt = null;
            }
            final AlbumFollow.UpdatedAt _tmpUpdatedAt;
            // The same rule applies to the updated_at columns, independently of CreatedAt, so a
            // row can come back with either object, both or neither.
            if (! (_cursor.isNull(_cursorIndexOfDate_1) && _cursor.isNull(_cursorIndexOfTimezoneType_1) && _cursor.isNull(_cursorIndexOfTimezone_1))) {
              _tmpUpdatedAt = new AlbumFollow.UpdatedAt();
              _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfDate_1) ? null : _cursor.getString(_cursorIndexOfDate_1));
              _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfTimezoneType_1));
              _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfTimezone_1) ? null : _cursor.getString(_cursorIndexOfTimezone_1));
            }  else  {
              _tmpUpdatedAt = null;
            }
            _item = new AlbumFollow();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            _item.setPublicKey(_tmpPublicKey);
            final AlbumStatus _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            // The stored string, or null for a NULL state, goes to the converter, and the mapping
            // of null is decided by AlbumStatus.TypeConverter.
            _tmpState = __typeConverter.to(_tmp);
            _item.setState(_tmpState);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // An empty table gives an empty list.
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

  // Empty because the AlbumStatus converter is created directly in a field rather than supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
