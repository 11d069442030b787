package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

/**
 * Same fields as SettingsResponse, but a distinct type, so equals never matches across them.
 */
data class UpdateResponse(
    var result: Int = 0,
    var data: Data = Data()
) {
    /**
     * The "url" inside "data", read by the deserializer.
     */
    var url: String? = null
}
