/*
 * Carries a key, title and message, parsed from JSON and passable as a Parcelable or Serializable.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize and Moshi generate the parceling and JSON adapter code from the three constructor
 * properties.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class LoginInfo(val key: String, val title: String, val message: String, ):Parcelable, Serializable {
}
