/*
 * Keeps the tutorial, given a callback that does nothing, as a reusable composable, plus that same
 * body wrapped in a Material Surface.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object ComposableSingletonsMatchTutorial {
    internal val lambda_1: @Composable () -> Unit =
        { MatchTutorial({}) }

    internal val lambda_2: @Composable () -> Unit =
        {
            Surface(content = lambda_1)
        }
}
