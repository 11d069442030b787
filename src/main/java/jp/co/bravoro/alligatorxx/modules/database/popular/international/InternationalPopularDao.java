/*
 * Declares the write side of the international_popular table: a batch insert that replaces
 * clashing rows, an update of a single row, and deletion of every row.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface InternationalPopularDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<InternationalPopular> internationalPopulars);

    @Update
    void update(InternationalPopular internationalPopular);

    @Query("delete from international_popular")
    void deleteAll();
}
