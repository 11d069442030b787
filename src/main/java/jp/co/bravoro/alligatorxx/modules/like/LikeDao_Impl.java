/*
 * Implements LikeDao over Room, storing a count per public key in two tables, like_follow_count
 * and like_follower_count. Saves use INSERT OR REPLACE, so saving the same key again overwrites
 * its count. Saves run as coroutine calls through CoroutinesRoom.execute, each wrapped in its own
 * transaction; deletes block the calling thread and refuse to run inside a suspending transaction.
 * Reads return Flows that re-run their query whenever the watched table changes and emit null when
 * no row matches.
 */
package jp.co.bravoro.alligatorxx.modules.like;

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
public final class LikeDao_Impl implements LikeDao {
  // The database that all four adapters, both save paths, both deletes and both query flows run
  // against; it also owns the transactions.
  private final RoomDatabase __db;

  // Binds a LikeFollowCount into the insert statement: position 1 is the public key and position 2
  // is the count.
  private final EntityInsertionAdapter<LikeFollowCount> __insertionAdapterOfLikeFollowCount;

  private final EntityInsertionAdapter<LikeFollowerCount> __insertionAdapterOfLikeFollowerCount;

  // Binds only the public key, so deletion matches rows by key and ignores the entity's count.
  private final EntityDeletionOrUpdateAdapter<LikeFollowCount> __deletionAdapterOfLikeFollowCount;

  private final EntityDeletionOrUpdateAdapter<LikeFollowerCount> __deletionAdapterOfLikeFollowerCount;

  public LikeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeFollowCount = new EntityInsertionAdapter<LikeFollowCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LikeFollowCount entity) {
        // A null key is bound as SQL NULL, not as a string; in SQL, NULL never equals NULL, so a
        // later delete or lookup with a null key matches no row.
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
        // Example: an entity with key "k" and count 3 binds ?1 = "k" and ?2 = 3.
        statement.bindLong(2, entity.getCount());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE resolves a unique-constraint conflict by removing the existing row before
        // inserting, so a save acts as an upsert, not a failure.
        return "INSERT OR REPLACE INTO `like_follow_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    // Same binding as the follow adapter, but for the like_follower_count table.
    this.__insertionAdapterOfLikeFollowerCount = new EntityInsertionAdapter<LikeFollowerCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LikeFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
        statement.bindLong(2, entity.getCount());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `like_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfLikeFollowCount = new EntityDeletionOrUpdateAdapter<LikeFollowCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LikeFollowCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        // Deleting a key that has no row affects nothing and raises no error.
        return "DELETE FROM `like_follow_count` WHERE `public_key` = ?";
      }
    };
    // Key-only delete binding for the follower table, matching the follow-count version.
    this.__deletionAdapterOfLikeFollowerCount = new EntityDeletionOrUpdateAdapter<LikeFollowerCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final LikeFollowerCount entity) {
        if (entity.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `like_follower_count` WHERE `public_key` = ?";
      }
    };
  }

  // Suspends the caller while Room runs the insert on its own executor; the true argument marks
  // the call as transactional for CoroutinesRoom.
  @Override
  public Object save(final LikeFollowCount likeFollowCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction commits only if setTransactionSuccessful is reached; if insert
        // throws, endTransaction in the finally rolls the insert back and the exception passes to
        // the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLikeFollowCount.insert(likeFollowCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Follower-table twin of the save above, with the same transaction and rollback rules.
  @Override
  public Object save(final LikeFollowerCount likeFollowerCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLikeFollowerCount.insert(likeFollowerCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs on the calling thread. assertNotSuspendingTransaction throws if called from within a
  // coroutine-driven Room transaction, which this blocking path cannot join.
  @Override
  public void delete(final LikeFollowCount likeFollowCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is discarded, so the caller cannot tell whether
      // a row existed.
      __deletionAdapterOfLikeFollowCount.handle(likeFollowCount);
      // Marked successful only after handle returns; a failure rolls back in the finally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same blocking delete as the follow-count version, applied to like_follower_count.
  @Override
  public void delete(final LikeFollowerCount likeFollowerCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLikeFollowerCount.handle(likeFollowerCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired and bound once, when the method is called; the Flow then re-runs the
  // same bound query on each invalidation of like_follow_count, so later changes to that table are
  // emitted.
  @Override
  public Flow<LikeFollowCount> getLikeFollowCount(final String publicKey) {
    final String _sql = "select * from like_follow_count where public_key = ?";
    // Acquires a pooled statement with one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // The false argument means each query runs outside a transaction, and the table array lists
    // the only table whose changes trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"like_follow_count"}, new Callable<LikeFollowCount>() {
      @Override
      public LikeFollowCount call() throws Exception {
        // Passes false so the cursor is not copied into memory, and null for no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, and the lookup throws if the result lacks a
          // column, so a schema change fails loudly here.
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final LikeFollowCount _result;
          // Only the first row is read; if the key has no row, the Flow emits null, so collectors
          // must handle null.
          if (_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            // The count is read as int even though it was bound with bindLong, so values beyond
            // the int range would not survive the round trip.
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new LikeFollowCount(_tmpPublicKey,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays bound because later
          // table changes reuse it.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this callable is garbage-collected, since
      // the Flow can re-run the query any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Follower-table version of getLikeFollowCount, with the same single-row and null-on-miss
  // behaviour, watching like_follower_count.
  @Override
  public Flow<LikeFollowerCount> getLikeFollowerCount(final String publicKey) {
    final String _sql = "select * from like_follower_count where public_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"like_follower_count"}, new Callable<LikeFollowerCount>() {
      @Override
      public LikeFollowerCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final LikeFollowerCount _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new LikeFollowerCount(_tmpPublicKey,_tmpCount);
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

  // Room calls this to learn which type converters the DAO needs; none are needed because the
  // columns are plain strings and integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
