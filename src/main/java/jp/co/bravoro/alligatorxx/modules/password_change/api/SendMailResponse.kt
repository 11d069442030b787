/*
 * Result of the mail request; only the numeric result code is read.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

data class SendMailResponse(
    val result: Int
)
