/*
 * Immutable screen state: the favorite status and which confirm dialog is open.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation

data class FavoriteUiState(
    val favoriteCompleted: Boolean = false,
    val showAddConfirm: Boolean = false,
    val showRemoveConfirm: Boolean = false
)
