/*
 * Maps numeric result codes from popular-user operations to named outcomes.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api;

public enum PopularStatus {
    FAILURE(-1),
    SUCCESS(0),
    USE_POPULAR_TICKET_FAILURE(21);

    private final int value;

    PopularStatus(int value) {
        this.value = value;
    }

    /**
     * Scans every constant without stopping and returns the one whose value matches, or null for a
     * code no constant has, such as 5.
     */
    public static PopularStatus get(int value) {
        PopularStatus val = null;

        for (PopularStatus v: PopularStatus.values()) {
            if (v.getValue() == value) {
                val = v;
            }
        }
        return val;
    }

    public int getValue() {
        return value;
    }
}
