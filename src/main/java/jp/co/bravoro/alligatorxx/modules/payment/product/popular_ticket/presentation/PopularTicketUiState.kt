/*
 * Holds one immutable snapshot of the popular-ticket screen: loading and service flags, products
 * with a selection, ticket count, dates, usage conditions, thresholds and a use-ticket
 * confirmation flag. Every field has a default, so the no-argument constructor gives the starting
 * state, and each update replaces the whole object through copy.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketProduct
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketUsageCondition
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject

/**
 * The two dates stay null until set, and the list fields start as empty lists, never null, so
 * callers can iterate them without checks.
 */
data class PopularTicketUiState(
    val isLoading: Boolean = false,
    val isServiceUnavailable: Boolean = false,
    val isServiceDisconnected: Boolean = false,
    val isRefreshing: Boolean = false,
    val products: List<PopularTicketProduct> = emptyList(),
    val selected: Int = 0,
    val showDescriptions: Boolean = false,
    val debugMode: Boolean = false,
    val popularTicketCount: Int = 0,
    val expectedAt: DateObject? = null,
    val reservedAt: DateObject? = null,
    val usageConditions: List<PopularTicketUsageCondition> = emptyList(),
    val requiredAttributeLevelThreshold: List<Int> = emptyList(),
    val showUseTicketConfirm: Boolean = false
)
