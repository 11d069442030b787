/*
 * Declares the message endpoints as Retrofit POST calls. Most calls send form-encoded fields;
 * image upload is multipart. Each method returns an unexecuted Call, which the caller must execute
 * or enqueue, and the response type is fixed per endpoint.
 */
package jp.co.bravoro.alligatorxx.modules.message.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.message.api.response.clear.DeleteTalkResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.delete.DeleteMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.message.MessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.read.ReadMessageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.image.SendImageResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.location.SendLocationResponse;
import jp.co.bravoro.alligatorxx.modules.message.api.response.send.message.SendMessageResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IMessageApi {

    /**
     * Interface fields are implicitly public static final. The relative paths below, such as
     * "message/get", resolve against whatever base URL the Retrofit builder receives.
     */
    String BASE_URL = Config.APPLICATION_URL;

    /**
     * start and limit are sent as plain form fields; the server decides how it interprets them.
     */
    @FormUrlEncoded
    @POST("message/get")
    Call<MessageResponse> getMessage(@Field("public_key") String publicKey
            , @Field("start") int start
            , @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("message/read")
    Call<ReadMessageResponse> readMessage(@Field("public_key") String publicKey);

    @FormUrlEncoded
    @POST("message/send")
    Call<SendMessageResponse> sendMessage(@Field("public_key") String publicKey,
                                          @Field("message") String message
    );

    /**
     * Retrofit writes each double with its string form, so 35.5 is sent as "35.5".
     */
    @FormUrlEncoded
    @POST("message/send/location")
    Call<SendLocationResponse> sendLocation(@Field("public_key") String userKey, @Field("latitude") double latitude, @Field("longitude") double longitude);

    @Multipart
    @POST("image/send")
    Call<SendImageResponse> sendImage(@Part MultipartBody.Part public_key,
                                      @Part MultipartBody.Part image
    );

    @FormUrlEncoded
    @POST("message/clear")
    Call<DeleteTalkResponse> deleteTalk(@Field("public_key") String userKey);

    /**
     * This is the only call keyed by a message id instead of a public_key.
     */
    @FormUrlEncoded
    @POST("message/delete")
    Call<DeleteMessageResponse> deleteMessage(@Field("id") long id);
}
