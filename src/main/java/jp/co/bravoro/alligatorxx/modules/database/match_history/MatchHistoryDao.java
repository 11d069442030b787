/*
 * Declares the paged query for match history joined with users.
 */
package jp.co.bravoro.alligatorxx.modules.database.match_history;

import androidx.paging.DataSource;

public interface MatchHistoryDao {

    DataSource.Factory<Integer, MatchHistoryUser> getAll();
}
