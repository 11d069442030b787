/*
 * Payment state as Moshi reads it from the server: completed order IDs, premium expiry, shadows,
 * popular-ticket count and breeding-slot maximum. ProductPurchasedResponse carries it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api

import com.squareup.moshi.Json

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Payment(
    @Json(name = "complete_payment") val orderId: List<String>,
    @Json(name = "premium_limit_at") val premiumLimitAt: DateObject,
    @Json(name = "shadows") val shadows: List<Shadow>,
    @Json(name = "popular_ticket_count") val popularTicketCount: Int,
    @Json(name = "max_breeding_slot") val maxBreedingSlot: Int,
)
