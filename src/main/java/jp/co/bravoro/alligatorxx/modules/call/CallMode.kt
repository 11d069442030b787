/*
 * Holds the voice or video call mode with its wire string; get("video") returns VIDEO, and unknown
 * text returns null.
 */
package jp.co.bravoro.alligatorxx.modules.call

enum class CallMode(@JvmField val text: String) {
    VOICE("voice"),
    VIDEO("video");

    fun isVoice() = this == VOICE

    companion object {
        fun get(text: String): CallMode? {
            return values().firstOrNull { it.text == text }
        }
    }
}
