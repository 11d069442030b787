/*
 * Plain holder for a date string with its timezone type and timezone name.
 */
package jp.co.bravoro.alligatorxx.modules.database

data class Date(
    val data: String?,
    val timezoneType: Int?,
    val timezone: String?
)
