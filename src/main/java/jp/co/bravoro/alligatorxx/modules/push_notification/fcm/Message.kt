/*
 * Groups a sender's key, name, thumbnail number and profile images into one immutable value.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class Message(
    val publicKey: String,
    val name: String,
    val thumbnail: Int,
    val profileImages: List<ProfileImage>,
)
