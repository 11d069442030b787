/*
 * Small stateless Compose pieces for the message screen: an unsend confirmation dialog, a bottom
 * gap for the list, a list row, placeholders for an empty list and an empty image history, a
 * scroll icon, and a preview of the options sheet. Every interaction is reported through lambdas
 * that the caller passes in. The two Activity extensions do not navigate themselves; each hands
 * its target to a collector built on the activity.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.message.data.Message
import jp.co.bravoro.alligatorxx.modules.message.image.data.SendImageHistory
import kotlinx.coroutines.flow.flowOf

/**
 * Asks before one message is unsent. Back press or a tap outside dismisses like Cancel.
 */
@Composable
internal fun MessageDeleteConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Cancel and outside dismissal both call onDismiss. onConfirm does not close the dialog, which
    // stays on screen until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.unsend))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        text = {
            Text(stringResource(R.string.message_unsend_confirm_message))
        }
    )
}

/**
 * Gap under the newest message, so it does not touch the input bar.
 */
@Composable
internal fun MessageSpacer() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * One row of the message list: the bubble for the row at index and, where the day changes, its
 * date header (MessageItemContent).
 */
@Composable
internal fun LazyItemScope.MessageItem(
    items: LazyPagingItems<Message>,
    index: Int,
    state: MessageUiState,
    onDeleteClick: (Message) -> Unit,
    onUserClick: () -> Unit,
    onImageClick: (Message) -> Unit,
    onMapClick: (Message) -> Unit,
    onCallHistoryClick: () -> Unit,
    onResendClick: (Message) -> Unit,
) {
    // MessageItemContent takes its callbacks by position, and here onResendClick comes before
    // onMapClick and onCallHistoryClick, unlike this function's own parameters. onResendClick and
    // onMapClick share a type, so swapping them would still compile.
    with(
        MessageItemContent(
            items,
            state,
            onDeleteClick,
            onUserClick,
            onImageClick,
            onResendClick,
            onMapClick,
            onCallHistoryClick
        )
    ) {
        // A new MessageItemContent is built on each call and invoked with index, which picks the
        // row out of items.
        invoke(index)
    }
}

/**
 * Shown in place of the list when the talk has no message yet.
 */
@Composable
internal fun MessageEmpty() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.message_empty),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
internal fun MessageScrollIcon() {
    // With no content description, accessibility services skip this icon, so any label has to come
    // from the element that wraps it.
    Icon(
        imageVector = Icons.Default.KeyboardArrowDown,
        contentDescription = null,
    )
}

/**
 * Opens the profile of the user with this public key (ProfileNavigationCollector).
 */
internal suspend fun Activity.openUserProfileScreen(publicKey: String) {
    // Suspends until emit returns, so it must be called from a coroutine; each call builds a new
    // collector on this activity.
    ProfileNavigationCollector(this).emit(publicKey)
}

/**
 * Opens the map viewer at this point (MapNavigationCollector).
 */
internal suspend fun Activity.openMap(latLng: LatLng) {
    MapNavigationCollector(this).emit(latLng)
}

/**
 * Grid row shown while the send image history is empty.
 */
@Composable
internal fun LazyGridItemScope.EmptyState() {
    // Same centered text and 16 dp padding as MessageEmpty, but placed as a grid item for the
    // image history.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.send_image_history_empty),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The opt-in is needed because rememberModalBottomSheetState is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MessageOptionsModalPreviewContent() {
    // The paging flow carries PagingData.empty, so the sheet shows zero history items, with
    // default options state and no-op callbacks.
    MessageOptionsContent(
        sendImageHistories = flowOf(PagingData.empty<SendImageHistory>()).collectAsLazyPagingItems(),
        uiState = MessageOptionsUiState(),
        sheetState = rememberModalBottomSheetState(),
        onEditClick = {},
        onEditCancelClick = {},
        onSelect = {},
        onUnselect = {},
        onImagePick = {},
        onDeleteClick = {},
        onCameraClick = {},
        onGalleryClick = {},
        onLocationClick = {},
        onDismiss = {}
    )
}
