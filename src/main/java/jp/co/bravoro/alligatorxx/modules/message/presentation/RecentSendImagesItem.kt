/*
 * Draws the header row for the recently sent images section, with a localized title at the start
 * and, at the far end, a control for editing. Whether that control shows, and which one, depends
 * on the paging items' count and on uiState.isEditing. The component only invokes the callbacks
 * and leaves changing that state to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory

/**
 * Recent send images section header item.
 */
@Composable
internal fun LazyGridItemScope.RecentSendImagesItem(
    sendImageHistories: LazyPagingItems<SendImageHistory>,
    uiState: MessageOptionsUiState,
    onEditCancelClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // SpaceBetween pushes the title and the button to opposite ends, and with no button the title
    // sits alone at the start; the title overrides the row's Top alignment so it centers against
    // the button's height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.recent_send_images),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // When sendImageHistories has zero items, no control is drawn, so an empty history shows
        // only the title.
        if (sendImageHistories.itemCount > 0) {
            // While editing, a 32 dp check icon with no content description ends editing through
            // onEditCancelClick; otherwise, a text button with the edit label starts it through
            // onEditClick.
            if (uiState.isEditing) {
                TextButton(onClick = onEditCancelClick) {
                    Icon(
                        Icons.Default.Check,
                        modifier = Modifier.size(32.dp),
                        contentDescription = null
                    )
                }
            } else {
                TextButton(onClick = onEditClick) {
                    Text(text = stringResource(R.string.edit))
                }
            }
        }
    }
}
