/*
 * Immutable main-screen state; by default both strings are empty and both flags are off.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

data class MainUiState(
    val title: String = "",
    val showVersionUp: Boolean = false,
    val showNewAppInduction: Boolean = false,
    val url: String = ""
)
