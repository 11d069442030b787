/*
 * Builds the row of trailing actions: a call button, a more-options button and the dropdown menu
 * it opens. The menu's visibility lives in the caller's menuExpanded state. This code sets it true
 * from the more button and false on dismiss, and passes it down so each menu entry can also close
 * it. The remaining arguments go unchanged to UserProfileMenuContent.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState

@Composable
fun RowScope.UserProfileTopBarActions(
    userProfileUiState: UserProfileUiState,
    showCallOptions: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    openPhotoGallery: () -> Unit,
    openPhrase: () -> Unit,
    favoriteUiState: FavoriteUiState,
    showRemoveConfirm: () -> Unit,
    blockUiState: BlockUiState,
    showBlockConfirm: () -> Unit,
    showUserReportConfirm: () -> Unit,
    albumUiState: AlbumUiState,
    allow: () -> Unit,
    deny: () -> Unit
) {
    // While the first load is running or isBlocked is true, none of these actions are drawn, so
    // neither the call options nor the menu can be reached.
    if (!userProfileUiState.isInitialLoading && !userProfileUiState.isBlocked) {
        IconButton(onClick = showCallOptions) { Icon(Icons.Default.Call, stringResource(R.string.call)) }
        // These remember blocks have no keys, so the lambdas hold the menuExpanded object from the
        // first composition for as long as this call stays composed.
        IconButton(onClick = remember { { menuExpanded.value = true } }) {
            Icon(
                Icons.Default.MoreVert,
                stringResource(R.string.menu)
            )
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = remember { { menuExpanded.value = false } }) {
            UserProfileMenuContent(
                openPhotoGallery,
                openPhrase,
                favoriteUiState,
                showRemoveConfirm,
                blockUiState,
                showBlockConfirm,
                showUserReportConfirm,
                albumUiState,
                allow,
                deny,
                menuExpanded
            )
        }
    }
}
