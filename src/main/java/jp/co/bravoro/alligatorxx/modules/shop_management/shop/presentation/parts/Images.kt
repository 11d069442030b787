/*
 * Shows shop photo slots in a square horizontal pager with one page per index up to pageCount, and
 * shows an error message after the pager when isError is set. A slot with no matching entry in
 * images shows a camera icon. A slot with an entry loads that photo, using a URL built from
 * fileName and updatedAt for a non-negative imageId and the stored uri otherwise. Tapping a slot
 * only passes its page index to onImageClick, so the caller decides what to do with it.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.ManagementShop

/**
 * pageCount and images.size are independent: pages past the end of images show empty slots, and
 * images past pageCount are never shown.
 */
@Composable
fun Images(
    pageCount: Int, images: List<ManagementShop.Image>, onImageClick: (Int) -> Unit,
    isError: Boolean
) {
    val pagerState = rememberPagerState(pageCount = { pageCount })

    // The 32dp horizontal content padding lets neighbouring pages peek in. beyondViewportPageCount
    // = 1 composes one extra page on each side, so their images start loading before they are
    // swiped in. Keying by index ties page state to position, not to which image sits there.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.aspectRatio(1f),
        contentPadding = PaddingValues(horizontal = 32.dp),
        beyondViewportPageCount = 1,
        pageSpacing = 16.dp,
        key = {it}
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    1.dp,
                    if (isError) MaterialTheme.colorScheme.error else Color.Transparent,
                    RoundedCornerShape(16.dp)
                )
                .background(Color.LightGray.copy(alpha = 0.32f))
                .clickable { onImageClick(page) },
            contentAlignment = Alignment.TopStart
        ) {
            // getOrNull yields null for indexes past the list. For example, pageCount 5 with 3
            // images makes pages 3 and 4 empty slots.
            val img = images.getOrNull(page)
            // Scales red, green and blue by 0.8 and leaves alpha unchanged, so a channel value of
            // 200 becomes 160.
            val colorMatrix = ColorMatrix().apply { setToScale(0.8f, 0.8f, 0.8f, 1f) }
            if (img == null)
                Icon(
                    Icons.Default.PhotoCamera,
                    contentDescription = "Select Photo Icon",
                    modifier = Modifier.size(64.dp).align(Alignment.Center)
                )
            else {
                // Stored images come from the CDN, others from their local uri
                val data = if (img.imageId >= 0)
                    "https://cdn.example/images/shops/" + img.fileName + "?" + img.updatedAt.timestamp
                else
                    img.uri
                // One request feeds both layers, so they always show the same source. The
                // timestamp query gives a different URL, and so a different image cache key,
                // whenever updatedAt changes.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(data)
                    .crossfade(true)
                    .build()
                // Blurred, darkened copy fills the frame behind the fitted image
                AsyncImage(
                    model = request,
                    contentDescription = "Shop Photo",
                    modifier = Modifier
                        .fillMaxSize()
                    .blur(32.dp),
                    placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.colorMatrix(colorMatrix)
                )
                // Drawn after the blurred layer, so it sits on top. Fit keeps the whole photo
                // visible, and the cropped, blurred copy fills any margins around it. The gray
                // placeholder appears only in inspection mode; at runtime the placeholder is
                // transparent.
                AsyncImage(
                    model = request,
                    contentDescription = "Shop Photo",
                    modifier = Modifier.fillMaxSize(),
                    placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),
                    contentScale = ContentScale.Fit,
                )
            }
            // Drawn last, so the badge overlays both image layers. It is aligned bottom-end even
            // though the Box defaults to top-start.
            if (img != null && img.isThumbnail) {
                Icon(
                    rememberVectorPainter(Icons.Default.CheckCircle),
                    contentDescription = "Thumbnail Icon",
                    modifier = Modifier.padding(12.dp).align(Alignment.BottomEnd),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    // This Text is emitted as a sibling of the pager, so its position comes from the caller's
    // layout. It is end-aligned with 16dp of end padding.
    if (isError)
        Text(
            text = stringResource(R.string.shop_setting_missing_image),
            modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium,
        )
}
