/*
 * Response body of the token registration call, holding only an integer result.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.api

data class PushRegistResponse(
    val result: Int,
)
