// The stand-in server's calls of the shadow setting screen: the account's shadows (shadow/get) and moving one of
// them (shadow/update: its number and new latitude and longitude), answered from shadow.json (beside accounts.json:
// each account's shadows by its public key) in the JSON shape of shadow.api.ShadowGetResponse and
// ShadowSaveResponse (both: the account's whole list under "data"). A move is kept; a number that isn't one of the
// account's shadows is refused (FAILURE).
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What each server holds of shadow.json, changed by the calls it is sent. */
private val shadowData = WeakHashMap<ApiStubServer, JSONObject>()

/** shadow.json, beside the accounts file. */
internal val SHADOW_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "shadow.json")

/** The account's shadows (shadow.api.Shadow: number, latitude, longitude, view_range, limit_date). */
private fun ApiStubServer.shadows(user: JSONObject): JSONArray =
    synchronized(shadowData) { shadowData.getOrPut(this) { JSONObject(SHADOW_FILE.readText()) } }
        .getJSONObject("shadows").let { all ->
            all.optJSONArray(user.getString("public_key")) ?: JSONArray().also { all.put(user.getString("public_key"), it) }
        }

internal fun ApiStubServer.shadowAnswer(path: String, form: Map<String, String>): JSONObject? {
    if (path != "shadow/get" && path != "shadow/update") return null
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val shadows = shadows(user)
    if (path == "shadow/get") return success(shadows)
    return synchronized(shadows) {
        val shadow = (0 until shadows.length()).map { shadows.getJSONObject(it) }
            .find { it.getInt("number").toString() == form["number"] } ?: return result(Result.FAILURE)
        shadow.put("latitude", form.getValue("latitude").toDouble()).put("longitude", form.getValue("longitude").toDouble())
        success(shadows)
    }
}
