/*
 * Reads and writes rows of the shop_category table through Room. deleteAll clears the table on the
 * calling thread, the two insert overloads upsert one or many ShopCategory rows from suspend
 * callers, and getAll returns a Flow that re-reads every row whenever the table changes. Each
 * ShopCategory is flattened into 13 columns: id, key, priority, is_selected, and three groups of
 * date, timezoneType and timezone for the created, updated and deleted DateData values. The insert
 * binder, the update binder and the cursor reader all rely on that column order, so a change to
 * one needs the same change in the others.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO implementation: every database access in this class goes through the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCategoryDao_Impl implements ShopCategoryDao {
  private final RoomDatabase __db;

  // Holds one compiled "delete from shop_category" statement; callers must pair each acquire with
  // a release so the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Combines an insert adapter with an update adapter so that a row with an existing id is updated
  // rather than rejected.
  private final EntityUpsertionAdapter<ShopCategory> __upsertionAdapterOfShopCategory;

  public ShopCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query text is supplied lazily through createQuery, so the statement is compiled only
    // when first acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_category";
        return _query;
      }
    };
    // Room's EntityUpsertionAdapter tries the INSERT first and, when it fails on a
    // unique-constraint conflict, runs the UPDATE built from the second adapter instead.
    this.__upsertionAdapterOfShopCategory = new EntityUpsertionAdapter<ShopCategory>(new EntityInsertionAdapter<ShopCategory>(__db) {
      @Override
      protected String createQuery() {
        // The 13 placeholders are filled by bind below in exactly this column order; adding a
        // column means adding it here, in bind, in the UPDATE and in getAll.
        return "INSERT INTO `shop_category` (`id`,`key`,`priority`,`is_selected`,`shop_category_created_at_date`,`shop_category_created_at_timezoneType`,`shop_category_created_at_timezone`,`shop_category_updated_at_date`,`shop_category_updated_at_timezoneType`,`shop_category_updated_at_timezone`,`shop_category_deleted_at_date`,`shop_category_deleted_at_timezoneType`,`shop_category_deleted_at_timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          final ShopCategory entity) {
        statement.bindLong(1, entity.getId());
        // A null key is stored as SQL NULL, and getAll turns that NULL back into a null key.
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindLong(3, entity.getPriority());
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back in getAll as
        // "not zero".
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // A null DateData writes NULL into all three of its columns. A DateData whose date,
        // timezoneType and timezone are all null also writes three NULLs, so on reading it comes
        // back as a null DateData, not as an empty object.
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(6);
          } else {
            // The nullable Integer timezoneType is unboxed only after the null check, so a missing
            // value is bound as NULL and does not throw.
            statement.bindLong(6, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
        }
        // Same three-column mapping as createdAt, applied to parameters 8 to 10.
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Same three-column mapping, applied to parameters 11 to 13.
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ShopCategory>(__db) {
      @Override
      protected String createQuery() {
        // Every column is rewritten, id included, and the 14th placeholder selects the row by its
        // current id, so the update changes the same row that the conflicting insert targeted.
        return "UPDATE `shop_category` SET `id` = ?,`key` = ?,`priority` = ?,`is_selected` = ?,`shop_category_created_at_date` = ?,`shop_category_created_at_timezoneType` = ?,`shop_category_created_at_timezone` = ?,`shop_category_updated_at_date` = ?,`shop_category_updated_at_timezoneType` = ?,`shop_category_updated_at_timezone` = ?,`shop_category_deleted_at_date` = ?,`shop_category_deleted_at_timezoneType` = ?,`shop_category_deleted_at_timezone` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          final ShopCategory entity) {
        // Parameters 1 to 13 are bound exactly as in the insert binder above; the two must stay
        // identical because they share the same column list.
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindLong(3, entity.getPriority());
        final int _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpCreatedAt.getDate());
          }
          if (_tmpCreatedAt.getTimezoneType() == null) {
            statement.bindNull(6);
          } else {
            statement.bindLong(6, _tmpCreatedAt.getTimezoneType());
          }
          if (_tmpCreatedAt.getTimezone() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpCreatedAt.getTimezone());
          }
        } else {
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpUpdatedAt.getDate());
          }
          if (_tmpUpdatedAt.getTimezoneType() == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpUpdatedAt.getTimezoneType());
          }
          if (_tmpUpdatedAt.getTimezone() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUpdatedAt.getTimezone());
          }
        } else {
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpDeletedAt.getDate());
          }
          if (_tmpDeletedAt.getTimezoneType() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpDeletedAt.getTimezoneType());
          }
          if (_tmpDeletedAt.getTimezone() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpDeletedAt.getTimezone());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The 14th parameter feeds the WHERE clause; it reuses the entity's id, so the SET of id
        // leaves it unchanged.
        statement.bindLong(14, entity.getId());
      }
    });
  }

  @Override
  public void deleteAll() {
    // deleteAll blocks the calling thread, and Room raises an error here if it is called from
    // inside a suspending transaction, where it could deadlock.
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the shared statement to the pool even if the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is discarded; an empty table simply deletes 0 rows.
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object insert(final ShopCategory shopCategoryName, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable on Room's transaction executor, so the
    // suspend caller does not block its own thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the insert and its possible fallback update a single
        // atomic change, and a thrown exception skips setTransactionSuccessful so endTransaction
        // rolls it back.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfShopCategory.upsert(shopCategoryName);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<ShopCategory> shopCategoryNames,
      final Continuation<? super Unit> $completion) {
    // Same flow as the single-item insert, but the whole list is upserted inside one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is upserted in list order. If one fails with an error other than a unique
          // conflict, the earlier rows are rolled back too. Two elements with the same id leave
          // the later one's values in the table.
          __upsertionAdapterOfShopCategory.upsert(shopCategoryNames);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ShopCategory>> getAll() {
    final String _sql = "select * from shop_category";
    // The query has no bind arguments, hence a size of 0; the acquired statement is reused for
    // every emission of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations should re-run the callable. The false
    // flag means each read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"shop_category"}, new Callable<List<ShopCategory>>() {
      @Override
      public List<ShopCategory> call() throws Exception {
        // The cursor is closed in the finally block after each read, whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query, not per row; a missing column throws
          // immediately instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfCreatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_date");
          final int _cursorIndexOfCreatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezoneType");
          final int _cursorIndexOfCreatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_created_at_timezone");
          final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_date");
          final int _cursorIndexOfUpdatedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezoneType");
          final int _cursorIndexOfUpdatedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_updated_at_timezone");
          final int _cursorIndexOfDeletedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_date");
          final int _cursorIndexOfDeletedAtTimezoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezoneType");
          final int _cursorIndexOfDeletedAtTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_category_deleted_at_timezone");
          // The list is pre-sized to the row count; an empty table yields an empty list, not null.
          final List<ShopCategory> _result = new ArrayList<ShopCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShopCategory _item;
            final int _tmpId;
            // The id is read as an int even though bind stores it as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Any non-zero stored value reads as true, not only 1.
            _tmpSelected = _tmp != 0;
            final DateData _tmpCreatedAt;
            // The DateData is null only when all three of its columns are NULL. For example, a row
            // with a date but NULL timezoneType and timezone yields DateData(date, null, null).
            if ((_cursor.isNull(_cursorIndexOfCreatedAtDate) && _cursor.isNull(_cursorIndexOfCreatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfCreatedAtTimezone))) {
              _tmpCreatedAt = null;
            } else {
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfCreatedAtDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfCreatedAtDate);
              }
              final Integer _tmpTimezoneType;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezoneType)) {
                _tmpTimezoneType = null;
              } else {
                // The timezone type is read only after the null check, because getInt would turn a
                // NULL into 0 and lose the difference between "no type" and type 0.
                _tmpTimezoneType = _cursor.getInt(_cursorIndexOfCreatedAtTimezoneType);
              }
              final String _tmpTimezone;
              if (_cursor.isNull(_cursorIndexOfCreatedAtTimezone)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getString(_cursorIndexOfCreatedAtTimezone);
              }
              _tmpCreatedAt = new DateData(_tmpDate,_tmpTimezoneType,_tmpTimezone);
            }
            final DateData _tmpUpdatedAt;
            // Same all-three-NULL rule as createdAt, applied to the updated columns.
            if ((_cursor.isNull(_cursorIndexOfUpdatedAtDate) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType) && _cursor.isNull(_cursorIndexOfUpdatedAtTimezone))) {
              _tmpUpdatedAt = null;
            } else {
              final String _tmpDate_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpDate_1 = null;
              } else {
                _tmpDate_1 = _cursor.getString(_cursorIndexOfUpdatedAtDate);
              }
              final Integer _tmpTimezoneType_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezoneType)) {
                _tmpTimezoneType_1 = null;
              } else {
                _tmpTimezoneType_1 = _cursor.getInt(_cursorIndexOfUpdatedAtTimezoneType);
              }
              final String _tmpTimezone_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtTimezone)) {
                _tmpTimezone_1 = null;
              } else {
                _tmpTimezone_1 = _cursor.getString(_cursorIndexOfUpdatedAtTimezone);
              }
              _tmpUpdatedAt = new DateData(_tmpDate_1,_tmpTimezoneType_1,_tmpTimezone_1);
            }
            final DateData _tmpDeletedAt;
            // Same all-three-NULL rule, applied to the deleted columns.
            if ((_cursor.isNull(_cursorIndexOfDeletedAtDate) && _cursor.isNull(_cursorIndexOfDeletedAtTimezoneType) && _cursor.isNull(_cursorIndexOfDeletedAtTimezone))) {
              _tmpDeletedAt = null;
            } else {
              final String _tmpDate_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtDate)) {
                _tmpDate_2 = null;
              } else {
                _tmpDate_2 = _cursor.getString(_cursorIndexOfDeletedAtDate);
              }
              final Integer _tmpTimezoneType_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezoneType)) {
                _tmpTimezoneType_2 = null;
              } else {
                _tmpTimezoneType_2 = _cursor.getInt(_cursorIndexOfDeletedAtTimezoneType);
              }
              final String _tmpTimezone_2;
              if (_cursor.isNull(_cursorIndexOfDeletedAtTimezone)) {
                _tmpTimezone_2 = null;
              } else {
                _tmpTimezone_2 = _cursor.getString(_cursorIndexOfDeletedAtTimezone);
              }
              _tmpDeletedAt = new DateData(_tmpDate_2,_tmpTimezoneType_2,_tmpTimezone_2);
            }
            // The constructor takes the selected flag last, after the three dates, although its
            // column comes fourth; the argument order follows the ShopCategory constructor, not
            // the table.
            _item = new ShopCategory(_tmpId,_tmpKey,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because the
      // Flow may run it again on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room calls this to learn which type converters the DAO needs; none are listed because the
  // DateData fields are mapped column by column above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
