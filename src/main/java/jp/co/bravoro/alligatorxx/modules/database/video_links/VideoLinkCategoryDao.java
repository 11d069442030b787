/*
 * Declares category persistence: saving a list, updating one category, observing all categories as
 * LiveData, and deleting them all.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface VideoLinkCategoryDao {
    void save(List<VideoLinkCategory> videoLinkCategories);

    void update(VideoLinkCategory videoLinkCategory);

    LiveData<List<VideoLinkCategory>> getAll();

    void deleteAll();
}
