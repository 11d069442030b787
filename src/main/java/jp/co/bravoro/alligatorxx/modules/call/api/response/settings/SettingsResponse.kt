package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

/**
 * Shares the same Data payload type as UpdateResponse.
 */
data class SettingsResponse(
    val result: Int,
    val data: Data
)
