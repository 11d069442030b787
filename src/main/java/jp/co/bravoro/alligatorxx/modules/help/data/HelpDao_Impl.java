/*
 * Room data access for the helps table: it saves lists of Help rows with insert-or-replace,
 * exposes all rows as a PagingSource that loads pages by limit and offset, and deletes every row.
 * Each operation runs through DBUtil.performSuspending as a suspending call that completes via the
 * passed Continuation. The paging source looks up column indices by name and maps each row into a
 * Help.
 */
package jp.co.bravoro.alligatorxx.modules.help.data;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpDao_Impl implements HelpDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save. It holds the INSERT SQL and the
  // binding of a Help's fields to its placeholders.
  private final EntityInsertAdapter<Help> __insertAdapterOfHelp;

  public HelpDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHelp = new EntityInsertAdapter<Help>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0. OR REPLACE replaces a row whose key
        // clashes with an existing one instead of failing the insert.
        return "INSERT OR REPLACE INTO `helps` (`id`,`title`,`description`,`module`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Help entity) {
        statement.bindLong(1, entity.getId());
        // Placeholder indices are 1-based and follow the column list. A null string is bound as
        // SQL NULL because bindText takes a non-null value.
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
        if (entity.getModule() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getModule());
        }
      }
    };
  }

  @Override
  public Object save(final List<Help> helps, final Continuation<? super Unit> $completion) {
    // The arguments false and true mean the work is a write and runs inside a transaction. If any
    // row fails, the whole list is rolled back. An empty list inserts nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfHelp.insert(_connection, helps);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Help> get() {
    // The query has no LIMIT. LimitOffsetPagingSource adds a limit and offset for each page and
    // watches the helps table, so changes to the table invalidate the source.
    final String _sql = "select * from helps";
    final RoomRawQuery _rawQuery = new RoomRawQuery(_sql);
    return new LimitOffsetPagingSource<Help>(_rawQuery, __db, "helps") {
      @Override
      @SuppressWarnings({"unchecked", "deprecation"})
      protected Object convertRows(final RoomRawQuery _limitOffsetQuery,
          final int limit, final Continuation<? super List<? extends Help>> $completion) {
        // Read-only but in a transaction, so every row of a page comes from one consistent state
        // of the table.
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_limitOffsetQuery.getSql());
          // Binds the limit and offset values that the paging source placed in the query.
          _limitOffsetQuery.getBindingFunction().invoke(_stmt);
          try {
            // Indices are looked up by name once per page, because select * leaves column order to
            // the table schema. A missing column throws.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfModule = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "module");
            final List<Help> _result = new ArrayList<Help>();
            // Each step() advances one row and returns false when rows run out, so an empty page
            // yields an empty list.
            while (_stmt.step()) {
              final Help _item;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final String _tmpTitle;
              // Each nullable text column is checked before it is read, so SQL NULL becomes a Java
              // null rather than text.
              if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
              }
              final String _tmpDescription;
              if (_stmt.isNull(_columnIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
              }
              final String _tmpModule;
              if (_stmt.isNull(_columnIndexOfModule)) {
                _tmpModule = null;
              } else {
                _tmpModule = _stmt.getText(_columnIndexOfModule);
              }
              _item = new Help(_tmpId,_tmpTitle,_tmpDescription,_tmpModule);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Runs even if a column lookup or the row mapping throws, so the prepared statement is
            // always released.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // A write in a transaction. The whole table is cleared by one statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from helps";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step() executes the DELETE. It returns no rows, so its result is ignored.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // No type converters are listed because every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
