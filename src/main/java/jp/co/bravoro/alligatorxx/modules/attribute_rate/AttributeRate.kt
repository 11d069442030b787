/*
 * Holds one attribute-rate result; every field defaults to zero or empty.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

class AttributeRate(
    val attributeLevel: Int = 0,
    val main: Int = 0,

    val sub: Int = 0,
    val total: Int = 0,
    val map: Map<String, Int> = mapOf()
)
