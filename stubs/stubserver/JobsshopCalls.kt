// The stand-in server's calls of the contents screen's shops, media and match tabs, in the JSON shapes of the app's
// response classes: modules.shop.shop.api (ShopsGetResponse, ShopFindResponse, category.ShopCategoriesFetchResponse,
// pickup.PickupShopsGetResponse), news.api.response (PickupNewsResponse, LatestNewsResponse),
// video_link.api.response (PickupVideoLinkResponse, LatestVideoLinkResponse) and match.api (MatchGetResponse,
// MatchLikeResponse, MatchNopeResponse). Their data is jobsshop.json beside accounts.json; the match state (who
// evaluated whom) changes with what the app sends.
package stubserver

import android.location.Location
import java.io.File
import java.util.WeakHashMap
import kotlin.math.roundToInt
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The shops, media and match data that a server answers from (jobsshop.json, or another file of its shape). */
var jobsshopDataFile = File("../stubs/stubserver/jobsshop.json")

private val jobsshopData = WeakHashMap<ApiStubServer, JSONObject>()

private val ApiStubServer.shopsData: JSONObject
    get() = synchronized(jobsshopData) { jobsshopData.getOrPut(this) { JSONObject(jobsshopDataFile.readText()) } }

internal fun ApiStubServer.jobsshopAnswer(path: String, form: Map<String, String>): JSONObject? {
    val data = shopsData
    return when (path) {
        "shops/categories/get" -> success(data.getJSONArray("shop_categories"))
        "shops/pickup/get" -> user(form)?.let { user ->
            success(JSONArray(data.list("pickup_shops").map { pickup ->
                JSONObject(pickup.toString()).put("shop", shop(data, data.shop(pickup.getInt("shop_id"))!!, user))
            }))
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/latest/get" -> user(form)?.let { user ->
            val categories = form["shop_category_id[]"]?.split(',')?.map { it.toInt() }.orEmpty()
            success(JSONArray(data.list("shops")
                .filter { shop -> categories.isEmpty() || shop.ints("category_ids").any { it in categories } }
                .filter { form["has_coupon"] != "1" || it.getJSONArray("coupons").length() > 0 }
                .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
                .map { shop(data, it, user) }))
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/find" -> user(form)?.let { user ->
            data.shop(form["shop_id"]?.toInt())?.let { success(shop(data, it, user)) } ?: result(Result.NOT_FOUND_USER_DATA)
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "media/pickup/news/get" -> media(data, "news_articles", true, form)
        "media/latest/news/get" -> media(data, "news_articles", false, form)
        "media/pickup/video-links/get" -> media(data, "video_links", true, form)
        "media/latest/video-links/get" -> media(data, "video_links", false, form)
        "match/get" -> user(form)?.let { user -> matchGet(data.getJSONObject("match"), user, form) } ?: result(Result.UNAUTHORIZED_ACCESS)
        "match/like" -> user(form)?.let { user -> matchLike(data.getJSONObject("match"), user, form["public_key"]) }
            ?: result(Result.UNAUTHORIZED_ACCESS)
        "match/nope" -> user(form)?.let { user ->
            val match = data.getJSONObject("match")
            synchronized(match) { evaluate(match, user, form["evaluations[]"], "nope") }
            result(Result.SUCCESS)
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        else -> null
    }
}

private fun JSONObject.list(name: String) = getJSONArray(name).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

private fun JSONObject.ints(name: String) = getJSONArray(name).let { a -> (0 until a.length()).map { a.getInt(it) } }

private fun JSONObject.shop(id: Int?) = list("shops").find { it.getInt("id") == id }

/** A shop as modules.shop.shop.api.Shop: its categories in full, its distance from the user. */
private fun shop(data: JSONObject, shop: JSONObject, user: JSONObject): JSONObject {
    val distance = FloatArray(1)
    Location.distanceBetween(user.getDouble("latitude"), user.getDouble("longitude"), shop.getDouble("latitude"), shop.getDouble("longitude"), distance)
    val ids = shop.ints("category_ids")
    return JSONObject(shop.toString()).put("distance", distance[0].roundToInt().toDouble()).put("users", JSONArray())
        .put("categories", JSONArray(data.list("shop_categories").filter { it.getInt("id") in ids }))
}

/**
 * The pickup or the latest news articles or video links, a page (offset, limit) of them, with their count; video links
 * of one category where the call names it (category_id, the video links screen's pages).
 */
private fun ApiStubServer.media(data: JSONObject, name: String, pickup: Boolean, form: Map<String, String>): JSONObject {
    val items = data.list(name).filter { it.get("pickup").let { p -> p == true || p == 1 } == pickup }
        .filter { form["category_id"] == null || it.optInt("video_link_category_id") == form["category_id"]!!.toInt() }
    val page = items.drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
    val count = if (name == "news_articles") "article_count" else "video_link_count"
    return result(Result.SUCCESS).put(name, JSONArray(page)).put(count, items.size)
}

/** Records the user's evaluations (public keys, comma separated) of candidates, once each. */
private fun evaluate(match: JSONObject, user: JSONObject, keys: String?, type: String) {
    val evaluations = match.getJSONArray("evaluations")
    keys.orEmpty().split(',').filter { it.isNotEmpty() && evaluation(match, user, it) == null }.forEach {
        evaluations.put(JSONObject().put("by", user.getString("public_key")).put("of", it).put("type", type))
    }
}

private fun evaluation(match: JSONObject, user: JSONObject, key: String) = match.list("evaluations")
    .find { it.getString("by") == user.getString("public_key") && it.getString("of") == key }

private fun evaluationCount(match: JSONObject, user: JSONObject) =
    match.list("evaluations").count { it.getString("by") == user.getString("public_key") }

/** An unpaid user may evaluate free_evaluations candidates. */
private fun limited(match: JSONObject, user: JSONObject) =
    user.getInt("payment") == 0 && user.getInt("premium") == 0 && evaluationCount(match, user) >= match.getInt("free_evaluations")

/** The candidates that the user hasn't evaluated yet, as match.api.MatchGetResponse.Data, after recording the sent nopes. */
private fun ApiStubServer.matchGet(match: JSONObject, user: JSONObject, form: Map<String, String>): JSONObject = synchronized(match) {
    evaluate(match, user, form["evaluations[]"], "nope")
    if (limited(match, user)) return result(Result.MATCH_LIMIT)
    val candidates = match.list("candidates")
        .filter { it.getString("public_key") != user.getString("public_key") && evaluation(match, user, it.getString("public_key")) == null }
    if (candidates.isEmpty()) return result(Result.MATCH_EMPTY)
    success(JSONArray(candidates.map { candidate ->
        val distance = FloatArray(1)
        Location.distanceBetween(user.getDouble("latitude"), user.getDouble("longitude"), candidate.getDouble("latitude"), candidate.getDouble("longitude"), distance)
        JSONObject(candidate.toString()).put("distance", distance[0].roundToInt())
            .put("opponent_evaluation", if (candidate.likes(user)) "like" else "none")
    }))
}

private fun JSONObject.likes(user: JSONObject) = strings("likes").contains(user.getString("public_key"))

private fun JSONObject.strings(name: String) = getJSONArray(name).let { a -> (0 until a.length()).map { a.getString(it) } }

/** A like of a candidate: a match when the candidate likes the user too. */
private fun ApiStubServer.matchLike(match: JSONObject, user: JSONObject, key: String?): JSONObject = synchronized(match) {
    val candidate = match.list("candidates").find { it.getString("public_key") == key } ?: return result(Result.NOT_FOUND_USER_DATA)
    if (evaluation(match, user, key!!) != null) return result(Result.MATCH_FINISH)
    if (limited(match, user)) return result(Result.MATCH_LIMIT)
    evaluate(match, user, key, "like")
    success(JSONObject().put("match", candidate.likes(user)))
        .put("notification_count", user.getInt("notification_count")).put("message_count", user.getInt("message_count"))
}
