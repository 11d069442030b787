/*
 * Implements a Room-style data-access object for the shop_images table. Suspend methods delete
 * rows for one shop id, for a list of shop ids, or for all shops, and they write ShopImage
 * entities through an upsertion adapter. getAll exposes a Flow that re-runs its query whenever
 * shop_images changes. Every write runs through CoroutinesRoom.execute inside its own transaction,
 * which commits only if the statement returns without throwing. The two fixed delete statements
 * are compiled once and reused, while the IN-list delete is compiled on each call.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no mutable state besides the statement objects, so one instance can serve every caller of
 * the same RoomDatabase.
 */
@SuppressWarnings("unchecked")
public final class ShopImageDao_Impl implements ShopImageDao {
  /**
   * Every statement, query and transaction in this class goes through this one database.
   */
  private final RoomDatabase db;

  /**
   * Room compiles this once and hands the cached statement out through acquire; each caller must
   * release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Pairs an insert adapter with an update adapter; the update adapter is used only if the insert
   * throws a unique-constraint error.
   */
  private final EntityUpsertionAdapter<ShopImage> upsertionAdapter;

  public ShopImageDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_images where shop_id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_images";
        return _query;
      }
    };
    // Inserts with REPLACE, so a row conflicting on any unique key is removed and the new row
    // stored; both insert methods overwrite such a row rather than failing.
    this.upsertionAdapter = new EntityUpsertionAdapter<ShopImage>(new EntityInsertionAdapter<ShopImage>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shop_images` (`shop_id`,`image_id`,`is_thumbnail`,`file_name`,`updated_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShopImage entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getImageId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getAll reads any nonzero
        // value back as true.
        final int _tmp = entity.isThumbnail() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // The nullable text columns need bindNull, because binding a null through bindString is
        // rejected by the framework statement.
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileName());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUpdatedAt());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ShopImage>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row is matched by the pair shop_id and image_id, so the SET clause only rewrites those
        // two key columns with the values they already have.
        return "UPDATE `shop_images` SET `shop_id` = ?,`image_id` = ?,`is_thumbnail` = ?,`file_name` = ?,`updated_at` = ? WHERE `shop_id` = ? AND `image_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShopImage entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getImageId());
        final int _tmp = entity.isThumbnail() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getFileName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileName());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUpdatedAt());
        }
        // Parameters 6 and 7 fill the WHERE clause and repeat the key values bound at 1 and 2.
        statement.bindLong(6, entity.getShopId());
        statement.bindLong(7, entity.getImageId());
      }
    });
  }

  @Override
  public Object delete(final int shopId, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, so it does not block the
    // caller's thread.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // Index 1 is the only placeholder in the shared delete query.
        _stmt.bindLong(_argIndex, shopId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this is skipped and endTransaction rolls the delete
            // back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement returns to its cache even when
          // beginTransaction or the delete fails.
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Takes no arguments and removes every row; active getAll flows re-emit afterwards because
    // they observe this table.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ShopImage shopImage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Writes one entity; with INSERT OR REPLACE, an existing row with the same key is
          // replaced.
          upsertionAdapter.upsert(shopImage);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<ShopImage> shops, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list shares one transaction, so if one row throws, none of the rows stay
          // written.
          upsertionAdapter.upsert(shops);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ShopImage>> getAll() {
    final String _sql = "select * from shop_images";
    // Holds no arguments; this one query object is reused for every emission of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs the query without a transaction; the callable runs again each time the
    // invalidation tracker reports a change to shop_images.
    return CoroutinesRoom.createFlow(db, false, new String[] {"shop_images"}, new Callable<List<ShopImage>>() {
      @Override
      @NonNull
      public List<ShopImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once per run; a missing column throws rather than
          // reading the wrong index.
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfIsThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "is_thumbnail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Pre-sized from the cursor's row count so that adding rows does not grow the list.
          final List<ShopImage> _result = new ArrayList<ShopImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShopImage _item;
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final boolean _tmpIsThumbnail;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsThumbnail);
            _tmpIsThumbnail = _tmp != 0;
            final String _tmpFileName;
            // Nullable text columns are checked first so that SQL NULL maps to a Java null.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item = new ShopImage(_tmpShopId,_tmpImageId,_tmpIsThumbnail,_tmpFileName,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if building an item throws.
          _cursor.close();
        }
      }

      // The query can't be released after one run because the flow re-runs it, so it is released
      // only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteByShopId(final List<Integer> shopIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds one placeholder per id; for example, [3, 7] gives "delete from shop_images where
        // shop_id in (?,?)", with 3 bound at 1 and 7 at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from shop_images where shop_id in (");
        StringUtil.appendPlaceholders(_stringBuilder, shopIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call instead of shared, because the number of placeholders
        // changes with the list size.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : shopIds) {
          // A null element binds SQL NULL, and shop_id IN (NULL) matches no row, so null ids
          // delete nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
