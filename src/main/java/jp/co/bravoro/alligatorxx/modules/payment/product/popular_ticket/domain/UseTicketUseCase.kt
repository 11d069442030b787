/*
 * Sends a ticket-use request for an entry date through the injected API service and turns the
 * reply into a plain success or failure flag.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApiService
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

class UseTicketUseCase @Inject constructor(private val popularTicketApiService: PopularTicketApiService) {
    suspend operator fun invoke(entryDate: DateObject?): Boolean {
        // A null date returns false without calling the service, and a null reply also returns
        // false, so only a result of exactly 1 counts as success.
        val data = popularTicketApiService.use(entryDate ?: return false) ?: return false
        return data.result == 1
    }
}
