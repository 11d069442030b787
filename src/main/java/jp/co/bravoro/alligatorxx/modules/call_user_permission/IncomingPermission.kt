/*
 * Three-state incoming-call permission that travels as its Int code in JSON through Adapter and as
 * its constant name in a Parcel.
 */
package jp.co.bravoro.alligatorxx.modules.call_user_permission

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class IncomingPermission(val value: Int) : Parcelable {
    DENY(0),
    ALLOW(1),
    NOT_DETERMINED(-1);

    class Adapter {
        @FromJson
        fun fromJson(value: Int): IncomingPermission = entries.firstOrNull{it.value == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: IncomingPermission) {
            writer.value(value.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name is written rather than the Int code, so createFromParcel must read it back with
        // valueOf.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IncomingPermission> {
        override fun createFromParcel(parcel: Parcel): IncomingPermission {
            // valueOf throws if the string matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IncomingPermission?> {
            return arrayOfNulls(size)
        }
    }
}
