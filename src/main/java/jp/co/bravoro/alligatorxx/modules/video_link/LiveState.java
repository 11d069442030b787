/*
 * Maps the live-status strings of a video to constants, each holding its lowercase text.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

public enum LiveState {
    NONE("none"),
    UPCOMING("upcoming"),
    LIVE("live"),;

    private String state;

    LiveState(final String state) {
        this.state = state;
    }

    /**
     * Scans all constants in turn; an unknown or null value matches none and yields null.
     */
    public static LiveState getEnum(final String value) {
        for (LiveState e : values()) {
            if (e.getState().equals(value)) {
                return e;
            }
        }
        return null;
    }

    public String getState() {
        return state;
    }

}
