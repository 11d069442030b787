/*
 * Maps integer codes 0 to 3 onto notification item kinds; find scans the constants and returns
 * null for any other code, such as 4.
 */
package jp.co.bravoro.alligatorxx.modules.notification.presentation

enum class NotificationItemType(val type: Int) {
    SELF(0),
    OTHER(1),
    CAUTION(2),
    ALBUM_REQUEST(3);

    companion object {
        fun find(type: Int): NotificationItemType? {
            for (item in values()) {
                if(item.type == type)
                    return item
            }
            return null
        }

    }
}
