package jp.co.bravoro.alligatorxx.modules.database.search;

import androidx.paging.DataSource;

/**
 * Pages the users found by a location search, nearest first.
 */
public interface SearchLocationUserDao {
    DataSource.Factory<Integer, SearchLocationUser> getAll();
}
