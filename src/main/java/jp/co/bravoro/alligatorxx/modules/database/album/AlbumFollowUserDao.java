/*
 * Exposes follow-and-user pairs through a paged DataSource factory keyed by Integer.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.paging.DataSource;

public interface AlbumFollowUserDao {
    DataSource.Factory<Integer, AlbumFollowUser> getAll();
}
