/*
 * Declares the reads and writes for the shop_report_types table: single-row or list saves that
 * replace rows on conflict, a delete of every row, and an observable read of all rows.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ShopReportTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<ShopReportType> shopReportType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ShopReportType shopReportType);

    @Query("delete from shop_report_types")
    void deleteAll();

    @Query("select * from shop_report_types")
    LiveData<List<ShopReportType>> getAll();
}
