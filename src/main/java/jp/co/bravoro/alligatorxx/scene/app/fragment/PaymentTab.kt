package jp.co.bravoro.alligatorxx.scene.app.fragment

/**
 * Ordinals are the page positions; the order here sets the tab order.
 */
enum class PaymentTab {
    PREMIUM, SHADOW, POPULAR_TICKET, BREEDING_SLOT
}
