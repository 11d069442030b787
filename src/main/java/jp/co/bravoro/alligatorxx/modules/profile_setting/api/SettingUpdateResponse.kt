/*
 * Holds the update reply, made of an integer result field and the Profile returned under data.
 */
package jp.co.bravoro.alligatorxx.modules.profile_setting.api

import jp.co.bravoro.alligatorxx.modules.entry.profile.data.Profile

data class SettingUpdateResponse(
    val result: Int,
    val data: Profile
)
