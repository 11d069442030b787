/*
 * Carries the data for starting an outgoing call: key, mode, display name, images and thumbnail.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation

import jp.co.bravoro.alligatorxx.modules.call.CallMode
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

data class OutgoingCall(
    val publicKey: String,
    val callMode: CallMode,
    val username: String,
    val profileImages: List<ProfileImage>,
    val thumbnail: Int,
)
