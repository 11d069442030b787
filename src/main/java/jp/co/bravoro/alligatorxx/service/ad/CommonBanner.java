package jp.co.bravoro.alligatorxx.service.ad;

import java.io.Serializable;

/**
 * An image ad banner: the image file under images/ad/, the URL a tap opens and the banner's size.
 */
public class CommonBanner implements Serializable {
    private final int id;
    private final String file;
    private final String url;
    private final int bannerWidth;
    private final int bannerHeight;

    public CommonBanner(int id, String file, String url, int bannerWidth, int bannerHeight) {
        this.id = id;
        this.file = file;
        this.url = url;
        this.bannerWidth = bannerWidth;
        this.bannerHeight = bannerHeight;
    }

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }
}
