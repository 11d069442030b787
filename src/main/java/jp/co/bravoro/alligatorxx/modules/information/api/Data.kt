/*
 * Holds one information item as decoded from the API response.
 */
package jp.co.bravoro.alligatorxx.modules.information.api

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class Data(
    val title: String,
    val description: String,
    val date: DateObject
)
