/*
 * Returns the profile setting held by the repository, and saves changes by sending them to the API
 * first and writing them to the repository only after a non-null API response.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.profile_setting.api.ProfileSettingApiService
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSetting
import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSettingRepository

class ProfileSettingModel @Inject constructor(
    private val profileSettingRepository: ProfileSettingRepository,
    private val apiService: ProfileSettingApiService
) {
    suspend fun get(): ProfileSetting {
        val profileSetting = profileSettingRepository.get()
        return profileSetting
    }

    suspend fun save(profileSetting: ProfileSetting) {
        val response = apiService.save(profileSetting)
        // A null response ends the call early, so the repository keeps its previous value.
        response ?: return
        profileSettingRepository.save(profileSetting)
    }
}
