/*
 * Builds a preview of the favorite filter screen: lambda1 draws FavoriteFilterContent with a
 * default FavoriteFilterUiState and five empty callbacks, so no click does anything.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// ComposableSingletons for jp.co.bravoro.alligatorxx.modules.favorite.filter.presentation.FavoriteFilterScreenKt
internal val lambda1: @Composable () -> Unit = {
    FavoriteFilterContent(
        FavoriteFilterUiState(),
        {},
        {},
        {},
        {},
        {}
    )
}
/**
 * Wraps lambda1 in a Material3 Surface, which supplies the background and content color.
 */
internal val lambda2: @Composable () -> Unit = {
    Surface(
        content = lambda1
    )
}
