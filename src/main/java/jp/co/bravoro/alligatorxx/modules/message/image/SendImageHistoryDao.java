/*
 * Room data-access interface for reading, saving and removing rows of the send_image_history
 * table.
 */
package jp.co.bravoro.alligatorxx.modules.message.image;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The send history, newest send first. Every method blocks the calling thread.
 */
@Dao
public interface SendImageHistoryDao {
    @Query("SELECT * FROM send_image_history ORDER BY send_date DESC")
    List<SendImageHistory> findAll();

    /**
     * REPLACE overwrites a row whose id already exists, so saving a previously loaded entry
     * updates it instead of failing on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SendImageHistory sendImageHistory);

    @Delete
    void delete(SendImageHistory sendImageHistory);

    /**
     * Removes each listed row by id in one call. Ids with no matching row are skipped.
     */
    @Delete
    void delete(List<SendImageHistory> sendImageHistories);
}
