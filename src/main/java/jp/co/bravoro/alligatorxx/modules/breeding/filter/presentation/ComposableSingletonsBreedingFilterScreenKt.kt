/*
 * Holds two composable lambdas: one draws the filter content from default state, and the other
 * wraps it in a Material Surface.
 */
package jp.co.bravoro.alligatorxx.modules.breeding.filter.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletons_BreedingFilterScreenKt {
    // Filter content in its default state with no-op callbacks
    internal val lambda_1: @Composable () -> Unit = @Composable {
        BreedingFilterContent(
            BreedingFilterUiState(),
            {},
            {},
            {},
            {},
            {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        // This works only because lambda_1 is declared above and initialized first.
        Surface(content = lambda_1)
    }
}
