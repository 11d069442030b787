/*
 * Wraps SettingApi so callers get a response body or null instead of a raw HTTP response. Both
 * calls return null on a non-2xx status or an ApiException, and any other exception still
 * propagates.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

import javax.inject.Inject
import jp.co.bravoro.alligatorxx.extensions.toInt
import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding

class SettingApiService @Inject constructor(
    private val settingApi: SettingApi
) {

    suspend fun get(): SettingGetResponse? {
        return try {
            val response = settingApi.get()
            if (response.isSuccessful)
                response.body()
            else
                null
        } catch (e: ApiException) {
            null
        }
    }

    suspend fun save(
        publicBreeding: PublicBreeding,
        isJoinPopularUser: Boolean,
        matchMessage: String,
        isShowAd: Boolean,
        unit: UnitSystem
    ): SettingSaveResponse? {
        return try {
            // Flags and enums are turned into the integers the form fields expect; for unit,
            // METRIC becomes 0 and IMPERIAL becomes 1.
            val response = settingApi.save(
                publicBreeding = publicBreeding.value,
                isJoinPopularUser = isJoinPopularUser.toInt(),
                matchMessage = matchMessage,
                isShowAd = isShowAd.toInt(),
                unit = unit.value
            )
            if (response.isSuccessful)
                // Retrofit's body can itself be null on a success, so a null result does not by
                // itself mean the request failed.
                response.body()
            else
                null
        } catch (e: ApiException) {
            null
        }
    }

}
