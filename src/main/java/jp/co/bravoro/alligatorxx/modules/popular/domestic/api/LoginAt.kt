/*
 * Moshi-mapped timestamp holding a date string, a timezone type and a timezone name.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.api

import com.squareup.moshi.Json

data class LoginAt(
	@Json(name = "date")
	val date: String,

	@Json(name = "timezone_type")
	val timezoneType: Int,

	@Json(name = "timezone")
	val timezone: String
)
