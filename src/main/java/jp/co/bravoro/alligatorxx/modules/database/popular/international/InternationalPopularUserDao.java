/*
 * Exposes international_popular rows, newest date first, each joined with its user, as a paging
 * source that reads each page inside a transaction.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

@Dao
public interface InternationalPopularUserDao {

    @Transaction
    @Query("select * from international_popular order by date desc")
    DataSource.Factory<Integer,InternationalPopularUser> get();

}
