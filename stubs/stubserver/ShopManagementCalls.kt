// The stand-in server's calls of a user's own shops (shop management: modules.shop_management.shop.api.ManagementShopApi,
// and the social media list that its setting screen shows, modules.social_media.api.SocialMediaApi), in the JSON shapes
// of the app's response classes: ManagementShopsGetResponse, ManagementShopFindResponse, ManagementShopSaveResponse,
// ManagementShopLoadConfigResponse and SocialMediaFetchResponse; and their coupons
// (shop_management.coupon.api.ManagementShopCouponApi: ManagementShopCouponsGetResponse, ManagementShopCouponCreateResponse,
// ManagementShopCouponUpdateResponse), kept in "managed_shop_coupons". Their data is shopmanagement.json beside accounts.json:
// each shop names its owner (a public key) and its categories by id (shops/categories/get, jobsshop.json, has them in
// full). A save creates or changes the owner's shop, a delete removes it; a shop id that isn't a managed one is left
// to the other calls (shops/find of the shops tab).
package stubserver

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The managed shops' data that a server answers from (shopmanagement.json, or another file of its shape). */
var shopManagementDataFile = File("../stubs/stubserver/shopmanagement.json")

private val shopManagementData = WeakHashMap<ApiStubServer, JSONObject>()

private val ApiStubServer.managementData: JSONObject
    get() = synchronized(shopManagementData) { shopManagementData.getOrPut(this) { JSONObject(shopManagementDataFile.readText()) } }

internal fun ApiStubServer.shopManagementAnswer(path: String, form: Map<String, String>): JSONObject? {
    val data = managementData
    return when (path) {
        "shops/management/get" -> user(form)?.let { user ->
            synchronized(data) { success(JSONArray(data.shops().filter { it.getString("owner") == user.getString("public_key") }.map { reply(it, form) })) }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/find" -> synchronized(data) { data.managedShop(form["shop_id"]?.toIntOrNull()) }?.let { shop ->
            user(form)?.let { success(reply(shop, form)) } ?: result(Result.UNAUTHORIZED_ACCESS)
        }
        "shops/config" -> success(data.getJSONObject("config"))
        "social-media/get" -> success(data.getJSONArray("social_media"))
        "shops/save" -> user(form)?.let { user -> synchronized(data) { save(data, user, form) } } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/delete" -> user(form)?.let { user ->
            synchronized(data) {
                val shop = data.managedShop(form["shop_id"]?.toIntOrNull())?.takeIf { it.getString("owner") == user.getString("public_key") }
                    ?: return result(Result.NOT_FOUND_USER_DATA)
                data.put("managed_shops", JSONArray(data.shops().filter { it !== shop }))
                result(Result.SUCCESS)
            }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/coupons/get" -> synchronized(data) { data.managedShop(form["shop_id"]?.toIntOrNull()) }?.let { shop ->
            val user = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
            // Another user's managed shop is left to the shops tab's coupon list (ShopDetailCalls.kt).
            if (shop.getString("owner") != user.getString("public_key")) return null
            synchronized(data) {
                result(Result.SUCCESS).put("shop_coupons", JSONArray(data.coupons().filter { it.getInt("shop_id") == shop.getInt("id") }
                    .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)))
            }
        }
        "shops/coupons/create", "shops/coupons/update", "shops/coupons/delete" -> user(form)?.let { user ->
            synchronized(data) {
                val shop = data.managedShop(form["shop_id"]?.toIntOrNull())?.takeIf { it.getString("owner") == user.getString("public_key") }
                    ?: return result(Result.NOT_FOUND_USER_DATA)
                saveCoupon(data, path.substringAfterLast('/'), shop.getInt("id"), form)
            }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        else -> null
    }
}

private fun JSONObject.coupons() = getJSONArray("managed_shop_coupons").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

/**
 * Creates a coupon of the user's shop [shopId], or changes or deletes its coupon shop_coupon_id, from the sent form
 * (shop_management.coupon.api.ManagementShopCouponApi: the expiry date as the app sends it, in UTC).
 */
private fun ApiStubServer.saveCoupon(data: JSONObject, call: String, shopId: Int, form: Map<String, String>): JSONObject {
    val coupon = if (call == "create") {
        JSONObject().put("id", data.nextId("next_shop_coupon_id")).put("shop_id", shopId).put("created_at", now())
            .put("deleted_at", JSONObject.NULL).also { data.getJSONArray("managed_shop_coupons").put(it) }
    } else {
        data.coupons().find { it.getInt("id") == form["shop_coupon_id"]?.toIntOrNull() && it.getInt("shop_id") == shopId }
            ?: return result(Result.NOT_FOUND_USER_DATA)
    }
    if (call == "delete") {
        data.put("managed_shop_coupons", JSONArray(data.coupons().filter { it !== coupon }))
        return result(Result.SUCCESS)
    }
    coupon.put("name", form["name"].orEmpty()).put("terms_of_use", form["terms_of_use"].orEmpty())
        .put("expires_date", JSONObject().put("date", form["expires_date"].orEmpty()).put("timezone_type", 3).put("timezone", "UTC"))
        .put("updated_at", now())
    return result(Result.SUCCESS).put("shop_coupon", coupon)
}

/**
 * The multipart form of shops/save (ManagementShopApi.save), as the fields a form gives: each part's text by its name
 * (a name sent more than once, e.g. shop_category_id[], gets its values joined by commas), a file part's file name.
 */
internal fun multipartFields(text: String): Map<String, String> {
    val boundary = text.substringBefore("\r\n")
    return text.split(boundary).drop(1).filter { it.contains("\r\n\r\n") }.map { part ->
        val headers = part.substringBefore("\r\n\r\n")
        val name = Regex("name=\"([^\"]*)\"").find(headers)!!.groupValues[1]
        name to (Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") }
}

private fun JSONObject.shops() = getJSONArray("managed_shops").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

private fun JSONObject.managedShop(id: Int?) = shops().find { it.getInt("id") == id }

private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

private fun ints(text: String?) = text.orEmpty().split(',').filter { it.isNotBlank() }.map { it.trim().toInt() }

/** A stored shop as shop_management.shop.api.ManagementShop: its categories in full (those of shops/categories/get). */
private fun ApiStubServer.reply(shop: JSONObject, form: Map<String, String>): JSONObject {
    val ids = ints(shop.getJSONArray("category_ids").join(","))
    val categories = jobsshopAnswer("shops/categories/get", form)!!.getJSONArray("data").objects().filter { it.getInt("id") in ids }
    return JSONObject(shop.toString()).apply { remove("owner"); remove("category_ids") }.put("categories", JSONArray(categories))
}

private fun now() = JSONObject().put("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS000", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.format(Date())).put("timezone_type", 3).put("timezone", "Asia/Tokyo")

private fun JSONObject.nextId(name: String) = getInt(name).also { put(name, it + 1) }

/** Creates the user's shop (no shop_id; under review) or changes the user's shop shop_id, from the sent form. */
private fun ApiStubServer.save(data: JSONObject, user: JSONObject, form: Map<String, String>): JSONObject {
    val shopId = form["shop_id"]?.toIntOrNull()
    val shop = if (shopId == null) {
        JSONObject().put("owner", user.getString("public_key")).put("id", data.nextId("next_shop_id"))
            .put("state", JSONObject().put("id", 1).put("name", "審査中").put("key", "examination").put("value", 1))
            .put("users", JSONArray()).put("images", JSONArray()).put("created_at", now()).put("deleted_at", JSONObject.NULL)
            .put("ended_at", now()).also { data.getJSONArray("managed_shops").put(it) }
    } else {
        data.managedShop(shopId)?.takeIf { it.getString("owner") == user.getString("public_key") } ?: return result(Result.NOT_FOUND_USER_DATA)
    }
    val id = shop.getInt("id")
    listOf("name", "description", "address", "url", "sns", "promotion").forEach { shop.put(it, form[it].orEmpty()) }
    shop.put("latitude", form["latitude"]?.toDoubleOrNull() ?: 0.0).put("longitude", form["longitude"]?.toDoubleOrNull() ?: 0.0)
    shop.put("category_ids", JSONArray(ints(form["shop_category_id[]"])))
    val removed = ints(form["remove_images[]"])
    val added = form["add_images[]"].orEmpty().split(',').filter { it.isNotBlank() }.map {
        JSONObject().put("id", data.nextId("next_image_id")).put("file_name", "shop_${id}_$it").put("updated_at", now())
    }
    val thumbnail = form["thumbnail"]?.toIntOrNull() ?: 0
    shop.put("images", JSONArray((shop.getJSONArray("images").objects().filter { it.getInt("id") !in removed } + added)
        .mapIndexed { index, image -> image.put("thumbnail", index == thumbnail) }))
    val accounts = JSONArray(form["social_media_accounts"] ?: "[]").objects()
    shop.put("social_media_accounts", JSONArray(accounts.map {
        JSONObject().put("id", data.nextId("next_social_media_account_id")).put("shop_id", id)
            .put("social_media_id", it.getInt("social_media_id")).put("account_identifier", it.getString("account_identifier"))
            .put("created_at", now()).put("updated_at", now())
    }))
    shop.put("updated_at", now())
    return success(reply(shop, form))
}
