/*
 * Maintains the links between shops and shop categories as (shop_id, shop_category_id) rows.
 * insert writes a list of pairs in one transaction. delete drops all links of one shop, and
 * deleteAll empties the table. insert never removes existing pairs, so replacing a shop's
 * categories takes delete(shopId) before insert.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.category;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagementShopCategoryXRefDao_Impl implements ManagementShopCategoryXRefDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ManagementShopCategoryXRef> __insertAdapterOfManagementShopCategoryXRef;

  public ManagementShopCategoryXRefDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfManagementShopCategoryXRef = new EntityInsertAdapter<ManagementShopCategoryXRef>() {
      @Override
      protected String createQuery() {
        // A row that collides on a unique key replaces the stored row instead of making the insert
        // fail.
        return "INSERT OR REPLACE INTO `management_shop_category_xref` (`shop_id`,`shop_category_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ManagementShopCategoryXRef entity) {
        statement.bindLong(1, entity.getShopId());
        statement.bindLong(2, entity.getShopCategoryId());
      }
    };
  }

  @Override
  public Object insert(final List<ManagementShopCategoryXRef> shopCategoryXRefs,
      final Continuation<? super Unit> $completion) {
    // All pairs are written in one write transaction, so a failure on any pair leaves none of them
    // stored.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfManagementShopCategoryXRef.insert(_connection, shopCategoryXRefs);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int shopId, final Continuation<? super Unit> $completion) {
    // shopId fills the single placeholder; a shop with no links deletes nothing and returns
    // normally.
    final String _sql = "DELETE FROM management_shop_category_xref WHERE shop_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every link for every shop in one statement.
    final String _sql = "DELETE FROM management_shop_category_xref";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
