// The stand-in server's answers to the calls of the media jobs: the video links screen's categories
// (video/link/categories/get, as modules.video_link.api.response.category.VideoLinkCategoriesResponse) and its marking
// of a category as read (media/latest/video-links/mark-as-read); a category's videos are the media tab's
// (jobsshop.json, media/*/video-links/get with its category_id). And the server's maintenance state: while it is set,
// every call answers Result.MAINTENANCE, as the real server does while it is down for maintenance. What they answer
// from is kept in media.json beside accounts.json: "maintenance" (a test sets it: ApiStubServer.maintenance), the
// "video_link_categories" (id, name, priority) and which accounts have read which category ("read_categories":
// public_key, video_link_category_id). A category counts its videos as new until the account reads it.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What media.json holds, one copy a server, changed by what the app sends and by the tests. */
private val mediaData = WeakHashMap<ApiStubServer, JSONObject>()

/** The media jobs' data file. */
val MEDIA_FILE = File("../stubs/stubserver/media.json")

internal val ApiStubServer.media: JSONObject
    get() = synchronized(mediaData) { mediaData.getOrPut(this) { JSONObject(MEDIA_FILE.readText()) } }

/** The calls that mediaAnswer answers. */
internal val MEDIA_CALLS = setOf("video/link/categories/get", "media/latest/video-links/mark-as-read")

/** Whether the server is down for maintenance (media.json's "maintenance"). */
var ApiStubServer.maintenance: Boolean
    get() = media.getBoolean("maintenance")
    set(value) { media.put("maintenance", value) }

/** The answer to every call while the server is down for maintenance, else null. */
internal fun ApiStubServer.maintenanceAnswer(): JSONObject? = if (maintenance) result(Result.MAINTENANCE) else null

/** The answer to a call of the media jobs, or null for a call that isn't one of them. */
internal fun ApiStubServer.mediaAnswer(path: String, form: Map<String, String>): JSONObject? = when (path) {
    "video/link/categories/get" -> user(form)?.let { me ->
        val categories = media.getJSONArray("video_link_categories").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        result(Result.SUCCESS).put("video_link_categories", JSONArray(categories.map { category ->
            val id = category.getInt("id")
            JSONObject(category.toString()).put("video_link_count", if (read(me, id)) 0 else videoCount(id))
        }))
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    "media/latest/video-links/mark-as-read" -> user(form)?.let { me ->
        val id = form["video_link_category_id"]?.toInt() ?: return result(Result.FAILURE)
        val read = media.getJSONArray("read_categories")
        synchronized(read) {
            if (!read(me, id)) read.put(JSONObject().put("public_key", me.getString("public_key")).put("video_link_category_id", id))
        }
        result(Result.SUCCESS)
    } ?: result(Result.UNAUTHORIZED_ACCESS)
    else -> null
}

/** Whether the account [me] has read the category [id]. */
private fun ApiStubServer.read(me: JSONObject, id: Int) = media.getJSONArray("read_categories").let { a ->
    synchronized(a) { (0 until a.length()).map { a.getJSONObject(it) } }
        .any { it.getString("public_key") == me.getString("public_key") && it.getInt("video_link_category_id") == id }
}

/** The number of the category's videos, pickup and latest, as the media calls answer them. */
private fun ApiStubServer.videoCount(id: Int) = listOf("media/pickup/video-links/get", "media/latest/video-links/get")
    .sumOf { jobsshopAnswer(it, mapOf("category_id" to "$id"))!!.getInt("video_link_count") }
