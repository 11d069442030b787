/*
 * Groups the data of an incoming call: caller key and name, CallType signal, session id, mode and
 * profile images.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.fcm

import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class IncomingCall(
    val publicKey: String,
    val username: String,
    val signalingType: CallType,
    val sessionId: String,
    val callMode: String,
    val profileImages: List<ProfileImage>,
    val thumbnail: Int
)
