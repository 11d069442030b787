/*
 * Authentication reply: an integer result code plus the AuthData payload.
 */
package jp.co.bravoro.alligatorxx.modules.call

data class AuthResponse(
    val result: Int,
    val data: AuthData
)
