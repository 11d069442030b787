/*
 * Holds the match screen's composable bodies as single shared lambda values, so each is created
 * once here and reused. Each value only forwards to its MatchScreenLambda function.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ComposableSingletonsMatchScreen {
    internal val lambda_1: @Composable () -> Unit =
        { MatchScreenLambda1() }

    internal val lambda_2: @Composable () -> Unit =
        { MatchScreenLambda2() }

    internal val lambda_3: @Composable () -> Unit =
        { MatchScreenLambda3() }

    internal val lambda_4: @Composable () -> Unit =
        { MatchScreenLambda4() }

    internal val lambda_5: @Composable () -> Unit =
        { MatchScreenLambda5() }

    internal val lambda_6: @Composable () -> Unit =
        { MatchScreenLambda6() }

    internal val lambda_7: @Composable () -> Unit =
        { MatchScreenLambda7() }

    /**
     * The only value that takes an argument: it passes the AnimatedVisibilityScope it receives
     * straight through to MatchScreenLambda8.
     */
    internal val lambda_8: @Composable (AnimatedVisibilityScope) -> Unit =
        { MatchScreenLambda8(it) }

    internal val lambda_9: @Composable () -> Unit =
        { MatchScreenLambda9() }
}
