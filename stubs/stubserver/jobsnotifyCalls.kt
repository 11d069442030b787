// The stand-in server's calls of the notify tab and of the drawer's information and invite screens, answered from
// notify.json (beside accounts.json: each account's notifications and talks by its public key, the footprints (who
// visited whom), the server's information, the addresses each account has invited) and from the accounts, in the
// JSON shape of notification.api.NotificationGetResponse, talk.api.TalkGetResponse, footprint.follower.api and
// footprint.follow.api's get responses, information.api.InformationGetResponse and invite.api.SendMailResponse. An
// invite is kept: the same address can't be invited twice, nor a member's address. Dates are kept in epoch seconds and
// answered in milliseconds, as the app reads them; a talk's date is that of its newest message that talk.json keeps.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What each server holds of notify.json, changed by the calls it is sent. */
private val notifyData = WeakHashMap<ApiStubServer, JSONObject>()

/** notify.json, beside the accounts file. */
internal val NOTIFY_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "notify.json")

private fun ApiStubServer.notifyData() = synchronized(notifyData) {
    notifyData.getOrPut(this) { JSONObject(NOTIFY_FILE.readText()) }
}

internal fun ApiStubServer.jobsnotifyAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val data = notifyData()
    return when (path) {
        "notification/get" -> success(JSONArray(page(data.getJSONObject("notifications").list(user), form)
            .map { notification -> account(notification.getString("public_key"))?.let { notified(it, user, notification) } }
            .filterNotNull()))
        "message/getuser" -> success(JSONArray(page(data.getJSONObject("talks").list(user), form)
            .map { talk -> account(talk.getString("public_key"))?.let { talked(it, user, talk) } }
            .filterNotNull()))
        "footprint/follower" -> success(JSONArray(page(data.getJSONArray("footprints").objects()
            .filter { it.getString("to") == user.getString("public_key") }, form)
            .map { visit -> account(visit.getString("from"))?.let { person(it, user).put("date", visit.getLong("date") * 1000) } }
            .filterNotNull()))
        "footprint/follow" -> success(JSONArray(page(data.getJSONArray("footprints").objects()
            .filter { it.getString("from") == user.getString("public_key") }, form)
            .map { visit -> account(visit.getString("to"))?.let { person(it, user).put("date", visit.getLong("date") * 1000) } }
            .filterNotNull()))
        "information/get" -> success(JSONArray(page(data.getJSONArray("information").objects(), form)))
        "invite/sendmail" -> synchronized(data) { invite(data.getJSONObject("invited"), user, form["mail"].orEmpty()) }
        else -> null
    }
}

/** The list of [user] under this object's key of their public key (none when absent). */
private fun JSONObject.list(user: JSONObject) = optJSONArray(user.getString("public_key"))?.objects().orEmpty()

private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

/** One page (start, limit) of [items]. */
private fun page(items: List<JSONObject>, form: Map<String, String>) =
    items.drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)

/** The account data of the member with [publicKey]. */
private fun images(member: JSONObject) = member.getJSONArray("profile_images").objects()
    .map { JSONObject(it, arrayOf("image_number", "file_name")).put("updated_at", it.getLong("updated_at") * 1000).put("mask", if (it.getBoolean("mask")) 1 else 0) }

/** A notification from [member] to [user] (notification.api.Notification). */
private fun ApiStubServer.notified(member: JSONObject, user: JSONObject, notification: JSONObject) =
    JSONObject(member, arrayOf("public_key", "name", "thumbnail", "attribute", "breeder", "login_date"))
        .put("id", notification.getLong("id"))
        .put("profile_images", JSONArray(images(member)))
        .put("is_favorite_follower", if (member.follows("favorites", user)) 1 else 0)
        .put("is_breeding_follower", if (member.follows("breedings", user)) 1 else 0)
        .put("date", notification.getLong("date") * 1000)
        .put("action", notification.getInt("action"))
        .put("notify_count", notification.getInt("notify_count"))

/** [member] as a talk or footprint names them to [user] (footprint.follower.api.FootprintFollower). */
private fun ApiStubServer.person(member: JSONObject, user: JSONObject) =
    JSONObject(member, arrayOf("public_key", "name", "thumbnail", "country", "height", "weight", "age", "login_date", "login_at", "howling_type"))
        .put("profile_images", JSONArray(images(member)))
        .put("is_favorite_follower", if (member.follows("favorites", user)) 1 else 0)
        .put("is_breeding_follower", if (member.follows("breedings", user)) 1 else 0)

/** [user]'s talk with [member] (talk.api.TalkResponse.Data), dated by its newest kept message (talk.json). */
private fun ApiStubServer.talked(member: JSONObject, user: JSONObject, talk: JSONObject) =
    person(member, user)
        .put("date", newestMessage(user.getString("public_key"), member.getString("public_key"))
            ?.let { messageMillis(it.getString("date")) } ?: (talk.getLong("date") * 1000))
        .put("message_count", talk.getInt("message_count"))
        .put("pinned_at", talk.opt("pinned_at") ?: JSONObject.NULL)

/**
 * Sends [user]'s invitation to [mail] and keeps it; a member's address, or one that [user] already invited, is a bad
 * address.
 */
private fun ApiStubServer.invite(invited: JSONObject, user: JSONObject, mail: String): JSONObject {
    val sent = invited.optJSONArray(user.getString("public_key")) ?: JSONArray().also { invited.put(user.getString("public_key"), it) }
    if (accounts.any { it.getString("mail") == mail } || (0 until sent.length()).any { sent.getString(it) == mail }) {
        return result(Result.BAD_MAIL_ADDRESS)
    }
    sent.put(mail)
    return result(Result.SUCCESS)
}

/** Marks [user]'s talk with [other] read; the count of its messages that were unread. */
internal fun ApiStubServer.readTalk(user: JSONObject, other: String): Int = notifyData().let { data ->
    synchronized(data) {
        val talk = data.getJSONObject("talks").list(user).find { it.getString("public_key") == other } ?: return 0
        talk.getInt("message_count").also { talk.put("message_count", 0) }
    }
}

/** The addresses that the account with [publicKey] has invited. */
fun ApiStubServer.invitations(publicKey: String): List<String> = notifyData().let { data ->
    synchronized(data) { data.getJSONObject("invited").optJSONArray(publicKey)?.let { list -> (0 until list.length()).map { list.getString(it) } }.orEmpty() }
}
