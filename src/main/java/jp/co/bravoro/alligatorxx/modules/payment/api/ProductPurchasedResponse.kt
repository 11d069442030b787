/*
 * Reply to purchased, parsed by Moshi's generated adapter: a result code and the Payment.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPurchasedResponse(
    val result: Int,
    val payment: Payment
)
