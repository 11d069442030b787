/*
 * Compares only the thumbnail flag, so images with equal flags tie.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage

// Orders thumbnail images before the others.
internal class ThumbnailFirstComparator : Comparator<ShopImage> {
    override fun compare(o1: ShopImage, o2: ShopImage): Int {
        // The arguments are swapped so true sorts first. When o1 is a thumbnail and o2 is not, the
        // result is -1.
        return compareValues(o2.isThumbnail, o1.isThumbnail)
    }
}
