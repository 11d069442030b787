package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import androidx.annotation.Keep

/**
 * The "content-location" JSON of a location message push: where the sent location points.
 */
@Keep
data class ContentLocation(
    val latitude: Double,
    val longitude: Double,
)
