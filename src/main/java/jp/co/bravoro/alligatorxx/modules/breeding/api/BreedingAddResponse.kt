/*
 * Carries the breeding/add reply; the max_breeding_slot JSON key maps to maxBreedingSlot.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.api

import com.squareup.moshi.Json

data class BreedingAddResponse(
    val result: Int,
    @Json(name = "max_breeding_slot") val maxBreedingSlot: Int,
    val count: Int
)
