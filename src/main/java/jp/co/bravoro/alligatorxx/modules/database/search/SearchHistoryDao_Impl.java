/*
 * Runs the search_history queries on the given Room database. Writes (save, delete, deleteOldMost,
 * deleteAll) block the caller inside a write transaction, and getCount and isExists block on a
 * read-only connection without one. getSearchHistories returns a LiveData that requeries whenever
 * search_history changes. The insert and delete adapters are built once in the constructor and
 * reused.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchHistory> __insertAdapterOfSearchHistory;

  private final EntityDeleteOrUpdateAdapter<SearchHistory> __deleteAdapterOfSearchHistory;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchHistory = new EntityInsertAdapter<SearchHistory>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Because word is the primary key, searching a word again replaces its row and its date
        // instead of adding a second row.
        return "INSERT OR REPLACE INTO `search_history` (`word`,`date`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SearchHistory entity) {
        statement.bindText(1, entity.getWord());
        statement.bindLong(2, entity.getDate());
      }
    };
    this.__deleteAdapterOfSearchHistory = new EntityDeleteOrUpdateAdapter<SearchHistory>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by word alone; the date of the passed SearchHistory plays no part.
        return "DELETE FROM `search_history` WHERE `word` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SearchHistory entity) {
        statement.bindText(1, entity.getWord());
      }
    };
  }

  @Override
  public void save(final SearchHistory searchHistory) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSearchHistory.insert(_connection, searchHistory);
      return null;
    });
  }

  @Override
  public void delete(final SearchHistory searchHistory) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfSearchHistory.handle(_connection, searchHistory);
      return null;
    });
  }

  @Override
  public LiveData<List<SearchHistory>> getSearchHistories() {
    final String _sql = "select * from search_history order by date desc";
    // Sorted by date descending, so the newest search comes first; a new list is emitted after
    // each change to search_history.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search_history"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "word");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final List<SearchHistory> _result = new ArrayList<SearchHistory>();
        while (_stmt.step()) {
          final SearchHistory _item;
          _item = new SearchHistory();
          final String _tmpWord;
          _tmpWord = _stmt.getText(_columnIndexOfWord);
          _item.setWord(_tmpWord);
          final long _tmpDate;
          _tmpDate = _stmt.getLong(_columnIndexOfDate);
          _item.setDate(_tmpDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from search_history";
    // true, false: a read-only call that runs without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // count(*) always returns one row; the else branch only guards the case where no row comes
        // back.
        if (_stmt.step()) {
          // The long count is narrowed to int, matching the interface's return type.
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean isExists(final String word) {
    final String _sql = "select exists(select 1 from search_history where word = ?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null word binds NULL, and word = NULL never matches, so the result is false.
        if (word == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, word);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          // exists yields 0 or 1, so any nonzero value reads as true.
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteOldMost() {
    // The subquery picks the word with the smallest date: with rows ('a', 100) and ('b', 50) it
    // deletes 'b'. When several rows share the smallest date, limit 1 takes one of them, and SQL
    // fixes no order among ties.
    final String _sql = "delete from search_history where word = (select word from search_history order by date asc limit 1)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Empties the table in one statement; observers of getSearchHistories then receive an empty
    // list.
    final String _sql = "delete from search_history";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
