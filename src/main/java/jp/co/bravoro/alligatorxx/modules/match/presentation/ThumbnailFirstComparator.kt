/*
 * Orders profile images so that those whose imageNumber equals the user's thumbnail come first,
 * and treats all others as equal.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser

class ThumbnailFirstComparator(
    private val matchUser: MatchUser
) : Comparator<MatchUser.ProfileImage> {
    /**
     * E.g. with thumbnail 2, image 2 maps to 0 and image 5 to 1, so the result is negative;
     * Kotlin's stable sortedWith keeps the rest in their order.
     */
    override fun compare(
        a: MatchUser.ProfileImage,
        b: MatchUser.ProfileImage
    ): Int = compareValues(
        if (a.imageNumber == matchUser.data.thumbnail) 0 else 1,
        if (b.imageNumber == matchUser.data.thumbnail) 0 else 1,
    )
}
