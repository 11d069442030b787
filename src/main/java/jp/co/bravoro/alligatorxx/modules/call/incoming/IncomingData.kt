/*
 * Holds the channel ARN, which Moshi reads from the JSON key channel.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

import com.squareup.moshi.Json

data class IncomingData(
    @Json(name = "channel") val channelArn: String
)
