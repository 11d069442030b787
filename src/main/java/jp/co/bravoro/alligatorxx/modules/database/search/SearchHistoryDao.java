/*
 * Room DAO for search_history: a LiveData list newest first, a row count, a check for one word, an
 * insert that replaces by word, and deletes of the oldest row, one row, or all rows.
 */
package jp.co.bravoro.alligatorxx.modules.database.search;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchHistoryDao {

    @Query("select * from search_history order by date desc")
    LiveData<List<SearchHistory>> getSearchHistories();

    @Query("select count(*) from search_history")
    int getCount();

    @Query("select exists(select 1 from search_history where word = :word)")
    boolean isExists(String word);

    @Insert(onConflict = REPLACE)
    void save(SearchHistory searchHistory);

    /**
     * On an empty table the subquery gives NULL, so nothing is deleted.
     */
    @Query("delete from search_history where word = (select word from search_history order by date asc limit 1)")
    void deleteOldMost();

    @Delete
    void delete(SearchHistory searchHistory);

    @Query("delete from search_history")
    void deleteAll();
}
