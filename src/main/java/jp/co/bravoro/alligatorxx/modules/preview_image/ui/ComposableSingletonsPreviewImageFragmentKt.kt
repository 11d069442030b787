/*
 * Defines reusable row-scoped composable content that shows the localized done string as text.
 */
package jp.co.bravoro.alligatorxx.modules.preview_image.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.done))
}
