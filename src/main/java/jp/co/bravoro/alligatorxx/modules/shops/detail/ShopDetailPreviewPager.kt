/*
 * Builds the shop's image URLs with thumbnails first and hands them to the image pager at the
 * stored start page. It also passes a callback that sets the preview flag to false.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import jp.co.bravoro.alligatorxx.modules.ImagePager
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopData

@Composable
internal fun AnimatedVisibilityScope.ShopDetailPreviewPager(
    shopData: ShopData?,
    initialPage: MutableIntState,
    isShowPreview: MutableState<Boolean>
) {
    // Returns without drawing when shopData or its image list is null. The sort is stable, so
    // non-thumbnail images keep their stored order.
    val fileNames = shopData?.shopImages?.sortedByDescending { it.isThumbnail }?.map {
        "https://cdn.example/images/shops/${it.fileName}"
    } ?: return
    val page = initialPage.intValue
    ImagePager(fileNames, page, remember { { isShowPreview.value = false } })
}
