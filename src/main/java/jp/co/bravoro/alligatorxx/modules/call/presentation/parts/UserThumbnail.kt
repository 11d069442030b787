/*
 * Draws a 128dp circular profile picture. In a tool preview it shows a bundled sample drawable.
 * Otherwise it builds a CDN URL from the ProfileImage fields and loads it with Coil, cropped to
 * fill the circle. The masked image is requested only when the caller asks for masking and the
 * image itself is flagged as masked.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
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
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage

@Composable
fun UserThumbnail(profileImage: ProfileImage, masked: Boolean) {
    // LocalInspectionMode is true only when a tool preview is rendering; there, the image comes
    // from a local drawable instead of being fetched.
    val isPreview = LocalInspectionMode.current

    if (isPreview) {
        // Previewモードでは、プレースホルダー画像を表示
        val modifier = Modifier
            .size(128.dp)
            .clip(CircleShape)

        Image(
            painter = painterResource(R.drawable.thumbnail_sample),
            contentDescription = "thumbnail sample",
            modifier = modifier
        )
    } else {
        // 通常モードではCoilで画像をロード
        // photoUrl を決定
        val photoUrl = when {
            // Both flags must be true for the mask path, so masked=true with isMask=false falls
            // through to the unmasked URL with mask=0. Putting updatedAt in the query gives a
            // changed picture a new URL.
            masked && profileImage.isMask -> {
                "https://cdn.photos.example/images/square/mask/${profileImage.fileName}?${profileImage.updatedAt}&mask=1"
            }
            else -> {
                "https://cdn.photos.example/images/square/${profileImage.fileName}?${profileImage.updatedAt}&mask=0"
            }
        }

        // 通常モードでは Coil 3 で画像をロード
        val modifier = Modifier
            .size(128.dp)
            .clip(CircleShape)

        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(photoUrl)
                .crossfade(true)
                .build(),
            contentDescription = "user thumbnail",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
