/*
 * Serializes a registration profile to JSON with Moshi and sends it through the settings endpoint.
 * Any failure it handles becomes a null result.
 */
package jp.co.bravoro.alligatorxx.modules.entry.profile.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile_setting.api.SettingUpdateResponse
import javax.inject.Inject

class RegistrationProfileApiService @Inject constructor(private val registrationProfileApi: RegistrationProfileApi) {
    suspend fun save(profile: Profile?): SettingUpdateResponse? {
        // A new Moshi instance is built on every call. The three custom adapters are added before
        // KotlinJsonAdapterFactory, so they decide how Country, Race and Language are written.
        val moshi = Moshi.Builder()
            .add(Country.Adapter())
            .add(Race.Adapter())
            .add(Language.Adapter())
            .add(KotlinJsonAdapterFactory())
            .build()
        val json = moshi.adapter(Profile::class.java).toJson(profile)
        try {
            val response = registrationProfileApi.save(json!!)
            // A non-2xx response gives null, and so does an ApiException thrown by the call. Other
            // exceptions reach the caller.
            return if (response.isSuccessful) {
                response.body()
            } else {
                null
            }
        } catch (e: ApiException) {
            return null
        }
    }
}
