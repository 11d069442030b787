package jp.co.bravoro.alligatorxx.modules.message.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The message endpoints, as IMessageApi names them, in suspend form for MessageApiService.
 */
interface MessageApi {
    @FormUrlEncoded
    @POST("message/get")
    suspend fun get(
        @Field("public_key") publicKey: String,
        @Field("start") offset: Int,
        @Field("limit") limit: Int,
    ): Response<MessageGetResponse>

    @FormUrlEncoded
    @POST("message/read")
    suspend fun markAsRead(@Field("public_key") publicKey: String): Response<MessageReadResponse>

    @FormUrlEncoded
    @POST("message/send")
    suspend fun sendMessage(
        @Field("public_key") publicKey: String,
        @Field("message") message: String,
    ): Response<MessageSendResponse>

    @Multipart
    @POST("image/send")
    suspend fun sendImage(
        @Part("public_key") publicKey: RequestBody,
        @Part image: MultipartBody.Part,
    ): Response<MessageImageSendResponse>

    @FormUrlEncoded
    @POST("message/send/location")
    suspend fun sendLocation(
        @Field("public_key") publicKey: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
    ): Response<MessageLocationSendResponse>

    @FormUrlEncoded
    @POST("message/delete")
    suspend fun deleteMessage(@Field("id") messageId: Long): Response<DeleteMessageResponse>

    @FormUrlEncoded
    @POST("message/clear")
    suspend fun deleteTalk(@Field("public_key") publicKey: String): Response<DeleteTalkResponse>
}
