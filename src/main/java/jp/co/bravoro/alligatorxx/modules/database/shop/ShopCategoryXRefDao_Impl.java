/*
 * Keeps the shop_category_xref link table of shop id and shop category id pairs in a Room
 * database. save upserts a list of pairs inside one transaction, and deleteAll empties the table
 * inside another, reusing one compiled delete statement. The UPDATE used on conflict writes back
 * the same two values it matches on, so saving a pair that already exists leaves its row as it
 * was.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCategoryXRefDao_Impl implements ShopCategoryXRefDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Inserts each pair, and on a unique-constraint conflict falls back to the UPDATE below for that
  // pair.
  private final EntityUpsertionAdapter<ShopCategoryXRef> __upsertionAdapterOfShopCategoryXRef;

  public ShopCategoryXRefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from shop_category_xref";
        return _query;
      }
    };
    this.__upsertionAdapterOfShopCategoryXRef = new EntityUpsertionAdapter<ShopCategoryXRef>(new EntityInsertionAdapter<ShopCategoryXRef>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `shop_category_xref` (`shop_id`,`shop_category_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopCategoryXRef entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getShopCategoryId());
      }
    }, new EntityDeletionOrUpdateAdapter<ShopCategoryXRef>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `shop_category_xref` SET `shop_id` = ?,`shop_category_id` = ? WHERE `shop_id` = ? AND `shop_category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ShopCategoryXRef entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getShopCategoryId());
        // Positions 3 and 4 repeat positions 1 and 2 for the WHERE clause; binding different ids
        // here would move a matched pair to new values.
        statement.bindLong(3, entity.getShopId());
        statement.bindLong(4, entity.getShopCategoryId());
      }
    });
  }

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

  @Override
  public void save(final List<ShopCategoryXRef> shopCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; an empty list commits with no change.
      __upsertionAdapterOfShopCategoryXRef.upsert(shopCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Both columns are bound directly as numbers, so Room needs no type converters here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
