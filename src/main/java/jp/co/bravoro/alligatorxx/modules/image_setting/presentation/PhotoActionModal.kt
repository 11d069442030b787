/*
 * Shows a bottom sheet of image actions (camera, gallery, change thumbnail, delete) and reports
 * the tapped one through a callback. PhotoActionModal asks the package manager whether the device
 * has any camera. It passes that flag and the caller's two image flags to PhotoActionContent,
 * which only lays out rows and decides which of them appear. Row taps call only their own callback
 * and never onDismiss, so hiding the sheet after a choice is up to the caller.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * isThumbnail and isExistImage are passed through unchanged; they matter only in combination,
 * inside PhotoActionContent.
 */
@Composable
fun PhotoActionModal(
    isThumbnail: Boolean,
    isExistImage: Boolean,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onChangeThumbnailClick: () ->Unit,
    onDeleteImageClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // FEATURE_CAMERA_ANY is true for a front, back or external camera. On a device with none, the
    // camera row is never built, so onCameraClick can never fire. The check runs again on every
    // recomposition.
    val hasCamera = context.packageManager
        .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    // ModalBottomSheet calls onDismiss when the user asks to close it, such as by swiping it down
    // or tapping outside it.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // The three Boolean flags are passed by position, so their order must match
        // PhotoActionContent's parameters. A swap would still compile and would silently show the
        // wrong rows.
        PhotoActionContent(
            hasCamera,
            isThumbnail,
            isExistImage,
            onCameraClick=onCameraClick,
            onGalleryClick=onGalleryClick,
            onChangeThumbnailClick=onChangeThumbnailClick,
            onDeleteImageClick=onDeleteImageClick
        )
    }
}

/**
 * Holds no state of its own. Every callback defaults to a no-op, so a caller such as the preview
 * can leave any of them unset.
 */
@Composable
internal fun PhotoActionContent(
    hasCamera: Boolean,
    isThumbnail: Boolean,
    isExistImage: Boolean,
    onCameraClick: () -> Unit = {},
    onGalleryClick: () -> Unit = {},
    onChangeThumbnailClick: () ->Unit = {},
    onDeleteImageClick: () -> Unit = {}
) {
    // Rows stack in a fixed order: camera, gallery, change thumbnail, delete. Each row is 56dp
    // tall, with 12dp gaps around a 24dp icon.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (hasCamera) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { onCameraClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(12.dp))
                // The description is null because the label beside the icon already names the
                // action.
                Icon(
                    imageVector = Icons.Default.CameraAlt,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(12.dp))
                // Weight 1f gives the label all width left after the icon and spacers, so the
                // trailing 12dp spacer keeps a right margin even for long text.
                Text(
                    text = stringResource(id = R.string.post_from_camera),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(12.dp))
            }
        }
        // The gallery row has no condition, so the sheet always offers at least this one action.
        Row(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onGalleryClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(12.dp))
            Icon(
                imageVector = Icons.Default.PhotoLibrary,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource(id = R.string.post_from_gallery),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(Modifier.width(12.dp))
        }
        // Both extra rows appear together, only when an image exists and it is not the thumbnail.
        // For example, isThumbnail false and isExistImage true gives four rows on a device with a
        // camera, while isThumbnail true gives just camera and gallery.
        if (!isThumbnail && isExistImage) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { onChangeThumbnailClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(12.dp))
                Icon(
                    imageVector = Icons.Default.Photo,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.change_thumbnail),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(12.dp))
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { onDeleteImageClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(12.dp))
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(id = R.string.delete_profile_image),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(12.dp))
            }
        }
    }
}

/**
 * Because isThumbnail is true, the preview hides the thumbnail and delete rows and shows only the
 * camera and gallery rows.
 */
@Preview(showBackground = true)
@Composable
private fun PhotoActionContentPreview() {
    AppTheme {
        PhotoActionContent(
            hasCamera = true,
            isThumbnail = true,
            isExistImage = true,
            onCameraClick = {},
            onGalleryClick = {},
            onChangeThumbnailClick = {},
            onDeleteImageClick = {}
        )
    }
}
