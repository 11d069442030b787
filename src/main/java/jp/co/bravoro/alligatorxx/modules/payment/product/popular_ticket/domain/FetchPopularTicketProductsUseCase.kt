/*
 * Fetches the popular ticket state from the API on the IO dispatcher and reshapes it into a
 * PopularTicket with an ordered list of usage conditions. When the response result is 1, the
 * ticket count is also stored in the repository before the object is built. A null response falls
 * back to a default PopularTicket.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.domain

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketApiService
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicket
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketRepository
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketUsageCondition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPopularTicketProductsUseCase @Inject constructor(
    private val popularTicketApiService: PopularTicketApiService,
    val popularTicketRepository: PopularTicketRepository
) {
    suspend operator fun invoke(): PopularTicket {
        return withContext(Dispatchers.IO) {
            popularTicketApiService.get()?.let {
                // Only the count write depends on result being 1; the PopularTicket below is built
                // from the response whatever its result.
                if (it.result == 1) {
                    withContext(Dispatchers.IO) {
                        popularTicketRepository.setCount(it.popularTicketCount)
                    }
                }
                PopularTicket(
                    products = it.products,
                    popularTicketCount = it.popularTicketCount,
                    expectedAt = it.expectedAt,
                    reservedAt = it.reservedAt,
                    usageConditions = mutableListOf<PopularTicketUsageCondition>().apply {
                        // Conditions are added in a fixed order: ticket count, attribute level,
                        // appearance, elapsed days when present, reservation, then setting.
                        add(
                            PopularTicketUsageCondition.Ticket(
                                count = it.popularTicketCount,
                                requiredCount = it.requiredPopularTicketCount
                            )
                        )
                        add(
                            PopularTicketUsageCondition.AttributeLevel(
                                level = it.attributeLevel,
                                requiredLevel = it.requiredAttributeLevel
                            )
                        )
                        add(
                            PopularTicketUsageCondition.Appearance(
                                count = it.appearedCount,
                                maxCount = it.maxAppearedCount
                            )
                        )
                        // ElapsedDays is added only after at least one appearance, so with
                        // appearedCount 0 the list holds five conditions, and otherwise six.
                        if (it.appearedCount > 0) {
                            add(
                                PopularTicketUsageCondition.ElapsedDays(
                                    days = it.elapsedDays,
                                    requiredDays = it.requiredElapsedDays
                                )
                            )
                        }
                        // Unreserved carries the reservation time itself, the same value that is
                        // passed as reservedAt above.
                        add(
                            PopularTicketUsageCondition.Unreserved(
                                reservedAt = it.reservedAt
                            )
                        )
                        add(
                            PopularTicketUsageCondition.Setting(
                                enabled = it.isSettingEnabled
                            )
                        )
                    },
                    requiredAttributeLevelThreshold = it.requiredAttributeLevelThreshold
                )
            } ?: PopularTicket()
        }
    }
}
