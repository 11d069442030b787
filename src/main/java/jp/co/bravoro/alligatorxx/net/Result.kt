package jp.co.bravoro.alligatorxx.net

/**
 * Result codes the server returns in the "result" field of a response (same values as Const).
 */
enum class Result(val value: Int) {
    SUCCESS(1), FAILURE(2), BLOCK(4), BREEDING_LIMIT(5), MATCH_LIMIT(6), MATCH_EMPTY(7),
    MAINTENANCE(8), BAD_MAIL_ADDRESS(9), VERSION_UP(11), UNAUTHORIZED_ACCESS(12),
    NOT_FOUND_USER_DATA(13), EXIST_USER(14), MATCH_FINISH(15), INVALID_AUTH_CODE(16),
    DISABLE_MAIL_ADDRESS(17), LOGIN_FAILURE(18), INVALID_PASSWORD(19), NEED_LOGIN(20),
    NEED_IMAGE_UPLOAD(21), DONT_SEND_USER(24), BREEDING_FINISH(25), MESSAGE_CANT_BE_SENT(26),
    INDUCTION(29), CALL_ERROR_SESSION_CLOSED(30), CALL_ERROR_RETRIEVE_CHANNEL_FAILED(31),
    CALL_ERROR_BUSY(32), CALL_ERROR_UNDELIVERABLE(33);

    companion object {
        /**
         * Returns null for a code that matches no entry, so callers can let it pass.
         */
        @JvmStatic
        fun get(result: Int): Result? {
            for (entry in values()) {
                if (entry.value == result) {
                    return entry
                }
            }
            return null
        }
    }
}
