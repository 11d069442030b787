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
    /**
     * A null API response yields a default PopularTicket. Otherwise the fields come from the
     * response whether or not result is 1.
     */
    suspend operator fun invoke(): PopularTicket {
        return withContext(Dispatchers.IO) {
            popularTicketApiService.get()?.let {
                // Only a response with result 1 stores the ticket count locally. Other results
                // still return the count without saving it.
                if (it.result == 1) {
                    withContext(Dispatchers.IO) {
                        popularTicketRepository.setCount(it.popularTicketCount)
                    }
                }
                PopularTicket(
                    product = it.products,
                    count = it.popularTicketCount,
                    nextReservedAt = it.expectedAt,
                    reservedAt = it.reservedAt,
                    conditions = mutableListOf<PopularTicketUsageCondition>().apply {
                        add(
                            PopularTicketUsageCondition.Ticket(
                                count = it.popularTicketCount,
                                required = it.requiredPopularTicketCount
                            )
                        )
                        add(
                            PopularTicketUsageCondition.AttributeLevel(
                                level = it.attributeLevel,
                                required = it.requiredAttributeLevel
                            )
                        )
                        add(
                            PopularTicketUsageCondition.Appearance(
                                count = it.appearedCount,
                                max = it.maxAppearedCount
                            )
                        )
                        // Elapsed days are listed only after at least one appearance. With
                        // appearedCount 0 the list holds five conditions instead of six.
                        if (it.appearedCount > 0) {
                            add(
                                PopularTicketUsageCondition.ElapsedDays(
                                    count = it.elapsedDays,
                                    required = it.requiredElapsedDays
                                )
                            )
                        }
                        add(
                            PopularTicketUsageCondition.Unreserved(
                                reservedAt = it.reservedAt
                            )
                        )
                        add(
                            PopularTicketUsageCondition.Setting(
                                isSettingEnabled = it.isSettingEnabled
                            )
                        )
                    },
                    requiredAttributeLevelThreshold = it.requiredAttributeLevelThreshold
                )
            } ?: PopularTicket()
        }
    }
}
