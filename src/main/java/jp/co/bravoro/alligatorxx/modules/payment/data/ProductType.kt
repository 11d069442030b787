package jp.co.bravoro.alligatorxx.modules.payment.data

/**
 * The two kinds of Play product: one-time (in-app) items and subscriptions.
 */
enum class ProductType {
    INAPP,
    SUBS,
}
