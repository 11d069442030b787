/*
 * Carries only the numeric result code from the login check.
 */
package jp.co.bravoro.alligatorxx.modules.event.api

data class EventLoginResponse(
    val result: Int
)
