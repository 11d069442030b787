// The stand-in server's calls of the locations tab's pages and of a user's profile: who howls (howling/get), the
// popular users (domestic-populars/get), the location setting (location/update), the filter (filters/get,
// filters/save) and another user's profile (other/get), in the JSON shape of the app's response classes
// (howling.howling.api.response.HowlingGetResponse, popular.domestic.api.DomesticPopularGetResponse,
// location_setting.LocationUpdateResponse, filter.api.response.FiltersGetResponse/FiltersSaveResponse,
// profile.other.api.OtherGetResponse). What they add to the accounts (howlings, popular entries) is in
// jobsloc.json; the filter and the location setting are kept in the account's own data and changed by what the
// app saves.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** jobsloc.json: "howlings" (the accounts howling now) and "domestic_populars" (the popular ranking), by public key. */
internal val JOBSLOC_FILE = File("../stubs/stubserver/jobsloc.json")

/** Each server's copy of jobsloc.json, read at its first call. */
internal val jobslocData = WeakHashMap<ApiStubServer, JSONObject>()

/** Users a page of the popular ranking holds. */
private const val POPULAR_PAGE_SIZE = 20

/** The filter's members (FiltersGetData) and the account data that keeps each. */
private val FILTER_FIELDS = mapOf(
    "is_enabled" to "filter_enable",
    "is_enabled_age" to "filter_enable_age", "min_age" to "filter_min_age", "max_age" to "filter_max_age",
    "is_enabled_height" to "filter_enable_height", "min_height" to "filter_min_height", "max_height" to "filter_max_height",
    "is_enabled_weight" to "filter_enable_weight", "min_weight" to "filter_min_weight", "max_weight" to "filter_max_weight",
    "is_enabled_attribute_level" to "filter_enable_level", "min_attribute_level" to "filter_min_level",
    "max_attribute_level" to "filter_max_level",
    "is_enabled_country" to "filter_enable_country", "is_enabled_language" to "filter_enable_language",
    "is_enabled_not_add_foot_print" to "filter_enable_not_foot_print",
    "is_enabled_monster_type" to "filter_enable_monster_type", "monster_types" to "filter_monster_type",
    "is_enabled_other_monster_type" to "filter_enable_other_monster_type",
    "other_monster_types" to "filter_other_monster_type",
    "is_enabled_race" to "filter_enable_race", "races" to "filter_race",
    "is_enabled_position" to "filter_enable_position", "positions" to "filter_position",
    "is_enabled_relationship" to "filter_enable_relationships", "relationships" to "filter_relationships",
    "is_enabled_filter_date" to "filter_enable_sort", "filter_date" to "filter_sort_index",
)

internal fun ApiStubServer.jobslocAnswer(path: String, form: Map<String, String>): JSONObject? {
    val data = synchronized(jobslocData) { jobslocData.getOrPut(this) { JSONObject(JOBSLOC_FILE.readText()) } }
    val user = user(form) ?: return if (path in JOBSLOC_CALLS) result(Result.UNAUTHORIZED_ACCESS) else null
    return when (path) {
        "howling/get" -> success(JSONArray(howlings(user, data.getJSONObject("howlings"), form)))
        "domestic-populars/get" -> success(JSONArray(populars(user, data.getJSONArray("domestic_populars"), form)))
        "location/update" -> result(Result.SUCCESS).put("location", updateLocation(user, form))
        "filters/get" -> success(filter(user))
        "filters/save" -> {
            FILTER_FIELDS.forEach { (member, field) -> form[member]?.let { user.put(field, JSONArray("[$it]").get(0)) } }
            success(filter(user))
        }
        "other/get" -> profile(user, data, form["public_key"].orEmpty()) ?: result(Result.NOT_FOUND_USER_DATA)
        else -> null
    }
}

private val JOBSLOC_CALLS = setOf("howling/get", "domestic-populars/get", "location/update", "filters/get", "filters/save", "other/get")

/** The other accounts that howl now, nearest first, a page (start, limit) of them (howling.howling.api.response.Howling). */
private fun ApiStubServer.howlings(user: JSONObject, howlings: JSONObject, form: Map<String, String>): List<JSONObject> =
    nearby(user, form - "start" - "limit").filter { howlings.has(it.getString("public_key")) }
        .drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
        .map { near ->
            val other = account(near.getString("public_key"))!!
            val howling = howlings.getJSONObject(near.getString("public_key"))
            JSONObject(near.toString())
                .put("name", other.getString("name")).put("height", other.getInt("height"))
                .put("weight", other.getInt("weight")).put("age", other.getInt("age"))
                .put("profile_image", other.getInt("profile_image"))
                .put("howling_ended_at", other.getJSONObject("howling_ended_at"))
                .also { entry -> howling.keys().forEach { entry.put(it, howling.get(it)) } }
        }

/** A page (1, 2, ...) of the popular ranking, in its order (popular.domestic.api.DomesticPopular). */
private fun ApiStubServer.populars(user: JSONObject, ranking: JSONArray, form: Map<String, String>): List<JSONObject> {
    val near = nearby(user, emptyMap()).associateBy { it.getString("public_key") }
    val page = form["page"]?.toInt() ?: 1
    return (0 until ranking.length()).map { ranking.getJSONObject(it) }
        .drop((page - 1) * POPULAR_PAGE_SIZE).take(POPULAR_PAGE_SIZE)
        .mapNotNull { entry ->
            val other = near[entry.getString("public_key")] ?: return@mapNotNull null
            val account = account(entry.getString("public_key"))!!
            JSONObject(other, arrayOf("public_key", "thumbnail", "profile_images", "login_date", "login_at",
                "is_favorite_follower", "is_breeding_follower"))
                .put("name", account.getString("name")).put("country", account.getInt("country"))
                .put("height", account.getInt("height")).put("weight", account.getInt("weight"))
                .put("age", account.getInt("age"))
                .put("date", entry.getLong("date")).put("count", entry.getInt("count"))
                .put("level_order", entry.getInt("level_order"))
        }
}

/** Keeps the location setting that the app sends in the account and answers it (location_setting.Location). */
private fun updateLocation(user: JSONObject, form: Map<String, String>): JSONObject {
    form["location_feature"]?.let { user.put("location_feature", it.toInt()) }
    form["current_location_latitude"]?.let { user.put("current_latitude", it.toDouble()) }
    form["current_location_longitude"]?.let { user.put("current_longitude", it.toDouble()) }
    form["alternate_location_latitude"]?.let { user.put("alternate_latitude", it.toDouble()) }
    form["alternate_location_longitude"]?.let { user.put("alternate_longitude", it.toDouble()) }
    form["camouflage_distance_min"]?.let { user.put("camouflage_distance_min", it.toDouble()) }
    form["camouflage_distance_max"]?.let { user.put("camouflage_distance_max", it.toDouble()) }
    return JSONObject()
        .put("current_location", JSONObject().put("latitude", user.getDouble("current_latitude"))
            .put("longitude", user.getDouble("current_longitude")))
        .put("alternate_location", JSONObject().put("latitude", user.getDouble("alternate_latitude"))
            .put("longitude", user.getDouble("alternate_longitude")))
        .put("feature", user.getInt("location_feature"))
        .put("camouflage_distance_min", user.optDouble("camouflage_distance_min", 0.0))
        .put("camouflage_distance_max", user.optDouble("camouflage_distance_max", 0.0))
        .put("view_range", user.getInt("view_range"))
}

/** The account's filter (filter.api.response.FiltersGetData). */
private fun filter(user: JSONObject) = JSONObject().also { filter ->
    FILTER_FIELDS.forEach { (member, field) -> filter.put(member, user.get(field)) }
}

/** Another account's profile as [user] sees it (profile.other.api.OtherGetResponse.Data), or null for no such account. */
private fun ApiStubServer.profile(user: JSONObject, data: JSONObject, publicKey: String): JSONObject? {
    val other = account(publicKey) ?: return null
    val near = nearby(user, emptyMap()).find { it.getString("public_key") == publicKey } ?: return null
    val howling = data.getJSONObject("howlings").optJSONObject(publicKey)
    val images = other.getJSONArray("profile_images")
    return success(JSONObject(other, arrayOf("public_key", "name", "thumbnail", "height", "weight", "age", "attribute",
        "attribute_level", "breeder", "breeder_level", "country", "personal", "position", "territory", "race", "language",
        "hobbies", "relationships", "facebook", "twitter", "line", "instagram", "purity_percentage", "public_breeding",
        "howling_ended_at", "login_at", "howling_sensitivity"))
        .put("profile_images", JSONArray((0 until images.length()).map { JSONObject(images.getJSONObject(it).toString()) }))
        .put("howling_type", howling?.getInt("howling_type") ?: other.getInt("howling_type"))
        .put("howling_message", howling?.getString("howling_message") ?: if (other.isNull("howling_message")) "" else other.getString("howling_message"))
        .put("distance", near.getInt("distance"))
        .put("is_favorite_follower", near.getInt("is_favorite_follower"))
        .put("is_breeding_follower", near.getInt("is_breeding_follower"))
        .put("favorite_completed", user.holds("favorites", publicKey))
        .put("breeding_completed", user.holds("breedings", publicKey))
        .put("block_completed", user.holds("blocks", publicKey))
        .put("recommend", JSONArray())
        .put("percentage", JSONObject())
        .put("album", JSONObject()))
}

/** The data of the account with [publicKey]. */
/** Whether this account's list [name] (public keys) holds [publicKey]. */
private fun JSONObject.holds(name: String, publicKey: String) = optJSONArray(name)
    ?.let { list -> (0 until list.length()).any { list.getString(it) == publicKey } } == true
