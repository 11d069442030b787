/*
 * Declares the Room access methods for the pickup_shops table: replacing inserts of one shop or
 * many, deleting every row or one by id, zeroing the table's counter in sqlite_sequence, and an
 * id-ordered LiveData read of every row.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PickupShopDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(PickupShop pickupShop);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<PickupShop>  pickupShops);

    @Query("delete from pickup_shops")
    void deleteAll();

    @Query("delete from pickup_shops where id = :id")
    void delete(int id);

    @Query("update sqlite_sequence set seq = 0 where name = 'pickup_shops'")
    void resetTable();

    @Query("select * from pickup_shops order by id asc")
    LiveData<List<PickupShop>> getAll();
}
