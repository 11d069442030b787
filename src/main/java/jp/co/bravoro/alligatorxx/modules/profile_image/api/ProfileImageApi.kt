/*
 * Declares three Retrofit endpoints for profile images. The first is a multipart upload of two
 * image parts plus public_key and image_number text parts. The second is a form-encoded setting
 * update that changes the thumbnail, and the third is a form-encoded delete by image number. Each
 * returns a Retrofit Response so the caller checks the status before reading the body.
 */
package jp.co.bravoro.alligatorxx.modules.profile_image.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileImageApi {

    @Multipart
    @POST("image/upload")
    suspend fun upload(
        @Part original: MultipartBody.Part,
        @Part thumbnail: MultipartBody.Part,
        @Part("public_key") publicKey: RequestBody,
        @Part("image_number") imageNumber: RequestBody,
    ): Response<ImageUploadResponse>

    @FormUrlEncoded
    @POST("setting/update")
    suspend fun changeThumbnail(
        @Field("setting") setting: String
    ): Response<ChangeThumbnailResponse>

    @FormUrlEncoded
    @POST("image/delete")
    suspend fun delete(
        @Field("delete_image_number") imageNumber:Int
    ):Response<DeleteImageResponse>
}
