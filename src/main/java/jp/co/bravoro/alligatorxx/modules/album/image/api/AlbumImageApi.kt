/*
 * Declares the Retrofit endpoints for reading, uploading and deleting album images; each call is a
 * suspend POST whose raw Response is unwrapped by AlbumImageApiService.
 */
package jp.co.bravoro.alligatorxx.modules.album.image.api

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AlbumImageApi {
    @POST("album/images/get")
    suspend fun get() : Response<AlbumImageGetResponse>

    /**
     * The caller builds both parts, since each carries its own form name and content.
     */
    @Multipart
    @POST("album/images/upload")
    suspend fun upload(@Part imageNumber: MultipartBody.Part,
                       @Part image: MultipartBody.Part) : Response<AlbumImageUploadResponse>

    /**
     * Sends the number as an image_number form field, not as a multipart part.
     */
    @FormUrlEncoded
    @POST("album/images/delete")
    suspend fun delete(@Field("image_number") imageNumber: Int) : Response<AlbumImageDeleteResponse>
}
