/*
 * Location banner record; implementing java.io.Serializable lets it be put in a Bundle, as the
 * close confirmation dialog does.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import java.io.Serializable

data class LocationBanner(
    val id: Int = 0,
    val fileName: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val description: String = "",
    val url: String = "", // 遷移先URL
    val updatedAt: DateObject = DateObject()
) : Serializable
