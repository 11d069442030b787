package jp.co.bravoro.alligatorxx.modules.popular.presentation

/**
 * Orders the popular tabs, and the ordinals are used as page indices: INTERNATIONAL is 0 and
 * DOMESTIC is 1.
 */
enum class PopularTab() {
    INTERNATIONAL, DOMESTIC
}
