/*
 * Renders one pager page of the image registration screen from the slot at
 * uiState.imageSettings[page]. A cropped full-size image and a 120dp thumbnail in the bottom-end
 * corner are loaded by Coil, and tapping either sends the slot's imageNumber to clickImage. When
 * the slot has no image, centered buttons hand the same imageNumber to the camera or gallery
 * callback. A check icon marks the thumbnail slot, and a spinner appears while the slot is
 * loading.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.ui

import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R

/**
 * uiState is a fixed val, so the page shows only the state it was built with, and newer state
 * needs a new instance. Every callback receives a slot's imageNumber, never the pager index.
 */
class RegistrationImagePage(
    private val uiState: RegistrationImageUiState,
    private val clickImage: (Int) -> Unit,
    private val checkCameraPermission: (Int) -> Unit,
    private val openGallery: (Int) -> Unit
) {
    /**
     * The page index must be valid for imageSettings, since every element indexes that list and an
     * out-of-range page throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Box draws children in declaration order, so the main image is at the bottom and the
        // thumbnail, buttons, check icon and spinner stack above it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // メイン画像
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[page].originalUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable {
                        // Sends imageNumber rather than page, so the two can differ if the list is
                        // not ordered by number.
                        clickImage(uiState.imageSettings[page].imageNumber)
                    },
                contentScale = ContentScale.Crop
            )

            // サムネイル画像（右下にオーバーレイ）
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[page].thumbnailUrl)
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
                    .clickable {
                        // The thumbnail uses the same callback and number as the main image, so
                        // tapping either one gives the same result.
                        clickImage(uiState.imageSettings[page].imageNumber)
                    },
                contentScale = ContentScale.Crop
            )

            // Both images still render when the slot is empty, and the buttons are layered over
            // the surfaceVariant background.
            if (!uiState.imageSettings[page].isExist) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center)
                ) {
                    // FEATURE_CAMERA_ANY is true when the device has any camera, front, back or
                    // external; without one, only the gallery button appears.
                    if (LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        OutlinedButton(
                            onClick = {
                                checkCameraPermission(uiState.imageSettings[page].imageNumber)
                            },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(R.string.registration_profile_button_share_photo),
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }

                    // The spacer sits outside the camera check, so a 16dp gap stays above the
                    // gallery button even when the camera button is hidden.
                    Spacer(modifier = Modifier.height(16.dp))

                    OutlinedButton(
                        onClick = { openGallery(uiState.imageSettings[page].imageNumber) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(R.string.registration_profile_button_share_gallery),
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }

            // The icon shares the BottomEnd corner with the thumbnail and is drawn after it, so
            // with 12dp padding it appears over the thumbnail's corner.
            if (uiState.imageSettings[page].isThumbnail) {
                Icon(
                    painter = rememberVectorPainter(Icons.Default.CheckCircle),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            // isLoading is checked apart from isExist, so the spinner can show on top of the
            // empty-slot buttons.
            if (uiState.imageSettings[page].isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}
