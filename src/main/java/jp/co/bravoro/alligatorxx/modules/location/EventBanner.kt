/*
 * Event banner data: image file and size, link, active period and entry flag; every field has a
 * default, so an empty instance can be built.
 */
package jp.co.bravoro.alligatorxx.modules.location

import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

data class EventBanner(
    val eventId: Int = 0,
    val fileName: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val description: String = "",
    val url: String = "",
    val startedAt: DateObject = DateObject(),
    val endedAt: DateObject = DateObject(),
    val isEntered: Boolean = false,
    val updatedAt: DateObject = DateObject()
)
