/*
 * Writes one category's video link count through the database's category DAO; the class keeps no
 * state of its own.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.database.Database

class VideoLinkCategoriesRepository @Inject constructor(
    private var database: Database
) {
    suspend fun setVideoLinkCount(videoLinkCategoryId: Int, count: Int) {
        database.videoLinkCategoryDao.updateCount(videoLinkCategoryId, count)
    }
}
