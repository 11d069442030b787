package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

/**
 * Same fields as SettingsResponse, but a distinct type, so equals never matches across them.
 */
data class UpdateResponse(
    val result: Int,
    val data: Data
)
