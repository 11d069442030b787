/*
 * Room relation result that pairs one location_custom_data row with every profile image sharing
 * its public_key.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.data

import androidx.room.Embedded
import androidx.room.Relation

data class CustomLocation(
        @Embedded val customLocation: CustomLocationData,
        @Relation(parentColumn = "public_key", entityColumn = "public_key")
        val profileImages: List<CustomLocationProfileImage>
)
