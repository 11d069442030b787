/*
 * Stores AlbumFollower entities in the album_followers table and reads them back. Each entity maps
 * to nine columns: its created and updated timestamps are flattened into three columns each, and
 * its AlbumStatus is stored as a string through one shared converter. The constructor builds every
 * statement once. Each write then runs inside its own database transaction, and the key-based
 * writes reuse a shared statement that is acquired, bound, run and released. getAll returns a
 * LiveData that re-runs its query whenever the table is reported changed and rebuilds the whole
 * list from the cursor.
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
public final class AlbumFollowerDao_Impl implements AlbumFollowerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumFollower> __insertionAdapterOfAlbumFollower;

  // Converts AlbumStatus to and from the string in the state column. The insert binding, update
  // and getAll all use this one instance, so a status written here reads back through the same
  // mapping.
  private final AlbumStatus.TypeConverter __typeConverter = new AlbumStatus.TypeConverter();

  private final EntityDeletionOrUpdateAdapter<AlbumFollower> __deletionAdapterOfAlbumFollower;

  // The three shared statements below hold fixed SQL and are reused across calls. Every acquire
  // must be paired with a release so the next call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AlbumFollowerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumFollower = new EntityInsertionAdapter<AlbumFollower>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a key clash into a replacement of the old row instead of a failed
        // insert. nullif(?, 0) sends an id of 0 as NULL, so an entity with id 0 is written with a
        // NULL id. An id of 7 is written as 7 and, if it clashes on a unique key, replaces that
        // row.
        return "INSERT OR REPLACE INTO `album_followers` (`id`,`album_follower_public_key`,`state`,`created_at_date`,`created_at_timezone_type`,`created_at_timezone`,`updated_at_date`,`updated_at_timezone_type`,`updated_at_timezone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumFollower value) {
        // The id is bound as it is; the nullif in the SQL, not this code, turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPublicKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublicKey());
        }
        final String _tmp;
        _tmp = __typeConverter.from(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final AlbumFollower.CreatedAt _tmpCreatedAt;
        _tmpCreatedAt = value.getCreatedAt();
        // A null CreatedAt writes NULL to all three of its columns. A present one always writes
        // its timezone type as a number, even when its date and timezone are null. That group is
        // therefore never all NULL when read, so it comes back as an object rather than null.
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCreatedAt.getDate());
          }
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
        final AlbumFollower.UpdatedAt _tmpUpdatedAt;
        _tmpUpdatedAt = value.getUpdatedAt();
        // Same rule as the created group, applied to the three updated-at columns.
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
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
      }
    };
    // Deletion matches on id alone; every other field of the passed entity is ignored.
    this.__deletionAdapterOfAlbumFollower = new EntityDeletionOrUpdateAdapter<AlbumFollower>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `album_followers` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AlbumFollower value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the state and updated date of rows with a matching public key; the updated
        // timezone and timezone type columns keep their old values.
        final String _query = "update album_followers set state = ?, updated_at_date = ?  where album_follower_public_key = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_followers";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_followers where album_follower_public_key = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of the batch. An empty list commits a
  // transaction that writes nothing.
  @Override
  public void save(ArrayList<AlbumFollower> follows) {
    // This check, repeated in each write below, fails fast when a blocking call is made from
    // inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumFollower.insert(follows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the entity's id. An id that matches no row deletes nothing and
  // raises no error.
  @Override
  public void delete(AlbumFollower follows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlbumFollower.handle(follows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String public_key, AlbumStatus state, String updated_at_date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // Bind positions follow the placeholder order in the SQL: state, then date, then key. A state
    // the converter turns into null is bound as NULL. A null key binds NULL, which matches no row,
    // since = NULL is never true in SQL.
    int _argIndex = 1;
    final String _tmp;
    _tmp = __typeConverter.from(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (updated_at_date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updated_at_date);
    }
    _argIndex = 3;
    if (public_key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, public_key);
    }
    // The outer finally releases the shared statement even when the transaction throws, so later
    // calls can still reuse it.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Removes every row holding the given public key, so duplicate rows on that key all go. A null
  // key deletes nothing. Follows the same acquire, bind, run, release order as update.
  @Override
  public void delete(String public_key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (public_key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, public_key);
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
  public LiveData<List<AlbumFollower>> getAll() {
    final String _sql = "select * from album_followers";
    // The query object is acquired once and lives as long as the LiveData, because the callable
    // re-runs it on each change; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only album_followers; the false flag means the read is not wrapped in a transaction.
    // Each invalidation runs call() again and posts the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"album_followers"}, false, new Callable<List<AlbumFollower>>() {
      @Override
      public List<AlbumFollower> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "album_follower_public_key");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_timezone_type");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_timezone_type");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_timezone");
          final List<AlbumFollower> _result = new ArrayList<AlbumFollower>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlbumFollower _item;
            final AlbumFollower.CreatedAt _tmpCreatedAt;
            // An embedded group is left null only when all three of its columns are NULL. If any
            // one holds a value the object is built, and its int timezone type is read with getInt
            // and no null check.
            if (! (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = new AlbumFollower.CreatedAt();
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              _tmpCreatedAt.setDate(_tmpDate);
              final int _tmpTimezoneType;
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              _tmpCreatedAt.setTimezoneType(_tmpTimezoneType);
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt.setTimezone(_tmpTimezone);
            } else {
              _tmpCreatedAt = null;
            }
            final AlbumFollower.UpdatedAt _tmpUpdatedAt;
            if (! (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = new AlbumFollower.UpdatedAt();
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              _tmpUpdatedAt.setDate(_tmpDate_1);
              final int _tmpTimezoneType_1;
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_1);
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt.setTimezone(_tmpTimezone_1);
            } else {
              _tmpUpdatedAt = null;
            }
            // The row's own columns are set after both embedded groups are built, and the groups
            // are attached last.
            _item = new AlbumFollower();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPublic_key;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublic_key = null;
            } else {
              _tmpPublic_key = _cursor.getString(_cursorIndexOfPublicKey);
            }
            _item.setPublicKey(_tmpPublic_key);
            final AlbumStatus _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            // A NULL state column passes null to the converter, which decides what status that
            // becomes.
            _tmpState = __typeConverter.to(_tmp);
            _item.setState(_tmpState);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if mapping a row throws. The query object is
          // kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is handed back only when this callable, and with it the LiveData's
        // source, is collected.
        _statement.release();
      }
    });
  }

  // Empty, because the one converter this class needs is created directly as a field, so nothing
  // has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
