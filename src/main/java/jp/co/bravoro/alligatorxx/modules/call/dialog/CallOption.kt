/*
 * Pairs each call option with an integer code; from() maps a code back to its constant.
 */
package jp.co.bravoro.alligatorxx.modules.call.dialog

enum class CallOption(val value: Int) {
    VOICE_CALL(0),      // 音声通話する
    VIDEO_CALL(1),      // ビデオ通話する
    REJECT_INCOMING(2), // 今後着信を拒否する
    CANCEL_REJECT_INCOMING(3);   // 着信拒否を解除する
    companion object {
        fun from(value: Int): CallOption {
            // A code without a match, e.g. 4, makes first throw NoSuchElementException.
            return values().first { it.value == value }
        }
    }
}
