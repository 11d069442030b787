/*
 * Moshi model for that call: JSON "data" maps to products, "max_breeding_slot" to maxBreedingSlot.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.api

import com.squareup.moshi.Json

data class BreedingSlotApiProductGetResponse(
    val result: Int,
    @Json(name = "data") val products: List<BreedingSlotProduct>,
    @Json(name = "max_breeding_slot") val maxBreedingSlot: Int
)
