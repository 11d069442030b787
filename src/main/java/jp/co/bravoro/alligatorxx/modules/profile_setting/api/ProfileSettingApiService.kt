/*
 * Turns a profile setting into a JSON string with Moshi and sends it through the Retrofit API as a
 * single form field. The caller gets the decoded response body when the HTTP call succeeds and
 * null otherwise. A null result therefore stands for a non-2xx reply, an empty body or a caught
 * ApiException, and these cases can't be told apart.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import jp.co.bravoro.alligatorxx.modules.profile.data.Language
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.data.Position
import jp.co.bravoro.alligatorxx.modules.profile.data.Race
import jp.co.bravoro.alligatorxx.modules.profile.data.Relationship
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSetting

class ProfileSettingApiService @Inject constructor(private val profileSettingApi: ProfileSettingApi){
    suspend fun save(profileSetting: ProfileSetting): SettingUpdateResponse? {
        // A new Moshi is built on each call; the enum adapters come before
        // KotlinJsonAdapterFactory, so they are consulted first for their types.
        val moshi = Moshi.Builder()
            .add(
                Monster.Adapter()
            )
            .add(
                Country.Adapter()
            )
            .add(
                Race.Adapter()
            )
            .add(
                Language.Adapter()
            )
            .add(
                Position.Adapter()
            )
            .add(
                HobbyType.Adapter()
            )
            .add(
                Relationship.Adapter()
            )
            .add(KotlinJsonAdapterFactory())
            .build()
        val json: String = moshi.adapter(ProfileSetting::class.java).toJson(profileSetting)
        return try{
            val res = profileSettingApi.save(json)
            if(res.isSuccessful){
                return res.body()
            }else{
                null
            }
        }catch (e: ApiException){
            null
        }
    }
}
