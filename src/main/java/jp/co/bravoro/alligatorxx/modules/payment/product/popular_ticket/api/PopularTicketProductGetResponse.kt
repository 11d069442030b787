/*
 * Moshi model of the product-list reply, read by a generated adapter. Besides the products, it
 * carries the entry and reserved dates and several counters that pair a current value with a
 * required one: attribute level, elapsed days, appearance count and ticket count.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * Only requiredPopularTicketCount falls back to a default, 1, when its key is missing; entry_date
 * is read into expectedAt and is_join_lottery_populars into isSettingEnabled.
 */
@JsonClass(generateAdapter = true)
data class PopularTicketProductGetResponse(
    val result: Int,
    @Json(name = "data")
    val products: List<PopularTicketProduct>,
    @Json(name = "entry_date")
    val expectedAt: DateObject?,
    @Json(name = "reserved_date")
    val reservedAt: DateObject?,
    @Json(name = "attribute_level")
    val attributeLevel: Int,
    @Json(name = "required_attribute_level")
    val requiredAttributeLevel: Int,
    @Json(name = "elapsed_days")
    val elapsedDays: Int,
    @Json(name = "required_elapsed_days")
    val requiredElapsedDays: Int,
    @Json(name = "appeared_count")
    val appearedCount: Int,
    @Json(name = "max_appeared_count")
    val maxAppearedCount: Int,
    @Json(name = "popular_ticket_count")
    val popularTicketCount: Int,
    @Json(name = "required_popular_ticket_count")
    val requiredPopularTicketCount: Int = 1,
    @Json(name = "is_join_lottery_populars")
    val isSettingEnabled: Boolean,
    @Json(name = "required_attribute_level_threshold")
    val requiredAttributeLevelThreshold: List<Int>,
)
