/*
 * Persists and reads `shop_category` rows through Room. The constructor prepares two reusable
 * statements: an insert-or-replace adapter and a bulk delete. The adapter flattens each
 * ShopCategory and its three DateData values (created, updated, deleted) into twelve bound
 * columns. The save overloads and deleteAll run those statements inside their own transactions.
 * getAll returns a LiveData that re-queries the whole table whenever Room reports `shop_category`
 * as changed, rebuilding each entity and its DateData groups from the cursor. Writing and reading
 * must agree on the column names and on storing each DateData as three nullable columns.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import jp.co.bravoro.alligatorxx.modules.database.DateData;

@SuppressWarnings("unchecked")
public final class ShopCategoryDao_Impl implements ShopCategoryDao {
  /**
   * Database that every statement and query here runs against, shared by all methods.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by both save overloads. Because it uses INSERT OR
   * REPLACE, a row that conflicts with an existing unique key replaces that row instead of
   * failing.
   */
  private final EntityInsertionAdapter<ShopCategory> __insertionAdapterOfShopCategory;

  /**
   * Shared delete statement; deleteAll borrows it with acquire and must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShopCategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfShopCategory = new EntityInsertionAdapter<ShopCategory>(__db) {
      @Override
      public String createQuery() {
        // The twelve columns listed here map by position to bind indexes 1 to 12 in bind below, so
        // adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `shop_category` (`id`,`key`,`priority`,`shop_category_created_at_date`,`shop_category_created_at_timezone_type`,`shop_category_created_at_timezone`,`shop_category_updated_at_date`,`shop_category_updated_at_timezone_type`,`shop_category_updated_at_timezone`,`shop_category_deleted_at_date`,`shop_category_deleted_at_timezone_type`,`shop_category_deleted_at_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        stmt.bindLong(3, value.getPriority());
        // A present DateData always binds its timezone type as a number. So even one with a null
        // date and a null timezone is stored with a non-null column and reads back as a non-null
        // DateData.
        final DateData _tmpCreatedAt = value.getCreatedAt();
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
          // An absent DateData binds all three slots as NULL, which is exactly the pattern getAll
          // treats as having no DateData.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final DateData _tmpUpdatedAt = value.getUpdatedAt();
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
        final DateData _tmpDeletedAt = value.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDeletedAt.getDate());
          }
          stmt.bindLong(11, _tmpDeletedAt.getTimezoneType());
          if (_tmpDeletedAt.getTimezone() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDeletedAt.getTimezone());
          }
        } else {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_category";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void save(final ShopCategory shopCategoryName) {
    // Room's guard against running this blocking write while a suspending transaction is in
    // progress.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfShopCategory.insert(shopCategoryName);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none are.
   */
  @Override
  public void save(final List<ShopCategory> shopCategoryNames) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfShopCategory.insert(shopCategoryNames);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  /**
   * Returns a LiveData whose callable re-runs the full-table select each time `shop_category` is
   * invalidated. The false argument means the read is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<ShopCategory>> getAll() {
    final String _sql = "select * from shop_category";
    // One query object is acquired per getAll call and reused by every re-run of the callable; it
    // is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"shop_category"}, false, new Callable<List<ShopCategory>>() {
      @Override
      public List<ShopCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name and throw if a column is missing, so a schema
          // rename fails loudly instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone_type");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone_type");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone_type");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
          final List<ShopCategory> _result = new ArrayList<ShopCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DateData _tmpCreatedAt;
            // A DateData is rebuilt unless all three of its columns are NULL. Example: date "x"
            // with NULL type and NULL timezone still yields a DateData, whose timezoneType is 0
            // because getInt on a NULL column returns 0.
            if (!(_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = new DateData();
              _tmpCreatedAt.setDate(_cursor.isNull(_cursorIndexOfCreatedAtDate) ? null : _cursor.getString(_cursorIndexOfCreatedAtDate));
              _tmpCreatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfCreatedAtTimezoneType));
              _tmpCreatedAt.setTimezone(_cursor.isNull(_cursorIndexOfCreatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfCreatedAtTimezone));
            }  else  {
              _tmpCreatedAt = null;
            }
            final DateData _tmpUpdatedAt;
            if (!(_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = new DateData();
              _tmpUpdatedAt.setDate(_cursor.isNull(_cursorIndexOfUpdatedAtDate) ? null : _cursor.getString(_cursorIndexOfUpdatedAtDate));
              _tmpUpdatedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType));
              _tmpUpdatedAt.setTimezone(_cursor.isNull(_cursorIndexOfUpdatedAtTimezone) ? null : _cursor.getString(_cursorIndexOfUpdatedAtTimezone));
            }  else  {
              _tmpUpdatedAt = null;
            }
            final DateData _tmpDeletedAt;
            if (!(_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
              _tmpDeletedAt = new DateData();
              _tmpDeletedAt.setDate(_cursor.isNull(_cursorIndexOfDeletedAtDate) ? null : _cursor.getString(_cursorIndexOfDeletedAtDate));
              _tmpDeletedAt.setTimezoneType(_cursor.getInt(_cursorIndexOfDeletedAtTimezoneType));
              _tmpDeletedAt.setTimezone(_cursor.isNull(_cursorIndexOfDeletedAtTimezone) ? null : _cursor.getString(_cursorIndexOfDeletedAtTimezone));
            }  else  {
              _tmpDeletedAt = null;
            }
            // A NULL key gives a null key, while id and priority are read as ints, so a NULL in
            // either of those becomes 0.
            final ShopCategory _item = new ShopCategory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmpKey);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            _item.setCreatedAt(_tmpCreatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            _result.add(_item);
          }
          // An empty table yields an empty list, not null.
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
   * Reports that this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
