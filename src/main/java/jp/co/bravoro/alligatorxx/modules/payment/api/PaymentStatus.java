/*
 * Maps the backend's integer status codes to FAILURE (-1) or SUCCESS (0).
 */
package jp.co.bravoro.alligatorxx.modules.payment.api;

public enum PaymentStatus {
    FAILURE(-1),
    SUCCESS(0);

    private final int value;

    PaymentStatus(int value) {
        this.value = value;
    }

    /**
     * Linear search over the constants; any other code, for example 1, returns null, so callers
     * must handle null.
     */
    public static PaymentStatus get(int value) {
        PaymentStatus status = null;

        for (PaymentStatus e : PaymentStatus.values()) {
            if (e.getValue() == value) {
                status = e;
            }
        }

        return status;
    }

    public int getValue() {
        return value;
    }
}
