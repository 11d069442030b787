/*
 * Draws one pager page for the entry at index page of uiState.imageSettings. It stacks layers in a
 * Box so later children paint over earlier ones: the full-size original image, a 120dp thumbnail
 * in the bottom-end corner, camera and gallery buttons while no image exists, a check icon on the
 * thumbnail corner when the entry is the thumbnail, and a centered spinner while loading. Outside
 * preview the images are fetched from their URLs with Coil; in Compose preview, bundled sample
 * drawables are drawn instead. Every callback receives the entry's imageNumber, not the page
 * index.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R

/**
 * page must be a valid index into uiState.imageSettings, because every layer reads that entry and
 * an out-of-range page throws; imageNumber passed to the callbacks may differ from page.
 */
@Composable
internal fun PagerScope.ImageSettingCard(
    uiState: ImageSettingUiState,
    page: Int,
    clickImage: (Int) -> Unit,
    openCamera: (Int) -> Unit,
    openGallery: (Int) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        // original image
        if (!LocalInspectionMode.current) {
            // clip comes before background so the surfaceVariant fill seen behind a loading or
            // failed image also gets rounded corners.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[page].originalUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "original image",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { clickImage(uiState.imageSettings[page].imageNumber) },
                contentScale = ContentScale.Crop
            )
        } else {
            // This preview branch has no clickable modifier, so taps do nothing in preview.
            Image(
                painter = painterResource(id = R.drawable.original_sample),
                contentDescription = "original image",
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Crop
            )
        }

        // thumbnail image
        if (!LocalInspectionMode.current) {
            // Declared after the original image, so it draws on top and takes clicks inside its
            // 120dp square; both images report the same imageNumber to clickImage.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(uiState.imageSettings[page].thumbnailUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "thumbnail image",
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .size(120.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .align(Alignment.BottomEnd)
                    .clickable { clickImage(uiState.imageSettings[page].imageNumber) },
                contentScale = ContentScale.Crop
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.thumbnail_sample),
                contentDescription = "thumbnail image",
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 8.dp)
                    .size(120.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop
            )
        }

        // カメラボタン + ギャラリーボタン
        if (!uiState.imageSettings[page].isExist) {
            // Shown only while isExist is false, centered over the image layers.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // カメラを持つ端末のみカメラボタンを表示する
                val ctx = LocalContext.current
                val pm = ctx.packageManager
                // FEATURE_CAMERA_ANY is true for a camera of any facing, so a device with only a
                // front or external camera still gets the camera button.
                val hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                if (hasCamera) {
                    OutlinedButton(
                        onClick = { openCamera(uiState.imageSettings[page].imageNumber) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("カメラを起動")
                    }
                }
                // The spacer is kept even when the camera button is hidden, so the gallery button
                // then has 16dp of blank space above it.
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedButton(
                    onClick = { openGallery(uiState.imageSettings[page].imageNumber) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("ギャラリーを開く")
                }
            }
        }

        // check icon
        if (uiState.imageSettings[page].isThumbnail) {
            // The 12dp inset from bottom-end places the icon inside the thumbnail's corner (the
            // thumbnail is inset 8dp), drawn over it; a null contentDescription means
            // accessibility services skip it.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomEnd),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // loading
        if (uiState.imageSettings[page].isLoading) {
            // Declared last, so the spinner draws above every other layer, including the camera
            // and gallery buttons.
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
