/*
 * Wraps the Config object found under the JSON key "data"; it is null by default.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api.config

import com.squareup.moshi.Json

data class LoadConfigResponse(
    @Json(name = "data")
    var config: Config? = null
)
