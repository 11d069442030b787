/*
 * Holds the popular ticket state as one immutable value whose fields all default to empty lists,
 * zero or null.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.api.PopularTicketProduct
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The products list uses the api-package PopularTicketProduct, not the same-named class in this
 * data package.
 */
data class PopularTicket(
    val products: List<PopularTicketProduct> = emptyList(),
    val popularTicketCount: Int = 0,
    val expectedAt: DateObject? = null,
    val reservedAt: DateObject? = null,
    val usageConditions: List<PopularTicketUsageCondition> = emptyList(),
    val requiredAttributeLevelThreshold: List<Int> = emptyList(),
)
