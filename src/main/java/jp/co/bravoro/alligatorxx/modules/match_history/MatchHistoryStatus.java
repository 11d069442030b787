/*
 * Lists the result codes a match history request can report and turns a numeric code back into its
 * constant.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

public enum MatchHistoryStatus {
    FAILURE(-1),
    SUCCESS(0),
    MAINTENANCE_ELASTICSEARCH(34);

    private int statusValue;

    MatchHistoryStatus(int statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * Linear search over all constants. A code with no constant, such as 5, gives null, while
     * get(-1) gives FAILURE.
     */
    public static MatchHistoryStatus get(int value) {
        MatchHistoryStatus resultType = null;
        for (MatchHistoryStatus status : MatchHistoryStatus.values()) {
            if (status.getValue() == value) {
                resultType = status;
            }
        }
        return resultType;
    }

    public int getValue() {
        return this.statusValue;
    }
}
