/*
 * Declares Room access to the profile_images table: saves that insert or replace, a live read of
 * every row, and a bulk delete.
 */
package jp.co.bravoro.alligatorxx.modules.database.profile_images;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ProfileImagesDao {

    /**
     * Both save overloads replace any row that conflicts on a key instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void save(ProfileImage profileImage);

    @Insert(onConflict = REPLACE)
    void save(List<ProfileImage> profileImage);

    @Query("select * from profile_images")
    LiveData<List<ProfileImage>> getAll();

    @Query("delete from profile_images")
    void deleteAll();
}
