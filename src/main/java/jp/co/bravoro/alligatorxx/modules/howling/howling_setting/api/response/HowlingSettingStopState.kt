/*
 * Setting state returned after stop. It has the same shape as the other two states: is_enabled
 * maps to isEnabled, and message may be null.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

data class HowlingSettingStopState(
    @Json(name = "is_enabled")
    val isEnabled: Boolean = false,
    val message: String? = "",
    val type: HowlingType = HowlingType.WANT_TO_MEET
)
