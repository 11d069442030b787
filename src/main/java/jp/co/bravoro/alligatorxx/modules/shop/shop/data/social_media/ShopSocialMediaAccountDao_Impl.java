/*
 * Writes and clears social media account rows for shops in shop_social_media_accounts. The
 * constructor builds one insert adapter, whose bind step fills six placeholders from an account
 * and turns the two dates into nullable Longs through __typeConverter. insert writes a list
 * through that adapter. delete removes the rows of one shop and deleteAll removes all rows; each
 * uses a prepared statement that is closed in finally.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.social_media;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for shop_social_media_accounts. Every method runs through
 * DBUtil.performSuspending as a writable transaction (read-only false, in-transaction true), so a
 * failure rolls back that call's writes.
 */
public final class ShopSocialMediaAccountDao_Impl implements ShopSocialMediaAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ShopSocialMediaAccount> __insertAdapterOfShopSocialMediaAccount;

  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public ShopSocialMediaAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShopSocialMediaAccount = new EntityInsertAdapter<ShopSocialMediaAccount>() {
      @Override
      protected String createQuery() {
        // Unlike a nullif insert, an id of 0 is written here as 0. With OR REPLACE, a second row
        // with the same key replaces the first. bind fills placeholders 1 to 6 in column order.
        return "INSERT OR REPLACE INTO `shop_social_media_accounts` (`id`,`shop_id`,`social_media_id`,`account_identifier`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ShopSocialMediaAccount entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopId());
        statement.bindLong(3, entity.getSocialMediaId());
        if (entity.getAccountIdentifier() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAccountIdentifier());
        }
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insert(final List<ShopSocialMediaAccount> socialMediaAccounts,
      final Continuation<? super Unit> $completion) {
    // The whole list goes in one transaction, and an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShopSocialMediaAccount.insert(_connection, socialMediaAccounts);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int shopId, final Continuation<? super Unit> $completion) {
    // Removes every account row of one shop; for example, shopId 3 clears all rows with shop_id 3,
    // and no match is not an error. This call and insert are separate transactions, so a delete
    // followed by an insert is not atomic as a pair.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from shop_social_media_accounts where shop_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, shopId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // There is no shop filter here, so every row in the table goes.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from shop_social_media_accounts";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
