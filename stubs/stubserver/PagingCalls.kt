// The stand-in server's answers to the album requests (album.common.api.AlbumApi): a user asks to see another
// account's album (album/users/request), and the album's owner allows or refuses a request made to it
// (album/users/request/ok, album/users/request/ng). The requests are the ones the drawer's calls keep (DrawerCalls.kt,
// drawer.json "album_requests": from, to, state, created_at, updated_at), so the album screen's lists show what these
// calls change. Each answer is the request's row as those lists give it (album.common.api.AlbumRequestResponse,
// AlbumAllowRequestResponse, AlbumDenyRequestResponse); a call about a request that doesn't stand fails.
package stubserver

import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONObject

/** The answer to an album request call, or null for a call that isn't one. */
internal fun ApiStubServer.pagingAnswer(path: String, form: Map<String, String>): JSONObject? {
    val state = mapOf("album/users/request" to "request", "album/users/request/ok" to "ok", "album/users/request/ng" to "ng")[path]
        ?: return null
    val me = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val other = form["public_key"]?.let { account(it) } ?: return result(Result.NOT_FOUND_USER_DATA)
    // The user's own request to see [other]'s album, or [other]'s request to see the user's.
    val asking = state == "request"
    val (from, to) = if (asking) me to other else other to me
    val requests = drawer.getJSONArray("album_requests")
    val now = System.currentTimeMillis() / 1000
    synchronized(requests) {
        val request = (0 until requests.length()).map { requests.getJSONObject(it) }
            .find { it.getString("from") == from.getString("public_key") && it.getString("to") == to.getString("public_key") }
        when {
            request != null -> request.put("state", state).put("updated_at", now)
            asking -> requests.put(JSONObject().put("from", from.getString("public_key")).put("to", to.getString("public_key"))
                .put("state", state).put("created_at", now).put("updated_at", now))
            else -> return result(Result.FAILURE)
        }
    }
    val list = drawerAnswer(if (asking) "album/users/follows" else "album/users/followers", mapOf("auth_key" to form["auth_key"]!!))!!
        .getJSONArray("data")
    return success((0 until list.length()).map { list.getJSONObject(it) }.first { it.getString("public_key") == other.getString("public_key") })
}
