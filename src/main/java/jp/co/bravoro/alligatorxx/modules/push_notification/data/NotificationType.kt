/*
 * Numbered notification kinds, each paired with a type string. The companion looks a kind up
 * either by numeric id or by that string, returning null when nothing matches.
 */
package jp.co.bravoro.alligatorxx.modules.push_notification.data

enum class NotificationType(val id: Int, private val type: String) {
    MESSAGE(1001, "message"),
    BREEDING(1002, "breeding"),
    MATCHING(1003, "matching"),
    APPEAL(1005, "howling_appeal"),
    EVENT_APPEAL(1006, "selected_type"),
    EVENT_MATCHING(1007, "event_matching"),
    LIKE(1008, "like"),
    FAVORITES(1009, "favorite"),
    // ニュース通知
    NEWS(1010, "news"),
    CALL(1011, "signaling"),
    MESSAGE_DELETE(1012, "message_delete"),
    ALBUM_REQUEST(1013, "album_request"),
    ALBUM_RESPONSE(1014, "album_response")
    ;
    fun getType(): String {
        return type
    }

    companion object {
        operator fun get(id: Int): NotificationType? {
            return NotificationType
                .values()
                .firstOrNull { it.id == id }
        }

        /**
         * Exact, case-sensitive match on the type string. For example, "favorite" gives FAVORITES,
         * while "favorites" gives null.
         */
        operator fun get(type: String): NotificationType? {
            return NotificationType
                .values()
                .firstOrNull { it.getType() == type }
        }
    }
}
