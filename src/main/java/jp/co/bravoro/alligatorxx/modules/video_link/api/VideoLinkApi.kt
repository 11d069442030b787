/*
 * Declares the Retrofit endpoints for video-link categories, latest and pickup video-link lists,
 * and marking a category as read. The suspend methods return Response wrappers, so callers check
 * the status code and a possibly null body themselves. The two non-suspend methods return Call
 * objects, which the caller must enqueue or execute for a request to be sent.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api

import jp.co.bravoro.alligatorxx.modules.video_link.api.response.LatestVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.PickupVideoLinkResponse
import jp.co.bravoro.alligatorxx.modules.video_link.api.response.category.VideoLinkCategoriesResponse

import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinkResponse

import kotlin.Unit

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface VideoLinkApi {

    @GET("video/link/categories/get")
    suspend fun getVideoLinkCategories(): Response<VideoLinkCategoriesResponse>

    @FormUrlEncoded
    @PUT("media/latest/video-links/mark-as-read")
    suspend fun markAsRead(@Field("video_link_category_id") videoLinkCategoryId: Int): Response<Unit>

    /**
     * Paged form: category_id, offset and limit all go in the query string, e.g. offset 20 with
     * limit 10 asks for the third page of ten.
     */
    @GET("media/latest/video-links/get")
    suspend fun getLatestVideoLinks(
        @Query("category_id") videoLinkCategoryId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<LatestVideoLinkResponse>

    /**
     * Same path as the paged overload but sends no query parameters at all.
     */
    @GET("media/latest/video-links/get")
    suspend fun getLatestVideoLinks(): Response<LatestVideoLinkResponse>

    @GET("media/pickup/video-links/get")
    suspend fun getPickupVideoLinks(@Query("category_id") videoLinkCategoryId: Int): Response<PickupVideoLinkResponse>

    @GET("media/pickup/video-links/get")
    suspend fun getPickupVideoLinks(): Response<PickupVideoLinkResponse>

    /**
     * The older screens' forms (api.VideoLinkApiService): Calls parsed by their module's Gson.
     */
    @GET("video/link/categories/get")
    fun getVideoLinksCategories(): Call<jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesResponse>

    /**
     * Same path as getLatestVideoLinks, but pages by a cursor query parameter instead of offset
     * and limit, and the body is parsed as VideoLinkResponse.
     */
    @GET("media/latest/video-links/get")
    fun getVideoLinks(@Query("category_id") videoLinkCategoryId: Int, @Query("cursor") cursor: Int): Call<VideoLinkResponse>

}
