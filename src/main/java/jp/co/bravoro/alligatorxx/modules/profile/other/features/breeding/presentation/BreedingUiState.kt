/*
 * Immutable screen state for breeding whose defaults mean a closed dialog, incomplete breeding,
 * BOTH privacy and no remaining count.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.breeding.presentation

import jp.co.bravoro.alligatorxx.modules.profile.data.PublicBreeding

data class BreedingUiState(
    val showConfirm: Boolean = false,
    val breedingCompleted: Boolean = false,
    val privacyMode: PublicBreeding = PublicBreeding.BOTH,
    val remainingCount: Int = 0,
    val isBreedingLimit: Boolean = false,
)
