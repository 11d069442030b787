/*
 * Draws one page of a shop image pager. The image at that index loads asynchronously and is
 * clipped to rounded corners over the surface-variant background. A check icon is added when the
 * image is the thumbnail. Clicking the image reports its page index to the caller. In previews the
 * placeholder is grey so the frame stays visible; otherwise it is transparent.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage

@Composable
internal fun PagerScope.ShopImagePage(
    page: Int,
    shopImages: List<ShopImage>,
    context: Context,
    onClickImage: (Int) -> Unit
) {
    // A page index past the end of the list gives no image, which also hides the thumbnail icon.
    val shopImage = if (page < shopImages.size) shopImages[page] else null
    val imageRequest = ImageRequest.Builder(context)
        .data("https://cdn.example/images/shops/${shopImage?.fileName}")
        .crossfade(true)
        .build()

    val isInspectMode = LocalInspectionMode.current
    val painter = ColorPainter(if (isInspectMode) Color.Gray else Color.Transparent)
    // Keyed on both the callback and the page, so a page shown for another index or given a new
    // callback gets a matching lambda. When neither changes, recomposition keeps the same lambda.
    val onClickImageCallback = remember(onClickImage, page) { { onClickImage(page) } }

    Box(modifier = Modifier.fillMaxSize()) {
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable(onClick = onClickImageCallback),
            placeholder = painter
        )
        // Comparing with true treats a missing image the same as a non-thumbnail.
        if (shopImage?.isThumbnail == true) {
            Icon(
                rememberVectorPainter(Icons.Default.CheckCircle),
                null,
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomEnd),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
