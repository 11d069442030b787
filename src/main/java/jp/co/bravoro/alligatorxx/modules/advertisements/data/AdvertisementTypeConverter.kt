/*
 * Maps AdvertisementType to and from its string value so Room can store the enum.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.data

import androidx.room.TypeConverter

object AdvertisementTypeConverter {
    /**
     * An unknown or null string yields null rather than throwing.
     */
    @TypeConverter
    fun toAdvertisementType(value: String?) = enumValues<AdvertisementType>().firstOrNull { it.value == value }

    @TypeConverter
    fun fromAdvertisementType(advertisementType: AdvertisementType?) = advertisementType?.value
}
