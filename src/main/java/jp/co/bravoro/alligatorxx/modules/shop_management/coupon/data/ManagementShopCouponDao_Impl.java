/*
 * Stores and reads ManagementShopCoupon rows in the management_shop_coupons table of a Room
 * database. Writes go through one shared insert adapter that replaces any conflicting row. Reads
 * map each column back into a coupon by name. The four date fields pass through one
 * DateObject.TypeConverter in both directions. Suspending writes and paged reads run through
 * DBUtil.performSuspending, while get returns a Flow that re-queries whenever the table changes.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.coupon.data;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.coroutines.FlowUtil;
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

import kotlinx.coroutines.flow.Flow;

public final class ManagementShopCouponDao_Impl implements ManagementShopCouponDao {
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by the insert binding and every row reader. It turns a
   * DateObject into a nullable Long on write and back on read.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  /**
   * Built once in the constructor and reused by both insert overloads.
   */
  private final EntityInsertAdapter<ManagementShopCoupon> __insertAdapterOfManagementShopCoupon;

  public ManagementShopCouponDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfManagementShopCoupon = new EntityInsertAdapter<ManagementShopCoupon>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means a coupon that conflicts with an existing row replaces it instead of
        // failing. The column order here fixes the placeholder indexes used in bind.
        return "INSERT OR REPLACE INTO `management_shop_coupons` (`id`,`shop_id`,`name`,`termsOfUse`,`expires_at`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ManagementShopCoupon entity) {
        // Placeholders are 1-based: index 1 is id, 2 is shop_id, and so on up to 8 for deleted_at.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getShopId());
        // Name and terms of use may be null and are then stored as SQL NULL.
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
        // Each date is converted to a Long first. A null result from the converter is stored as
        // NULL.
        final Long _tmp = __typeConverter.from(entity.getExpiresAt());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_3);
        }
      }
    };
  }

  @Override
  public Object insert(final ManagementShopCoupon coupon,
      final Continuation<? super Unit> $completion) {
    // Runs as a write, not read-only, inside a transaction, and suspends the caller until the row
    // is written.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfManagementShopCoupon.insert(_connection, coupon);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insert(final List<ManagementShopCoupon> managementCoupons,
      final Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction, so if one row fails the earlier rows are
    // rolled back. An empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfManagementShopCoupon.insert(_connection, managementCoupons);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, ManagementShopCoupon> getPagingSource(final int shopId) {
    // Latest expiry comes first. SQLite orders NULL below every other value, so coupons without
    // expires_at come last.
    final String _sql = "select * from management_shop_coupons where shop_id = ? order by expires_at desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql, (_stmt) -> {
      _stmt.bindLong(1, shopId);
      return Unit.INSTANCE;
    });
    // The source watches management_shop_coupons and is invalidated whenever that table changes,
    // which makes the pager create a new source. Each page's query has LIMIT and OFFSET applied
    // before it reaches convertRows.
    return new LimitOffsetPagingSource<ManagementShopCoupon>(_rawStatement, __db, "management_shop_coupons") {
      @Override
      protected Object convertRows(final RoomRawQuery _limitOffsetQuery,
          final int _limit, final Continuation<? super List<? extends ManagementShopCoupon>> $completion) {
        // Page reads run read-only within a transaction.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          // The statement is prepared fresh for each page, so the shopId binding must be applied
          // to it again.
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are found by name once per page. A different column order does not matter,
            // but a missing column throws.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfShopId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_id");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfTermsOfUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "termsOfUse");
            final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_at");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final List<ManagementShopCoupon> _result = new ArrayList<ManagementShopCoupon>();
            while (_stmt.step()) {
              final int _tmpId;
              // The stored integer is read as a long and narrowed to int. A value beyond int
              // range, such as 2147483648, would wrap to -2147483648.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpShopId;
              _tmpShopId = (int) (_stmt.getLong(_columnIndexOfShopId));
              final String _tmpName;
              // Checked before reading, so a NULL column gives null rather than text.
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
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfExpiresAt)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfExpiresAt);
              }
              // For a NULL column the converter receives null. The DateObject it returns in that
              // case is up to DateObject.TypeConverter.
              final DateObject _tmpExpiresAt = __typeConverter.to(_tmp);
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              final DateObject _tmpCreatedAt = __typeConverter.to(_tmp_1);
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              final DateObject _tmpUpdatedAt = __typeConverter.to(_tmp_2);
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              final DateObject _tmpDeletedAt = __typeConverter.to(_tmp_3);
              _result.add(new ManagementShopCoupon(_tmpId, _tmpShopId, _tmpName, _tmpTermsOfUse, _tmpExpiresAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt));
            }
            return _result;
          } finally {
            // Closed in finally so the statement is released even if reading a row throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Flow<ManagementShopCoupon> get(final int couponId) {
    final String _sql = "select * from management_shop_coupons where id = ?";
    // Runs this query in a transaction and runs it again after every change to
    // management_shop_coupons, emitting each result.
    return FlowUtil.createFlow(__db, true, new String[] {"management_shop_coupons"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, couponId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfShopId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTermsOfUse = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "termsOfUse");
        final int _columnIndexOfExpiresAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expires_at");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
        final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
        final ManagementShopCoupon _result;
        // Only the first matching row is read. If nothing matches, the flow emits null.
        if (_stmt.step()) {
          final int _tmpId;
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
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpiresAt);
          }
          final DateObject _tmpExpiresAt = __typeConverter.to(_tmp);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt);
          }
          final DateObject _tmpCreatedAt = __typeConverter.to(_tmp_1);
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt);
          }
          final DateObject _tmpUpdatedAt = __typeConverter.to(_tmp_2);
          final Long _tmp_3;
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfDeletedAt);
          }
          final DateObject _tmpDeletedAt = __typeConverter.to(_tmp_3);
          _result = new ManagementShopCoupon(_tmpId, _tmpShopId, _tmpName, _tmpTermsOfUse, _tmpExpiresAt, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteByShopId(final int shopId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from management_shop_coupons where shop_id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shopId);
        // One step runs the delete. If no row has this shop_id, nothing changes and no error is
        // raised.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteByCouponId(final int couponId, final Continuation<? super Unit> $completion) {
    final String _sql = "delete from management_shop_coupons where id = ?";
    // Same pattern as deleteByShopId, but it matches on the coupon id.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, couponId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * No converter has to be supplied when the database is built, because this class creates its
   * DateObject converter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
