/*
 * Wraps each VideoLinkApi call for video link categories, latest and pickup links, and marking a
 * category read. Every method calls its endpoint and returns the body on a success status. It
 * returns null on a non-success status or an ApiException, so callers cannot tell a failure from
 * an empty body. Other exceptions propagate to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.video_link

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApi
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.LatestVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.PickupVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.category.VideoLinkCategoriesResponse

class VideoLinkApiService @Inject constructor(
    private val api: VideoLinkApi
) {

    /**
     * 動画リンクカテゴリ一覧を取得.
     */
    suspend fun getCategories(): VideoLinkCategoriesResponse? {
        try {
            val response = api.getVideoLinkCategories()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        // Unlike UserReportApiService, no failure object is built; null covers both HTTP errors
        // and the caught ApiException.
        return null
    }

    /**
     * 最新の動画リンクの情報を取得.
     */
    suspend fun getLatestVideoLinks(): LatestVideoLinkResponse? {
        try {
            val response = api.getLatestVideoLinks()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * ピックアップされている動画リンクの情報を取得.
     */
    suspend fun getPickupVideoLinks(): PickupVideoLinkResponse? {
        try {
            val response = api.getPickupVideoLinks()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * ピックアップされている動画リンクの情報を取得.
     */
    suspend fun getPickupVideoLinks(videoLinkCategoryId: Int): PickupVideoLinkResponse? {
        try {
            val response = api.getPickupVideoLinks(videoLinkCategoryId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * カテゴリーIDに基づいて最新の動画リンクを取得.
     */
    suspend fun getLatestVideoLinks(
        videoLinkCategoryId: Int,
        offset: Int,
        limit: Int
    ): LatestVideoLinkResponse? {
        try {
            // offset and limit go to the server unchanged with no range check here, so a negative
            // offset or a zero limit is left for the server to handle.
            val response = api.getLatestVideoLinks(
                videoLinkCategoryId, offset, limit
            )
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }

    /**
     * 未読を既読にする.
     */
    suspend fun markAsReadCategory(videoLinkCategoryId: Int): Unit? {
        // The result is Unit only when the response produced a body; null means the mark-as-read
        // did not succeed, or its body was empty.
        try {
            val response = api.markAsRead(videoLinkCategoryId)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: ApiException) {
        }
        return null
    }
}
