/*
 * Draws one pager page of the draft shop's image carousel. The page index picks an entry from the
 * draft's shopImages, and that image is loaded asynchronously into a rounded box that fills the
 * page and can be clicked. A check icon marks the entry flagged as thumbnail. Clicks send the page
 * index back through onClickImage, so the caller decides what selecting a page does.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

internal class CreateManagementShopContentImage(
    private val draftShopData: ShopData?,
    private val context: Context,
    private val onClickImage: (Int) -> Unit
) {
  @Composable
  operator fun PagerScope.invoke(page: Int): Unit {
    Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart) {
            // A null draft or a null image list counts as zero images, so every page then takes
            // the no-image branch below.
            val size = draftShopData?.shopImages?.size ?: 0
            // Pages beyond the available images show no image
            val image = if (page < size) draftShopData?.shopImages?.get(page) else null
            // The placeholder is gray only in inspection mode, so previews show the box; at
            // runtime it is transparent and the surfaceVariant background shows while loading. A
            // click reports the page index, for example 1 for the second page.
            AsyncImage(ImageRequest.Builder(context).data("https://cdn.example/images/shops/${image?.fileName}").crossfade(true).build(),null,placeholder = ColorPainter(if (LocalInspectionMode.current) Color.Gray else Color.Transparent),contentScale = ContentScale.Fit,modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant).clickable { onClickImage.invoke(page) })
            if (image != null && image.isThumbnail) {
              // This is declared after AsyncImage, so the Box draws it on top of the image, in the
              // bottom-right corner.
              Icon(rememberVectorPainter(Icons.Default.CheckCircle),null,modifier = Modifier.padding(12.dp).align(Alignment.BottomEnd),tint = MaterialTheme.colorScheme.primary)
            }
          }
  }
}
