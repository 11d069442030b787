/*
 * Draws a full-width text button with a localized delete label, padded 16 dp on every side, as a
 * lazy grid cell. Pressing it calls the onDeleteClick callback given at construction.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import jp.co.bravoro.alligatorxx.R

internal class DeleteButtonItem(
    private val onDeleteClick: () -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        TextButton(
            onClick = { onDeleteClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The red colour is set directly here, so it stays the same under any theme.
            Text(stringResource(R.string.delete_selected), color = Color.Red)
        }
    }
}
