/*
 * Builds push-notification payloads from Intent extras, looking each one up by a fixed key.
 * Missing strings become empty, a missing thumbnail becomes 1 and a missing image list becomes
 * empty, so a sparse intent still yields a full object. The JvmName annotation fixes the generated
 * Java class name.
 */
@file:JvmName("MainActivityKt")

package jp.co.bravoro.alligatorxx.modules.main.presentation

import android.content.Intent
import android.os.Build
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.CallType
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.IncomingCall
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.Message

internal fun Intent.toMessage(): Message {
    val publicKey = getStringExtra("public_key").orEmpty()
    val name = getStringExtra("name").orEmpty()
    val thumbnail = getIntExtra("thumbnail", 1)
    // API 33 and above use the typed overload; older versions use the deprecated untyped one, and
    // a null result becomes an empty list.
    val profileImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra("profile_images", ProfileImage::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<ProfileImage>("profile_images")
    }.orEmpty()

    return Message(publicKey, name, thumbnail, profileImages)
}


internal fun Intent.toIncomingCall(): IncomingCall {
    val publicKey = getStringExtra("public_key").orEmpty()
    val title = getStringExtra("username").orEmpty()
    // Falls back to CallType.INCOMING when the extra is absent or, below API 33, is not a
    // CallType.
    val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra("signaling_type", CallType::class.java)
    } else {
        @Suppress("DEPRECATION")
        (getSerializableExtra("signaling_type") as? CallType)
    } ?: CallType.INCOMING
    val sessionId = getStringExtra("session_id").orEmpty()
    val callMode = getStringExtra("call_mode").orEmpty()
    val profileImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra("profile_images", ProfileImage::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<ProfileImage>("profile_images")
    }.orEmpty()
    val thumbnail = getIntExtra("thumbnail", 1)

    // The arguments are positional, so their order must match IncomingCall's constructor
    // parameters.
    return IncomingCall(
        publicKey,
        title,
        type,
        sessionId,
        callMode,
        profileImages,
        thumbnail
    )
}
