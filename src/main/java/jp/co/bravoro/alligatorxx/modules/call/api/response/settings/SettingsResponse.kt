package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

/**
 * Shares the same Data payload type as UpdateResponse.
 */
data class SettingsResponse(
    var result: Int = 0,
    var data: Data = Data()
) {
    /**
     * The "url" inside "data", read by the deserializer.
     */
    var url: String? = null
}
