/*
 * Maps each call choice to a fixed integer code and back.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.dialog

enum class CallOption(val value: Int) {
    VOICE_CALL(0x00),
    VIDEO_CALL(0x01),
    REJECT_INCOMING(0x02),
    CANCEL_REJECT_INCOMING(0x03);

    companion object {
        /**
         * Any code without an entry, such as 4, throws NoSuchElementException.
         */
        fun from(value: Int): CallOption =
            CallOption.entries.first { it.value == value }
    }
}
