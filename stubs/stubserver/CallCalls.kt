// The stand-in server's calls of voice and video calls (modules.call.api.CallApi): call/auth, call/outgoing,
// call/incoming, call/answer and call/hang, answered from call.json (beside accounts.json) and the sessions it keeps
// there. Shapes: modules.call.api.CallApiResponse (AuthResponse, OutgoingResponse, IncomingResponse, AnswerResponse,
// HangResponse). call/auth gets the user a developer-authenticated Cognito identity and its token, as the app's server
// does, from Cognito's GetOpenIdTokenForDeveloperIdentity (the AWS SDK's client, which finds Cognito through the SDK's
// regions: the stand-in of stubs/awsiot in the tests) for the identity pool and developer provider that call.json
// names. call/outgoing opens a session (its id, the caller, the callee, the mode, a signalling channel's ARN of the
// form Kinesis Video gives, state "calling"), unless the callee refuses calls from the caller: their call setting
// takes no calls ("incoming" false), or their permission for calls from the caller (call/user-permissions, as
// ProfileCalls.kt keeps it) is DENY (0), or not set (-1) while their setting's incoming_permission is DENY; then the
// answer is CALL_ERROR_UNDELIVERABLE. A caller or callee in a session not ended is busy (CALL_ERROR_BUSY); an unknown
// callee is NOT_FOUND_USER_DATA. call/incoming gives the callee the session's channel, call/answer moves it to
// "talking", call/hang ends it ("ended", by whom); a session ended, or not the user's, is CALL_ERROR_SESSION_CLOSED.
// The server's pushes to the other party (FCM data, as modules.push_notification.fcm.PushNotification parses it: type
// "signaling", the caller's key, name, images and thumbnail, content-type "incoming" for a new session and "hang" when
// it ends; its date and the images' updated_at in milliseconds, as the app reads them) are kept in "pushes" (to,
// data), as FCM can't be had here; a test hands them to the app.
package stubserver

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentity.model.GetOpenIdTokenForDeveloperIdentityRequest
import java.io.File
import java.util.UUID
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The calls answered here. */
internal val CALL_CALLS = setOf("call/auth", "call/outgoing", "call/incoming", "call/answer", "call/hang")

/** call.json, beside the accounts file. */
internal val CALL_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "call.json")

/** What each server holds of call.json, changed by the calls it is sent. */
private val callData = WeakHashMap<ApiStubServer, JSONObject>()

/** This server's call data: call.json and the sessions opened so far. */
fun ApiStubServer.callData(): JSONObject = synchronized(callData) { callData.getOrPut(this) { JSONObject(CALL_FILE.readText()) } }

/** This server's call sessions (session_id, caller, callee, mode, channel, state, ended_by). */
fun ApiStubServer.callSessions(): List<JSONObject> = callData().getJSONArray("sessions").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

internal fun ApiStubServer.callAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val me = user.getString("public_key")
    val data = callData()
    if (path == "call/auth") return auth(data, me)
    return synchronized(data) {
        val session = callSessions().find { it.getString("session_id") == form["session_id"] }
        when (path) {
            "call/outgoing" -> {
                val callee = form["target_key"]?.let { account(it) } ?: return@synchronized result(Result.NOT_FOUND_USER_DATA)
                val them = callee.getString("public_key")
                when {
                    refuses(them, me) -> result(Result.CALL_ERROR_UNDELIVERABLE)
                    callSessions().any { it.getString("state") != "ended" && setOf(me, them).any { key -> key == it.getString("caller") || key == it.getString("callee") } } ->
                        result(Result.CALL_ERROR_BUSY)
                    else -> {
                        val id = UUID.randomUUID().toString()
                        val opened = JSONObject().put("session_id", id).put("caller", me).put("callee", them)
                            .put("mode", form["initial_mode"]).put("state", "calling")
                            .put("channel", data.getString("channel_arn_prefix") + "call-$id/${System.currentTimeMillis() / 1000}")
                        data.getJSONArray("sessions").put(opened)
                        data.getJSONArray("pushes").put(push(user, them, opened, "incoming"))
                        success(JSONObject().put("channel", opened.getString("channel")).put("session_id", id))
                    }
                }
            }
            "call/incoming" -> if (session == null || session.getString("callee") != me || session.getString("state") == "ended")
                result(Result.CALL_ERROR_SESSION_CLOSED) else success(JSONObject().put("channel", session.getString("channel")))
            "call/answer" -> if (session == null || session.getString("callee") != me || session.getString("state") != "calling")
                result(Result.CALL_ERROR_SESSION_CLOSED) else result(Result.SUCCESS).also { session.put("state", "talking") }
            "call/hang" -> if (session == null || me !in setOf(session.getString("caller"), session.getString("callee")))
                result(Result.CALL_ERROR_SESSION_CLOSED) else result(Result.SUCCESS).also {
                    if (session.getString("state") != "ended") {
                        session.put("state", "ended").put("ended_by", me)
                        val other = if (me == session.getString("caller")) session.getString("callee") else session.getString("caller")
                        data.getJSONArray("pushes").put(push(account(session.getString("caller"))!!, other, session, "hang"))
                    }
                }
            else -> null
        }
    }
}

/** The push of [session] of [caller]'s that the server sends [to]: a call of [type] ("incoming", "hang"). */
private fun push(caller: JSONObject, to: String, session: JSONObject, type: String): JSONObject {
    val images = caller.getJSONArray("profile_images").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    return JSONObject().put("to", to).put("data", JSONObject().put("type", "signaling")
        .put("target_key", caller.getString("public_key")).put("content-name", caller.getString("name"))
        .put("message", caller.getString("name")).put("content-type", type)
        .put("content-session-id", session.getString("session_id")).put("content-initial-mode", session.getString("mode"))
        .put("content-thumbnail", caller.getInt("thumbnail").toString()).put("content-date", System.currentTimeMillis().toString())
        .put("content-profile-images", JSONArray(images.map {
            JSONObject(it, arrayOf("image_number", "file_name")).put("updated_at", it.getLong("updated_at") * 1000).put("mask", if (it.getBoolean("mask")) 1 else 0)
        }).toString()))
}

/** A Cognito identity and token for the user [me] (modules.call.api.CallApiResponse.AuthData). */
private fun ApiStubServer.auth(data: JSONObject, me: String): JSONObject = try {
    val cognito = AmazonCognitoIdentityClient(BasicAWSCredentials("stub-server", "stub-server"))
    cognito.setRegion(Region.getRegion(data.getString("identity_pool_id").substringBefore(':')))
    val answer = cognito.getOpenIdTokenForDeveloperIdentity(GetOpenIdTokenForDeveloperIdentityRequest()
        .withIdentityPoolId(data.getString("identity_pool_id")).withLogins(mapOf(data.getString("developer_provider") to me)))
    success(JSONObject().put("identity_id", answer.identityId).put("token", answer.token))
} catch (e: Exception) {
    println("stub server: call/auth: Cognito can't be had: $e")
    result(Result.FAILURE)
}

/** Whether [callee] refuses calls from [caller]: their call setting, then their permission for the caller. */
private fun ApiStubServer.refuses(callee: String, caller: String): Boolean {
    val setting = profileData().getJSONObject("call_user_settings").optJSONObject(callee) ?: return false
    val permissions = profileData().getJSONArray("call_user_permissions")
    val permission = (0 until permissions.length()).map { permissions.getJSONObject(it) }
        .find { it.getString("from") == callee && it.getString("to") == caller }?.getInt("incoming_permission") ?: -1
    return !setting.getBoolean("incoming") || permission == 0 || (permission == -1 && setting.getInt("incoming_permission") == 0)
}
