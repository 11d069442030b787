/*
 * Maintains the shop_category_xref links between shops and shop categories: a list of links is
 * upserted, and links are deleted per shop or all together. Each method follows the same pattern:
 * a non-suspending check, a shared compiled statement acquired and released in finally, and a
 * transaction that commits only on success. Rows hold just the two ids, so there is no date
 * conversion or null handling.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCategoryXRefDao_Impl implements ShopCategoryXRefDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Tries the INSERT for each link and falls back to the UPDATE when a unique constraint rejects
  // it.
  private final EntityUpsertionAdapter<ShopCategoryXRef> __upsertionAdapterOfShopCategoryXRef;

  public ShopCategoryXRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed on shop_id, so this removes every category link of one shop, not a single link.
        final String _query = "delete from shop_category_xref where shop_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from shop_category_xref";
        return _query;
      }
    };
    this.__upsertionAdapterOfShopCategoryXRef = new EntityUpsertionAdapter<ShopCategoryXRef>(new EntityInsertionAdapter<ShopCategoryXRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `shop_category_xref` (`shop_id`,`shop_category_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ShopCategoryXRef entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getShopCategoryId());
      }
    }, new EntityDeletionOrUpdateAdapter<ShopCategoryXRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The pair is both the new values and the WHERE key, so the update writes back the same
        // ids. A link that is already present is left as it is instead of failing the batch.
        return "UPDATE `shop_category_xref` SET `shop_id` = ?,`shop_category_id` = ? WHERE `shop_id` = ? AND `shop_category_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ShopCategoryXRef entity) {
        // Indexes 1 and 2 are the SET values and 3 and 4 are the WHERE key, all taken from the
        // same entity.
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getShopCategoryId());
        statement.bindLong(3, entity.getShopId());
        statement.bindLong(4, entity.getShopCategoryId());
      }
    });
  }

  @Override
  public void delete(final int shopId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, shopId);
    try {
      __db.beginTransaction();
      try {
        // Deletes all links of the shop; no matching rows changes nothing, and an exception skips
        // the commit so that endTransaction rolls back.
        _stmt.executeUpdateDelete();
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
        // Clears every link in the table with the same acquire, transaction and release steps as
        // delete.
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
  public void insert(final List<ShopCategoryXRef> shopCategories) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction, so a failing upsert discards the links written
    // before it; an empty list just commits nothing.
    __db.beginTransaction();
    try {
      __upsertionAdapterOfShopCategoryXRef.upsert(shopCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Links store only integer ids, so Room needs no type converters here.
    return Collections.emptyList();
  }
}
