/*
 * A Serializable pair of integer message and notification values for badges.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.data

import java.io.Serializable

data class Badge(
    val message: Int,
    val notification: Int
) : Serializable
