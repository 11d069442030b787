/*
 * Room DAO for keyword_suggest that observes all words as LiveData, inserts a list replacing rows
 * with the same word, and empties the table.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface KeywordSuggestDao {

    @Query("select * from keyword_suggest")
    LiveData<List<KeywordSuggest>> getSuggestKeywords();

    @Insert(onConflict = REPLACE)
    void save(List<KeywordSuggest> keywordSuggests);

    @Query("delete from keyword_suggest")
    void deleteAll();
}
