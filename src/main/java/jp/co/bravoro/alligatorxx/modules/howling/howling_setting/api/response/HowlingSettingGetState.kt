/*
 * Setting state from the get call. The JSON key is_enabled maps to isEnabled, and message is
 * nullable even though it defaults to an empty string.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingSettingGetState(
    @Json(name = "is_enabled")
    val isEnabled: Boolean = false,
    val message: String? = "",
    val type: HowlingType = HowlingType.WANT_TO_MEET
)
