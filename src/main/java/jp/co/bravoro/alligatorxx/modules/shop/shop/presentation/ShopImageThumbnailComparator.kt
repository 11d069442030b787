/*
 * Orders shop images so thumbnails sort first.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation

import java.util.Comparator
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop

class ShopImageThumbnailComparator: Comparator<Shop.Image> {
    override fun compare(
        a: Shop.Image,
        b: Shop.Image
    ): Int {
        // Swapped arguments put true before false; a stable sort keeps the remaining order.
        return compareValues(b.isThumbnail, a.isThumbnail)
    }

}
