/*
 * Maps integer status codes to named message outcomes. get(int) scans values() and returns null
 * when no constant matches: get(13) gives NOT_FOUND_USER_DATA, while get(5) gives null.
 */
package jp.co.bravoro.alligatorxx.modules.message;

public enum MessageStatus {
    FAILURE(-1),
    SUCCESS(0),
    NOT_FOUND_USER_DATA(13),
    DO_NOT_SEND_USER(24),
    MESSAGE_CANT_BE_SENT(26);

    private final int value;

    MessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MessageStatus get(int value) {
        MessageStatus currentStatus = null;
        for (MessageStatus status : values()) {
            if (status.getValue() == value) {
                currentStatus = status;
            }
        }
        return currentStatus;
    }
}
