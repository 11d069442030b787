/*
 * Immutable holder for attribute level, main and sub values, per-key map and total.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.data

class AttributeRate(
    val attributeLevel: Int = 0, // 属性レベル
    val main: Int = 0, // メイン属性値
    val sub: Int = 0, // サブ属性値
    val total: Int = 0, // 属性値合計(マップ)
    val map: Map<String, Int> = emptyMap(),
)
