/*
 * Declares Retrofit suspend endpoints that fetch video link categories and the pickup and latest
 * links, and that mark a category's links as read. Each call returns the raw Response, so callers
 * check the HTTP status and body themselves.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api

import jp.co.bravoro.alligatorxx.modules.video_link.api.response.LatestVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.PickupVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.category.VideoLinkCategoriesResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface IVideoLinkApi {

    /**
     * Get list of video link categories
     */
    @GET("video/link/categories/get")
    suspend fun getVideoLinkCategories(
    ): Response<VideoLinkCategoriesResponse>

    /**
     * Sends category_id as a URL query parameter, while the overload below calls the same path
     * with no query.
     */
    @GET("media/pickup/video-links/get")
    suspend fun getPickupVideoLinks(
        @Query("category_id") videoLinkCategoryId: Int,
    ): Response<PickupVideoLinkResponse>

    @GET("media/pickup/video-links/get")
    suspend fun getPickupVideoLinks(
    ): Response<PickupVideoLinkResponse>

    /**
     * offset and limit page through one category's latest links, and the overload below omits all
     * three parameters.
     */
    @GET("media/latest/video-links/get")
    suspend fun getLatestVideoLinks(
        @Query("category_id") videoLinkCategoryId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<LatestVideoLinkResponse>

    @GET("media/latest/video-links/get")
    suspend fun getLatestVideoLinks(
    ): Response<LatestVideoLinkResponse>


    /**
     * Sends the category id as a form-encoded body field, which the Field annotation requires, and
     * types the reply body as Unit.
     */
    @PUT("media/latest/video-links/mark-as-read")
    @FormUrlEncoded
    suspend fun markAsRead(@Field("video_link_category_id")videoLinkCategoryId: Int): Response<Unit>
}
