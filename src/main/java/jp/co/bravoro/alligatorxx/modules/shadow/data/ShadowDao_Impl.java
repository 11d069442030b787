/*
 * Room-backed ShadowDao that stores Shadow rows in the shadows table. Writes go through one insert
 * adapter using INSERT OR REPLACE, so a row that conflicts with an existing one overwrites it
 * instead of failing. Reads map each row back into a Shadow by column name. The limit date is
 * stored as a nullable long through DateObject.TypeConverter, used in both directions. The
 * suspending calls run through DBUtil.performSuspending, while get() returns a Flow that runs its
 * query again when the shadows table changes.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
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

public final class ShadowDao_Impl implements ShadowDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by both save overloads, so single-row and list
   * inserts use the same SQL and binding.
   */
  private final EntityInsertAdapter<Shadow> __insertAdapterOfShadow;

  /**
   * Converts between DateObject and the Long held in limit_date. It is created here directly,
   * which is why getRequiredConverters lists none.
   */
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public ShadowDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShadow = new EntityInsertAdapter<Shadow>() {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `shadows` (`id`,`number`,`latitude`,`longitude`,`view_range`,`limit_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final Shadow entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getNumber());
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        statement.bindLong(5, entity.getViewRange());
        // bindLong takes a primitive, so a null from the converter is bound as SQL NULL; otherwise
        // the Long is unboxed into column 6.
        final Long _tmp = __typeConverter.from(entity.getLimitDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
  }

  @Override
  public Object save(final Shadow shadow, final Continuation<? super Unit> $completion) {
    // Calling getClass() throws a NullPointerException at once for a null shadow, before any
    // database work starts.
    shadow.getClass();
    // Flags ask for a writable connection inside a transaction, so the insert is applied
    // atomically.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfShadow.insert(_connection, shadow);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object save(final List<Shadow> shadows, final Continuation<? super Unit> $completion) {
    // Same null guard for the list itself; null elements are not checked here.
    shadows.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // All rows are inserted in the one transaction, so if any insert throws, the whole batch is
      // rolled back rather than partly saved.
      __insertAdapterOfShadow.insert(_connection, shadows);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<Shadow>> get() {
    final String _sql = "select * from shadows order by number";
    // The table array tells Room what to watch: any write to shadows makes the flow run this query
    // again and emit a fresh list ordered by number.
    return FlowUtil.createFlow(__db, false, new String[] {"shadows"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name once per query, so their order in the table does not
        // matter, and a missing column throws instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfViewRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "view_range");
        final int _columnIndexOfLimitDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limit_date");
        // An empty table yields an empty list, never null.
        final List<Shadow> _result = new ArrayList<Shadow>();
        while (_stmt.step()) {
          final int _tmpId;
          // Integer columns are read as long and cast to int, which keeps only the low 32 bits of
          // the stored value.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final int _tmpViewRange;
          _tmpViewRange = (int) (_stmt.getLong(_columnIndexOfViewRange));
          final DateObject _tmpLimitDate;
          final Long _tmp;
          // isNull is checked first because getLong on a NULL column gives 0; this way the
          // converter receives null, not 0, for a missing date.
          if (_stmt.isNull(_columnIndexOfLimitDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLimitDate);
          }
          _tmpLimitDate = __typeConverter.to(_tmp);
          _result.add(new Shadow(_tmpId,_tmpNumber,_tmpLatitude,_tmpLongitude,_tmpViewRange,_tmpLimitDate));
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when a column lookup or row read
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object find(final int number, final Continuation<? super Shadow> $completion) {
    final String _sql = "select * from shadows where number = ?";
    // Runs read-only and outside a transaction, since it is a single select.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The number is the only bound argument, at index 1.
        _stmt.bindLong(_argIndex, number);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfViewRange = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "view_range");
        final int _columnIndexOfLimitDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limit_date");
        final Shadow _result;
        // Only the first row is read. If several rows share the number, the query has no ordering
        // to decide which one comes back. With no match, the continuation receives null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          final double _tmpLatitude;
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          final int _tmpViewRange;
          _tmpViewRange = (int) (_stmt.getLong(_columnIndexOfViewRange));
          final DateObject _tmpLimitDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfLimitDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLimitDate);
          }
          _tmpLimitDate = __typeConverter.to(_tmp);
          _result = new Shadow(_tmpId,_tmpNumber,_tmpLatitude,_tmpLongitude,_tmpViewRange,_tmpLimitDate);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from shadows";
    // Writable and inside a transaction, like the save calls.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step() runs the delete, which returns no rows. Emptying shadows also counts as a
        // change to the table watched by get(), so its flow emits an empty list.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Returns an empty list, since the only converter this DAO uses is the one created in its own
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
