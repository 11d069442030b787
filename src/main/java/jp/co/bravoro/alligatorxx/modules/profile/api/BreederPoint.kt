/*
 * Holds breeder point counts mapped from JSON by Moshi, one Int per animal key, each defaulting to
 * 0 when no value is given.
 */
package jp.co.bravoro.alligatorxx.modules.profile.api

import com.squareup.moshi.Json

data class BreederPoint(
    @Json(name = "egg") val egg: Int = 0,
    @Json(name = "bison") val bison: Int = 0,
    @Json(name = "bear") val bear: Int = 0,
    @Json(name = "pig") val pig: Int = 0,
    @Json(name = "wolf") val wolf: Int = 0,
    @Json(name = "panther") val panther: Int = 0,
    @Json(name = "kong") val kong: Int = 0,
    @Json(name = "dog") val dog: Int = 0,
    @Json(name = "monkey") val monkey: Int = 0,
    @Json(name = "cat") val cat: Int = 0,
)
