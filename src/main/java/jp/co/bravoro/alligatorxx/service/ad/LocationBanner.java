package jp.co.bravoro.alligatorxx.service.ad;

/**
 * A banner shown in location lists, with a line of text under the image.
 */
public class LocationBanner extends CommonBanner {
    private final String text;

    public LocationBanner(int id, String file, String url, int bannerWidth, int bannerHeight, String text) {
        super(id, file, url, bannerWidth, bannerHeight);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
