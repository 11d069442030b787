// The stand-in server's call of push notifications: push/regist (modules.push_notification.api.PushNotificationApi),
// which registers the device's Firebase Cloud Messaging token (registration_id) for the account that makes the call.
// What the app sends is kept, the account's latest token by its public key (pushTokens). Shape:
// push_notification.api.PushRegistResponse.
package stubserver

import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONObject

/** What each server holds of the tokens sent to it. */
private val pushTokens = WeakHashMap<ApiStubServer, MutableMap<String, String>>()

/** This server's registered push tokens: each account's latest, by its public key. */
fun ApiStubServer.pushTokens(): MutableMap<String, String> =
    synchronized(pushTokens) { pushTokens.getOrPut(this) { java.util.Collections.synchronizedMap(mutableMapOf()) } }

internal fun ApiStubServer.pushAnswer(path: String, form: Map<String, String>): JSONObject? = when (path) {
    "push/regist" -> user(form)?.let { user ->
        val token = form["registration_id"]
        if (token.isNullOrEmpty()) return@let result(Result.FAILURE)
        pushTokens()[user.getString("public_key")] = token
        result(Result.SUCCESS)
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    else -> null
}
