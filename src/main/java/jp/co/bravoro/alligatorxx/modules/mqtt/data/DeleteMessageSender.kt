/*
 * Moshi model holding a sender's public key, which may be null.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import com.squareup.moshi.Json

data class DeleteMessageSender(
    @Json(name = "public_key") val publicKey: String?,
)
