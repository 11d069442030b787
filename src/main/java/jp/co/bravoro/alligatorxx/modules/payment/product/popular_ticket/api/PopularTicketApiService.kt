/*
 * Wraps PopularTicketApi so that callers get either a parsed body or null. Both calls treat a
 * non-successful HTTP status and an ApiException the same way, so null does not tell the caller
 * which failure happened.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.net.ApiException
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

class PopularTicketApiService @Inject constructor(
    private val popularTicketApi: PopularTicketApi
){
    suspend fun get(): PopularTicketProductGetResponse? {
        try {
            val response = popularTicketApi.get()
            if (response.isSuccessful)
                return response.body()
            else
                return null
        } catch (e: ApiException) {
            return null
        }
    }

    suspend fun use(entryDate: DateObject): PopularTicketUseResponse? {
        try {
            // Only the DateObject's timestamp is sent, as the entry_date form field.
            val response = popularTicketApi.use(entryDate.timestamp)
            if (response.isSuccessful)
                return response.body()
            else
                return null
        } catch (e: ApiException) {
            return null
        }
    }

}
