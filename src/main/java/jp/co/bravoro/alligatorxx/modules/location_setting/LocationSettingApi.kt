/*
 * Retrofit declaration of the form-encoded POST to location/update. It sends the feature code,
 * both coordinate pairs, the camouflage bounds and the update type, and returns the raw Response.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LocationSettingApi {
    @FormUrlEncoded
    @POST("location/update")
    suspend fun save(
        @Field("location_feature") locationFeature: Int,
        @Field("current_location_latitude") currentLatitude: Double,
        @Field("current_location_longitude") currentLongitude: Double,
        @Field("alternate_location_latitude") alternateLatitude: Double,
        @Field("alternate_location_longitude") alternateLongitude: Double,
        @Field("camouflage_distance_min") camouflageDistanceLow: Float,
        @Field("camouflage_distance_max") camouflageDistanceHigh: Float,
        @Field("type") updateType: UpdateType,
    ): Response<LocationUpdateResponse>
}
