/*
 * Room data access for the location_search_suggest_keywords table, which has id and keyword
 * columns. save bulk-inserts entities through the insert adapter built in the constructor and
 * replaces rows that clash with an existing one. get returns a Flow that runs a full-table select
 * again whenever Room reports a change to that table. deleteAll clears the table. save and
 * deleteAll run as suspending writes on the database passed to the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.suggest.data;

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

public final class LocationSearchSuggestKeywordDao_Impl implements LocationSearchSuggestKeywordDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LocationSearchSuggestKeyword> __insertAdapterOfLocationSearchSuggestKeyword;

  public LocationSearchSuggestKeywordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationSearchSuggestKeyword = new EntityInsertAdapter<LocationSearchSuggestKeyword>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final LocationSearchSuggestKeyword entity) {
        statement.bindLong(1, entity.getId());
        // A null keyword is written as SQL NULL, and get turns NULL back into null, so the value
        // survives a round trip.
        if (entity.getKeyword() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKeyword());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL instead of 0, so an entity built with id 0 does
        // not overwrite a row whose id is 0. INSERT OR REPLACE makes any other id that already
        // exists replace that row.
        return "INSERT OR REPLACE INTO `location_search_suggest_keywords` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
      }
    };
  }

  @Override
  public Object save(
      final List<LocationSearchSuggestKeyword> locationSearchSuggestKeywords,
      final Continuation<? super Unit> $completion) {
    // The flags request a write, not a read-only access, run inside one transaction, so the whole
    // list from one call is committed together.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationSearchSuggestKeyword.insert(_connection, locationSearchSuggestKeywords);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<LocationSearchSuggestKeyword>> get() {
    final String _sql = "select * from location_search_suggest_keywords";
    return FlowUtil.createFlow(__db, false, new String[] {"location_search_suggest_keywords"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKeyword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword");
        // An empty table yields an empty list, never null.
        final List<LocationSearchSuggestKeyword> _result = new ArrayList<LocationSearchSuggestKeyword>();
        while (_stmt.step()) {
          final int _tmpId;
          // The column is read as a long and cast to the entity's int id; a stored value beyond
          // the int range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpKeyword;
          if (_stmt.isNull(_columnIndexOfKeyword)) {
            _tmpKeyword = null;
          } else {
            _tmpKeyword = _stmt.getText(_columnIndexOfKeyword);
          }
          _result.add(new LocationSearchSuggestKeyword(_tmpId, _tmpKeyword));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // This runs as a write in a transaction, the same way as save. With no WHERE clause every row
    // is removed, and a single step executes the statement, which returns no rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from location_search_suggest_keywords";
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
