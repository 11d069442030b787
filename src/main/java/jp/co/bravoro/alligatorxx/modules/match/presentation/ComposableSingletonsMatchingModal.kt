/*
 * Keeps the matching modal's text pieces as shared composable values, so each is created once and
 * reused. Every text is read from string resources when it is composed, so it follows the current
 * locale.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object ComposableSingletonsMatchingModal {
    /**
     * The AnimatedVisibilityScope receiver lets this title go straight into an AnimatedVisibility
     * content slot.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.match_matching_title),
                style = MaterialTheme.typography.headlineLarge
            )
        }

    /**
     * The RowScope receiver matches a Material button's content slot.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.match_matching_send_message))
        }

    /**
     * Sets white text explicitly instead of using the inherited content color.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.close), color = Color.White)
        }
}
