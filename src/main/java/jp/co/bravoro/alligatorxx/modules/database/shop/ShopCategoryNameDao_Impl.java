/*
 * Stores shop_category_name rows through a Room database: save upserts a list of names, delete
 * removes every row of one shop category, and deleteAll clears the table. Each write runs in its
 * own transaction on the shared database, and both delete statements are compiled once and reused
 * through acquire and release. An upsert first tries the INSERT and, on a conflict, runs the
 * UPDATE keyed by id. Both statements bind the same seven columns in the same order and turn date
 * strings into milliseconds inside the SQL.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.DateData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCategoryNameDao_Impl implements ShopCategoryNameDao {
  // Database that all three statements run on; it also opens and ends the transaction around each
  // write.
  private final RoomDatabase __db;

  // Compiled once and shared; delete acquires it, binds the category id and releases it after the
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs the INSERT adapter with the UPDATE adapter below: upsert tries the insert, and when it
  // fails on a unique constraint it runs the update for that entity instead.
  private final EntityUpsertionAdapter<ShopCategoryName> __upsertionAdapterOfShopCategoryName;

  public ShopCategoryNameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_category_name where shop_category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_category_name";
        return _query;
      }
    };
    this.__upsertionAdapterOfShopCategoryName = new EntityUpsertionAdapter<ShopCategoryName>(new EntityInsertionAdapter<ShopCategoryName>(__db) {
      @Override
      public String createQuery() {
        // strftime('%s', ?) reads the bound text as a date-time and gives whole seconds since the
        // epoch, and times 1000 gives milliseconds; for example '1970-01-01 00:00:10' becomes 10
        // and is stored as 10000, while text SQLite cannot parse yields NULL.
        return "INSERT INTO `shop_category_name` (`id`,`shop_category_id`,`language_id`,`name`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,strftime('%s', ?) * 1000,strftime('%s', ?) * 1000,strftime('%s', ?) * 1000)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopCategoryName entity) {
        // The bind order must match the column list above: id, category, language and name, then
        // the three dates at positions 5 to 7.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopCategoryId());
        statement.bindLong(3, entity.getLanguageId());
        // Name is the only non-date column checked for null; a null name is stored as NULL.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // Each DateData is stored as one column: the SQL turns its date into epoch milliseconds,
        // read as UTC. A null DateData or date writes NULL.
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpCreatedAt.getDate());
          }
        } else {
          statement.bindNull(5);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpUpdatedAt.getDate());
          }
        } else {
          statement.bindNull(6);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDeletedAt.getDate());
          }
        } else {
          statement.bindNull(7);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ShopCategoryName>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on id, so id is bound twice, at position 1 and again at 8.
        return "UPDATE `shop_category_name` SET `id` = ?,`shop_category_id` = ?,`language_id` = ?,`name` = ?,`created_at` = strftime('%s', ?) * 1000,`updated_at` = strftime('%s', ?) * 1000,`deleted_at` = strftime('%s', ?) * 1000 WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopCategoryName entity) {
        // Positions 1 to 7 are bound exactly as in the insert, so an updated row ends up equal to
        // a freshly inserted one.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopCategoryId());
        statement.bindLong(3, entity.getLanguageId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        final DateData _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt != null) {
          if (_tmpCreatedAt.getDate() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpCreatedAt.getDate());
          }
        } else {
          statement.bindNull(5);
        }
        final DateData _tmpUpdatedAt = entity.getUpdatedAt();
        if (_tmpUpdatedAt != null) {
          if (_tmpUpdatedAt.getDate() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpUpdatedAt.getDate());
          }
        } else {
          statement.bindNull(6);
        }
        final DateData _tmpDeletedAt = entity.getDeletedAt();
        if (_tmpDeletedAt != null) {
          if (_tmpDeletedAt.getDate() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpDeletedAt.getDate());
          }
        } else {
          statement.bindNull(7);
        }
        // Position 8 feeds the WHERE clause. It must be the same id as position 1, so the update
        // hits the conflicting row.
        statement.bindLong(8, entity.getId());
      }
    });
  }

  @Override
  public void delete(final int shopCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Removes the names of this category in every language; an id with no rows deletes nothing and
    // raises no error.
    _stmt.bindLong(_argIndex, shopCategoryId);
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row with no WHERE clause; like delete, it runs in a transaction, so a
      // failure leaves the table whole.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void save(final List<ShopCategoryName> shopCategoryNames) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are upserted in one transaction, so a failure part way undoes the earlier
      // ones; an empty list commits with no change.
      __upsertionAdapterOfShopCategoryName.upsert(shopCategoryNames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because the SQL turns each DateData date into its column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
