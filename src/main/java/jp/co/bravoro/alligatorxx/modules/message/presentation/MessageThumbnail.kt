/*
 * Draws a message sender's avatar as a cropped circle. It picks the profile image whose
 * imageNumber equals the message's thumbnail number. Outside previews, it loads that image through
 * Coil with a crossfade and makes it clickable. The URL points at the masked variant only when
 * user protection is on and that image is flagged as masked. In tooling previews a bundled sample
 * drawable is shown instead, with no click handler.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.message.data.Message

@Composable
fun MessageThumbnail(
    modifier: Modifier = Modifier,
    uiState: MessageUiState,
    message: Message,
    onUserClick: () -> Unit,
) {
    // find returns the first matching image, or null when none matches; for example, thumbnail 2
    // with images numbered 1 and 3 gives null.
    val ava = message.profileImages.find { it.imageNumber == message.data.thumbnail }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Preview rendering cannot load remote images, so a local drawable stands in there.
        if (LocalInspectionMode.current) {
            Image(
                modifier = Modifier.clip(CircleShape),
                contentScale = ContentScale.Crop,
                painter = painterResource(R.drawable.thumbnail_sample),
                contentDescription = "Preview content"
            )
        } else {
            // With protection on and isMask true, the mask path with mask=1 is used. If either is
            // false, the plain path with mask=0 is used. The updatedAt timestamp in the query
            // means a newer image yields a different URL.
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(onClick = onUserClick),
                contentScale = ContentScale.Crop,
                model = ImageRequest.Builder(LocalContext.current)
                    .data(
                        if (uiState.isUserProtection && ava != null && ava.isMask) {
                            "https://cdn.photo-host.example/images/square/mask/${ava.fileName}?${ava.updatedAt.timestamp}&mask=1"
                        } else if (ava != null) {
                            "https://cdn.photo-host.example/images/square/${ava.fileName}?${ava.updatedAt.timestamp}&mask=0"
                        } else {
                            // With no matching profile image the request carries no data, so
                            // nothing is fetched.
                            null
                        }
                    )
                    .crossfade(true)
                    .build(),
                contentDescription = "Thumbnail"
            )
        }
    }
}
