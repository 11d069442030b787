/*
 * Maps the numeric result codes in search responses to named outcomes: get scans every constant
 * and returns the one with that value, or null when none matches, so get(34) gives
 * MAINTENANCE_ELASTICSEARCH and get(7) gives null.
 */
package jp.co.bravoro.alligatorxx.modules.search.api;

public enum SearchStatus {
    FAILURE(-1),
    SUCCESS(0),
    MAINTENANCE_ELASTICSEARCH(34);

    private final int value;

    SearchStatus(int value) {
        this.value = value;
    }

    public static SearchStatus get(int value) {
        SearchStatus result = null;
        for (SearchStatus status : SearchStatus.values()) {
            if (status.getValue() == value) {
                result = status;
            }
        }
        return result;
    }

    public int getValue() {
        return value;
    }

}
