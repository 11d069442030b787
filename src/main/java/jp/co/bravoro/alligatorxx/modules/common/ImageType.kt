/*
 * Image kinds keyed by text, some containing a slash such as album/thumbnail; get returns the
 * constant whose text matches exactly, or null when none does.
 */
package jp.co.bravoro.alligatorxx.modules.common

enum class ImageType(val text: String) {
    ORIGINAL("original"),
    SQUARE("square"),
    SEND("send"),
    ALBUM_THUMBNAIL("album/thumbnail"),
    ALBUM_MASK("album/mask"),
    ALBUM_PRIVATE("album/private"),
    AD("ad"),
    SHOP("shops"),
    MEDIA("media"),
    VIDEO_LINK("video-link");

    companion object {
        fun get(text: String): ImageType? {
            for (type in values()) {
                if (type.text == text) {
                    return type
                }
            }
            return null
        }
    }
}
