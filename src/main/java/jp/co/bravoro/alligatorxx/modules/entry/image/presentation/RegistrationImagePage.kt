/*
 * Draws one page of an image-registration pager: a full-size original image with a smaller
 * thumbnail in its bottom-end corner. Depending on the page's settings, it overlays capture
 * buttons, a thumbnail check mark and a loading spinner. The page state and three callbacks are
 * fixed at construction, and each call of invoke renders the entry at imageSettings[page]. Taps on
 * either image, on the camera button and on the gallery button pass that entry's imageNumber, not
 * the page index, to the matching callback. In inspection mode, bundled sample drawables replace
 * the network loads and have no click handling.
 */
package jp.co.bravoro.alligatorxx.modules.entry.image.presentation

import android.content.pm.PackageManager
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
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
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R

class RegistrationImagePage(
    private val uiState: RegistrationImageUiState,
    private val clickImage: (Int) -> Unit,
    private val openCamera: (Int) -> Unit,
    private val openGallery: (Int) -> Unit
) {
    /**
     * page must be a valid index into uiState.imageSettings, since every branch below reads that
     * entry directly.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Box stacks its children in declaration order, so the buttons, check mark and spinner
        // declared later are drawn over both images.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // ▽ Original
            if (!LocalInspectionMode.current) {
                // The original URL is requested only once uiState.uploaded is true; before that
                // the request carries null data and only the rounded surfaceVariant background
                // shows. Clip comes before background so the fill follows the 16dp corners, and
                // the whole area stays clickable.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(if (uiState.uploaded) {
                            uiState.imageSettings[page].originalUrl
                        } else null)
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
                // Preview branch with the same shape and background as the runtime image, using a
                // bundled sample drawable and no click handler.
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
            // △ Original

            // ▽ Thumbnail
            if (!LocalInspectionMode.current) {
                // Uses the same upload gating as the original but loads thumbnailUrl into a 120dp
                // square inset 8dp from the bottom-end corner. A tap sends the same imageNumber as
                // the original, so both images trigger the same action.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(if (uiState.uploaded) {
                            uiState.imageSettings[page].thumbnailUrl
                        } else null)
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
                // Preview counterpart of the thumbnail: same size, inset and corner position, but
                // it shows the sample drawable and has no click handling.
                Image(
                    painter = painterResource(id = R.drawable.thumbnail_sample),
                    contentDescription = "thumbnail image",
                    modifier = Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                        .size(120.dp)
                        .aspectRatio(1f)
                        .clip(
                            RoundedCornerShape(16.dp)
                        )
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )
            }
            // △ Thumbnail

            // メニューボタン
            if (!uiState.imageSettings[page].isExist) {
                // The menu appears only while the entry has no image (isExist false) and sits
                // centered with 16dp padding.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // デバイスがカメラ機能を持っている場合のみ表示
                    if (LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        // Hidden on devices that report no camera feature of any kind; when shown,
                        // it hands the entry's imageNumber to openCamera.
                        OutlinedButton(
                            onClick = { openCamera(uiState.imageSettings[page].imageNumber) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Icon(
                                imageVector = Icons.Default.PhotoCamera,
                                contentDescription = null
                            )
                            Text(text = stringResource(id = R.string.shot_photo_title))
                        }
                    }
                    // The spacer sits outside the camera check, so the 16dp gap above the gallery
                    // button stays even when the camera button is hidden.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Whenever the menu is visible, the gallery button is always present and
                    // passes the same imageNumber to openGallery.
                    OutlinedButton(
                        onClick = { openGallery(uiState.imageSettings[page].imageNumber) },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Icon(imageVector = Icons.Default.Image, contentDescription = null)
                        Text(text = stringResource(id = R.string.select_photo_title))
                    }
                }
            }

            // サムネイル設定済み
            if (uiState.imageSettings[page].isThumbnail) {
                // Marks the entry chosen as thumbnail. With 12dp padding at bottom-end and the
                // default 24dp icon size, it spans 12 to 36dp from the corner. That keeps it
                // inside the thumbnail, which covers 8 to 128dp.
                Icon(
                    painter = rememberVectorPainter(Icons.Default.CheckCircle),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.BottomEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // Declared last, so the spinner draws above everything while the entry is loading. It
            // is centered like the menu column, so the two overlap whenever isLoading and a
            // missing image hold together.
            if (uiState.imageSettings[page].isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                )
            }
        }
    }
}
