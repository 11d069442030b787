package jp.co.bravoro.alligatorxx.modules.shops

/**
 * One-off effects that ShopsViewModel sends to the shops screen.
 */
sealed interface Effect {
    data object PostPartnerWarning : Effect
}
