/*
 * An integer result code plus data that may be absent.
 */
package jp.co.bravoro.alligatorxx.modules.auth.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialGetResponse(val result: Int,
                              val data: Data?)
