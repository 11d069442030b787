/*
 * Lays out a bottom sheet of actions for one album image slot. It first checks whether any image
 * in albumImages carries requestImageNumber. It then always shows the camera and gallery rows, and
 * when the check holds, adds a show row above them and a delete row below. Each row only calls its
 * callback and none closes the sheet itself, so hiding the sheet is left to the callbacks or to
 * onPopupDismiss.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

/**
 * Options for the album slot requestImageNumber: camera and gallery always; showing and deleting
 * only when the slot already holds an image.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlbumImageOptionsModal(
    requestImageNumber: Int?,
    albumImages: List<AlbumImage>,
    onPopupDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onShowImagesClick: () -> Unit,
) {
    // An empty albumImages gives false. For example, images numbered 1 and 3 with a request of 2
    // give false, so only the camera and gallery rows appear.
    val hasImage = albumImages.any { it.imageNumber == requestImageNumber }
    // onPopupDismiss runs when the sheet is swiped down or its scrim is tapped.
    ModalBottomSheet(onDismissRequest = onPopupDismiss) {
        // The show row comes first and only for a filled slot.
        if (hasImage) {
            ListItem(
                modifier = Modifier.clickable { onShowImagesClick() },
                headlineContent = { Text(stringResource(R.string.album_image_option_show)) }
            )
        }
        ListItem(
            modifier = Modifier.clickable { onCameraClick() },
            headlineContent = { Text(stringResource(R.string.camera)) }
        )
        ListItem(
            modifier = Modifier.clickable { onGalleryClick() },
            headlineContent = { Text(stringResource(R.string.gallery)) }
        )
        // The delete row comes last, under the same check as the show row.
        if (hasImage) {
            ListItem(
                modifier = Modifier.clickable { onDeleteClick() },
                headlineContent = { Text(stringResource(R.string.delete)) }
            )
        }
        // Leaves space below the last row.
        Spacer(Modifier.height(16.dp))
    }
}
