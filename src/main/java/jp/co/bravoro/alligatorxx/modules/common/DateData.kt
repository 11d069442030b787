/*
 * Gson-mapped date object with its timezone fields, which toEntity copies into a new database-side
 * DateData.
 */
package jp.co.bravoro.alligatorxx.modules.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateData {
    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("timezone_type")
    @Expose
    var timezoneType: Int = -1

    @SerializedName("timezone")
    @Expose
    var timezone: String? = null

    fun toEntity(): jp.co.bravoro.alligatorxx.modules.database.DateData =
        jp.co.bravoro.alligatorxx.modules.database.DateData().also {
            it.date = this.date
            it.timezone = this.timezone
            it.timezoneType = this.timezoneType
        }
}
