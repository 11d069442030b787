/*
 * Live states, each paired with a string value.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.database

enum class LiveState(val value: String) {
    NONE("none"),
    UPCOMING("upcoming"),
    /**
     * Unlike the others, this value is uppercase.
     */
    LIVE("LIVE")
}
