package jp.co.bravoro.alligatorxx.modules.call

enum class CallApiStatus(val value: Int) {
    // Failed
    FAILURE(-1),
    // Success
    SUCCESS(1),
    // Session Closed
    ERROR_SESSION_CLOSED(30),
    // Retrieve Channel Failed
    ERROR_RETRIEVE_CHANNEL_FAILED(31),
    // Busy
    ERROR_BUSY(32),
    // Undeliverable
    ERROR_UNDELIVERABLE(33),
    // Not Found User Data
    ERROR_NOT_FOUND_USER_DATA(13);

    companion object {
        /**
         * Returns null for any code not listed, so callers must handle unknown values.
         */
        fun get(value: Int): CallApiStatus? = CallApiStatus.values().firstOrNull { it.value == value }
    }
}
