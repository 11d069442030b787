/*
 * Stores a shop's coupons in the shop_coupons table through Room and reads them back. insert
 * writes a list of coupons, getPagingSource reads one shop's coupons page by page, and delete
 * removes all of that shop's rows. Every date column goes through the one DateObject.TypeConverter
 * held by the instance: a DateObject becomes a nullable Long when written, and a Long becomes a
 * DateObject when read. Each call runs through DBUtil.performSuspending as a suspend call. The
 * paging source watches shop_coupons, so an insert or delete on that table invalidates it and
 * makes it load again.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.data;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShopCouponDao_Impl implements ShopCouponDao {
  private final RoomDatabase __db;

  // The insert binder and the row reader share this converter, so the Long form a date is written
  // in always matches the form it is read back in.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final EntityInsertAdapter<ShopCoupon> __insertAdapterOfShopCoupon;

  public ShopCouponDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing, so storing
    // the same coupons again overwrites them.
    this.__insertAdapterOfShopCoupon = new EntityInsertAdapter<ShopCoupon>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shop_coupons` (`id`,`shop_id`,`name`,`termsOfUse`,`used`,`expires_at`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ShopCoupon entity) {
        // Placeholders are numbered from 1 and follow the column order in createQuery, so
        // reordering one side without the other puts values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopId());
        // name and termsOfUse may be null, and a null is stored as SQL NULL rather than as an
        // empty string.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getTermsOfUse() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTermsOfUse());
        }
        statement.bindLong(5, entity.getUsed());
        // A null from the converter becomes NULL in the column; placeholders 7 to 9 repeat this
        // pattern for the other dates.
        final Long _tmp = __typeConverter.from(entity.getExpiresAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
      }
    };
  }

  @Override
  public Object insert(final List<ShopCoupon> coupons,
      final Continuation<? super Unit> $completion) {
    // getClass() throws NullPointerException right away when the list is null, before any database
    // work is scheduled.
    coupons.getClass();
    // The flags (false, true) ask for a writable connection inside a transaction, so the whole
    // list is committed together and a failure part-way rolls back every row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShopCoupon.insert(_connection, coupons);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, ShopCoupon> getPagingSource(final int shopId) {
    // Puts coupons with the lower used value first, then the latest expiry first. For example, the
    // pairs (used, expires) (1,200), (0,100) and (0,200) come back as (0,200), (0,100), (1,200).
    // SQLite sorts NULL expires_at values last under desc.
    final String _sql = "select * from shop_coupons where shop_id = ? order by used asc, expires_at desc";
    // The shop id is bound through a function instead of being baked into the SQL, so
    // LimitOffsetPagingSource can wrap the query in its count and LIMIT/OFFSET forms and bind it
    // again. The "shop_coupons" argument names the table to watch for invalidation.
    return new LimitOffsetPagingSource<ShopCoupon>(new RoomRawQuery(_sql, _stmt -> {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, shopId);
      return kotlin.Unit.INSTANCE;
    }), __db, "shop_coupons") {
      @NonNull
      @Override
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends ShopCoupon>> $completion) {
        // The flags (true, true) run each page read in a read-only transaction, and the finished
        // list is returned to the paging source.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // The paged SQL still holds the shop_id placeholder, so the binding must be applied to
          // each new statement before stepping it.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are found by name, and the lookup throws if the result has no column of that
            // name, for example after a rename in the table.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfShopId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_id");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfTermsOfUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "termsOfUse");
            final int _columnIndexOfUsed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "used");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final List<ShopCoupon> _result = new ArrayList<ShopCoupon>();
            while (_stmt.step()) {
              final int _tmpId;
              // Integers are read as 64-bit values and narrowed to int with a cast.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpShopId;
              _tmpShopId = (int) (_stmt.getLong(_columnIndexOfShopId));
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final String _tmpTermsOfUse;
              if (_stmt.isNull(_columnIndexOfTermsOfUse)) {
                _tmpTermsOfUse = null;
              } else {
                _tmpTermsOfUse = _stmt.getText(_columnIndexOfTermsOfUse);
              }
              final int _tmpUsed;
              _tmpUsed = (int) (_stmt.getLong(_columnIndexOfUsed));
              final DateObject _tmpExpiresAt;
              final Long _tmp;
              // Checking isNull first keeps a NULL date from being read as 0, so the converter
              // receives null for it.
              if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfExpiresAt);
              }
              _tmpExpiresAt = __typeConverter.to(_tmp);
              final DateObject _tmpCreatedAt;
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __typeConverter.to(_tmp_1);
              final DateObject _tmpUpdatedAt;
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __typeConverter.to(_tmp_2);
              final DateObject _tmpDeletedAt;
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              _tmpDeletedAt = __typeConverter.to(_tmp_3);
              // Arguments follow the constructor's parameter order: id, shopId, name, termsOfUse,
              // used, then the four dates.
              final ShopCoupon _item = new ShopCoupon(_tmpId,_tmpShopId,_tmpName,_tmpTermsOfUse,_tmpUsed,_tmpExpiresAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally frees the statement even when reading a column throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object delete(final int shopId, final Continuation<? super Unit> $completion) {
    // Removes every row of the shop in one statement; a shop with no rows simply deletes nothing.
    final String _sql = "delete from shop_coupons where shop_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        // One step() runs the DELETE, which returns no rows, so its result is ignored.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns an empty list because this DAO builds its DateObject converter itself instead of
  // needing one supplied.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
