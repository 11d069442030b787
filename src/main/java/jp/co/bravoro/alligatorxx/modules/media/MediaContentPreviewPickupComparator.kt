/*
 * Sorts VideoLinkData with pickup true first by swapping the arguments. Any other element type
 * fails the cast.
 */
package jp.co.bravoro.alligatorxx.modules.media

import jp.co.bravoro.alligatorxx.modules.video_link.data.VideoLinkData

class MediaContentPreviewPickupComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as VideoLinkData).videoLink.pickup, (a as VideoLinkData).videoLink.pickup)
    }
}
