/*
 * Information entity; its id defaults to 0 when it is built from API data.
 */
package jp.co.bravoro.alligatorxx.modules.information.data

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Information(
    val id: Long = 0,
    val title: String,
    val description: String,
    val date: DateObject,
)
