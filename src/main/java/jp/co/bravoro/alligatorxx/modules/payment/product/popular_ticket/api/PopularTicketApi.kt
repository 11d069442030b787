/*
 * Retrofit endpoint declarations for listing popular-ticket products and using a ticket, both sent
 * as POST requests.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PopularTicketApi {
    @POST("popular/getproducts")
    suspend fun get(): Response<PopularTicketProductGetResponse>

    @POST("popular/useticket")
    @FormUrlEncoded
    suspend fun use(@Field("entry_date") entryDate: Long): Response<PopularTicketUseResponse>
}
