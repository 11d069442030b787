/*
 * Fills an open dropdown menu with actions aimed at another user's profile, showing some entries
 * only when the favorite, block or album state allows them. Every entry runs its callback and then
 * sets the shared menuExpanded flag to false, so picking any item also closes the menu whose
 * visibility the caller holds.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.common.api.AlbumStatus
import jp.co.bravoro.alligatorxx.modules.profile.other.features.album.presentation.AlbumUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockUiState
import jp.co.bravoro.alligatorxx.modules.profile.other.features.favorite.presentation.FavoriteUiState

/**
 * Each onClick lambda is remembered with its callback as the key, so a new lambda is built only
 * when that callback changes; menuExpanded is not a key, so a lambda keeps the menuExpanded object
 * it first captured until its callback changes.
 */
@Composable
fun ColumnScope.UserProfileMenuContent(
    openPhotoGallery: () -> Unit,
    openPhrase: () -> Unit,
    favoriteUiState: FavoriteUiState,
    showRemoveConfirm: () -> Unit,
    blockUiState: BlockUiState,
    showBlockConfirm: () -> Unit,
    showUserReportConfirm: () -> Unit,
    albumUiState: AlbumUiState,
    allow: () -> Unit,
    deny: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    // The gallery and phrase entries always appear; leading icons get a null content description,
    // so only the item text is read out.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.photo_gallery)) },
        onClick = remember(openPhotoGallery) { { openPhotoGallery(); menuExpanded.value = false } },
        leadingIcon = { Icon(Icons.Default.Photo, null) }
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.accent_phrase)) },
        onClick = remember(openPhrase) { { openPhrase(); menuExpanded.value = false } },
        leadingIcon = { Icon(Icons.Default.ChatBubbleOutline, null) }
    )
    // Remove-favorite shows only while favoriteCompleted is true; this menu has no entry that adds
    // a favorite.
    if (favoriteUiState.favoriteCompleted) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.remove_favorite)) },
            onClick = remember(showRemoveConfirm) { { showRemoveConfirm(); menuExpanded.value = false } },
            leadingIcon = { Icon(Icons.Default.Delete, null) }
        )
    }
    // The block entry disappears once blockCompleted is true, while the report entry below has no
    // condition.
    if (!blockUiState.blockCompleted) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.block_user)) },
            onClick = remember(showBlockConfirm) { { showBlockConfirm(); menuExpanded.value = false } },
            leadingIcon = { Icon(Icons.Default.Block, null) }
        )
    }
    DropdownMenuItem(
        text = { Text(stringResource(R.string.report_user)) },
        onClick = remember(showUserReportConfirm) { { showUserReportConfirm(); menuExpanded.value = false } },
        leadingIcon = { Icon(Icons.Default.ReportProblem, null) }
    )
    // Album entries follow userState: NG offers allow and OK offers deny, so at most one album
    // entry shows, and any other status shows neither.
    if (albumUiState.userState == AlbumStatus.NG) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.allow_album)) },
            onClick = remember(allow) { { allow(); menuExpanded.value = false } },
            leadingIcon = { Icon(Icons.Default.CheckCircle, null) }
        )
    }
    if (albumUiState.userState == AlbumStatus.OK) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.deny_album)) },
            onClick = remember(deny) { { deny(); menuExpanded.value = false } },
            leadingIcon = { Icon(Icons.Default.Block, null) }
        )
    }
}
