/*
 * Implements FavoriteDao on a RoomDatabase for two tables, favorite_follow_count and
 * favorite_follower_count, each holding a public_key and an integer count. The constructor builds
 * four statement adapters once. save upserts a row inside a suspending transaction, and delete
 * removes a row by public_key inside a blocking transaction. The get methods return Flows that
 * re-run a keyed SELECT whenever Room reports a write to the matching table, and emit the first
 * matching row or null. Every member shares the single __db handle, which owns the transactions
 * and the statement pooling.
 */
package jp.co.bravoro.alligatorxx.modules.favorite;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteFollowCount> __insertionAdapterOfFavoriteFollowCount;

  private final EntityInsertionAdapter<FavoriteFollowerCount> __insertionAdapterOfFavoriteFollowerCount;

  private final EntityDeletionOrUpdateAdapter<FavoriteFollowCount> __deletionAdapterOfFavoriteFollowCount;

  private final EntityDeletionOrUpdateAdapter<FavoriteFollowerCount> __deletionAdapterOfFavoriteFollowerCount;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert adapter: INSERT OR REPLACE replaces a row that conflicts on a uniqueness constraint,
    // so saving the same key twice keeps only the last count.
    this.__insertionAdapterOfFavoriteFollowCount = new EntityInsertionAdapter<FavoriteFollowCount>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FavoriteFollowCount entity) {
        // A null key is bound as SQL NULL rather than rejected. Parameter 1 is public_key and
        // parameter 2 is count, matching the column order in createQuery.
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_follow_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    // Same upsert for favorite_follower_count; the bind order must stay in step with the column
    // list in its query.
    this.__insertionAdapterOfFavoriteFollowerCount = new EntityInsertionAdapter<FavoriteFollowerCount>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FavoriteFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    // Delete adapter keyed only on public_key; the entity's count is ignored. A null key yields
    // the test public_key = NULL, which SQL never treats as true, so no row is deleted.
    this.__deletionAdapterOfFavoriteFollowCount = new EntityDeletionOrUpdateAdapter<FavoriteFollowCount>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FavoriteFollowCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `favorite_follow_count` WHERE `public_key` = ?";
      }
    };
    // Same keyed delete for the follower table, with the same null-key behaviour.
    this.__deletionAdapterOfFavoriteFollowerCount = new EntityDeletionOrUpdateAdapter<FavoriteFollowerCount>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FavoriteFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `favorite_follower_count` WHERE `public_key` = ?";
      }
    };
  }

  @Override
  public Object save(final FavoriteFollowCount favoriteFollowCount,
      Continuation<? super Unit> $completion) {
    // The true flag runs the callable in Room's transaction context. The caller suspends via
    // $completion, and the returned Object is either the result or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteFollowCount.insert(favoriteFollowCount);
          // This line marks the transaction successful, so endTransaction commits it. If insert
          // throws, the line is skipped and endTransaction in the finally block rolls the insert
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final FavoriteFollowerCount favoriteFollowerCount,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteFollowerCount.insert(favoriteFollowerCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final FavoriteFollowCount favoriteFollowCount) {
    // delete is a blocking method that opens its own transaction on the calling thread, so this
    // check fails when it is called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and that count is discarded, so deleting a
      // missing key is a silent no-op.
      __deletionAdapterOfFavoriteFollowCount.handle(favoriteFollowCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteFollowerCount favoriteFollowerCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteFollowerCount.handle(favoriteFollowerCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<FavoriteFollowCount> getFavoriteFollowCount(String publicKey) {
    final String _sql = "select * from favorite_follow_count where public_key = ?";
    // The statement is acquired and bound once, when the Flow is created, and is reused for every
    // re-query; it goes back to Room's pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // Naming the table makes Room re-run the callable after each write to favorite_follow_count,
    // such as a save or delete. The false flag means no transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite_follow_count"}, new Callable<FavoriteFollowCount>() {
      @Override
      public FavoriteFollowCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, and a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final FavoriteFollowCount _result;
          // Only the first row is read. With no match the Flow emits null, so collectors must
          // treat the value as nullable.
          if(_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new FavoriteFollowCount(_tmpPublicKey,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once this callable is garbage-collected, because the
      // statement must outlive every re-query of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<FavoriteFollowerCount> getFavoriteFollowerCount(String publicKey) {
    final String _sql = "select * from favorite_follower_count where public_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // Same observe-and-requery pattern as getFavoriteFollowCount, watching favorite_follower_count
    // instead.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite_follower_count"}, new Callable<FavoriteFollowerCount>() {
      @Override
      public FavoriteFollowerCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final FavoriteFollowerCount _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new FavoriteFollowerCount(_tmpPublicKey,_tmpCount);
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

  // Reports that no type converters are needed, since both entities map only to one string column
  // and one int column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
