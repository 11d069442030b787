/*
 * Declares a paged source of domestic popular entries joined with their users.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import androidx.paging.DataSource;

public interface DomesticPopularUserDao {
    DataSource.Factory<Integer, DomesticPopularUser> get();
}
