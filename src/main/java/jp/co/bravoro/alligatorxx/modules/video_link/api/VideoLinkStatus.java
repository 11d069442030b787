/*
 * Maps integer codes to the two outcomes VideoLinkApiService publishes, FAILURE as -1 and SUCCESS
 * as 0.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api;

public enum VideoLinkStatus {
    FAILURE(-1),
    SUCCESS(0);

    private int value;

    VideoLinkStatus(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(); any code other than -1 or 0 returns null, e.g. get(1).
     */
    public static VideoLinkStatus get(int status) {
        VideoLinkStatus ret = null;
        VideoLinkStatus[] states = values();

        for (VideoLinkStatus state : states) {
            if (state.getValue() == status) {
                ret = state;
            }
        }

        return ret;
    }

    public int getValue() {
        return value;
    }
}
