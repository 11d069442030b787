/*
 * Supplies every album_followers row as an AlbumFollowerUser through a paging factory, with each
 * load run as one transaction.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

@Dao
public interface AlbumFollowerUserDao {
    @Transaction
    @Query("select * from album_followers")
    DataSource.Factory<Integer, AlbumFollowerUser> getAll();
}
