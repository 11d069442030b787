/*
 * Stores and reads coupon rows in the shop_coupons SQLite table through Room, flattening each
 * ShopCoupon and its four DateData timestamps into seventeen columns and rebuilding them on the
 * way back. The write methods (the two saves, deleteAll and delete) run synchronously on the
 * caller's thread, each inside its own transaction. Reads come back either as a LiveData list that
 * Room re-queries when shop_coupons changes, or as PagingSource pages in one of two sort orders.
 * The insert binder and the three cursor-reading loops must agree with the table on every column
 * name, and all of them work through the RoomDatabase given to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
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

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, so new code added here
 * gets no compiler warnings of either kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCouponDao_Impl implements ShopCouponDao {
  // Database used by every method: it opens and ends transactions, runs the queries, and tracks
  // table changes for the LiveData and paging reads.
  private final RoomDatabase __db;

  // Turns a ShopCoupon into one INSERT OR REPLACE row; both save overloads use it, so any change
  // to the column list must also be made in the bind method below.
  private final EntityInsertionAdapter<ShopCoupon> __insertionAdapterOfShopCoupon;

  // Reusable statement that wipes the whole table; it is acquired and released around each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with a single id parameter that removes one coupon; delete binds the id
  // into it on every call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the insert adapter and both delete statements once, so later calls only bind values and
  // execute. The database must be open and must hold shop_coupons with the column names spelled
  // exactly as in these strings.
  public ShopCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShopCoupon = new EntityInsertionAdapter<ShopCoupon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is removed and replaced
        // by the new one instead of raising an error. The seventeen placeholders are numbered from
        // 1 in the order of the column list, and bind() depends on that order.
        return "INSERT OR REPLACE INTO `shop_coupons` (`id`,`shop_id`,`name`,`terms_of_use`,`used`,`shop_coupon_expires_at_date`,`shop_coupon_expires_at_timezone_type`,`shop_coupon_expires_at_timezone`,`shop_coupon_created_atdate`,`shop_coupon_created_attimezone_type`,`shop_coupon_created_attimezone`,`shop_coupon_updated_atdate`,`shop_coupon_updated_attimezone_type`,`shop_coupon_updated_attimezone`,`shop_coupon_deleted_atdate`,`shop_coupon_deleted_attimezone_type`,`shop_coupon_deleted_attimezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCoupon value) {
        // Id and shop id are bound as longs without a null check, so neither can ever be written
        // as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getShopId());
        // Null text fields become SQL NULL, and the read loops turn NULL back into null, so a null
        // name survives a save and reload.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTermsOfUse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTermsOfUse());
        }
        // Used is stored as a plain integer; the first paging source sorts on it ascending, so a
        // value of 0 lists ahead of 1.
        stmt.bindLong(5, value.getUsed());
        // An expiry DateData fills columns 6 to 8 (date, timezone type, timezone). A null DateData
        // writes NULL to all three, and that is the exact pattern the readers test for when they
        // rebuild the field as null.
        final DateData _tmpExpiresAt = value.getExpiresAt();
        if (_tmpExpiresAt != null) {
          if (_tmpExpiresAt.getDate() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpExpiresAt.getDate());
          }
          // Timezone type is a primitive number with no null check, so a non-null DateData always
          // writes a value here, even when its date and timezone are both null.
          stmt.bindLong(7, _tmpExpiresAt.getTimezoneType());
          if (_tmpExpiresAt.getTimezone() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpExpiresAt.getTimezone());
          }
        } else {
          // Binding all three NULLs matters: with a NULL in every column of the group, a reload
          // gives back a null expiresAt, not an empty DateData.
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The created group uses columns 9 to 11, and its names read created_atdate,
        // created_attimezone_type and created_attimezone, with no underscore after "at", unlike
        // the expires group. Every such name string in this class must match the table exactly as
        // written.
        final DateData _tmpCreatedAt = value.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpCreatedAt.getDate());
          }
          stmt.bindLong(10, _tmpCreatedAt.getTimezoneType());
          if (_tmpCreatedAt.getTimezone() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpCreatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // The updated timestamp fills columns 12 to 14 by the same rules: NULL for a null part,
        // all three NULL for a null DateData.
        final DateData _tmpUpdatedAt = value.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUpdatedAt.getDate());
          }
          stmt.bindLong(13, _tmpUpdatedAt.getTimezoneType());
          if (_tmpUpdatedAt.getTimezone() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUpdatedAt.getTimezone());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The deleted timestamp fills the last three columns, 15 to 17. It is only stored here;
        // nothing in this class filters rows on it.
        final DateData _tmpDeletedAt = value.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDeletedAt.getDate());
          }
          stmt.bindLong(16, _tmpDeletedAt.getTimezoneType());
          if (_tmpDeletedAt.getTimezone() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpDeletedAt.getTimezone());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Has no WHERE clause, so running it empties the entire table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_coupons";
        return _query;
      }
    };
    // The single placeholder is bound with the coupon id; if no row has that id, the statement
    // changes nothing and raises no error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_coupons where id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one coupon. The assertion rejects calls made inside a suspending Room
  // transaction on this thread. The transaction is marked successful only when the insert returns
  // without throwing, so endTransaction in finally either commits it or rolls it back.
  @Override
  public void save(final ShopCoupon shopCoupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopCoupon.insert(shopCoupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every coupon in the list is written in one transaction: if any row throws, none of them are
  // kept. An empty list writes nothing and commits an empty transaction.
  @Override
  public void save(final List<ShopCoupon> shopCoupons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShopCoupon.insert(shopCoupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in finally, after
  // endTransaction, so it goes back for reuse even when the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Removes the coupon whose id matches. The id is bound before the transaction starts, and the
  // release in finally lets the next call reuse the same statement.
  @Override
  public void delete(final int shopCouponId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, shopCouponId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns a LiveData that runs the query when it becomes active and runs it again each time
  // Room's invalidation tracker reports a write to shop_coupons. No ORDER BY is given, so the list
  // comes back in whatever order SQLite returns the rows.
  @Override
  public LiveData<List<ShopCoupon>> getAll() {
    final String _sql = "select * from shop_coupons";
    // Zero is the number of bound arguments; this statement object stays alive for as long as the
    // LiveData callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the refresh query does not run in a transaction, and the table array
    // names the only table whose changes trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"shop_coupons"}, false, new Callable<List<ShopCoupon>>() {
      @Override
      public List<ShopCoupon> call() throws Exception {
        // Runs the query with no cancellation signal; the cursor is closed in the finally below,
        // even if building a coupon throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row. A missing
          // column throws straight away instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_use");
          final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
          final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_date");
          final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezone_type");
          final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_expires_at_timezone");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_atdate");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_attimezone_type");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_created_attimezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_atdate");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_attimezone_type");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_updated_attimezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_atdate");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_attimezone_type");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_coupon_deleted_attimezone");
          // The list is sized to the row count up front; with zero rows the loop is skipped and an
          // empty list is returned.
          final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopCoupon _item;
            final DateData _tmpExpiresAt;
            // A DateData is built unless all three of its columns are NULL. For example, a NULL
            // date, a timezone type of 0 and a NULL timezone still give a DateData with a null
            // date and a type of 0; only NULL, NULL, NULL gives null.
            if (! (_cursor.isNull(_cursorIndexOfExpiresAtDate) && _cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && _cursor.isNull(_cursorIndexOfExpiresAtTimezone))) {
              _tmpExpiresAt = new DateData();
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfExpiresAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfExpiresAtDate);
              }
              _tmpExpiresAt.setDate(_tmpDate);
              final int _tmpTimezoneType;
              // Timezone type is read with getInt and no NULL check, since it goes into a
              // primitive int field.
              _tmpTimezoneType = _cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
              _tmpExpiresAt.setTimezoneType(_tmpTimezoneType);
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfExpiresAtTimezone);
              }
              _tmpExpiresAt.setTimezone(_tmpTimezone);
            } else {
              _tmpExpiresAt = null;
            }
            final DateData _tmpCreatedAt;
            // The created timestamp uses the same all-NULL test on its own three columns, read by
            // the names without an underscore.
            if (! (_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = new DateData();
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              _tmpCreatedAt.setDate(_tmpDate_1);
              final int _tmpTimezoneType_1;
              _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              _tmpCreatedAt.setTimezoneType(_tmpTimezoneType_1);
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt.setTimezone(_tmpTimezone_1);
            } else {
              _tmpCreatedAt = null;
            }
            final DateData _tmpUpdatedAt;
            // The updated timestamp follows the same rule, so a DateData written with only a
            // timezone type set comes back non-null.
            if (! (_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = new DateData();
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              _tmpUpdatedAt.setDate(_tmpDate_2);
              final int _tmpTimezoneType_2;
              _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_2);
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt.setTimezone(_tmpTimezone_2);
            } else {
              _tmpUpdatedAt = null;
            }
            final DateData _tmpDeletedAt;
            // The deleted timestamp follows the same rule; coupons with a non-null deletedAt are
            // still included in the list.
            if (! (_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
              _tmpDeletedAt = new DateData();
              final String _tmpDate_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmpDate_3 = null;
              } else {
                _tmpDate_3 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              _tmpDeletedAt.setDate(_tmpDate_3);
              final int _tmpTimezoneType_3;
              _tmpTimezoneType_3 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
              _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_3);
              final String _tmpTimezone_3;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpTimezone_3 = null;
              } else {
                _tmpTimezone_3 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt.setTimezone(_tmpTimezone_3);
            } else {
              _tmpDeletedAt = null;
            }
            // The coupon is created only after its four timestamps are built, then each scalar
            // column is copied in through a setter.
            _item = new ShopCoupon();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpTermsOfUse;
            // A NULL terms-of-use column becomes a null string instead of an empty one, matching
            // how bind() stores a null.
            if (_cursor.isNull(_cursorIndexOfTermsOfUse)) {
              _tmpTermsOfUse = null;
            } else {
              _tmpTermsOfUse = _cursor.getString(_cursorIndexOfTermsOfUse);
            }
            _item.setTermsOfUse(_tmpTermsOfUse);
            final int _tmpUsed;
            _tmpUsed = _cursor.getInt(_cursorIndexOfUsed);
            _item.setUsed(_tmpUsed);
            // The four timestamps are set last; each may be null, following the all-NULL test
            // above.
            _item.setExpiresAt(_tmpExpiresAt);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            _result.add(_item);
          }
          // The finally closes the cursor after the list is returned, and also if any getter
          // throws partway through.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is released only when this callable is finalized, so the statement
      // lives as long as the LiveData that owns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through coupons with unused-looking rows first: used ascending (0 before 1), then expiry
  // date string descending. SQLite compares these stored strings as text. A NULL expiry date sorts
  // after all dates within the same used value, because SQLite treats NULL as the smallest value.
  @Override
  public PagingSource<Integer, ShopCoupon> getShopCouponPagingSource() {
    final String _sql = "select * from shop_coupons order by used asc, shop_coupon_expires_at_date desc";
    // The statement carries no arguments; the paging source adds the LIMIT and OFFSET for each
    // page itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming shop_coupons lets the paging source invalidate itself when that table is written, so
    // a save or delete makes the pager reload.
    return new LimitOffsetPagingSource<ShopCoupon>(_statement, __db, "shop_coupons") {
      @Override
      protected List<ShopCoupon> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(cursor, "terms_of_use");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(cursor, "used");
        final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_date");
        final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone_type");
        final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone");
        final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_atdate");
        final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_attimezone_type");
        final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_attimezone");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_atdate");
        final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_attimezone_type");
        final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_attimezone");
        final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_atdate");
        final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_attimezone_type");
        final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_attimezone");
        // The list capacity is the size of the page, not the size of the table.
        final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ShopCoupon _item;
          final DateData _tmpExpiresAt;
          // A DateData is null only when its date, type and timezone columns are all NULL, the
          // same rule used by getAll.
          if (! (cursor.isNull(_cursorIndexOfExpiresAtDate) && cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && cursor.isNull(_cursorIndexOfExpiresAtTimezone))) {
            _tmpExpiresAt = new DateData();
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfExpiresAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfExpiresAtDate);
            }
            _tmpExpiresAt.setDate(_tmpDate);
            final int _tmpTimezoneType;
            // The type column is read as an int with no NULL check, because the DateData setter
            // takes a primitive.
            _tmpTimezoneType = cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
            _tmpExpiresAt.setTimezoneType(_tmpTimezoneType);
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfExpiresAtTimezone);
            }
            _tmpExpiresAt.setTimezone(_tmpTimezone);
          } else {
            _tmpExpiresAt = null;
          }
          final DateData _tmpCreatedAt;
          // The created group is looked up by its underscore-less column names; a mismatch would
          // have thrown during the index lookups above.
          if (! (cursor.isNull(_cursorIndexOfCreatedAtDate) && cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
            _tmpCreatedAt = new DateData();
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfCreatedAtDate);
            }
            _tmpCreatedAt.setDate(_tmpDate_1);
            final int _tmpTimezoneType_1;
            _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
            _tmpCreatedAt.setTimezoneType(_tmpTimezoneType_1);
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfCreatedAtTimezone);
            }
            _tmpCreatedAt.setTimezone(_tmpTimezone_1);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          // The updated group is handled the same way: null only when all three of its columns are
          // NULL.
          if (! (cursor.isNull(_cursorIndexOfUpdatedAtDate) && cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
            _tmpUpdatedAt = new DateData();
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfUpdatedAtDate);
            }
            _tmpUpdatedAt.setDate(_tmpDate_2);
            final int _tmpTimezoneType_2;
            _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
            _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_2);
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfUpdatedAtTimezone);
            }
            _tmpUpdatedAt.setTimezone(_tmpTimezone_2);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          // The deleted group is handled the same way; soft-deleted coupons still appear in these
          // pages.
          if (! (cursor.isNull(_cursorIndexOfDeletedAtDate) && cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
            _tmpDeletedAt = new DateData();
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtDate)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDeletedAtDate);
            }
            _tmpDeletedAt.setDate(_tmpDate_3);
            final int _tmpTimezoneType_3;
            _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
            _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_3);
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfDeletedAtTimezone);
            }
            _tmpDeletedAt.setTimezone(_tmpTimezone_3);
          } else {
            _tmpDeletedAt = null;
          }
          // Scalar fields are copied after the embedded objects; id, shop id and used are read as
          // ints.
          _item = new ShopCoupon();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpShopId;
          _tmpShopId = cursor.getInt(_cursorIndexOfShopId);
          _item.setShopId(_tmpShopId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpTermsOfUse;
          if (cursor.isNull(_cursorIndexOfTermsOfUse)) {
            _tmpTermsOfUse = null;
          } else {
            _tmpTermsOfUse = cursor.getString(_cursorIndexOfTermsOfUse);
          }
          _item.setTermsOfUse(_tmpTermsOfUse);
          final int _tmpUsed;
          _tmpUsed = cursor.getInt(_cursorIndexOfUsed);
          _item.setUsed(_tmpUsed);
          // The four timestamps, some of which may be null, are attached before the coupon is
          // added to the page.
          _item.setExpiresAt(_tmpExpiresAt);
          _item.setCreatedAt(_tmpCreatedAt);
          _item.setUpdatedAt(_tmpUpdatedAt);
          _item.setDeletedAt(_tmpDeletedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Orders only by expiry date string descending, so used and unused coupons are mixed together.
  // Rows with a NULL expiry date come last. Otherwise it is built the same way as
  // getShopCouponPagingSource and is also invalidated by writes to shop_coupons.
  @Override
  public PagingSource<Integer, ShopCoupon> getManageShopCouponPagingSource() {
    final String _sql = "select * from shop_coupons order by shop_coupon_expires_at_date desc";
    // No arguments are bound; limit and offset are added per page by the paging source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<ShopCoupon>(_statement, __db, "shop_coupons") {
      @Override
      protected List<ShopCoupon> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(cursor, "shop_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfTermsOfUse = CursorUtil.getColumnIndexOrThrow(cursor, "terms_of_use");
        final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(cursor, "used");
        final int _cursorIndexOfExpiresAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_date");
        final int _cursorIndexOfExpiresAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone_type");
        final int _cursorIndexOfExpiresAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_expires_at_timezone");
        final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_atdate");
        final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_attimezone_type");
        final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_created_attimezone");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_atdate");
        final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_attimezone_type");
        final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_updated_attimezone");
        final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_atdate");
        final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_attimezone_type");
        final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "shop_coupon_deleted_attimezone");
        final List<ShopCoupon> _result = new ArrayList<ShopCoupon>(cursor.getCount());
        while(cursor.moveToNext()) {
          final ShopCoupon _item;
          final DateData _tmpExpiresAt;
          // Expiry is rebuilt as null only if all three of its columns are NULL.
          if (! (cursor.isNull(_cursorIndexOfExpiresAtDate) && cursor.isNull(_cursorIndexOfExpiresAtTimezoneType) && cursor.isNull(_cursorIndexOfExpiresAtTimezone))) {
            _tmpExpiresAt = new DateData();
            final String _tmpDate;
            if (cursor.isNull(_cursorIndexOfExpiresAtDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = cursor.getString(_cursorIndexOfExpiresAtDate);
            }
            _tmpExpiresAt.setDate(_tmpDate);
            final int _tmpTimezoneType;
            _tmpTimezoneType = cursor.getInt(_cursorIndexOfExpiresAtTimezoneType);
            _tmpExpiresAt.setTimezoneType(_tmpTimezoneType);
            final String _tmpTimezone;
            if (cursor.isNull(_cursorIndexOfExpiresAtTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = cursor.getString(_cursorIndexOfExpiresAtTimezone);
            }
            _tmpExpiresAt.setTimezone(_tmpTimezone);
          } else {
            _tmpExpiresAt = null;
          }
          final DateData _tmpCreatedAt;
          // The created timestamp uses the same all-NULL test.
          if (! (cursor.isNull(_cursorIndexOfCreatedAtDate) && cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
            _tmpCreatedAt = new DateData();
            final String _tmpDate_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtDate)) {
              _tmpDate_1 = null;
            } else {
              _tmpDate_1 = cursor.getString(_cursorIndexOfCreatedAtDate);
            }
            _tmpCreatedAt.setDate(_tmpDate_1);
            final int _tmpTimezoneType_1;
            _tmpTimezoneType_1 = cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
            _tmpCreatedAt.setTimezoneType(_tmpTimezoneType_1);
            final String _tmpTimezone_1;
            if (cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
              _tmpTimezone_1 = null;
            } else {
              _tmpTimezone_1 = cursor.getString(_cursorIndexOfCreatedAtTimezone);
            }
            _tmpCreatedAt.setTimezone(_tmpTimezone_1);
          } else {
            _tmpCreatedAt = null;
          }
          final DateData _tmpUpdatedAt;
          // The updated timestamp uses the same all-NULL test.
          if (! (cursor.isNull(_cursorIndexOfUpdatedAtDate) && cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
            _tmpUpdatedAt = new DateData();
            final String _tmpDate_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
              _tmpDate_2 = null;
            } else {
              _tmpDate_2 = cursor.getString(_cursorIndexOfUpdatedAtDate);
            }
            _tmpUpdatedAt.setDate(_tmpDate_2);
            final int _tmpTimezoneType_2;
            _tmpTimezoneType_2 = cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
            _tmpUpdatedAt.setTimezoneType(_tmpTimezoneType_2);
            final String _tmpTimezone_2;
            if (cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
              _tmpTimezone_2 = null;
            } else {
              _tmpTimezone_2 = cursor.getString(_cursorIndexOfUpdatedAtTimezone);
            }
            _tmpUpdatedAt.setTimezone(_tmpTimezone_2);
          } else {
            _tmpUpdatedAt = null;
          }
          final DateData _tmpDeletedAt;
          // The deleted timestamp uses the same all-NULL test; rows with a deleted time set are
          // not filtered out.
          if (! (cursor.isNull(_cursorIndexOfDeletedAtDate) && cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
            _tmpDeletedAt = new DateData();
            final String _tmpDate_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtDate)) {
              _tmpDate_3 = null;
            } else {
              _tmpDate_3 = cursor.getString(_cursorIndexOfDeletedAtDate);
            }
            _tmpDeletedAt.setDate(_tmpDate_3);
            final int _tmpTimezoneType_3;
            _tmpTimezoneType_3 = cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
            _tmpDeletedAt.setTimezoneType(_tmpTimezoneType_3);
            final String _tmpTimezone_3;
            if (cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
              _tmpTimezone_3 = null;
            } else {
              _tmpTimezone_3 = cursor.getString(_cursorIndexOfDeletedAtTimezone);
            }
            _tmpDeletedAt.setTimezone(_tmpTimezone_3);
          } else {
            _tmpDeletedAt = null;
          }
          // The coupon is filled from the scalar columns in the same order as in the other
          // readers.
          _item = new ShopCoupon();
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final int _tmpShopId;
          _tmpShopId = cursor.getInt(_cursorIndexOfShopId);
          _item.setShopId(_tmpShopId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpTermsOfUse;
          if (cursor.isNull(_cursorIndexOfTermsOfUse)) {
            _tmpTermsOfUse = null;
          } else {
            _tmpTermsOfUse = cursor.getString(_cursorIndexOfTermsOfUse);
          }
          _item.setTermsOfUse(_tmpTermsOfUse);
          final int _tmpUsed;
          _tmpUsed = cursor.getInt(_cursorIndexOfUsed);
          _item.setUsed(_tmpUsed);
          // Timestamps are attached last, then the coupon joins the page in cursor order.
          _item.setExpiresAt(_tmpExpiresAt);
          _item.setCreatedAt(_tmpCreatedAt);
          _item.setUpdatedAt(_tmpUpdatedAt);
          _item.setDeletedAt(_tmpDeletedAt);
          _result.add(_item);
        }
        // An empty page gives an empty list, not null.
        return _result;
      }
    };
  }

  // Returns an empty list because every column is read and written directly as a string or
  // integer, with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
