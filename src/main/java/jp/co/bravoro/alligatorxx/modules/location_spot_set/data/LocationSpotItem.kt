/*
 * A tree node with an id, a label, optional coordinates, a leaf flag and child nodes, made
 * Parcelable by hand. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor reads them back in that same order, recursing into the children. Any change to the
 * fields must update both in step, or every later value will be misread.
 */
package jp.co.bravoro.alligatorxx.modules.location_spot_set.data

import android.os.Parcel
import android.os.Parcelable

data class LocationSpotItem(
    val id: Int,
    val text: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val leaf: Boolean = false,
    val items: List<LocationSpotItem> = emptyList(),
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LocationSpotItem> {
        override fun createFromParcel(parcel: Parcel): LocationSpotItem {
            return LocationSpotItem(parcel)
        }

        override fun newArray(size: Int): Array<LocationSpotItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable coordinate is preceded by an int flag: 0 means null and no double follows; any
     * other value means the double comes next.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        text = parcel.readString()!!,
        latitude = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        longitude = parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        leaf = parcel.readInt().let { it != 0 },
        items = parcel.readInt().let {
            mutableListOf<LocationSpotItem>().apply {
                val size = it
                // Reads exactly the count written by writeToParcel; with 2 children, for example,
                // two nested items are read in turn, each together with its own subtree.
                for (i in 0..<size) {
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(text)
        // Writes 0 for null, or 1 followed by the value, matching the flag check in the Parcel
        // constructor.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        // Stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (leaf) 1 else 0)
        // The size comes first, then each child in list order, so the reader knows how many nested
        // items follow.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }
}
