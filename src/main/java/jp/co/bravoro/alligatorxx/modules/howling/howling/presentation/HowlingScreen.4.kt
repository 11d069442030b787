package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling

@Composable
fun HowlingItem(modifier: Modifier = Modifier, uiState: HowlingUiState, howling: Howling, onSelectHowling: (Howling) -> Unit, allowSensitive: (Howling) -> Unit) {
    // The caller's modifier is chained after the click area and padding, so it applies inside them
    // and cannot override the fixed padding.
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable {
            onSelectHowling(howling)
        }
        .padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
        .then(modifier), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Thumbnail(uiState, howling)
        Spacer(Modifier.width(8.dp))
        Howling(Modifier.weight(1f), uiState, howling, allowSensitive)
        // Your own howlings get an empty, no-op IconButton so the trailing slot is still filled.
        if (uiState.publicKey != howling.data.publicKey) { // options menu for howlings by other users
            HowlingOptionsMenuButton(publicKey = howling.data.publicKey)
        } else {
            IconButton(
                modifier = Modifier.clip(CircleShape), onClick = {}, content = {})
        }
    }
}

@Composable
private fun Thumbnail(state: HowlingUiState, howling: Howling) {
    // A breeding follower wins over a favorite follower. Others get a transparent 2dp border, so
    // the image size stays the same.
    val follower = when {
        howling.data.isBreedingFollower -> colorResource(R.color.red)
        howling.data.isFavoriteFollower -> colorResource(R.color.yellow)
        else -> colorResource(R.color.transparent)
    }
    // This is null when no profile image's imageNumber matches data.thumbnail.
    val thumbnail = howling.profileImages.find{
        it.imageNumber == howling.data.thumbnail }
    var thumbnailModifier = Modifier
        .size(64.dp)
        .clip(CircleShape)
        .border(width = 2.dp, color = follower, shape = CircleShape)
    Box(contentAlignment = Alignment.TopStart) {
        // Previews cannot load over the network, so a bundled drawable is shown instead.
        if (LocalInspectionMode.current) {
            // Previewはこちら
            Image(
                painter = painterResource(id = R.drawable.menu_album),
                contentDescription = "Preview content",
                modifier = thumbnailModifier,
                contentScale = ContentScale.Crop
            )
        } else {
            val context = LocalContext.current
            // The masked path is used only when user protection is on and the matched image is
            // flagged mask. The updatedAt query changes the URL whenever the image changes, so
            // Coil does not reuse a cached copy.
            val imageRequest = ImageRequest.Builder(context)
                .data(
                    if (state.isUserProtection && thumbnail != null && thumbnail.mask) {
                        "https://cdn.media-host.example/images/square/mask/${thumbnail.fileName}?${thumbnail.updatedAt}&mask=1"
                    } else {
                        "https://cdn.media-host.example/images/square/${thumbnail?.fileName}?${thumbnail?.updatedAt}&mask=0"
                    }
                )
                .crossfade(true)
                .build()
            AsyncImage(
            model = imageRequest,
            contentDescription = "Thumbnail",
            modifier = thumbnailModifier,
            contentScale = ContentScale.Crop
        )
        }
        // Drawn after the image in the Box, so the dot overlays its top-start corner.
        LoginIcon(howling)
    }
}

@Composable
private fun LoginIcon(howling: Howling) {
    // Login type 1 gives a pink dot and 2 a yellow one. Any other value draws nothing.
    when (Utils.getLatestLoginType(howling.data.loginDate)) {
        1 -> Box(
            modifier = Modifier
                .size(16.dp)
                .background(color = Color(0xFFF7339A), shape = CircleShape)
        )

        2 -> Box(
            modifier = Modifier
                .size(16.dp)
                .background(color = Color(0xFFFDCC00), shape = CircleShape)
        )

        else -> {}
    }
}
