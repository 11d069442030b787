/*
 * Renders one square album slot in a lazy list. The zero-based list index becomes a one-based
 * image number, and the slot shows the image with that number. A tap reports that number to the
 * caller, not the index. While a thumbnail upload is running for the selected number, that slot
 * shows a spinner. Otherwise it shows the thumbnail, or a camera icon for adding an image when no
 * image has that number.
 */
package jp.co.bravoro.alligatorxx.modules.album.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.album.image.data.AlbumImage

@Composable
fun LazyItemScope.AlbumThumbnailItem(
    index: Int,
    albumImages: List<AlbumImage>,
    onClickThumbnail: (Int) -> Unit,
    albumUiState: AlbumUiState,
    context: Context,
) {
    // Index 0 is image number 1 and index 4 is number 5. The lookup, the upload check and the
    // click callback all use this number.
    val imageNumber = index + 1
    // This is a linear search for each slot. A missing number gives null, and if numbers repeat,
    // the first match wins.
    val image = albumImages.firstOrNull { it.imageNumber == imageNumber }
    Box(
        modifier = Modifier
            .height(160.dp)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.LightGray.copy(alpha = 0.32f))
            .clickable {
                onClickThumbnail(imageNumber)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The spinner appears only in the selected slot and only while uploading. With no selected
        // number, every slot falls through to the image or the icon.
        if (albumUiState.isThumbnailUploading
            && albumUiState.selectedImageNumber != null
            && imageNumber == albumUiState.selectedImageNumber
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            if (image != null) {
                // The updatedAt timestamp is added as a query so a replaced image gets a new URL
                // rather than the cached old one. The placeholder is grey in previews and
                // transparent at runtime, so the light grey box shows while loading. Fit scaling
                // keeps the whole image visible against the surfaceVariant background.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("https://cdn.app.example/images/album/thumbnail/${image.fileName}?${image.updatedAt.timestamp}")
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    placeholder = ColorPainter(
                        color = if (LocalInspectionMode.current) Color.Gray else Color.Transparent
                    ),
                    contentScale = ContentScale.Fit
                )
            } else {
                // This shows when no image has this number.
                Icon(
                    imageVector = Icons.Default.CameraAlt,
                    contentDescription = "Add Image",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
