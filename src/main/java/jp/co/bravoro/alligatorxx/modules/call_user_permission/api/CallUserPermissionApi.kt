/*
 * Retrofit endpoints that POST form-encoded bodies keyed by public_key. The get endpoint reads the
 * permission, and the update endpoint sends the new incoming_permission as the enum's Int code (0,
 * 1 or -1).
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CallUserPermissionApi {

    @FormUrlEncoded
    @POST("call/user-permissions/get")
    suspend fun getCallUserPermission(@Field("public_key") publicKey: String): Response<GetCallUserPermissionResponse>

    @FormUrlEncoded
    @POST("call/user-permissions/update")
    suspend fun updateCallUserPermission(
        @Field("public_key") publicKey: String,
        @Field("incoming_permission") incomingPermission: Int
    ): Response<UpdateCallUserPermissionResponse>

}
