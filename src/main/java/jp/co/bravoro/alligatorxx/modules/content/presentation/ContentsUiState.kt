/*
 * Immutable snapshot of the counts and flags read by the content screen, with every field
 * defaulting to 0 or false.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

data class ContentsUiState(
    val notifyCount:Int = 0,
    val mediaCount:Int = 0,
    val showInductionPremium: Boolean = false,
    val showFeatureLock: Boolean = false,
    val attributeLevel: Int = 0,
    val unlockLevel: Int = 0
)
