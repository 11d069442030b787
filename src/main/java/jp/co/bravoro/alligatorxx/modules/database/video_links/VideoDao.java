/*
 * Declares queries for the videos table keyed by video_link_id: batch saves that replace
 * conflicting rows, deletes for one link or for all rows, and a paged source of one link's videos
 * ordered by created_at.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(List<Video> videos);

    @Query("delete from videos where video_link_id = :videoLinkId")
    void delete(int videoLinkId);

    @Query("delete from videos")
    void deleteAll();

    @Query("select * from videos where video_link_id = :videoLinkId order by created_at")
    DataSource.Factory<Integer, Video> get(int videoLinkId);
}
