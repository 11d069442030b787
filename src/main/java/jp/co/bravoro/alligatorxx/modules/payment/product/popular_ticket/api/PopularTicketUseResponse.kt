/*
 * Reply to a ticket-use request, holding only an integer result code.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularTicketUseResponse(
    val result: Int,
)
