/*
 * Declares the call service's Retrofit endpoints: session handling, authentication, user settings,
 * and per-user incoming-call permissions. Each method returns an unexecuted Call that the caller
 * runs with execute or enqueue. Every endpoint is a POST. Methods marked FormUrlEncoded send their
 * parameters as form fields named by @Field, and auth and getSettings send no form fields.
 */
package jp.co.bravoro.alligatorxx.modules.call.api;

import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.call.api.response.answer.AnswerResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.auth.AuthResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.call.CallResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.hang.HangResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.incoming.IncomingResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.SettingsResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.settings.UpdateResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.GetCallUserPermissionResponse;
import jp.co.bravoro.alligatorxx.modules.call.api.response.user_permissions.UpdateCallUserPermissionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ICallApi {
    /**
     * With a Retrofit instance built on this base, "hang" resolves to Config.APPLICATION_URL
     * followed by "call/hang". The trailing slash matters, because Retrofit rejects a base URL
     * that lacks one.
     */
    String BASE_URL = Config.APPLICATION_URL + "call/";

    @POST("hang")
    @FormUrlEncoded
    Call<HangResponse> hangUp(@Field("session_id") String sessionId);

    @POST("incoming")
    @FormUrlEncoded
    Call<IncomingResponse> incoming(@Field("session_id") String sessionId);

    /**
     * The caller supplies both target_key and initial_mode as plain strings; nothing here
     * restricts the allowed mode values.
     */
    @POST("outgoing")
    @FormUrlEncoded
    Call<CallResponse> outgoing(
            @Field("target_key") String target,
            @Field("initial_mode") String mode
    );

    @POST("answer")
    @FormUrlEncoded
    Call<AnswerResponse> answer(
            @Field("session_id") String sessionId
    );

    @POST("auth")
    Call<AuthResponse> auth();

    @POST("user-settings/get")
    Call<SettingsResponse> getSettings();

    /**
     * Both values are sent as integers. A CallUserPermission can be passed through getValue, which
     * yields -1 or 0.
     */
    @POST("user-settings/update")
    @FormUrlEncoded
    Call<UpdateResponse> updateSettings(
            @Field("incoming") int incoming,
            @Field("incoming_permission") int incomingPermission
    );

    @POST("user-permissions/get")
    @FormUrlEncoded
    Call<GetCallUserPermissionResponse> getCallUserPermission(@Field("public_key") String userPublicKey);

    /**
     * The public_key selects which user's permission changes. incoming_permission carries an
     * integer code such as those from CallUserPermission.getValue.
     */
    @POST("user-permissions/update")
    @FormUrlEncoded
    Call<UpdateCallUserPermissionResponse> updateCallUserPermission(
            @Field("public_key") String userPublicKey,
            @Field("incoming_permission") int incomingPermission
    );
}
