package jp.co.bravoro.alligatorxx.service.ad;

/**
 * An ad shown once at startup; the same fields as a CommonBanner.
 */
public class StartupBanner extends CommonBanner {
    public StartupBanner(int id, String file, String url, int bannerWidth, int bannerHeight) {
        super(id, file, url, bannerWidth, bannerHeight);
    }
}
