/*
 * A Room row in the shadows table that holds a numbered point, its coordinates, a view range and
 * an optional limit date. It is also Parcelable so it can travel in a Parcel. writeToParcel writes
 * the fields in constructor order, and CREATOR reads them back in that same order.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

@Entity(tableName = "shadows")
data class Shadow(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val number: Int,
    val latitude: Double,
    val longitude: Double,
    @ColumnInfo(name = "view_range") val viewRange: Int,
    @ColumnInfo(name = "limit_date") val limitDate: DateObject?,
): Parcelable {
    /**
     * Built fresh from the stored latitude and longitude on every read.
     */
    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel. The limit date is written
     * as a Serializable, so DateObject has to implement Serializable or this cast throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(number)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(viewRange)
        dest.writeSerializable(limitDate as Serializable?)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shadow> = object : Parcelable.Creator<Shadow> {
            override fun createFromParcel(p: Parcel): Shadow {
                // The arguments are positional. The id is read first, so a row that comes back
                // from a Parcel keeps its generated key.
                return Shadow(
                    p.readInt(),
                    p.readInt(),
                    p.readDouble(),
                    p.readDouble(),
                    p.readInt(),
                    p.readSerializable() as DateObject?
                )
            }

            override fun newArray(size: Int): Array<Shadow?> {
                return arrayOfNulls(size)
            }
        }
    }

}
