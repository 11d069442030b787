/*
 * Pairs a low and a high camouflage distance as floats.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

data class CamouflageDistance(
    val low: Float,
    val high: Float,
)
