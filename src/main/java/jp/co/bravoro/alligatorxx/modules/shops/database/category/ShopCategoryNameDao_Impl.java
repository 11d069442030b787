/*
 * Writes and removes shop_category_name rows through Room: a list of names is upserted, and rows
 * are deleted by category or all at once. Each public method first checks it is not inside a
 * suspending transaction, then runs its SQL in its own transaction, which commits only when the
 * statement succeeds. The two delete statements are built once and shared, so each call acquires
 * one and releases it in a finally block. The upsertion adapter pairs an INSERT with an UPDATE
 * keyed on id. Both write every column and turn each date string into epoch milliseconds inside
 * SQLite.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.category;

import androidx.annotation.NonNull;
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
  // Database that every statement and transaction here runs against; the shared statements and
  // adapters are bound to it at construction.
  private final RoomDatabase __db;

  // Shared compiled delete-by-category statement; each acquire must be paired with a release so
  // the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Room runs the INSERT below for each entity and, when a unique constraint rejects it, runs the
  // UPDATE instead.
  private final EntityUpsertionAdapter<ShopCategoryName> __upsertionAdapterOfShopCategoryName;

  public ShopCategoryNameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_category_name where shop_category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_category_name";
        return _query;
      }
    };
    this.__upsertionAdapterOfShopCategoryName = new EntityUpsertionAdapter<ShopCategoryName>(new EntityInsertionAdapter<ShopCategoryName>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // strftime('%s', ?) gives whole seconds since the epoch as text, and multiplying yields an
        // integer: '1970-01-02 00:00:00' gives 86400, stored as 86400000. A string SQLite cannot
        // parse gives NULL, so the column ends up NULL.
        return "INSERT INTO `shop_category_name` (`id`,`shop_category_id`,`language_id`,`name`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,strftime('%s', ?) * 1000,strftime('%s', ?) * 1000,strftime('%s', ?) * 1000)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ShopCategoryName entity) {
        // Indexes 1 to 7 follow the column order of the INSERT above, so changing the column list
        // means changing these binds too.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopCategoryId());
        statement.bindLong(3, entity.getLanguageId());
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
      @NonNull
      protected String createQuery() {
        // Sets every column to the entity's values on the row whose id matches, so an upsert of an
        // existing id replaces the whole row, with dates derived the same way as on insert.
        return "UPDATE `shop_category_name` SET `id` = ?,`shop_category_id` = ?,`language_id` = ?,`name` = ?,`created_at` = strftime('%s', ?) * 1000,`updated_at` = strftime('%s', ?) * 1000,`deleted_at` = strftime('%s', ?) * 1000 WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ShopCategoryName entity) {
        // Binds indexes 1 to 7 exactly as the insert adapter does, so both paths store the same
        // values.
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
        // Index 8 is the WHERE id = ? parameter. It takes the same id as index 1.
        statement.bindLong(8, entity.getId());
      }
    });
  }

  @Override
  public void delete(final int shopCategoryId) {
    // Checks that the call is not made from inside a suspending transaction before the blocking
    // work begins.
    __db.assertNotSuspendingTransaction();
    // Gets the shared statement, or a fresh one if it is already in use; the outer finally
    // releases it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, shopCategoryId);
    try {
      __db.beginTransaction();
      try {
        // Removes every name of the given category; a category with no names simply changes no
        // rows.
        _stmt.executeUpdateDelete();
        // Marking success before endTransaction commits the delete; if executeUpdateDelete throws,
        // this step is skipped and endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Empties the table with no WHERE clause, using the same transaction and release pattern
        // as delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final List<ShopCategoryName> shopCategoryNames) {
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list: if any upsert throws, endTransaction rolls back the
    // rows written earlier in the list, so none of them are kept.
    __db.beginTransaction();
    try {
      // Despite the method name, rows with an existing id are updated rather than rejected. An
      // empty list writes nothing and still commits.
      __upsertionAdapterOfShopCategoryName.upsert(shopCategoryNames);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because the SQL turns each DateData date into its column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
