/*
 * Moshi mapping of the response data; three snake_case keys are renamed, while the nine animal
 * counts use matching JSON names.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import com.squareup.moshi.Json

data class Data(
    @Json(name = "attribute_level") val attributeLevel: Int,
    @Json(name = "main_attribute") val mainAttribute: Int,
    @Json(name = "sub_attribute") val subAttribute: Int,
    val bison: Int,
    val bear: Int,
    val pig: Int,
    val wolf: Int,
    val panther: Int,
    val kong: Int,
    val dog: Int,
    val monkey: Int,
    val cat: Int,
)
