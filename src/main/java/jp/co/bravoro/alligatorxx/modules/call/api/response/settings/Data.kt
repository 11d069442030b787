package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.call.IncomingPermission

/**
 * Moshi fills this from the settings response. A field missing from the JSON stays null.
 */
class Data (
    /**
     * 着信拒否状態
     */
    var incoming: Boolean? = null,
    /**
     * 着信許可
     */
    @Json(name = "incoming_permission")
    val incomingPermission: IncomingPermission? = null
)
