/*
 * Immutable record of one pickup shop entry, tying a pickup to a shop with display text, file
 * name, active period and timestamps.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.data.pickup

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The id defaults to 0, so an entry can be built without supplying an id.
 */
data class PickupShop(
    val id: Int = 0,
    val pickupId: Int,
    val shopId: Int,
    val name: String,
    val fileName: String,
    val description: String,
    val createdAt: DateObject,
    val updatedAt: DateObject,
    val deletedAt: DateObject?,
    val startedAt: DateObject,
    val endedAt: DateObject
)
