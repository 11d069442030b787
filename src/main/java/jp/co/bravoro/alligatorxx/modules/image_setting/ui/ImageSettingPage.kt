/*
 * Draws one pager page for an image slot: the full image fills the page, a 120dp thumbnail sits in
 * the bottom-end corner, and overlays are stacked on top according to the slot's flags. All data
 * is read from uiState.imageSettings at the page index, but every callback receives the slot's
 * imageNumber instead of that index. Tapping either image calls clickImage, and a slot with no
 * image shows buttons that call checkCameraPermission or openGallery. Box draws later children
 * above earlier ones, so the check mark covers the thumbnail and the loading spinner covers
 * everything else.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

internal class ImageSettingPage(
    private val uiState: ImageSettingUiState,
    private val clickImage: (Int) -> Unit,
    private val checkCameraPermission: (Int) -> Unit,
    private val openGallery: (Int) -> Unit
) {
    @Composable
    fun PagerScope.Page(i: Int) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Bottom layer: the original image is cropped to fill the rounded page, and
            // surfaceVariant shows behind it while nothing is drawn.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[i].originalUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable(
                        onClick = {
                            clickImage(uiState.imageSettings[i].imageNumber)
                        }
                    ),
                contentScale = ContentScale.Crop
            )
            // Padding comes before size, so the 120dp square sits 8dp in from the bottom and end
            // edges, and the clip, background and click area cover only that square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[i].thumbnailUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .size(120.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .align(Alignment.BottomEnd)
                    .clickable(
                        onClick = {
                            clickImage(uiState.imageSettings[i].imageNumber)
                        }
                    ),
                contentScale = ContentScale.Crop
            )
            // When the slot has no image, the picker buttons are centered over both images so the
            // user can fill the slot.
            if (!uiState.imageSettings[i].isExist) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The camera button is only offered on devices that have a camera
                    if (LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        // This button only hands the slot's image number to the permission check,
                        // and any camera launch is left to that callback.
                        OutlinedButton(
                            onClick = {
                                checkCameraPermission(uiState.imageSettings[i].imageNumber)
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text("カメラで撮影")
                        }
                    }
                    // The 16dp gap is kept even when the camera button is hidden.
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // The gallery button has no feature check, so it appears on every slot without
                    // an image.
                    OutlinedButton(
                        onClick = {
                            openGallery(uiState.imageSettings[i].imageNumber)
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("ギャラリーから選択")
                    }
                }
            }
            // The check mark is shown when isThumbnail is set; its 12dp padding, minus the
            // thumbnail's 8dp, puts it 4dp inside the thumbnail's bottom-end corner.
            if (uiState.imageSettings[i].isThumbnail) {
                Icon(
                    painter = rememberVectorPainter(Icons.Default.CheckCircle),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The spinner is drawn last, so it sits above the images, picker buttons and check
            // mark while isLoading is true.
            if (uiState.imageSettings[i].isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}
