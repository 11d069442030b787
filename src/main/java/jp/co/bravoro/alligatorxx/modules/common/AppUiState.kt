/*
 * Immutable screen state holding the current app state, an optional induction URL and which dialog
 * or fragment to show.
 */
package jp.co.bravoro.alligatorxx.modules.common

data class AppUiState(
    val appState: AppState = AppState.SUCCESS,
    val inductionUrl: String? = null,
    val shouldShowVersionUpDialog: Boolean = false,
    val shouldShowRegistrationImageFragment: Boolean = false,
    val shouldShowLoginFragment: Boolean = false,
    val shouldShowMaintenanceFragment: Boolean = false,
)
