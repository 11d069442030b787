// The stand-in server's calls of the event screens that an event banner opens: the event's passcode login
// (event/logincheck; event.api.EventLoginResponse), its participants near the asked point (event/get;
// event.features.location.api.EventLocationGetResponse), their tweets and a new one (event/gettweet, event/tweet;
// event.features.tweet.api.EventTweetGetResponse/EventTweetResponse), a participant's profile and an appeal to them
// (event/getuser, event/selecttype; event.features.profile.api.EventGetUserResponse/EventAppealResponse), and the
// appeal lists: the user's appeals and those to the user (event/getmyappeal, event/getotherappeal;
// event.features.appeal.follow.api.EventAppealFollowGetResponse, ...follower.api.EventAppealFollowerGetResponse). events.json
// holds the events (the shape of events/get, which the server holds for everyone once a test opens them:
// openEvents()), each event's passcode, who entered it, its tweets and the appeals; a login with the right passcode
// enters the user, one with a wrong passcode is refused (LOGIN_FAILURE) and kept as refused, a tweet and an appeal
// are kept.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/**
 * events.json: "events", "passcodes", "entries" and "tweets" by event id, "appeals" (event, from, to) and "refused"
 * (the logins refused for a wrong passcode: event, public_key).
 */
private val EVENTS_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "events.json")

/** Each server's copy of events.json, read at its first use. */
private val eventData = WeakHashMap<ApiStubServer, JSONObject>()

private fun ApiStubServer.eventData() = synchronized(eventData) { eventData.getOrPut(this) { JSONObject(EVENTS_FILE.readText()) } }

internal val EVENT_CALLS = setOf("event/logincheck", "event/get", "event/gettweet", "event/tweet", "event/getuser", "event/selecttype",
    "event/getmyappeal", "event/getotherappeal")

/** The profile members (event.features.profile.api.EventGetUserResponse.Data) taken from the account's data. */
private val EVENT_PROFILE = arrayOf("public_key", "name", "thumbnail", "height", "weight", "age", "attribute",
    "attribute_level", "breeder", "breeder_level", "country", "personal", "position", "territory", "race", "hobbies",
    "relationships", "facebook", "twitter", "line", "instagram", "purity_percentage", "login_at")

/** Makes the server hold events.json's events for everyone (events/get), as the server does while they run. */
fun ApiStubServer.openEvents() {
    contents.put("events", eventData().getJSONArray("events"))
}

internal fun ApiStubServer.eventAnswer(path: String, form: Map<String, String>): JSONObject? {
    val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val me = user.getString("public_key")
    val event = form["event_id"] ?: return result(Result.FAILURE)
    val data = eventData()
    return synchronized(data) {
        val entries = data.getJSONObject("entries").optJSONArray(event) ?: JSONArray().also { data.getJSONObject("entries").put(event, it) }
        val tweets = data.getJSONObject("tweets").optJSONArray(event) ?: JSONArray().also { data.getJSONObject("tweets").put(event, it) }
        val entered = (0 until entries.length()).map { entries.getString(it) }
        when (path) {
            "event/logincheck" -> if (data.getJSONObject("passcodes").optString(event) != form["passcode"]) {
                data.getJSONArray("refused").put(JSONObject().put("event", event).put("public_key", me))
                result(Result.LOGIN_FAILURE)
            } else {
                if (me !in entered) entries.put(me)
                result(Result.SUCCESS)
            }
            "event/get" -> success(JSONArray(participants(user, entered, form).drop(form["offset"]?.toInt() ?: 0)
                .take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
                .map { JSONObject(it, arrayOf("public_key", "thumbnail", "profile_images", "login_at", "distance",
                    "is_favorite_follower", "is_breeding_follower", "howling_type")) }))
            "event/tweet" -> {
                tweets.put(JSONObject().put("public_key", me).put("message", form["tweet"].orEmpty()))
                result(Result.SUCCESS)
            }
            "event/gettweet" -> {
                val near = participants(user, entered + me, form).associateBy { it.getString("public_key") }
                success(JSONArray((tweets.length() - 1 downTo 0).map { tweets.getJSONObject(it) }
                    .mapNotNull { tweet -> near[tweet.getString("public_key")]?.let { JSONObject(it.toString()).put("message", tweet.getString("message")) } }
                    .drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
            }
            "event/getuser" -> {
                val other = form["public_key"]?.takeIf { it in entered }?.let { account(it) } ?: return@synchronized result(Result.NOT_FOUND_USER_DATA)
                val near = participants(user, listOf(other.getString("public_key")), emptyMap()).first()
                val said = (0 until tweets.length()).map { tweets.getJSONObject(it) }.lastOrNull { it.getString("public_key") == other.getString("public_key") }
                success(JSONObject(other, EVENT_PROFILE)
                    .put("profile_images", near.getJSONArray("profile_images")).put("distance", near.getInt("distance"))
                    .put("is_favorite_follower", near.getInt("is_favorite_follower")).put("is_breeding_follower", near.getInt("is_breeding_follower"))
                    .put("event_message", said?.getString("message") ?: "")
                    .put("event_appeal", when {
                        !data.appealed(event, me, other.getString("public_key")) -> 0
                        data.appealed(event, other.getString("public_key"), me) -> 2
                        else -> 1
                    }))
            }
            "event/selecttype" -> {
                val other = form["public_key"]?.takeIf { it in entered } ?: return@synchronized result(Result.NOT_FOUND_USER_DATA)
                if (!data.appealed(event, me, other)) data.getJSONArray("appeals").put(JSONObject().put("event", event).put("from", me).put("to", other))
                success(JSONObject().put("matching", data.appealed(event, other, me)))
            }
            "event/getmyappeal", "event/getotherappeal" -> {
                // Newest appeal first; each row's status: MATCH (2) when the appeal was returned, else WAIT (1).
                val mine = path == "event/getmyappeal"
                val appeals = data.getJSONArray("appeals").let { a -> (a.length() - 1 downTo 0).map { a.getJSONObject(it) } }
                    .filter { it.getString("event") == event && it.getString(if (mine) "from" else "to") == me }
                    .map { it.getString(if (mine) "to" else "from") }
                val near = participants(user, appeals, emptyMap()).associateBy { it.getString("public_key") }
                success(JSONArray(appeals.mapNotNull { other -> near[other]?.let { row ->
                    JSONObject(row.toString()).put("name", account(other)!!.getString("name"))
                        .put("status", if (data.appealed(event, other, me) && data.appealed(event, me, other)) 2 else 1)
                } }.drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
            }
            else -> null
        }
    }
}

/** Whether [from] appealed to [to] in [event]. */
private fun JSONObject.appealed(event: String, from: String, to: String) = getJSONArray("appeals").let { appeals ->
    (0 until appeals.length()).map { appeals.getJSONObject(it) }
        .any { it.getString("event") == event && it.getString("from") == from && it.getString("to") == to }
}

/**
 * The event's participants among [keys], nearest to the asked point first (as location/get gives them); the user,
 * when among them, at distance 0.
 */
private fun ApiStubServer.participants(user: JSONObject, keys: List<String>, form: Map<String, String>): List<JSONObject> {
    val others = nearby(user, form - "start" - "limit" - "offset").filter { it.getString("public_key") in keys }
    // nearby() leaves out the asking account: asked for no account at the user's point, it gives the user's own entry.
    val nobody = JSONObject().put("public_key", "").put("latitude", user.getDouble("latitude")).put("longitude", user.getDouble("longitude"))
    val me = if (user.getString("public_key") !in keys) emptyList() else nearby(nobody, emptyMap())
        .filter { it.getString("public_key") == user.getString("public_key") }.map { it.put("distance", 0) }
    return (me + others).map { near ->
        val account = account(near.getString("public_key"))!!
        near.put("country", account.getInt("country")).put("height", account.getInt("height"))
            .put("weight", account.getInt("weight")).put("age", account.getInt("age"))
    }
}

/** The tweets of an event that this server keeps, in their order (public_key, message). */
fun ApiStubServer.eventTweets(event: Int): List<JSONObject> = eventData().let { data ->
    synchronized(data) { data.getJSONObject("tweets").optJSONArray("$event")?.let { t -> (0 until t.length()).map { t.getJSONObject(it) } }.orEmpty() }
}

/** The public keys of the accounts that entered an event. */
fun ApiStubServer.eventEntries(event: Int): List<String> = eventData().let { data ->
    synchronized(data) { data.getJSONObject("entries").optJSONArray("$event")?.let { e -> (0 until e.length()).map { e.getString(it) } }.orEmpty() }
}

/** The public keys of the accounts whose login to an event was refused, in their order. */
fun ApiStubServer.eventRefusals(event: Int): List<String> = eventData().let { data ->
    synchronized(data) { data.getJSONArray("refused").let { r -> (0 until r.length()).map { r.getJSONObject(it) } }
        .filter { it.getString("event") == "$event" }.map { it.getString("public_key") } }
}
