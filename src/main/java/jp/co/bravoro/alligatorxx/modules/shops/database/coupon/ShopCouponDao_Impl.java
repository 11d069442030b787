/*
 * Stores and reads shop coupon rows in the shop_coupons table of a Room database, turning each row
 * into a ShopCoupon built from five plain columns and four DateData values of three columns each.
 * Writes are suspending calls that run through CoroutinesRoom.execute inside an explicit
 * transaction. The three deletes reuse cached SharedSQLiteStatement objects, and both insert
 * methods go through one upsertion adapter that pairs an INSERT with an UPDATE keyed on id. Reads
 * come in three forms: Flows that re-run their query whenever shop_coupons changes, a suspending
 * count, and LimitOffsetPagingSource pages for one shop. Every reader finds columns by the same
 * names the write SQL uses, so a renamed column must change in both places.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.coupon;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements coupon data access over one RoomDatabase. Every field is set once in the constructor
 * and shared by all calls. The class keeps no per-call state apart from the statements it borrows
 * for a call and hands back afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCouponDao_Impl implements ShopCouponDao {
  // Database that every statement, transaction, query and paging source in this class runs
  // against. The beginTransaction, setTransactionSuccessful and endTransaction calls on it are
  // what let a write take effect only when it has fully succeeded.
  private final RoomDatabase __db;

  // Cached statement that clears the whole table. acquire hands out the compiled statement and
  // release must give it back, so the next deleteAll reuses it instead of compiling the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Cached delete of a single coupon by id. Its one placeholder is bound again on every
  // deleteByShopCouponId call, so a value left over from an earlier call is always overwritten
  // before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByShopCouponId;

  // Cached delete of every coupon that belongs to one shop, bound with the shop id in
  // deleteByShopId. A shop that has no coupons simply deletes zero rows and raises no error.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByShopId;

  // Upsert helper used by both insert methods. The library first tries the INSERT adapter, and if
  // that fails on a unique constraint it runs the UPDATE adapter for the same entity. Inserting a
  // coupon whose id already exists therefore replaces that row's columns instead of throwing.
  private final EntityUpsertionAdapter<ShopCoupon> __upsertionAdapterOfShopCoupon;

  // Builds every cached statement and both write adapters up front. None of them touches the
  // database until a method acquires or runs it, so building the DAO is cheap and does no I/O.
  public ShopCouponDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_coupons";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByShopCouponId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_coupons where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByShopId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_coupons where shop_id = ?";
        return _query;
      }
    };
    // Insert half of the upsert. Its column list fixes the bind index of every field: id 1,
    // shop_id 2, name 3, termsOfUse 4, used 5, then the expires, created, updated and deleted
    // dates at 6-8, 9-11, 12-14 and 15-17, each as date, timezoneType, timezone.
    this.__upsertionAdapterOfShopCoupon = new EntityUpsertionAdapter<ShopCoupon>(new EntityInsertionAdapter<ShopCoupon>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain INSERT with no conflict clause, so a duplicate key raises an error. The
        // upsertion adapter relies on exactly that error to switch to the UPDATE adapter below.
        return "INSERT INTO `shop_coupons` (`id`,`shop_id`,`name`,`termsOfUse`,`used`,`shop_coupon_expires_at_date`,`shop_coupon_expires_at_timezoneType`,`shop_coupon_expires_at_timezone`,`shop_coupon_created_at_date`,`shop_coupon_created_at_timezoneType`,`shop_coupon_created_at_timezone`,`shop_coupon_updated_at_date`,`shop_coupon_updated_at_timezoneType`,`shop_coupon_updated_at_timezone`,`shop_coupon_deleted_at_date`,`shop_coupon_deleted_at_timezoneType`,`shop_coupon_deleted_at_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShopCoupon entity) {
        // id, shop id and used come from int getters and are always bound. name and termsOfUse may
        // be null, so each gets bindNull when absent, because bindString cannot carry a null
        // value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getTermsOfUse() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTermsOfUse());
        }
        statement.bindLong(5, entity.getUsed());
        // Each DateData is flattened into three columns. A missing DateData binds all three as
        // NULL, while a present one binds each part on its own: DateData(date, null, null) stores
        // the date next to two NULLs. The Integer timezone type is unboxed and bound as a long.
        final DateData _tmpExpiresAt = entity.getExpiresAt();
        if (_tmpExpiresAt != null) {
          if (_tmpExpiresAt.getDate() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpExpiresAt.getDate());
          }
          if (_tmpExpiresAt.getTimezoneType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpExpiresAt.getTimezoneType());
          }
          if (_tmpExpiresAt.getTimezone() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpExpiresAt.getTimezone());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // Created date at indexes 9 to 11, using the same three-column pattern. Shifting any index
        // here would quietly write the value into the neighbouring column, because every one of
        // these columns accepts text or NULL.
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
        }
        // Updated date at indexes 12 to 14, bound exactly like the expiry date, with all three
        // NULL when the getter returns null.
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // Deleted date at indexes 15 to 17, the last group. Index 17 must stay the final
        // placeholder of the 17 in the INSERT.
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ShopCoupon>(__db) {
      // Update half of the upsert. It runs only after the insert has hit a conflict, and it
      // rewrites every column of the row whose id matches the entity.
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 17 columns, id included, and adds an eighteenth placeholder for the WHERE
        // clause. Both receive the entity's id, so the id column is rewritten with the value it
        // already holds and the row keeps its key.
        return "UPDATE `shop_coupons` SET `id` = ?,`shop_id` = ?,`name` = ?,`termsOfUse` = ?,`used` = ?,`shop_coupon_expires_at_date` = ?,`shop_coupon_expires_at_timezoneType` = ?,`shop_coupon_expires_at_timezone` = ?,`shop_coupon_created_at_date` = ?,`shop_coupon_created_at_timezoneType` = ?,`shop_coupon_created_at_timezone` = ?,`shop_coupon_updated_at_date` = ?,`shop_coupon_updated_at_timezoneType` = ?,`shop_coupon_updated_at_timezone` = ?,`shop_coupon_deleted_at_date` = ?,`shop_coupon_deleted_at_timezoneType` = ?,`shop_coupon_deleted_at_timezone` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShopCoupon entity) {
        // Indexes 1 to 17 are bound exactly as in the insert adapter, so the SET list lines up
        // with the same fields. Any change to one bind method must be repeated in the other, or
        // updates will put fields into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getTermsOfUse() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTermsOfUse());
        }
        statement.bindLong(5, entity.getUsed());
        final DateData _tmpExpiresAt = entity.getExpiresAt();
        if (_tmpExpiresAt != null) {
          if (_tmpExpiresAt.getDate() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpExpiresAt.getDate());
          }
          if (_tmpExpiresAt.getTimezoneType() == null) {
            statement.bindNull(7);
          } else {
            statement.bindLong(7, _tmpExpiresAt.getTimezoneType());
          }
          if (_tmpExpiresAt.getTimezone() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpExpiresAt.getTimezone());
          }
        } else {
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(16);
          } else {
            statement.bindLong(16, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // Index 18 feeds WHERE id = ?. If no row has this id the update changes nothing, which can
        // only happen here when the insert failed for some other unique column.
        statement.bindLong(18, entity.getId());
      }
    });
  }

  // Clears every coupon. The true flag tells CoroutinesRoom.execute that the callable does
  // transactional work. The callable still opens its own transaction, so the delete is committed
  // or rolled back as one step. Flows from getAll and getShopCoupon watch shop_coupons and
  // re-query after the change.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. It
        // therefore goes back to the cache even when beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // transaction back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the coupon with the given id. For id 42 it runs delete from shop_coupons where id =
  // 42. If no row has that id, the call finishes normally having deleted nothing.
  @Override
  public Object deleteByShopCouponId(final int shopCouponId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShopCouponId.acquire();
        int _argIndex = 1;
        // The id is bound before the try block. The int widens to the long that bindLong takes, so
        // zero and negative ids pass through unchanged and simply match no row unless one is
        // stored that way.
        _stmt.bindLong(_argIndex, shopCouponId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByShopCouponId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every coupon of one shop in a single transaction. Either all of that shop's rows are
  // deleted or, if the statement fails, none are.
  @Override
  public Object deleteByShopId(final int shopId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteByShopCouponId. Only the
        // bound value and the column it is compared with differ.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShopId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByShopId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves one coupon through the upsert adapter inside a transaction. A new id is inserted and an
  // existing id is updated in place, and the result is Unit either way.
  @Override
  public Object insert(final ShopCoupon shopCoupon,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter does the insert-then-update choice itself. This method only adds the
          // transaction and the coroutine dispatch around it.
          __upsertionAdapterOfShopCoupon.upsert(shopCoupon);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts a whole list in one transaction. If any element fails, the exception skips
  // setTransactionSuccessful and every row written earlier in the batch is rolled back. An empty
  // list commits an empty transaction and changes nothing.
  @Override
  public Object insert(final List<ShopCoupon> shopCoupons,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the same insert-or-update choice in list order. If the list
          // holds two coupons with the same id, the later one's columns win.
          __upsertionAdapterOfShopCoupon.upsert(shopCoupons);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Streams every coupon in the table. The query has no parameters, so the statement is acquired
  // with zero arguments. createFlow is told to watch shop_coupons, and each time that table
  // changes the callable runs again and the Flow emits a new list.
  @Override
  public Flow<List<ShopCoupon>> getAll() {
    final String _sql = "select * from shop_coupons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shop_coupons"}, new Callable<List<ShopCoupon>>() {
      @Override
      @NonNull
      public List<ShopCoupon> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // is closed in the finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of being assumed.
          // getColumnIndexOrThrow fails at once if the table lacks any of the 17 expected columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUse");
          final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
          final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_date");
          final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezoneType");
          final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezone");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_timezoneType");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_timezoneType");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_timezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_date");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_timezoneType");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_timezone");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShopCoupon _item;
            final int _tmpId;
            // id, shop id and used are read as plain ints, matching the int getters used when
            // binding. Only the text fields and the DateData parts are checked for NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            final String _tmpName;
            // Nullable text columns are tested with isNull before getString, so a stored NULL
            // comes back as a Java null.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTermsOfUse;
            if (_cursor.isNull(_cursorIndexOfTermsOfUse)) {
              _tmpTermsOfUse = null;
            } else {
              _tmpTermsOfUse = _cursor.getString(_cursorIndexOfTermsOfUse);
            }
            final int _tmpUsed;
            _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
            final DateData _tmpExpiresAt;
            // A DateData is rebuilt only when at least one of its three columns holds a value.
            // Writing a null DateData and writing DateData(null, null, null) both store three
            // NULLs, and both read back as a null field. A row where only the timezone is set
            // reads back as DateData(null, null, timezone).
            if (_cursor.isNull(_cursorIndexOfExpiresAtDate) && _cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && _cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
              _tmpExpiresAt = null;
            } else {
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfExpiresAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfExpiresAtDate);
              }
              // The timezone type is read into a boxed Integer, so a NULL column stays null
              // instead of turning into a number.
              final Integer _tmpTimezoneType;
              if (_cursor.isNull(_cursorIndexOfExpiresAtTimezoneType)) {
                _tmpTimezoneType = null;
              } else {
                _tmpTimezoneType = _cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfExpiresAtTimezone);
              }
              _tmpExpiresAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
            }
            // Created, updated and deleted dates follow the same all-NULL rule over their own
            // three columns. The _1, _2 and _3 suffixes only keep each group's locals apart.
            final DateData _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpCreatedAt = null;
            } else {
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              final Integer _tmpTimezoneType_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
                _tmpTimezoneType_1 = null;
              } else {
                _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              }
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
            }
            final DateData _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpUpdatedAt = null;
            } else {
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              final Integer _tmpTimezoneType_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
                _tmpTimezoneType_2 = null;
              } else {
                _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              }
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
            }
            final DateData _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpDeletedAt = null;
            } else {
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              final Integer _tmpTimezoneType_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
                _tmpTimezoneType_3 = null;
              } else {
                _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
              }
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
            }
            // Constructor arguments follow ShopCoupon's order: id, shop id, name, terms, used,
            // then the expires, created, updated and deleted dates. Swapping two DateData
            // arguments would compile and silently mix up the dates.
            _item = new ShopCoupon(_tmpId,_tmpShopId,_tmpName,_tmpTermsOfUse,_tmpUsed,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query is reused every time the Flow re-runs. It is returned to the pool only
      // when this callable is finalized, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams one coupon by id. Unlike getAll it asks createFlow for transactional work and wraps
  // the read in its own transaction. When no row matches, the Flow emits null, and a later insert
  // of that id leads to a new emission with the coupon.
  @Override
  public Flow<ShopCoupon> getShopCoupon(final int shopCouponId) {
    final String _sql = "select * from shop_coupons where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is created. Every re-run of the callable reuses this
    // binding, so the Flow always follows the same id.
    _statement.bindLong(_argIndex, shopCouponId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"shop_coupons"}, new Callable<ShopCoupon>() {
      @Override
      @Nullable
      public ShopCoupon call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfUse");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_date");
            final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezoneType");
            final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezone");
            final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_date");
            final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_timezoneType");
            final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_at_timezone");
            final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_date");
            final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_timezoneType");
            final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_at_timezone");
            final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_date");
            final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_timezoneType");
            final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_at_timezone");
            final ShopCoupon _result;
            // Only the first row is mapped. Any further rows sharing the same id would be ignored.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpShopId;
              _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpTermsOfUse;
              if (_cursor.isNull(_cursorIndexOfTermsOfUse)) {
                _tmpTermsOfUse = null;
              } else {
                _tmpTermsOfUse = _cursor.getString(_cursorIndexOfTermsOfUse);
              }
              final int _tmpUsed;
              _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
              final DateData _tmpExpiresAt;
              if (_cursor.isNull(_cursorIndexOfExpiresAtDate) && _cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && _cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
                _tmpExpiresAt = null;
              } else {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfExpiresAtDate)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfExpiresAtDate);
                }
                final Integer _tmpTimezoneType;
                if (_cursor.isNull(_cursorIndexOfExpiresAtTimezoneType)) {
                  _tmpTimezoneType = null;
                } else {
                  _tmpTimezoneType = _cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
                }
                final String _tmpTimezone;
                if (_cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
                  _tmpTimezone = null;
                } else {
                  _tmpTimezone = _cursor.getString(_cursorIndexOfExpiresAtTimezone);
                }
                _tmpExpiresAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
              }
              final DateData _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpCreatedAt = null;
              } else {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfCreatedAtDate);
                }
                final Integer _tmpTimezoneType_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
                  _tmpTimezoneType_1 = null;
                } else {
                  _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
                }
                final String _tmpTimezone_1;
                if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                  _tmpTimezone_1 = null;
                } else {
                  _tmpTimezone_1 = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
                }
                _tmpCreatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
              }
              final DateData _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpUpdatedAt = null;
              } else {
                final String _tmpDate_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                  _tmpDate_2 = null;
                } else {
                  _tmpDate_2 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
                }
                final Integer _tmpTimezoneType_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
                  _tmpTimezoneType_2 = null;
                } else {
                  _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
                }
                final String _tmpTimezone_2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                  _tmpTimezone_2 = null;
                } else {
                  _tmpTimezone_2 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
                }
                _tmpUpdatedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
              }
              final DateData _tmpDeletedAt;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpDeletedAt = null;
              } else {
                final String _tmpDate_3;
                if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                  _tmpDate_3 = null;
                } else {
                  _tmpDate_3 = _cursor.getString(_cursorIndexOfDeletedAtDate);
                }
                final Integer _tmpTimezoneType_3;
                if (_cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
                  _tmpTimezoneType_3 = null;
                } else {
                  _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
                }
                final String _tmpTimezone_3;
                if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                  _tmpTimezone_3 = null;
                } else {
                  _tmpTimezone_3 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
                }
                _tmpDeletedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
              }
              _result = new ShopCoupon(_tmpId,_tmpShopId,_tmpName,_tmpTermsOfUse,_tmpUsed,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
            } else {
              // No matching row gives null, which the collector receives as a null value from the
              // Flow.
              _result = null;
            }
            // Success is marked only after the row has been fully read. The inner finally closes
            // the cursor first, and the outer finally then ends the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the coupons of one shop as a suspending call. count(*) returns exactly one row even
  // when nothing matches, so a shop with no coupons yields 0. The isNull check and the moveToFirst
  // fallback turn an empty or NULL result into null rather than failing.
  @Override
  public Object getShopCouponCountByShopId(final int shopId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from shop_coupons where shop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a plain read. The callable opens no transaction of its own,
    // unlike getShopCoupon.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this statement is used only once. It is released right after
          // the cursor closes, in the same finally block.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages one shop's coupons through LIMIT and OFFSET queries built from this statement. Rows with
  // a smaller used value come first, and within equal used values the larger expiry date text
  // comes first. For example, the order is used 0 with date B, used 0 with date A, then used 1
  // rows, when B sorts after A. SQLite places NULL dates last under desc.
  @Override
  public PagingSource<Integer, ShopCoupon> getShopCouponPagingSource(final int shopId) {
    final String _sql = "select * from shop_coupons where shop_id = ? order by used asc, shop_coupon_expires_at_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    // The paging source watches shop_coupons and is invalidated when that table changes, so the
    // pager then loads a new source. convertRows only maps the cursor for each page; it does not
    // close it.
    return new LimitOffsetPagingSource<ShopCoupon>(_statement, __db, "shop_coupons") {
      @Override
      @NonNull
      protected List<ShopCoupon> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(cursor, "termsOfUse");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(cursor, "used");
        final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_date");
        final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezoneType");
        final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone");
        final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_date");
        final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_timezoneType");
        final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_timezone");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_date");
        final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_timezoneType");
        final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_timezone");
        final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_date");
        final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_timezoneType");
        final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_timezone");
        // Each cursor holds one page of rows, so the list is sized to that page. An empty page
        // gives an empty list.
        final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ShopCoupon _item;
          final int _tmpId;
          // Row mapping matches getAll, including the rule that a DateData is null only when all
          // three of its columns are NULL.
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpShopId;
          _tmpShopId = cursor.getInt(_cursorIndexOfShopId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpTermsOfUse;
          if (cursor.isNull(_cursorIndexOfTermsOfUse)) {
            _tmpTermsOfUse = null;
          } else {
            _tmpTermsOfUse = cursor.getString(_cursorIndexOfTermsOfUse);
          }
          final int _tmpUsed;
          _tmpUsed = cursor.getInt(_cursorIndexOfUsed);
          final DateData _tmpExpiresAt;
          if (cursor.isNull(_cursorIndexOfExpiresAtDate) && cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
            _tmpExpiresAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfExpiresAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfExpiresAtDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfExpiresAtTimezone);
            }
            _tmpExpiresAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAtDate) && cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
            _tmpCreatedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfCreatedAtDate);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfCreatedAtTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          final DateData _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate) && cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
            _tmpUpdatedAt = null;
          } else {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfUpdatedAtDate);
            }
            final Integer _tmpTimezoneType_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
            }
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfUpdatedAtTimezone);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          }
          final DateData _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAtDate) && cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
            _tmpDeletedAt = null;
          } else {
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtDate)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDeletedAtDate);
            }
            final Integer _tmpTimezoneType_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
              _tmpTimezoneType_3 = null;
            } else {
              _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
            }
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfDeletedAtTimezone);
            }
            _tmpDeletedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
          }
          _item = new ShopCoupon(_tmpId,_tmpShopId,_tmpName,_tmpTermsOfUse,_tmpUsed,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Same paging as getShopCouponPagingSource, but sorted only by expiry date text in descending
  // order. Used and unused coupons are mixed together, and rows with equal dates come back in
  // whatever order SQLite produces.
  @Override
  public PagingSource<Integer, ShopCoupon> getManagementShopCouponPagingSource(final int shopId) {
    final String _sql = "select * from shop_coupons where shop_id = ? order by shop_coupon_expires_at_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shopId);
    return new LimitOffsetPagingSource<ShopCoupon>(_statement, __db, "shop_coupons") {
      @Override
      @NonNull
      protected List<ShopCoupon> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(cursor, "termsOfUse");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(cursor, "used");
        final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_date");
        final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezoneType");
        final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone");
        final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_date");
        final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_timezoneType");
        final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_at_timezone");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_date");
        final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_timezoneType");
        final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_at_timezone");
        final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_date");
        final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_timezoneType");
        final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_at_timezone");
        // Each page is mapped into a fresh list the size of that page, with the same column lookup
        // as the other readers.
        final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(cursor.getCount());
        while (cursor.moveToNext()) {
          final ShopCoupon _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpShopId;
          _tmpShopId = cursor.getInt(_cursorIndexOfShopId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpTermsOfUse;
          if (cursor.isNull(_cursorIndexOfTermsOfUse)) {
            _tmpTermsOfUse = null;
          } else {
            _tmpTermsOfUse = cursor.getString(_cursorIndexOfTermsOfUse);
          }
          final int _tmpUsed;
          _tmpUsed = cursor.getInt(_cursorIndexOfUsed);
          final DateData _tmpExpiresAt;
          if (cursor.isNull(_cursorIndexOfExpiresAtDate) && cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
            _tmpExpiresAt = null;
          } else {
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfExpiresAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfExpiresAtDate);
            }
            final Integer _tmpTimezoneType;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezoneType)) {
              _tmpTimezoneType = null;
            } else {
              _tmpTimezoneType = cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
            }
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfExpiresAtTimezone);
            }
            _tmpExpiresAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
          }
          final DateData _tmpCreatedAt;
          if (cursor.isNull(_cursorIndexOfCreatedAtDate) && cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
            _tmpCreatedAt = null;
          } else {
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfCreatedAtDate);
            }
            final Integer _tmpTimezoneType_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
              _tmpTimezoneType_1 = null;
            } else {
              _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
            }
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfCreatedAtTimezone);
            }
            _tmpCreatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
          }
          final DateData _tmpUpdatedAt;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate) && cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
            _tmpUpdatedAt = null;
          } else {
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfUpdatedAtDate);
            }
            final Integer _tmpTimezoneType_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
              _tmpTimezoneType_2 = null;
            } else {
              _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
            }
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfUpdatedAtTimezone);
            }
            _tmpUpdatedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
          }
          final DateData _tmpDeletedAt;
          if (cursor.isNull(_cursorIndexOfDeletedAtDate) && cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
            _tmpDeletedAt = null;
          } else {
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtDate)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDeletedAtDate);
            }
            final Integer _tmpTimezoneType_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
              _tmpTimezoneType_3 = null;
            } else {
              _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
            }
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfDeletedAtTimezone);
            }
            _tmpDeletedAt = new DateData(_tmpDate_3,_tmpTimezoneType_3,_tmpTimezone_3);
          }
          // The same nine-argument ShopCoupon construction as the other readers, so a change to
          // ShopCoupon's constructor must be made in all four mapping blocks.
          _item = new ShopCoupon(_tmpId,_tmpShopId,_tmpName,_tmpTermsOfUse,_tmpUsed,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Lists the type converter classes this DAO depends on. It returns an empty list because every
  // column maps directly to an int, an Integer or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
