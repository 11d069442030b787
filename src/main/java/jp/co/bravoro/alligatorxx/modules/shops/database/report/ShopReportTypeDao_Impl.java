/*
 * Stores and reads shop report types in the shop_report_types table through Room, each row holding
 * an integer id and nullable name and key strings. The constructor builds a shared delete
 * statement and an upsertion adapter that pairs an INSERT with an UPDATE keyed on id. Both insert
 * methods pass entities through that adapter inside a transaction run as a coroutine, while
 * deleteAll blocks the caller. getPagingSource pages rows in id order and rebuilds ShopReportType
 * objects from the cursor, and writes to the table invalidate its pages.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.report;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopReportTypeDao_Impl implements ShopReportTypeDao {
  // Database that every statement and transaction here runs against, and the one the paging source
  // watches for table changes.
  private final RoomDatabase db;

  // Compiled once and reused. Each call acquires it and must release it, so two callers never bind
  // the same statement at once.
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  // Pairs the insert and update adapters below, so an entity whose id already exists updates that
  // row instead of adding a second one.
  private final EntityUpsertionAdapter<ShopReportType> upsertionAdapterOfShopReportType;

  public ShopReportTypeDao_Impl(final RoomDatabase __db) {
    this.db = __db;
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_report_types";
        return _query;
      }
    };
    this.upsertionAdapterOfShopReportType = new EntityUpsertionAdapter<ShopReportType>(new EntityInsertionAdapter<ShopReportType>(__db) {
      @Override
      protected String createQuery() {
        // There is no conflict clause, so a duplicate id makes this INSERT fail, and the upsertion
        // adapter then falls back to the UPDATE.
        return "INSERT INTO `shop_report_types` (`id`,`name`,`key`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ShopReportType entity) {
        statement.bindLong(1, entity.getId());
        // Name and key may be null, and binding NULL explicitly keeps them null in the row instead
        // of passing null to bindString.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKey());
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ShopReportType>(__db) {
      @Override
      protected String createQuery() {
        // The fourth placeholder is the WHERE id. The matched row is the one with the entity's id,
        // and setting id to that same value leaves the key unchanged.
        return "UPDATE `shop_report_types` SET `id` = ?,`name` = ?,`key` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ShopReportType entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKey());
        }
        statement.bindLong(4, entity.getId());
      }
    });
  }

  @Override
  public void deleteAll() {
    // Throws if called inside a suspending Room transaction, because this method blocks the
    // calling thread until the delete finishes.
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement becomes reusable even when the
      // transaction throws.
      preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object insert(final List<ShopReportType> shopReportTypes,
      final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the block as a transaction. The returned Object is the Kotlin
    // suspend result, not a value for the caller to use.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list, so a failure on any entity rolls back the ones
        // before it. An empty list commits without changes.
        db.beginTransaction();
        try {
          upsertionAdapterOfShopReportType.upsert(shopReportTypes);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ShopReportType shopReportType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same path as the list overload, applied to one entity: inserted if its id is new,
          // otherwise updated.
          upsertionAdapterOfShopReportType.upsert(shopReportType);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, ShopReportType> getPagingSource() {
    final String _sql = "select * from shop_report_types order by id asc";
    // The query has no bind arguments, so it is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource adds LIMIT and OFFSET per load and invalidates itself when
    // shop_report_types changes. Ordering by id keeps offsets stable, so a load of 20 at offset 20
    // returns the 21st to 40th rows by id.
    return new LimitOffsetPagingSource<ShopReportType>(_statement, db, "shop_report_types") {
      @Override
      protected List<ShopReportType> convertRows(final Cursor cursor) {
        // Column positions are looked up once per page rather than once per row. A missing column
        // throws here instead of yielding wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        final List<ShopReportType> _result = new ArrayList<ShopReportType>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ShopReportType _item;
          final int _tmpId;
          // Read as an int, although writes bind it with bindLong.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          // NULL columns stay null in the entity and are not read through getString.
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpKey;
          if (cursor.isNull(_cursorIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = cursor.getString(_cursorIndexOfKey);
          }
          _item = new ShopReportType(_tmpId,_tmpName,_tmpKey);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // The entity uses only plain int and string columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
