/*
 * Pairs a loading flag with profile data; defaults are not loading and ProfileSetting().
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.ui

import jp.co.bravoro.alligatorxx.modules.profile_setting.data.ProfileSetting

data class ProfileSettingUiState(
    val isLoading: Boolean = false,
    val profileSetting: ProfileSetting = ProfileSetting(),
)
