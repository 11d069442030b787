/*
 * Stores Information rows in the information table through Room. save writes a list with an insert
 * adapter that replaces rows whose key already exists. get returns a paging source that reads rows
 * newest date first, and delete clears the table. DateObject values pass through one type
 * converter as nullable longs in both directions, and every database access runs through
 * DBUtil.performSuspending on the supplied RoomDatabase.
 */
package jp.co.bravoro.alligatorxx.modules.information.data;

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

public final class InformationDao_Impl implements InformationDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<Information> __insertAdapterOfInformation;

  /**
   * This one converter serves both the insert binding and the row reading.
   */
  private final DateObject.TypeConverter __dateObject_typeConverter = new DateObject.TypeConverter();

  public InformationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInformation = new EntityInsertAdapter<Information>() {
      @Override
      protected void bind(final SQLiteStatement statement, final Information entity) {
        // Parameters are bound by position 1 to 4 to match the column list in createQuery, so any
        // change to the column order must be made in both places.
        statement.bindLong(1, entity.getId());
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
        // A date that the converter turns into null is stored as SQL NULL.
        final Long _tmp = __dateObject_typeConverter.from(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign a new key. Any other
        // id replaces the existing row that has that id.
        return "INSERT OR REPLACE INTO `information` (`id`,`title`,`description`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  @Override
  public Object save(final List<Information> informations,
      final Continuation<? super Unit> $completion) {
    // The flags mean not read-only and inside a transaction, so the whole list is inserted
    // together or not at all. An empty list writes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfInformation.insert(_connection, informations);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Information> get() {
    // Under SQLite's ordering, rows with a NULL date sort after all dated rows in descending
    // order.
    final String _sql = "select * from information order by date desc";
    final RoomRawQuery _rawStatement = new RoomRawQuery(_sql);
    // LimitOffsetPagingSource invalidates itself when the information table changes. It pages
    // through the query by adding LIMIT and OFFSET, and convertRows maps only the rows of one
    // page.
    return new LimitOffsetPagingSource<Information>(_rawStatement, __db, "information") {
      @Override
      protected Object convertRows(final RoomRawQuery _rawQuery, final int limit,
          final Continuation<? super List<? extends Information>> $completion) {
        return DBUtil.performSuspending(__db, true, true, (_connection) -> {
          final SQLiteStatement _stmt = _connection.prepare(_rawQuery.getSql());
          // This applies the arguments that the paging source attached to the page query before
          // any row is stepped.
          _rawQuery.getBindingFunction().invoke(_stmt);
          try {
            // Column indexes are looked up by name once per page, and a missing column throws
            // instead of reading the wrong field.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
            final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            final List<Information> _result = new ArrayList<Information>();
            while (_stmt.step()) {
              final Information _item;
              final long _tmpId;
              _tmpId = _stmt.getLong(_columnIndexOfId);
              final String _tmpTitle;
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
              final DateObject _tmpDate;
              final Long _tmp;
              if (_stmt.isNull(_columnIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getLong(_columnIndexOfDate);
              }
              // A NULL date reaches the converter as a null Long, so the converter decides what
              // DateObject stands for a missing date.
              _tmpDate = __dateObject_typeConverter.to(_tmp);
              _item = new Information(_tmpId,_tmpTitle,_tmpDescription,_tmpDate);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally releases the statement even when a lookup or conversion throws.
            _stmt.close();
          }
        }, $completion);
      }
    };
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // This runs as a write transaction. Because any paging source from get observes this table,
    // clearing the table invalidates it.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from information";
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
