package jp.co.bravoro.alligatorxx.event;

/**
 * Posted when the close button of a location banner is tapped: the banner's adapter position and,
 * when given, the name of the adapter class that posted it, so a screen only handles its own list.
 */
public class LocationBannerCloseEvent {

    private final String TAG;
    private final int index;

    public LocationBannerCloseEvent(String TAG, int index) {
        this.TAG = TAG;
        this.index = index;
    }

    public LocationBannerCloseEvent(int index) {
        this(null, index);
    }

    public String getTAG() {
        return TAG;
    }

    public int getIndex() {
        return index;
    }
}
