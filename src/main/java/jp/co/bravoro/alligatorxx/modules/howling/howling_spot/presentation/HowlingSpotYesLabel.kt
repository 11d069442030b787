/*
 * Shows a single line of text read from the yes string resource, for placement inside a Row.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal object HowlingSpotYesLabel {
    @Composable
    fun invoke(scope: RowScope) {
        Text(
            text = stringResource(id = R.string.yes),
        )
    }
}
