/*
 * Maps each live status to a lowercase string, e.g. UPCOMING to "upcoming".
 */
package jp.co.bravoro.alligatorxx.modules.video_link.data

enum class LiveState(val value: String) {
    NONE("none"),
    UPCOMING("upcoming"),
    LIVE("live")
}
