/*
 * Stores and reads HowlingReportType rows in the howling_report_types table through Room, mapping
 * the id, name and key columns to and from the entity. Writes use a shared insert adapter or a
 * plain DELETE, each run through DBUtil.performSuspending as a non-read-only call inside a
 * transaction. Reads come in two forms: a LimitOffsetPagingSource that loads id-ordered pages and
 * invalidates itself when the table changes, and a Flow that emits the whole id-ordered list again
 * after each change to the table. Both read paths build entities with the same column-by-name
 * mapping, so a schema change must be reflected in both.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_report.data;

import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HowlingReportDao_Impl implements HowlingReportDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertTypes call; it prepares the INSERT OR
  // REPLACE statement and binds each entity to it.
  private final EntityInsertAdapter<HowlingReportType> __insertAdapterOfHowlingReportType;

  public HowlingReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHowlingReportType = new EntityInsertAdapter<HowlingReportType>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final HowlingReportType entity) {
        // Placeholder indices 1 to 3 must follow the column order in createQuery; a null name or
        // key is stored as SQL NULL rather than failing.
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

      @NonNull
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary key or unique
        // constraint replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `howling_report_types` (`id`,`name`,`key`) VALUES (?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertTypes(final List<HowlingReportType> reportTypes,
      final Continuation<? super Unit> $completion) {
    // The arguments false and true ask for a writable connection inside a transaction, so the
    // whole list is written together or not at all; an empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfHowlingReportType.insert(_connection, reportTypes);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, HowlingReportType> getTypes() {
    final String _sql = "SELECT * FROM howling_report_types order by id asc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // Room wraps this query with LIMIT and OFFSET for each page and watches howling_report_types
    // so the source is invalidated on change; the id ordering keeps page boundaries consistent
    // between loads.
    return new LimitOffsetPagingSource<HowlingReportType>(_rawStatement, __db, "howling_report_types") {
      @Override
      @NonNull
      protected Object convertRows(@NonNull final RoomRawQuery limitOffsetQuery,
          final int itemCount, @NonNull final Continuation<? super List<? extends HowlingReportType>> $completion) {
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(limitOffsetQuery.getSql());
          // Binds the limit and offset values that the paging source attached to the wrapped query
          // before any step.
          limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Columns are located by name because SELECT * fixes no column positions in the query
            // text; a missing column throws instead of reading the wrong index.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
            final List<HowlingReportType> _result = new ArrayList<HowlingReportType>();
            while (_stmt.step()) {
              final HowlingReportType _item;
              final int _tmpId;
              // The stored long is narrowed to int, so values outside the int range wrap, for
              // example 4294967297 becomes 1.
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
              _item = new HowlingReportType(_tmpId,_tmpName,_tmpKey);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a column lookup or row mapping
            // throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @NonNull
  @Override
  public Flow<List<HowlingReportType>> getHowlingReportTypes() {
    final String _sql = "SELECT * FROM howling_report_types order by id asc";
    // The flow runs the query when collected and again after each invalidation of
    // howling_report_types, emitting a new full list each time; an empty table yields an empty
    // list.
    return FlowUtil.createFlow(__db, false, new String[] {"howling_report_types"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final List<HowlingReportType> _result = new ArrayList<HowlingReportType>();
        while (_stmt.step()) {
          final HowlingReportType _item;
          final int _tmpId;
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
          _item = new HowlingReportType(_tmpId,_tmpName,_tmpKey);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteTypes(final Continuation<? super Unit> $completion) {
    // Runs as a writable transaction; DELETE returns no rows, so a single step executes it.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from howling_report_types";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
