/*
 * Lists the location feature modes, each tied to the integer code used in JSON and form fields;
 * the nested Moshi adapter converts between the two.
 */
package jp.co.bravoro.alligatorxx.modules.location_setting

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

enum class LocationFeature(val locationFeature: Int) {
    NORMAL(0),
    CAMOUFLAGE(1),
    TELEPORT(2),
    ;

    class Adapter {
        @FromJson
        fun fromJson(value: Int): LocationFeature =
            LocationFeature.entries.find { it.locationFeature == value } ?: throw IllegalArgumentException()

        @ToJson
        fun toJson(writer: JsonWriter, value: LocationFeature) {
            writer.value(value.locationFeature)
        }
    }
}
