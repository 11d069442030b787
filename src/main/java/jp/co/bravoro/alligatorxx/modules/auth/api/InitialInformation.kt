/*
 * One title, description, numeric date and key item, decoded by Moshi and passable through Java
 * serialization.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InitialInformation(val title: String,
                              val description: String,
                              val date: Long,
                              val key: String): Serializable
