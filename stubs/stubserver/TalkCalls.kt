// The stand-in server's calls of a conversation (its messages, sending one, reading it, deleting a message, clearing
// the talk), of the message screen's phrases, of the match history and of the location search, answered from
// talk.json (beside accounts.json): the "messages" between accounts (id, from, to, message, date; an image or location
// message, ImageCalls.kt, has image, width, height and mask, or latitude and longitude, for its message), each account's
// "phrases" and "match_histories" (by its public key; a history names the evaluated member in full, with the user's
// evaluation, "matching" once both liked, and the member's), and the location search's "spots" (a keyword, its point and radius: the accounts
// within it are its result) and "suggest_keywords". Shapes: message.api (MessageGetResponse, MessageSendResponse,
// MessageReadResponse, DeleteMessageResponse, DeleteTalkResponse), message.phrase.api (PhraseGetResponse,
// PhraseCreateResponse, PhraseUpdateResponse), match_history.api.MatchHistoriesGetResponse,
// location_search.api.LocationSearchResponse and location_search.suggest.api.LocationSearchSuggestKeywordResponse.
// What the app sends is kept: a sent message, a deleted message, a cleared talk, a new or changed phrase. The
// unread counts are the account's (accounts.json) and its talk's (notify.json): reading a talk clears its count and
// takes it off the account's; a history's follower flags are drawer.json's favorites and breedings.
package stubserver

import android.location.Location
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import kotlin.math.roundToInt
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The calls answered here. */
internal val TALK_CALLS = setOf(
    "message/get", "message/read", "message/send", "message/delete", "message/clear",
    "phrases/get", "phrases/create", "phrases/update", "match/histories/get",
    "location-search/get", "location-search/suggest/get",
)

/** talk.json, beside the accounts file. */
val TALK_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "talk.json")

/** What each server holds of talk.json, changed by the calls it is sent. */
private val talkData = WeakHashMap<ApiStubServer, JSONObject>()

/** This server's talk data (talk.json as changed by the calls so far). */
fun ApiStubServer.talkData(): JSONObject = synchronized(talkData) { talkData.getOrPut(this) { JSONObject(TALK_FILE.readText()) } }

/** At most this many phrases a user. */
private const val PHRASE_LIMIT = 5

internal fun ApiStubServer.talkAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val me = user.getString("public_key")
    val data = talkData()
    return synchronized(data) {
        when (path) {
            "message/get" -> account(form["public_key"].orEmpty())?.let { other ->
                val thread = thread(data, me, other.getString("public_key")).sortedByDescending { it.getLong("id") }
                success(JSONArray(page(thread, form).map { message(it, me) })).put("message_count", user.getInt("message_count"))
            } ?: result(Result.NOT_FOUND_USER_DATA)
            // The talk's unread messages are read: the account's unread count drops by them.
            "message/read" -> {
                user.put("message_count", maxOf(0, user.getInt("message_count") - readTalk(user, form["public_key"].orEmpty())))
                result(Result.SUCCESS).put("notification_count", user.getInt("notification_count")).put("message_count", user.getInt("message_count"))
            }
            "message/send" -> account(form["public_key"].orEmpty())?.let { other ->
                val text = form["message"].orEmpty()
                if (text.isBlank()) return@let result(Result.FAILURE)
                val sent = JSONObject().put("id", nextId(data.getJSONArray("messages"), "id")).put("from", me)
                    .put("to", other.getString("public_key")).put("message", text).put("date", now())
                data.getJSONArray("messages").put(sent)
                result(Result.SUCCESS).put("message", message(sent, me))
            } ?: result(Result.NOT_FOUND_USER_DATA)
            // Only one's own message is deleted; it stays in the talk, marked deleted.
            "message/delete" -> data.getJSONArray("messages").objects()
                .find { it.getLong("id") == form["id"]?.toLongOrNull() && it.getString("from") == me }
                ?.let { result(Result.SUCCESS).put("message", message(it.put("del", true), me)) }
                ?: result(Result.FAILURE)
            // Clearing a talk removes its messages for both.
            "message/clear" -> account(form["public_key"].orEmpty())?.let { other ->
                val messages = data.getJSONArray("messages")
                val thread = thread(data, me, other.getString("public_key"))
                (messages.length() - 1 downTo 0).filter { messages.getJSONObject(it) in thread }.forEach { messages.remove(it) }
                result(Result.SUCCESS)
            } ?: result(Result.NOT_FOUND_USER_DATA)
            "phrases/get" -> result(Result.SUCCESS).put("phrases", JSONArray(phrases(data, me).objects()
                .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
            "phrases/create" -> phrases(data, me).let { phrases ->
                if (phrases.length() >= PHRASE_LIMIT || form["phrase"].isNullOrBlank()) return@let result(Result.FAILURE)
                val phrase = JSONObject().put("phrase_id", nextId(phrases, "phrase_id")).put("phrase", form["phrase"])
                phrases.put(phrase)
                result(Result.SUCCESS).put("phrase", phrase)
            }
            "phrases/update" -> phrases(data, me).objects().find { it.getInt("phrase_id") == form["id"]?.toIntOrNull() }
                ?.takeUnless { form["phrase"].isNullOrBlank() }
                ?.let { result(Result.SUCCESS).put("phrase", it.put("phrase", form["phrase"])) }
                ?: result(Result.FAILURE)
            "match/histories/get" -> {
                // The filters name the user's evaluations (like, nope, matching) asked for. One page (20) a call.
                val filters = form["filters[]"].orEmpty().split(',').filter { it.isNotEmpty() }
                val histories = (data.getJSONObject("match_histories").optJSONArray(me)?.objects().orEmpty())
                    .filter { it.getString("user_evaluation") in filters }.sortedByDescending { it.getJSONObject("evaluated_at").getString("date") }
                val page = form["page"]?.toInt() ?: 1
                success(JSONArray(histories.drop((page - 1) * 20).take(20).map { history(it, user) }))
            }
            "location-search/get" -> {
                val keyword = form["keyword"].orEmpty()
                val spots = data.getJSONObject("location_search").getJSONArray("spots").objects().filter { it.getString("keyword") == keyword }
                success(JSONArray(nearby(user, form).filter { found ->
                    val other = account(found.getString("public_key"))!!
                    spots.any { spot ->
                        val distance = FloatArray(1)
                        Location.distanceBetween(spot.getDouble("latitude"), spot.getDouble("longitude"), other.getDouble("latitude"), other.getDouble("longitude"), distance)
                        distance[0] <= spot.getDouble("radius")
                    }
                }))
            }
            // The suggested keywords that hold what was typed, the most searched first.
            "location-search/suggest/get" -> success(JSONArray(data.getJSONObject("location_search").getJSONArray("suggest_keywords")
                .objects().filter { it.getString("suggest_keyword").contains(form["keyword"].orEmpty(), ignoreCase = true) }
                .sortedByDescending { it.getInt("counter") }))
            else -> null
        }
    }
}

private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

private fun page(items: List<JSONObject>, form: Map<String, String>) =
    items.drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)

private fun nextId(items: JSONArray, key: String) = (items.objects().maxOfOrNull { it.getLong(key) } ?: 0) + 1

/** The messages between [me] and [other], either way. */
private fun thread(data: JSONObject, me: String, other: String) = data.getJSONArray("messages").objects()
    .filter { (it.getString("from") == me && it.getString("to") == other) || (it.getString("from") == other && it.getString("to") == me) }

/** The phrases of the account [me] (made empty when it has none). */
private fun phrases(data: JSONObject, me: String) = data.getJSONObject("phrases").let { all ->
    all.optJSONArray(me) ?: JSONArray().also { all.put(me, it) }
}

/** A message's date (UTC) in milliseconds, as the talks page reads a talk's date. */
internal fun messageMillis(date: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date.substringBefore('.'))!!.time

/** The newest message between [me] and [other] that this server keeps, if any. */
internal fun ApiStubServer.newestMessage(me: String, other: String) = talkData().let { data ->
    synchronized(data) { thread(data, me, other).maxByOrNull { it.getLong("id") } }
}

/** A date as the app's DateObject reads it (UTC). */
private fun dateObject(date: String) = JSONObject().put("date", date).put("timezone_type", 3).put("timezone", "UTC")

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.000000", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

private fun images(member: JSONObject) = JSONArray(member.getJSONArray("profile_images").objects()
    .map { JSONObject(it, arrayOf("image_number", "mask", "file_name")).put("updated_at", it.getLong("updated_at") * 1000) })

/** A message as [me] sees it (message.api.MessageGetResponse.Data): align 0 for the ones [me] sent. */
private fun ApiStubServer.message(message: JSONObject, me: String): JSONObject {
    val sender = account(message.getString("from"))!!
    val mine = message.getString("from") == me
    return JSONObject().put("id", message.getLong("id")).put("date", dateObject(message.getString("date")))
        .put("align", if (mine) 0 else 1).put("public_key", sender.getString("public_key"))
        .put("thumbnail", sender.getInt("thumbnail")).put("profile_images", images(sender))
        .put("deletable", mine).put("del", message.optBoolean("del")).put("message", message.opt("message"))
        // an image message's image (its file name, size and mask) or a location message's place
        .apply { listOf("image", "width", "height", "mask", "latitude", "longitude").forEach { put(it, message.opt(it)) } }
}

/** A match history as match_history.api.MatchHistoriesGetResponse.Data, its distance from [user]. */
private fun ApiStubServer.history(history: JSONObject, user: JSONObject): JSONObject {
    val distance = FloatArray(1)
    Location.distanceBetween(user.getDouble("latitude"), user.getDouble("longitude"), history.getDouble("latitude"), history.getDouble("longitude"), distance)
    return JSONObject(history, arrayOf("public_key", "name", "country", "height", "weight", "age", "thumbnail", "profile_images",
        "login_at", "howling_type", "user_evaluation", "target_evaluation", "evaluated_at"))
        .put("distance", distance[0].roundToInt())
        .put("is_breeding_follower", listed("breedings", history, user)).put("is_favorite_follower", listed("favorites", history, user))
}

/** Whether [member] has [user] on its drawer.json list [list] (favorites, breedings). */
private fun ApiStubServer.listed(list: String, member: JSONObject, user: JSONObject) = drawer.getJSONArray(list).objects()
    .any { it.getString("from") == member.getString("public_key") && it.getString("to") == user.getString("public_key") }
