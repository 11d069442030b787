/*
 * Renders a Position as a single localized text line.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.modules.profile.data.Position

/**
 * The position's name.
 */
@Composable
fun Position(position: Position) {
    // The parameter type resolves to the imported data class, even though this function has the
    // same name.
    Text(text = stringResource(position.stringId))
}
