/*
 * Maps integer status codes to named outcomes, and get turns a raw code back into its constant.
 */
package jp.co.bravoro.alligatorxx.modules.location.api;

public enum LocationStatus {
    FAILURE( -1),
    SUCCESS( 0),
    MAINTENANCE_ELASTICSEARCH(34);

    private final int value;

    LocationStatus(int value) {
        this.value = value;
    }

    /**
     * Scans every constant. For example, get(34) yields MAINTENANCE_ELASTICSEARCH, while an
     * unlisted code such as 5 returns null.
     */
    public static LocationStatus get(int value) {
        LocationStatus status = null;
        for (LocationStatus s : values()) {
            if (s.getValue() ==  value) {
                status = s;
            }
        }
        return status;
    }

    public int getValue() {
        return value;
    }
}
