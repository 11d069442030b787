/*
 * Stores one hobby entry; its type uses HobbyType's serializer, and the defaults are NONE and an
 * empty value.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import jp.co.bravoro.alligatorxx.modules.profile.data.HobbyType
import kotlinx.serialization.Serializable

@Serializable
data class Hobby(
    @Serializable(with = HobbyType.Serializer::class) val type: HobbyType = HobbyType.NONE,
    val value: String = "",
)
