/*
 * Describes a tree of named places, each with optional coordinates, and lets it travel in an
 * Android Bundle as a Parcelable. writeToParcel and CREATOR.createFromParcel are a matched pair.
 * Both handle the fields in the same fixed order, and each nullable coordinate is preceded by an
 * int presence flag. Children are written and read recursively, depth first.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Parcel
import android.os.Parcelable

data class LocationItem(
    val id: Int,
    val text: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val leaf: Boolean = false,
    val items: List<LocationItem> = emptyList(),
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must stay identical to createFromParcel. For example, LocationItem(3,
     * "A", 35.0) with no longitude and no children writes 3, "A", 1, 35.0, 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        if (latitude != null) {
            parcel.writeInt(1) // valueが設定されている場合は1を書き込む
            parcel.writeDouble(latitude) // 実際のlatitudeを書き込む
        } else {
            parcel.writeInt(0) // valueがnullの場合は0を書き込む
        }
        if (longitude != null) {
            parcel.writeInt(1) // valueが設定されている場合は1を書き込む
            parcel.writeDouble(longitude) // 実際のlongitudeを書き込む
        } else {
            parcel.writeInt(0) // valueがnullの場合は0を書き込む
        }
        parcel.writeInt(if (leaf) 1 else 0) // leafを1または0で書き込む
        parcel.writeInt(items.size) // itemsの数を書き込む
        for (item in items) {
            item.writeToParcel(parcel, flags) // 再帰的にitemをwriteToParcel
        }
    }

    companion object CREATOR: Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            val id = parcel.readInt()
            // text is a non-null String when written, so the !! holds for any parcel produced by
            // writeToParcel.
            val text = parcel.readString()!!
            val hasLatitude = parcel.readInt() != 0
            val latitude = if (hasLatitude) parcel.readDouble() else null
            val hasLongitude = parcel.readInt() != 0
            val longitude = if (hasLongitude) parcel.readDouble() else null
            val leaf = parcel.readInt() != 0
            val itemsSize = parcel.readInt()
            val items = ArrayList<LocationItem>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(createFromParcel(parcel)) // 再帰的にitemsを作成
            }
            return LocationItem(id, text, latitude, longitude, leaf, items)
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }
}
