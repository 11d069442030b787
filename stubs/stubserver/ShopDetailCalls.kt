// The stand-in server's calls of a shop's screen in the shops tab (beside shops/find, JobsshopCalls.kt): its coupons
// (modules.shop.coupon.api.ShopCouponApi: shops/coupons/get, shops/coupons/use; ShopCouponsGetResponse,
// ShopCouponUseResponse) and its report (modules.shop.report.api.ShopReportApi: shops/reports/types, shops/reports/add;
// ShopReportTypeFetchResponse, ShopReportSendResponse). Their data is shopdetail.json beside accounts.json: the shops'
// coupons (each names its shop by id, and keeps the public keys of the accounts that used it: "used" is 1 for them)
// and the report types; a report is kept in this server's copy ("reports"). A coupon list of a user's own shop is left
// to ShopManagementCalls.kt, which is asked first.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The shops' coupons and report types that a server answers from (shopdetail.json, or another file of its shape). */
var shopDetailDataFile = File("../stubs/stubserver/shopdetail.json")

private val shopDetailData = WeakHashMap<ApiStubServer, JSONObject>()

internal val ApiStubServer.shopDetail: JSONObject
    get() = synchronized(shopDetailData) { shopDetailData.getOrPut(this) { JSONObject(shopDetailDataFile.readText()) } }

internal fun ApiStubServer.shopDetailAnswer(path: String, form: Map<String, String>): JSONObject? {
    val data = shopDetail
    return when (path) {
        "shops/coupons/get" -> user(form)?.let { user ->
            synchronized(data) {
                val shopId = form["shop_id"]?.toIntOrNull()
                result(Result.SUCCESS).put("shop_coupons", JSONArray(data.coupons().filter { it.getInt("shop_id") == shopId }
                    .drop(form["offset"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE).map { coupon(it, user) }))
            }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/coupons/use" -> user(form)?.let { user ->
            synchronized(data) {
                val coupon = data.coupons().find { it.getInt("id") == form["shop_coupon_id"]?.toIntOrNull() }
                    ?: return result(Result.NOT_FOUND_USER_DATA)
                if (coupon(coupon, user).getInt("used") == 0) coupon.getJSONArray("used_by").put(user.getString("public_key"))
                result(Result.SUCCESS).put("shop_coupon", coupon(coupon, user))
            }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        "shops/reports/types" -> success(JSONObject().put("shop_report_types", data.getJSONArray("shop_report_types")))
        "shops/reports/add" -> user(form)?.let { user ->
            synchronized(data) {
                answer("shops/find", form)?.takeIf { it.has("data") } ?: return result(Result.NOT_FOUND_USER_DATA)
                data.getJSONArray("reports").put(JSONObject().put("from", user.getString("public_key"))
                    .put("shop_id", form["shop_id"]!!.toInt()).put("shop_report_type_id", form["shop_report_type_id"]?.toIntOrNull())
                    .put("comment", form["comment"] ?: JSONObject.NULL))
                result(Result.SUCCESS)
            }
        } ?: result(Result.UNAUTHORIZED_ACCESS)
        else -> null
    }
}

private fun JSONObject.coupons() = getJSONArray("shop_coupons").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

/** A kept coupon as shop.coupon.api.ShopCoupon for [user]: used (1) when the user used it. */
private fun coupon(coupon: JSONObject, user: JSONObject): JSONObject {
    val usedBy = coupon.getJSONArray("used_by")
    val used = (0 until usedBy.length()).any { usedBy.getString(it) == user.getString("public_key") }
    return JSONObject(coupon.toString()).apply { remove("used_by") }.put("used", if (used) 1 else 0)
}

/** The shop reports that this server got (shops/reports/add): from, shop_id, shop_report_type_id, comment. */
fun ApiStubServer.shopReports(): List<JSONObject> = synchronized(shopDetail) {
    shopDetail.getJSONArray("reports").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}

/** The coupons used through this server (shops/coupons/use): each coupon's id with the public key of its user. */
fun ApiStubServer.usedCoupons(): List<Pair<Int, String>> = synchronized(shopDetail) {
    shopDetail.coupons().flatMap { coupon ->
        coupon.getJSONArray("used_by").let { a -> (0 until a.length()).map { coupon.getInt("id") to a.getString(it) } }
    }
}
