// The stand-in server's answers to the calls of the drawer's jobs: the user's own profile (home/get), the favorite,
// like, breeding, block and album lists, the popular rankings and the advertisements. What they answer from is kept in
// drawer.json (beside accounts.json): the relations between accounts ("favorites", "likes", "breedings", "blocks":
// from, to, date; "album_requests": from, to, state, created_at, updated_at), the users' "album_images", the
// "populars" (area, public_key, date, count, level_order) and the "advertisements" (times in epoch seconds, answered
// in milliseconds where the app reads a DateObject); the accounts themselves are the server's (accounts.json).
// Shapes: profile.home.api.HomeGetResponse, favorite.follow.api.FavoriteFollowGetResponse (and its follower, like and
// breeding kin), block.api.BlockFollowGetResponse, album.image.api.AlbumImageGetResponse,
// album.follow.api.AlbumFollowGetResponse, album.follower.api.AlbumFollowerGetResponse,
// popular.domestic.api.DomesticPopularGetResponse, popular.international.api.InternationalPopularGetResponse,
// advertisements.api.response.AdvertisementGetResponse.
package stubserver

import android.location.Location
import java.io.File
import java.util.WeakHashMap
import kotlin.math.roundToInt
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What drawer.json holds, one copy a server, changed by what the app sends. */
private val drawerData = WeakHashMap<ApiStubServer, JSONObject>()

/** The drawer's data file. */
val DRAWER_FILE = File("../stubs/stubserver/drawer.json")

internal val ApiStubServer.drawer: JSONObject
    get() = synchronized(drawerData) { drawerData.getOrPut(this) { JSONObject(DRAWER_FILE.readText()) } }

/** The answer to a call of the drawer's jobs, or null for a call that isn't one of them. */
internal fun ApiStubServer.drawerAnswer(path: String, form: Map<String, String>): JSONObject? {
    val relation = path.substringBefore('/')
    val list = mapOf("favorite" to "favorites", "like" to "likes", "breeding" to "breedings", "block" to "blocks")[relation]
    return when {
        path == "home/get" -> user(form)?.let { success(home(it)) } ?: result(Result.UNAUTHORIZED_ACCESS)
        list != null && (path.endsWith("/follow") || path.endsWith("/follower")) ->
            user(form)?.let { me ->
                // breeding lists may be asked for another account's (public_key); the others are the user's own.
                val owner = form["public_key"]?.takeIf { relation == "breeding" && it.isNotEmpty() }
                    ?.let { key -> account(key) } ?: me
                val follows = path.endsWith("/follow")
                val keys = relations(list).filter { it.getString(if (follows) "from" else "to") == owner.getString("public_key") }
                val rows = keys.mapNotNull { r -> account(r.getString(if (follows) "to" else "from"))?.let { it to r } }
                    .filter { (other, _) -> form["name"].isNullOrEmpty() || other.getString("name").contains(form["name"]!!) }
                    .sortedByDescending { (_, r) -> r.getLong("date") }
                val page = rows.drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
                success(JSONArray(page.map { (other, r) -> if (relation == "block") blocked(other) else follow(me, other, r) }))
                    .put("count", rows.size)
            } ?: result(Result.UNAUTHORIZED_ACCESS)
        path == "domestic-populars/get" || path == "international-populars/get" -> user(form)?.let { me ->
            val area = path.substringBefore("-populars")
            val rows = drawer.getJSONArray("populars").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                .filter { it.getString("area") == area }.sortedBy { it.getInt("level_order") }
            // One page holds the whole ranking; the pages after it are empty.
            success(JSONArray(if ((form["page"]?.toInt() ?: 1) == 1) rows.mapNotNull { popular(me, it) } else emptyList()))
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        path == "album/images/get" -> user(form)?.let { me ->
            success(JSONArray(relations("album_images").filter { it.getString("public_key") == me.getString("public_key") }
                .map { JSONObject(it, arrayOf("image_number", "file_name", "mask_file_name")).put("updated_at", it.getLong("updated_at") * 1000) }))
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        path == "album/users/follows" || path == "album/users/followers" -> user(form)?.let { me ->
            // follows: the albums the user asked to see; followers: who asked to see the user's album.
            val follows = path.endsWith("follows")
            success(JSONArray(relations("album_requests").filter { it.getString(if (follows) "from" else "to") == me.getString("public_key") }
                .sortedByDescending { it.getLong("updated_at") }
                .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
                .mapNotNull { r -> account(r.getString(if (follows) "to" else "from"))?.let { other ->
                    follow(me, other, r).put("state", r.getString("state")).put("created_at", r.getLong("created_at") * 1000)
                        .put("updated_at", r.getLong("updated_at") * 1000)
                } }))
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        path == "advertisement/get" -> drawer.getJSONArray("advertisements").let { a ->
            success(JSONArray((0 until a.length()).map { a.getJSONObject(it) }
                .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
        }
        else -> null
    }
}

private fun ApiStubServer.relations(list: String) =
    drawer.getJSONArray(list).let { a -> synchronized(a) { (0 until a.length()).map { a.getJSONObject(it) } } }

/** Whether [from] has [to] on its list [list]. */
private fun ApiStubServer.has(list: String, from: JSONObject, to: JSONObject) = relations(list)
    .any { it.getString("from") == from.getString("public_key") && it.getString("to") == to.getString("public_key") }

/**
 * The user's own profile: the account's data, with its recommendations (the other members nearest to the user, as
 * profile.api.RecommendUser) and the count of its album's images.
 */
private fun ApiStubServer.home(user: JSONObject) = JSONObject(user.toString())
    .put("howling_message", user.optString("howling_message").takeUnless { user.isNull("howling_message") } ?: "")
    .put("recommend", JSONArray(nearby(user, emptyMap()).mapNotNull { near -> account(near.getString("public_key"))?.let { other ->
        JSONObject(other, arrayOf("public_key", "name", "thumbnail", "login_at", "howling_type"))
            .put("profile_images", JSONArray(other.getJSONArray("profile_images").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
                .map { JSONObject(it, arrayOf("image_number", "mask", "file_name")).put("updated_at", dateObject(it.getLong("updated_at"))) }))
            .put("is_favorite_follower", has("favorites", other, user))
            .put("is_breeding_follower", has("breedings", other, user))
            .put("distance", near.getInt("distance"))
    } }))
    .put("album", JSONObject().put("count", relations("album_images").count { it.getString("public_key") == user.getString("public_key") }))

/** Epoch seconds as the app's DateObject reads them (UTC). */
private fun dateObject(seconds: Long) = JSONObject().put("date", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000", java.util.Locale.US)
    .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(seconds * 1000))).put("timezone_type", 3).put("timezone", "UTC")

private fun ApiStubServer.follow(me: JSONObject, other: JSONObject, relation: JSONObject): JSONObject {
    val images = other.getJSONArray("profile_images")
    val distance = FloatArray(1)
    Location.distanceBetween(me.getDouble("latitude"), me.getDouble("longitude"), other.getDouble("latitude"), other.getDouble("longitude"), distance)
    return JSONObject(other, arrayOf("public_key", "name", "country", "height", "weight", "age", "thumbnail", "profile_images", "login_at", "howling_type"))
        .put("is_favorite_follower", has("favorites", other, me))
        .put("is_breeding_follower", has("breedings", other, me))
        .put("profile_images", JSONArray((0 until images.length()).map { JSONObject(images.getJSONObject(it).toString()) }
            .map { it.put("updated_at", it.getLong("updated_at") * 1000) }))
        .put("date", relation.optLong("date") * 1000)
        .put("distance", distance[0].roundToInt())
}

private fun blocked(other: JSONObject) = JSONObject(other, arrayOf("public_key", "name", "thumbnail", "profile_images"))

private fun ApiStubServer.popular(me: JSONObject, entry: JSONObject) = account(entry.getString("public_key"))?.let { other ->
    val images = other.getJSONArray("profile_images")
    JSONObject(other, arrayOf("name", "public_key", "thumbnail", "country", "height", "weight", "age", "login_date", "login_at"))
        .put("profile_images", JSONArray((0 until images.length()).map { images.getJSONObject(it) }
            .map { JSONObject(it, arrayOf("image_number", "file_name")).put("updated_at", it.getLong("updated_at") * 1000).put("mask", if (it.getBoolean("mask")) 1 else 0) }))
        .put("is_favorite_follower", has("favorites", other, me))
        .put("is_breeding_follower", has("breedings", other, me))
        .put("date", entry.getLong("date"))
        .put("count", entry.getInt("count"))
        .put("level_order", entry.getInt("level_order"))
}
