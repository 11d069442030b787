/*
 * Lists the payment screen's tabs, each with an integer id and a localized title, and converts ids
 * back into tabs.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

enum class PaymentTab(val value: Int) {
    PREMIUM(0),
    SHADOW(1),
    POPULAR_TICKET(2),
    BREEDING_SLOT(3);

    /** The tab's label on the payment screen. */
    @Composable
    fun title(): String = stringResource(
        when (this) {
            PREMIUM -> R.string.title_premium
            SHADOW -> R.string.title_shadow
            POPULAR_TICKET -> R.string.popular_ticket_title
            BREEDING_SLOT -> R.string.title_breeding_slot
        }
    )

    companion object {
        fun find(value: Int): PaymentTab {
            // Unknown ids fall back to PREMIUM, so find(7) or find(-1) returns the first tab
            // rather than null or an error.
            return PaymentTab.entries.firstOrNull { it.value == value } ?: PREMIUM
        }
    }
}
