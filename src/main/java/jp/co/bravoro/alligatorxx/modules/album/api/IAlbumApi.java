/*
 * Declares the album HTTP endpoints for Retrofit, each as a POST call that returns a typed
 * response object. Arguments travel as URL-encoded form fields, except in upload, which sends two
 * multipart parts.
 */
package jp.co.bravoro.alligatorxx.modules.album.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumNotifyResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AlbumResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.AllowRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DeleteResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.DenyRequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.FollowerResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.RequestResponse;
import jp.co.bravoro.alligatorxx.modules.album.api.response.UploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IAlbumApi {
    /**
     * Ends in a slash, so the relative paths below are appended after album/; for example,
     * images/get resolves to album/images/get under the application URL.
     */
    String BASE_URL = Config.APPLICATION_URL + "album/";

    /**
     * Takes no arguments, so the request carries no form fields.
     */
    @POST("images/get")
    Call<AlbumResponse> getAlbum();

    /**
     * The parts are unnamed in the annotations because each MultipartBody.Part already carries its
     * own form name, image_number or image, which the caller sets.
     */
    @Multipart
    @POST("images/upload")
    Call<UploadResponse> upload(
            @Part MultipartBody.Part imageNumberPart,
            @Part MultipartBody.Part imagePart
    );

    /**
     * Form-encoded, so delete(3) sends the body image_number=3.
     */
    @FormUrlEncoded
    @POST("images/delete")
    Call<DeleteResponse> delete(
            @Field("image_number") int imageNumber
    );

    @FormUrlEncoded
    @POST("users/request")
    Call<RequestResponse> request(
            @Field("public_key") String publicKey
    );

    @FormUrlEncoded
    @POST("users/request/ok")
    Call<AllowRequestResponse> allowRequest(
            @Field("public_key") String publicKey
    );

    @FormUrlEncoded
    @POST("users/request/ng")
    Call<DenyRequestResponse> denyRequest(
            @Field("public_key") String publicKey
    );

    @FormUrlEncoded
    @POST("users/follows")
    Call<FollowResponse> getFollows(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("users/followers")
    Call<FollowerResponse> getFollowers(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("notify/set")
    Call<AlbumNotifyResponse> setNotify(
      @Field("notify") int notify
    );
}
