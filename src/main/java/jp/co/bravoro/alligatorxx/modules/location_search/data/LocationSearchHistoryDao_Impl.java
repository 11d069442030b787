/*
 * Stores keyword search history in the location_search_histories table through Room, with each
 * entry holding an id, a keyword and a date. The writes save, delete, deleteAll and deleteOldest
 * are suspending calls that DBUtil.performSuspending runs on a writable connection inside a
 * transaction. get returns a Flow that runs its query again whenever that table changes. The two
 * entity adapters are built once in the constructor and reused for every insert and delete. Dates
 * pass through the shared DateObject.TypeConverter in both directions and are stored as a nullable
 * long.
 */
package jp.co.bravoro.alligatorxx.modules.location_search.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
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

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class LocationSearchHistoryDao_Impl implements LocationSearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LocationSearchHistory> __insertAdapterOfLocationSearchHistory;

  private final EntityDeleteOrUpdateAdapter<LocationSearchHistory> __deleteAdapterOfLocationSearchHistory;

  // One converter instance serves the insert binding and the row reading in get, so both
  // directions use the same date-to-long mapping.
  private final DateObject.TypeConverter __typeConverter = new DateObject.TypeConverter();

  public LocationSearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationSearchHistory = new EntityInsertAdapter<LocationSearchHistory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationSearchHistory entity) {
        // Because of nullif in the query below, an id of 0 is written as NULL instead of 0, while
        // any other id makes INSERT OR REPLACE overwrite the row that holds it.
        statement.bindLong(1, entity.getId());
        if (entity.getKeyword() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getKeyword());
        }
        // The converter may turn the date into null, and that case binds SQL NULL rather than a
        // number.
        final Long _tmp = __typeConverter.from(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `location_search_histories` (`id`,`keyword`,`date`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deleteAdapterOfLocationSearchHistory = new EntityDeleteOrUpdateAdapter<LocationSearchHistory>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationSearchHistory entity) {
        // Deletion matches on id alone, so the keyword and date of the passed entity are ignored,
        // and an id with no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `location_search_histories` WHERE `id` = ?";
      }
    };
  }

  @Override
  public Object save(final LocationSearchHistory locationSearchHistory,
      final Continuation<? super Unit> $completion) {
    // Calling getClass throws NullPointerException for a null argument before any database work
    // starts.
    locationSearchHistory.getClass();
    // The arguments false and true request a writable connection and a transaction, and the
    // suspending result completes through $completion.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationSearchHistory.insert(_connection, locationSearchHistory);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final LocationSearchHistory locationSearchHistory,
      final Continuation<? super Unit> $completion) {
    locationSearchHistory.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfLocationSearchHistory.handle(_connection, locationSearchHistory);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Flow<List<LocationSearchHistory>> get(final int limit) {
    // Newest dates come first. A limit of 0 yields an empty list, and a negative limit means no
    // bound in SQLite, so every row is returned.
    final String _sql = "select * from location_search_histories order by date desc limit ?";
    // The query is not wrapped in a transaction, and the listed table name is what makes the Flow
    // emit a fresh list after each change to it.
    return FlowUtil.createFlow(__db, false, new String[] {"location_search_histories"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        // Each lookup throws if the result lacks the column, so a schema mismatch fails at once
        // instead of reading wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfKeyword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyword");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final List<LocationSearchHistory> _result = new ArrayList<LocationSearchHistory>();
        while (_stmt.step()) {
          final LocationSearchHistory _item;
          final int _tmpId;
          // The stored value is read as a long and narrowed to int to fit the entity's id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpKeyword;
          if (_stmt.isNull(_columnIndexOfKeyword)) {
            _tmpKeyword = null;
          } else {
            _tmpKeyword = _stmt.getText(_columnIndexOfKeyword);
          }
          final DateObject _tmpDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate);
          }
          // A NULL date column hands null to the converter, which decides the resulting
          // DateObject.
          _tmpDate = __typeConverter.to(_tmp);
          _item = new LocationSearchHistory(_tmpId, _tmpKeyword, _tmpDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from location_search_histories";
    // Clears every history row in one statement inside a write transaction.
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
  public Object deleteOldest(final int maxSaveNumber,
      final Continuation<? super Unit> $completion) {
    // Keeps only the rows whose id is among the maxSaveNumber newest rows by date, so at most
    // maxSaveNumber rows remain. A value of 0 empties the table, and a negative value deletes
    // nothing.
    final String _sql = "delete from location_search_histories where id not in ( select id from location_search_histories order by date desc limit ? )";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Example: with 12 rows and maxSaveNumber 10, the subquery selects the ids of the 10
        // newest rows and the 2 oldest rows are removed.
        _stmt.bindLong(_argIndex, maxSaveNumber);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the only converter this DAO uses is the instance it creates in
    // its own field.
    return Collections.emptyList();
  }
}
