package jp.co.bravoro.alligatorxx.modules.payment.data

import com.android.billingclient.api.ProductDetails

/**
 * How a subscription pricing phase repeats, holding the Play Billing library's int for each mode.
 */
enum class RecurrenceMode(val value: Int) {
    INFINITE_RECURRING(ProductDetails.RecurrenceMode.INFINITE_RECURRING),
    FINITE_RECURRING(ProductDetails.RecurrenceMode.FINITE_RECURRING),
    NON_RECURRING(ProductDetails.RecurrenceMode.NON_RECURRING);

    companion object {
        /**
         * Null for a value the library does not define.
         */
        fun find(value: Int): RecurrenceMode? = entries.firstOrNull { it.value == value }
    }
}
