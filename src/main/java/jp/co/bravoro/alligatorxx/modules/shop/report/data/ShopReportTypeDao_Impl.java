/*
 * Room data access for the shop_report_types table, built on a RoomDatabase and an insert adapter.
 * insert writes a list of report types using insert-or-replace. deleteAll clears the table. Both
 * run as suspending writes through DBUtil.performSuspending. get returns a Flow that re-runs the
 * id-ordered select whenever the table is marked changed, and it maps each row to a
 * ShopReportType. Calling deleteAll and then insert replaces the whole set, and get's flow then
 * emits the new rows.
 */
package jp.co.bravoro.alligatorxx.modules.shop.report.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ShopReportTypeDao_Impl implements ShopReportTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ShopReportType> __insertAdapterOfShopReportType;

  public ShopReportTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShopReportType = new EntityInsertAdapter<ShopReportType>() {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique constraint
        // replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `shop_report_types` (`id`,`name`,`key`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ShopReportType entity) {
        // Placeholders are 1-based and follow the column list: id, name, key. A null name or key
        // binds SQL NULL instead of text.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getKey());
        }
      }
    };
  }

  @Override
  public Object insert(final List<ShopReportType> reportTypes,
      final Continuation<? super Unit> $completion) {
    // The false and true arguments mark this as a write, not read-only, run inside a transaction.
    // The whole list is therefore written together or not at all.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShopReportType.insert(_connection, reportTypes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<ShopReportType>> get() {
    final String _sql = "select * from shop_report_types order by id asc";
    // The true flag runs the query in a transaction. Naming shop_report_types makes the flow query
    // again after any change to that table.
    return FlowUtil.createFlow(__db, true, new String[] {"shop_report_types"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final List<ShopReportType> _result = new ArrayList<ShopReportType>();
        while (_stmt.step()) {
          final ShopReportType _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int for the ShopReportType constructor.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfKey)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfKey);
          }
          _item = new ShopReportType(_tmpId,_tmpName,_tmpKey);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from shop_report_types";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the delete; no rows are read back.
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
