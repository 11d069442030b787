/*
 * Room access to the geolocations table: upserts, a live view of all rows, and clearing the table
 * together with its id sequence.
 */
package jp.co.bravoro.alligatorxx.modules.database.location;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GeolocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Geolocation geolocation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<Geolocation> geolocations);

    @Query("select * from geolocations")
    LiveData<List<Geolocation>> getAll();

    @Query("delete from geolocations")
    void deleteAll();

    /**
     * Sets the stored sequence back to 0, so the next generated id after deleteAll is 1. If no
     * sequence row exists, nothing changes.
     */
    @Query("update sqlite_sequence set seq = 0 where name = 'geolocations'")
    void resetTable();
}
