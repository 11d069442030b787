/*
 * Holds one image reference, read from the JSON key "file".
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import com.squareup.moshi.Json

data class ContentImage(
    @Json(name = "file")
    val fileName: String
)
