// The stand-in server's calls of another user's profile and of the actions a user takes on it: the profile itself
// (other/get, as JobslocCalls.kt gives it, with the relations and the album that the drawer's data keeps), like
// (like/send), favorite (favorite/add, favorite/delete), breeding (breeding/add), block (block/add), the user report
// (report/send) and its types (users/reports/types), and the user's call permission for the other account
// (call/user-permissions/get, call/user-permissions/update). Shapes: profile.other.api.OtherGetResponse,
// like.api.LikeSendResponse, favorite.api.FavoriteAddResponse/FavoriteDeleteResponse, breeding.api.BreedingAddResponse,
// block.api.BlockResponse, user_report.api.UserReportResponse, howling.howling_report.api.response
// .HowlingReportTypeLoadResponse, call_user_permission.api.GetCallUserPermissionResponse/
// UpdateCallUserPermissionResponse. The relations (likes, favorites, breedings, blocks; from, to, date) are the
// drawer's (drawer.json, DrawerCalls.kt), so its lists show what these calls change; a favorite, breeding or block also
// stands in the account's own list (accounts.json "favorites", "breedings", "blocks"), which the location calls read.
// A breeding is refused once the user has as many as the account's breeding slots (BREEDING_LIMIT), and for an account
// bred already (BREEDING_FINISH); a profile whose account blocked the user is refused (BLOCK). The report types, the
// reports taken and the call settings and permissions are in profile.json.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What each server holds of profile.json, changed by the calls it is sent. */
private val profileData = WeakHashMap<ApiStubServer, JSONObject>()

/** profile.json, beside the accounts file. */
internal val PROFILE_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "profile.json")

internal fun ApiStubServer.profileData() = synchronized(profileData) { profileData.getOrPut(this) { JSONObject(PROFILE_FILE.readText()) } }

/** The relation lists of the drawer's data that an action adds to, and the account's own list of each (if it keeps one). */
private val OWN_LISTS = mapOf("likes" to null, "favorites" to "favorites", "breedings" to "breedings", "blocks" to "blocks")

internal fun ApiStubServer.profileAnswer(path: String, form: Map<String, String>): JSONObject? {
    val me = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    if (path == "users/reports/types") return success(profileData().getJSONArray("user_report_types"))
    val other = form["public_key"]?.let { account(it) } ?: return result(Result.NOT_FOUND_USER_DATA)
    return synchronized(drawer) {
        when (path) {
            "other/get" -> if (has("blocks", other, me)) result(Result.BLOCK) else jobslocAnswer(path, form)?.also { answer ->
                answer.optJSONObject("data")?.put("favorite_completed", has("favorites", me, other))
                    ?.put("breeding_completed", has("breedings", me, other))?.put("block_completed", has("blocks", me, other))
                    ?.put("is_favorite_follower", if (has("favorites", other, me)) 1 else 0)
                    ?.put("is_breeding_follower", if (has("breedings", other, me)) 1 else 0)
                    ?.put("album", album(me, other))
            }
            "like/send" -> relate("likes", me, other)
            "favorite/add" -> relate("favorites", me, other)
            "favorite/delete" -> relate("favorites", me, other, add = false)
            "breeding/add" -> {
                val count = relations("breedings").count { it.getString("from") == me.getString("public_key") }
                when {
                    has("breedings", me, other) -> result(Result.BREEDING_FINISH)
                    count >= me.getInt("max_breeding_slot") -> result(Result.BREEDING_LIMIT)
                    else -> relate("breedings", me, other).put("max_breeding_slot", me.getInt("max_breeding_slot")).put("count", count + 1)
                }
            }
            "block/add" -> relate("blocks", me, other)
            "report/send" -> {
                profileData().getJSONArray("reports").put(JSONObject().put("from", me.getString("public_key"))
                    .put("to", other.getString("public_key")).put("type", form["type"]?.toInt())
                    .put("comment", form["comment"].orEmpty()).put("created_at", System.currentTimeMillis() / 1000))
                result(Result.SUCCESS)
            }
            "call/user-permissions/get", "call/user-permissions/update" -> success(callPermission(me, other, form["incoming_permission"]?.toInt()))
            else -> null
        }
    }
}

private fun ApiStubServer.relations(list: String) = drawer.getJSONArray(list).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

/** Whether [from] has [to] on the relation list [list]. */
private fun ApiStubServer.has(list: String, from: JSONObject, to: JSONObject) = relations(list)
    .any { it.getString("from") == from.getString("public_key") && it.getString("to") == to.getString("public_key") }

/** Adds (or takes away) [to] on [from]'s relation list [list], and on the account's own list if it keeps one. */
private fun ApiStubServer.relate(list: String, from: JSONObject, to: JSONObject, add: Boolean = true): JSONObject {
    val relations = drawer.getJSONArray(list)
    val key = to.getString("public_key")
    (relations.length() - 1 downTo 0).filter { relations.getJSONObject(it).let { r -> r.getString("from") == from.getString("public_key") && r.getString("to") == key } }
        .forEach { relations.remove(it) }
    if (add) relations.put(JSONObject().put("from", from.getString("public_key")).put("to", key).put("date", System.currentTimeMillis() / 1000))
    OWN_LISTS[list]?.let { own ->
        val keys = from.optJSONArray(own) ?: JSONArray().also { from.put(own, it) }
        (keys.length() - 1 downTo 0).filter { keys.getString(it) == key }.forEach { keys.remove(it) }
        if (add) keys.put(key)
    }
    return result(Result.SUCCESS)
}

/**
 * [other]'s album as [me] sees it (profile.api.Album): its count, and its images and first image's file when [other]
 * let [me] see them (the request's state "ok"), else the first image's mask; the states of the requests both ways.
 */
private fun ApiStubServer.album(me: JSONObject, other: JSONObject): JSONObject {
    fun state(from: JSONObject, to: JSONObject) = relations("album_requests")
        .find { it.getString("from") == from.getString("public_key") && it.getString("to") == to.getString("public_key") }
        ?.let { JSONObject().put("state", it.getString("state")) } ?: JSONObject()
    val images = relations("album_images").filter { it.getString("public_key") == other.getString("public_key") }
    val target = state(me, other)
    val open = target.optString("state") == "ok"
    return JSONObject().put("count", images.size).put("user_state", state(other, me)).put("target_state", target)
        .put("images", JSONArray(if (open) images.map { JSONObject(it, arrayOf("file_name", "mask_file_name")).put("updated_at", it.getLong("updated_at") * 1000) } else emptyList()))
        .apply { images.firstOrNull()?.let { if (open) put("file_name", it.getString("file_name")) else put("mask_file_name", it.getString("mask_file_name")) } }
}

/** [me]'s call setting and permission for calls from [other], set to [update] first if given (call_user_permission.api Data). */
private fun ApiStubServer.callPermission(me: JSONObject, other: JSONObject, update: Int?): JSONObject {
    val permissions = profileData().getJSONArray("call_user_permissions")
    val permission = (0 until permissions.length()).map { permissions.getJSONObject(it) }
        .find { it.getString("from") == me.getString("public_key") && it.getString("to") == other.getString("public_key") }
        ?: JSONObject().put("from", me.getString("public_key")).put("to", other.getString("public_key")).put("incoming_permission", -1)
            .also { permissions.put(it) }
    update?.let { permission.put("incoming_permission", it) }
    return JSONObject().put("call_user_setting", profileData().getJSONObject("call_user_settings").getJSONObject(me.getString("public_key")))
        .put("call_user_permission", JSONObject().put("incoming_permission", permission.getInt("incoming_permission")))
}
