/*
 * Runs the keyword_suggest queries on the given Room database. save and deleteAll block the caller
 * inside a write transaction, while getSuggestKeywords returns a LiveData that runs its query when
 * observed and again whenever keyword_suggest changes.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeywordSuggestDao_Impl implements KeywordSuggestDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<KeywordSuggest> __insertAdapterOfKeywordSuggest;

  public KeywordSuggestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfKeywordSuggest = new EntityInsertAdapter<KeywordSuggest>() {
      @Override
      @NonNull
      protected String createQuery() {
        // word is the primary key, so saving a word that is already stored replaces its row;
        // saving the same list twice still leaves one row per word.
        return "INSERT OR REPLACE INTO `keyword_suggest` (`word`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final KeywordSuggest entity) {
        // bindText has no null check and relies on word being non-null, as the entity declares it.
        statement.bindText(1, entity.getWord());
      }
    };
  }

  @Override
  public void save(final List<KeywordSuggest> keywordSuggests) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes in one transaction, so a failure partway leaves none of it saved.
      __insertAdapterOfKeywordSuggest.insert(_connection, keywordSuggests);
      return null;
    });
  }

  @Override
  public LiveData<List<KeywordSuggest>> getSuggestKeywords() {
    final String _sql = "select * from keyword_suggest";
    // false runs the query outside a transaction; the table list decides which changes trigger a
    // requery.
    return __db.getInvalidationTracker().createLiveData(new String[] {"keyword_suggest"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfWord = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "word");
        final List<KeywordSuggest> _result = new ArrayList<KeywordSuggest>();
        while (_stmt.step()) {
          final KeywordSuggest _item;
          _item = new KeywordSuggest();
          final String _tmpWord;
          _tmpWord = _stmt.getText(_columnIndexOfWord);
          _item.setWord(_tmpWord);
          _result.add(_item);
        }
        // An empty table yields an empty list, not null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "delete from keyword_suggest";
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
