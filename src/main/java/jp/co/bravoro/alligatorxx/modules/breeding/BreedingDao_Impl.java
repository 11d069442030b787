/*
 * Persists and reads per-key follow and follower counts in two SQLite tables through Room. The
 * constructor builds four statement adapters on the shared database, and every write wraps one
 * adapter call in a transaction that commits only after setTransactionSuccessful, so an exception
 * leaves it rolled back. The save methods suspend until Room finishes the write, while the delete
 * methods block the calling thread. The two getters return Flows that re-run their query whenever
 * the matching table changes and emit null when no row has the key.
 */
package jp.co.bravoro.alligatorxx.modules.breeding;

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

public final class BreedingDao_Impl implements BreedingDao {
  /**
   * Every adapter, query and transaction in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a follow-count row with the INSERT OR REPLACE statement built in the constructor.
   */
  private final EntityInsertionAdapter<BreedingFollowCount> __insertionAdapterOfBreedingFollowCount;

  private final EntityInsertionAdapter<BreedingFollowerCount> __insertionAdapterOfBreedingFollowerCount;

  /**
   * Matches rows by public key only; the count on the passed object plays no part in the delete.
   */
  private final EntityDeletionOrUpdateAdapter<BreedingFollowCount> __deletionAdapterOfBreedingFollowCount;

  private final EntityDeletionOrUpdateAdapter<BreedingFollowerCount> __deletionAdapterOfBreedingFollowerCount;

  public BreedingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreedingFollowCount = new EntityInsertionAdapter<BreedingFollowCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BreedingFollowCount value) {
        // A null key is bound as SQL NULL rather than skipped, so index 1 is always bound before
        // the count at index 2.
        if (value.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPublicKey());
        }
        statement.bindLong(2, value.getCount());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a conflicting save overwrite the old row instead of failing: if
        // public_key is the unique key, saving (k, 5) and then (k, 7) leaves count 7.
        return "INSERT OR REPLACE INTO `breeding_follow_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    this.__insertionAdapterOfBreedingFollowerCount = new EntityInsertionAdapter<BreedingFollowerCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BreedingFollowerCount value) {
        if (value.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPublicKey());
        }
        statement.bindLong(2, value.getCount());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `breeding_follower_count` (`public_key`,`count`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfBreedingFollowCount = new EntityDeletionOrUpdateAdapter<BreedingFollowCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BreedingFollowCount value) {
        // Only the key is bound, and in SQL public_key = NULL is never true, so deleting an object
        // whose key is null removes no row.
        if (value.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `breeding_follow_count` WHERE `public_key` = ?";
      }
    };
    this.__deletionAdapterOfBreedingFollowerCount = new EntityDeletionOrUpdateAdapter<BreedingFollowerCount>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BreedingFollowerCount value) {
        if (value.getPublicKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPublicKey());
        }
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `breeding_follower_count` WHERE `public_key` = ?";
      }
    };
  }

  @Override
  public Object save(final BreedingFollowCount breedingFollowCount,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context away from the caller, and the
    // Continuation lets a Kotlin caller suspend until the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBreedingFollowCount.insert(breedingFollowCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final BreedingFollowerCount breedingFollowerCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBreedingFollowerCount.insert(breedingFollowerCount);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final BreedingFollowCount breedingFollowCount) {
    // Throws if this thread is inside a suspending Room transaction, and beginTransaction also
    // refuses the main thread unless main-thread queries are allowed, so call this from a plain
    // background thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting a key that
      // is not stored is a silent no-op.
      __deletionAdapterOfBreedingFollowCount.handle(breedingFollowCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BreedingFollowerCount breedingFollowerCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBreedingFollowerCount.handle(breedingFollowerCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<BreedingFollowCount> getBreedingFollowCount(final String publicKey) {
    final String _sql = "select * from breeding_follow_count where public_key = ?";
    // The statement is acquired and bound once per call and then reused for every re-query the
    // Flow runs, so the key stays fixed for the Flow's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // Naming breeding_follow_count makes Room re-run the callable after any write to that table,
    // even one for another key, and emit the new result; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"breeding_follow_count"}, new Callable<BreedingFollowCount>() {
      @Override
      public BreedingFollowCount call() throws Exception {
        // The cursor is not copied, no cancellation signal is passed, and the finally block closes
        // it on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final BreedingFollowCount _result;
          // Only the first row is read, so any other rows with the same key are ignored; when no
          // row matches, the result is null and collectors must handle a null emission.
          if (_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new BreedingFollowCount(_tmpPublicKey,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool only when this callable is garbage
      // collected, because the Flow may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same steps as getBreedingFollowCount, but it reads breeding_follower_count, and only writes to
   * that table trigger a re-query.
   */
  @Override
  public Flow<BreedingFollowerCount> getBreedingFollowerCount(final String publicKey) {
    final String _sql = "select * from breeding_follower_count where public_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"breeding_follower_count"}, new Callable<BreedingFollowerCount>() {
      @Override
      public BreedingFollowerCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final BreedingFollowerCount _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new BreedingFollowerCount(_tmpPublicKey,_tmpCount);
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

  /**
   * Returns an empty list because every column maps directly to a String or an int, so no type
   * converter is required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
