/*
 * Wraps one stored notification together with every profile image row whose public_key matches its
 * own.
 */
package jp.co.bravoro.alligatorxx.modules.notification.data

import androidx.room.Embedded
import androidx.room.Relation

data class Notification(
    @Embedded val notification: NotificationData,
    @Relation(
        parentColumn = "public_key",
        entityColumn = "public_key"
    )
    val profileImages: List<NotificationProfileImage>
)
