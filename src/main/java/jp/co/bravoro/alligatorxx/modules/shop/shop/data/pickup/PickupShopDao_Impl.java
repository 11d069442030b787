/*
 * Stores pickup shop rows in pickup_shops and reads them back one page at a time. Writes go
 * through two paths: a single insert adapter, whose bind step fills eleven placeholders from a
 * PickupShop, and a bare DELETE. Each write runs as a writable transaction, so a failed batch
 * leaves the table as it was. Reads go through a LimitOffsetPagingSource that calls convertRows
 * for one window of rows at a time and rebuilds each PickupShop column by column. The one
 * __typeConverter is used both ways, from() when binding and to() when reading, so saved and
 * loaded dates share one mapping.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup;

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

/**
 * Room access to pickup_shops. Date columns are stored as nullable Long values through
 * DateObject.TypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PickupShopDao_Impl implements PickupShopDao {
  // Shared by the insert binding and the paging reader; it is created here, not handed in by the
  // database.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; its SQL and its bind order have
  // to change together.
  private final EntityInsertAdapter<PickupShop> __insertAdapterOfPickupShop;

  public PickupShopDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPickupShop = new EntityInsertAdapter<PickupShop>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while any other id, such as 7, is written as
        // given. With OR REPLACE, a row that clashes on a unique key is replaced rather than
        // failing the statement. Placeholders 1 to 11 follow the column list, and bind fills them
        // in that same order.
        return "INSERT OR REPLACE INTO `pickup_shops` (`id`,`pickup_id`,`shop_id`,`name`,`file_name`,`description`,`created_at`,`updated_at`,`deleted_at`,`started_at`,`ended_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final PickupShop entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPickupId());
        statement.bindLong(3, entity.getShopId());
        // A null text field binds NULL instead of calling bindText, so a missing name is stored as
        // SQL NULL.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getFileName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        // A null result from from() binds NULL; otherwise the Long is unboxed for bindLong.
        final Long _tmp = __typeConverter.from(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __typeConverter.from(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_1);
        }
        final Long _tmp_2 = __typeConverter.from(entity.getDeletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = __typeConverter.from(entity.getStartedAt());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        final Long _tmp_4 = __typeConverter.from(entity.getEndedAt());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
      }
    };
  }

  @Override
  public Object insert(final List<PickupShop> pickupShops,
      final Continuation<? super Unit> $completion) {
    // The whole list goes in one writable transaction, and an empty list writes nothing. Within
    // one list, a later entity with the same key replaces an earlier one.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPickupShop.insert(_connection, pickupShops);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "DELETE FROM pickup_shops";
    // With no WHERE clause, every row goes, and an empty table is left unchanged. The statement is
    // closed in finally even if step throws.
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

  @Override
  @NonNull
  public PagingSource<Integer, PickupShop> getPagingSource() {
    final String _sql = "SELECT * FROM pickup_shops";
    final RoomRawQuery _rawStmt = new RoomRawQuery(_sql);
    // The table name is what the source watches: any change to pickup_shops, such as insert or
    // deleteAll, invalidates it, and the pager then asks for a fresh source. The query has no
    // ORDER BY, so it does not fix the row order across pages.
    return new LimitOffsetPagingSource<PickupShop>(_rawStmt, __db, "pickup_shops") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery, final int itemCount,
          @NonNull final Continuation<? super List<? extends PickupShop>> continuation) {
        // Runs as read-only work outside a transaction. limitOffsetQuery is the base query with
        // LIMIT and OFFSET added, and its binding function fills in those values; for example, a
        // page of 20 at offset 40 reads rows 41 to 60.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column positions are looked up by name once per page, not once per row. A missing
            // column throws here, before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfPickupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pickup_id");
            final int _columnIndexOfShopId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shop_id");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_at");
            final int _columnIndexOfDeletedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted_at");
            final int _columnIndexOfStartedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "started_at");
            final int _columnIndexOfEndedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ended_at");
            final List<PickupShop> _result = new ArrayList<PickupShop>();
            while (_stmt.step()) {
              final PickupShop _item;
              final int _tmpId;
              // Integer columns come back as long and are narrowed to int, so only values inside
              // the int range come back unchanged.
              _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
              final int _tmpPickupId;
              _tmpPickupId = (int) (_stmt.getLong(_columnIndexOfPickupId));
              final int _tmpShopId;
              _tmpShopId = (int) (_stmt.getLong(_columnIndexOfShopId));
              final String _tmpName;
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName);
              }
              final String _tmpFileName;
              if (_stmt.isNull(_columnIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _stmt.getText(_columnIndexOfFileName);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final DateObject _tmpCreatedAt;
              final Long _tmp;
              // isNull is checked before getLong because getLong on a NULL column gives 0, which
              // would hand the converter 0 instead of null.
              if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfCreatedAt);
              }
              _tmpCreatedAt = __typeConverter.to(_tmp);
              final DateObject _tmpUpdatedAt;
              final Long _tmp_1;
              if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __typeConverter.to(_tmp_1);
              final DateObject _tmpDeletedAt;
              final Long _tmp_2;
              if (_stmt.isNull(_columnIndexOfDeletedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfDeletedAt);
              }
              _tmpDeletedAt = __typeConverter.to(_tmp_2);
              final DateObject _tmpStartedAt;
              final Long _tmp_3;
              if (_stmt.isNull(_columnIndexOfStartedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfStartedAt);
              }
              _tmpStartedAt = __typeConverter.to(_tmp_3);
              final DateObject _tmpEndedAt;
              final Long _tmp_4;
              if (_stmt.isNull(_columnIndexOfEndedAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _stmt.getLong(_columnIndexOfEndedAt);
              }
              _tmpEndedAt = __typeConverter.to(_tmp_4);
              // Arguments follow the constructor's parameter order, so adding or moving a field
              // means changing both this call and bind.
              _item = new PickupShop(_tmpId,_tmpPickupId,_tmpShopId,_tmpName,_tmpFileName,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpStartedAt,_tmpEndedAt);
              _result.add(_item);
            }
            // A page with no rows returns an empty list, not null.
            return _result;
          } finally {
            _stmt.close();
          }
        }, continuation);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because no converter has to be supplied to the database for this DAO.
    return Collections.emptyList();
  }
}
