/*
 * Maps integer call-permission codes to constants: -1 to NOT_DETERMINED and 0 to DENY.
 */
package jp.co.bravoro.alligatorxx.modules.call;

public enum CallUserPermission {
    NOT_DETERMINED  (-1),
    DENY            ( 0);

    private final int value;

    CallUserPermission(int value) {
        this.value = value;
    }

    /**
     * Scans every constant and returns null for any unmatched value, such as 1.
     */
    public static CallUserPermission get(int value) {
        CallUserPermission result = null;
        for (CallUserPermission callUserPermission : values()) {
            if (callUserPermission.getValue() == value) {
                result = callUserPermission;
            }
        }
        return result;
    }

    public int getValue() {
        return value;
    }
}
