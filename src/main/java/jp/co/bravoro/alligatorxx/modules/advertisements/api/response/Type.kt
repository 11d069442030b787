/*
 * The advertisement's nested type object as the API returns it. Every field is nullable, and the
 * timestamps stay as raw strings.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.api.response

import com.squareup.moshi.Json

data class Type(
    var id: Int?,
    var name: String?,
    var value: String?,
    @Json(name = "created_at")
    var createdAt: String?,
    @Json(name = "updated_at")
    var updatedAt: String?,
    @Json(name = "deleted_at")
    var deletedAt: String?
)
