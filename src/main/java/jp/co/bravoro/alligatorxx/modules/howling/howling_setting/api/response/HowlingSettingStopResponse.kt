/*
 * Reply to the stop call: an integer result code and the resulting setting state.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.api.response

data class HowlingSettingStopResponse(
    val result: Int = 0,
    val data: HowlingSettingStopState = HowlingSettingStopState()
)
