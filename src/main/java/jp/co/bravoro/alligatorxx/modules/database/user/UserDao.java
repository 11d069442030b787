/*
 * Declares Room access to the user table: saves that insert or replace, a live read of every row,
 * a live lookup by user_public_key, and a bulk delete.
 */
package jp.co.bravoro.alligatorxx.modules.database.user;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = REPLACE)
    void save(User user);

    @Insert(onConflict = REPLACE)
    void save(List<User> user);

    @Query("select * from User")
    LiveData<List<User>> getAll();

    /**
     * The LiveData holds null when no row matches.
     */
    @Query("select * from User where user_public_key = :publicKey")
    LiveData<User> find(String publicKey);

    @Query("delete from user")
    void deleteAll();
}
