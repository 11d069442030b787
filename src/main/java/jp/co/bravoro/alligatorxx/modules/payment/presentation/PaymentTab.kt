package jp.co.bravoro.alligatorxx.modules.payment.presentation

enum class PaymentTab(val value: Int) {
    PREMIUM(0),
    SHADOW(1),
    POPULAR_TICKET(2),
    BREEDING_SLOT(3);

    companion object {
        /**
         * Unknown values fall back to PREMIUM instead of throwing, so find(7) returns PREMIUM.
         */
        fun find(value: Int): PaymentTab {
            return PaymentTab.entries.firstOrNull { it.value == value } ?: PREMIUM
        }
    }
}
