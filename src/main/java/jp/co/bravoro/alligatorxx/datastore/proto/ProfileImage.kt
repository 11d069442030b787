/*
 * Serializable profile image record; every field has a default, so absent keys decode to those
 * defaults, and the mask key may arrive as a boolean or an integer.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileImage(
    @SerialName("image_number") val imageNumber: Int = 0,
    @SerialName("file_name") val fileName: String = "",
    @SerialName("mask") @Serializable(with = ProfileImageMaskBooleanSerializer::class)
    val isMask: Boolean = false,
    @SerialName("updated_at") val updatedAt: Long = 0L,
)
