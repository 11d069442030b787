// The stand-in server's payment calls: the four product lists of the payment screen (premium/getproducts,
// shadow/getproducts, popular/getproducts, breeding/getproducts), the purchases that the app hands on (billings/ok) and
// the use of a popular ticket (popular/useticket). Shapes: payment.product.premium.api.PremiumProductGetResponse,
// shadow.api.ShadowProductGetResponse, popular_ticket.api.PopularTicketProductGetResponse/PopularTicketUseResponse,
// breeding_slot.api.BreedingSlotApiProductGetResponse, payment.api.ProductPurchasedResponse. The products are the
// catalog of payments.json ("products"), which the test host's Play billing stand-in (src/test PlayBilling.kt) reads
// too, so the ids match; its "popular" holds the popular ticket's conditions and the lottery's weekday and hour.
// billings/ok takes each purchase (the purchase JSON and its signature, by order id) only for a known product, in the
// purchased state, with a signature: a new order id is recorded and grants what its product gives in the account's
// own data (premium and premium_limit, shadows, popular_ticket_count, max_breeding_slot), which login/check,
// initial/get and the other calls read; an order id recorded already is answered without granting again (a restore).
// Dates are answered in epoch milliseconds where the app reads a DateObject.
package stubserver

import java.io.File
import java.time.DayOfWeek
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** The product catalog, beside the accounts file. */
val PAYMENTS_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "payments.json")

/**
 * What each server holds of payments.json, with the orders it has taken ("orders": order_id, product_id, public_key,
 * and "times", how many billings/ok calls named it).
 */
private val paymentData = WeakHashMap<ApiStubServer, JSONObject>()

private fun ApiStubServer.payments() = synchronized(paymentData) {
    paymentData.getOrPut(this) { JSONObject(PAYMENTS_FILE.readText()).put("orders", JSONArray()) }
}

/** The orders that billings/ok has taken. */
fun ApiStubServer.paymentOrders(): List<JSONObject> = payments().let { p -> synchronized(p) { p.getJSONArray("orders").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } } }

internal val PAYMENT_CALLS = setOf("premium/getproducts", "shadow/getproducts", "popular/getproducts", "breeding/getproducts", "billings/ok", "popular/useticket")

private const val DAY = 24 * 60 * 60 * 1000L

internal fun ApiStubServer.paymentAnswer(path: String, form: Map<String, String>): JSONObject {
    val me = user(form) ?: return result(Result.UNAUTHORIZED_ACCESS)
    val payments = payments()
    return synchronized(payments) {
        val products = payments.getJSONArray("products").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        fun listed(tab: String) = JSONArray(products.filter { it.getString("tab") == tab }.map { JSONObject().put("product_id", it.getString("product_id")) })
        when (path) {
            "premium/getproducts" -> success(listed("premium")).put("premium_limit_at", me.getLong("premium_limit"))
                .put("premium", me.getLong("premium_limit") > System.currentTimeMillis())
            "shadow/getproducts" -> success(JSONArray(products.filter { it.getString("tab") == "shadow" }.map { product ->
                val shadow = shadows(me).find { it.getInt("shadow") == product.getInt("shadow") }
                JSONObject().put("product_id", product.getString("product_id")).put("number", product.getInt("shadow"))
                    .put("shadow_limit", shadow?.getLong("shadow_limit") ?: JSONObject.NULL)
                    .put("latitude", shadow?.getDouble("latitude") ?: JSONObject.NULL).put("longitude", shadow?.getDouble("longitude") ?: JSONObject.NULL)
            })).put("shadows", JSONArray(shadows(me).map {
                JSONObject().put("number", it.getInt("shadow")).put("latitude", it.getDouble("latitude")).put("longitude", it.getDouble("longitude"))
                    .put("view_range", me.getInt("view_range")).put("limit_date", it.getLong("shadow_limit"))
                    .put("is_enabled", it.getLong("shadow_limit") > System.currentTimeMillis())
            }))
            "popular/getproducts" -> {
                val popular = payments.getJSONObject("popular")
                success(listed("popular")).put("entry_date", nextLottery(popular)).put("reserved_date", reserved(me) ?: JSONObject.NULL)
                    .put("attribute_level", me.getInt("attribute_level")).put("required_attribute_level", popular.getInt("required_attribute_level"))
                    .put("elapsed_days", me.optLong("popular_appeared_at").takeIf { it > 0 }?.let { (System.currentTimeMillis() - it) / DAY } ?: 0)
                    .put("required_elapsed_days", popular.getInt("required_elapsed_days"))
                    .put("appeared_count", me.optInt("popular_appeared_count")).put("max_appeared_count", popular.getInt("max_appeared_count"))
                    .put("popular_ticket_count", me.optInt("popular_ticket_count"))
                    .put("required_popular_ticket_count", popular.getInt("required_popular_ticket_count"))
                    .put("is_join_lottery_populars", joinsPopulars(form))
                    .put("required_attribute_level_threshold", popular.getJSONArray("required_attribute_level_threshold"))
            }
            "breeding/getproducts" -> success(listed("breeding")).put("max_breeding_slot", me.getInt("max_breeding_slot"))
            "popular/useticket" -> {
                val popular = payments.getJSONObject("popular")
                when {
                    form["entry_date"]?.toLongOrNull() != nextLottery(popular) || reserved(me) != null -> result(Result.FAILURE)
                    me.optInt("popular_ticket_count") < popular.getInt("required_popular_ticket_count") -> result(Result.FAILURE)
                    me.getInt("attribute_level") < popular.getInt("required_attribute_level") -> result(Result.FAILURE)
                    me.optInt("popular_appeared_count") >= popular.getInt("max_appeared_count") -> result(Result.FAILURE)
                    !joinsPopulars(form) -> result(Result.FAILURE)
                    else -> {
                        me.put("popular_ticket_count", me.optInt("popular_ticket_count") - popular.getInt("required_popular_ticket_count"))
                        me.put("popular_reserved_date", nextLottery(popular))
                        result(Result.SUCCESS)
                    }
                }
            }
            else -> billingsOk(me, form, products, payments.getJSONArray("orders"))
        }
    }
}

/** billings/ok: "purchases" and "signatures", each a JSON object by order id (the purchase JSON, its signature). */
private fun ApiStubServer.billingsOk(me: JSONObject, form: Map<String, String>, products: List<JSONObject>, orders: JSONArray): JSONObject {
    val purchases = JSONObject(form["purchases"] ?: "{}")
    val signatures = JSONObject(form["signatures"] ?: "{}")
    val complete = purchases.keys().asSequence().toList().filter { orderId ->
        val purchase = JSONObject(purchases.getString(orderId))
        val product = products.find { it.getString("product_id") == purchase.optString("productId") }
        // Play's purchase JSON: purchaseState 0 is purchased.
        product != null && purchase.optString("orderId") == orderId && purchase.optInt("purchaseState", -1) == 0 &&
            signatures.optString(orderId).isNotBlank() && run {
                val known = (0 until orders.length()).map { orders.getJSONObject(it) }.find { it.getString("order_id") == orderId }
                when {
                    known == null -> {
                        orders.put(JSONObject().put("order_id", orderId).put("product_id", product.getString("product_id"))
                            .put("public_key", me.getString("public_key")).put("times", 1))
                        grant(me, product)
                        true
                    }
                    // Another account's order is not this one's to restore.
                    known.getString("public_key") != me.getString("public_key") -> false
                    else -> known.put("times", known.getInt("times") + 1).let { true }
                }
            }
    }
    return result(if (complete.isEmpty()) Result.FAILURE else Result.SUCCESS).put("payment", JSONObject()
        .put("complete_payment", JSONArray(complete)).put("premium_limit_at", me.getLong("premium_limit"))
        .put("shadows", JSONArray(shadows(me).map { JSONObject(it, arrayOf("shadow", "latitude", "longitude", "shadow_limit")).put("view_range", me.getInt("view_range")) }))
        .put("popular_ticket_count", me.optInt("popular_ticket_count")).put("max_breeding_slot", me.getInt("max_breeding_slot")))
}

/** Gives the account what [product] gives: premium days, a shadow's days (at the account's position), tickets, slots. */
private fun grant(me: JSONObject, product: JSONObject) {
    val now = System.currentTimeMillis()
    if (product.has("premium_days")) {
        me.put("premium", 1).put("premium_limit", maxOf(now, me.getLong("premium_limit")) + product.getInt("premium_days") * DAY)
    }
    if (product.has("shadow")) {
        val shadow = shadows(me).find { it.getInt("shadow") == product.getInt("shadow") } ?: JSONObject().put("shadow", product.getInt("shadow"))
            .put("shadow_limit", 0L).put("latitude", me.getDouble("latitude")).put("longitude", me.getDouble("longitude"))
                .also { me.getJSONArray("shadows").put(it) }
        shadow.put("shadow_limit", maxOf(now, shadow.getLong("shadow_limit")) + product.getInt("shadow_days") * DAY)
    }
    if (product.has("popular_tickets")) me.put("popular_ticket_count", me.optInt("popular_ticket_count") + product.getInt("popular_tickets"))
    if (product.has("breeding_slots")) me.put("max_breeding_slot", me.getInt("max_breeding_slot") + product.getInt("breeding_slots"))
}

/** Whether the user takes part in the popular users' lottery: the app setting (SettingCalls.kt, app-setting/get). */
private fun ApiStubServer.joinsPopulars(form: Map<String, String>) =
    settingAnswer("app-setting/get", form)?.optJSONObject("data")?.optInt("is_join_lottery_populars") == 1

private fun shadows(me: JSONObject) = me.getJSONArray("shadows").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

/** The popular users' reservation that a used ticket made, while its lottery is ahead. */
private fun reserved(me: JSONObject) = me.optLong("popular_reserved_date").takeIf { it > System.currentTimeMillis() }

/** The next lottery of the popular users: the catalog's weekday (1 Monday) and hour, in UTC, in epoch milliseconds. */
private fun nextLottery(popular: JSONObject): Long {
    val now = ZonedDateTime.now(ZoneOffset.UTC)
    val day = now.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(popular.getInt("lottery_weekday"))))
        .truncatedTo(ChronoUnit.DAYS).withHour(popular.getInt("lottery_hour_utc"))
    return (if (day.isAfter(now)) day else day.plusWeeks(1)).toInstant().toEpochMilli()
}
