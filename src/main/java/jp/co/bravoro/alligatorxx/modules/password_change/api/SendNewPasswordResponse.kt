/*
 * Holds the integer result that a send-new-password response carries.
 */
package jp.co.bravoro.alligatorxx.modules.password_change.api

data class SendNewPasswordResponse(val result:Int)
