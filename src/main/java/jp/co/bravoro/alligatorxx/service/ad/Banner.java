package jp.co.bravoro.alligatorxx.service.ad;

import org.json.JSONObject;

/**
 * One advertisement of the login data's ad lists: id, image file, link, promotion text and the
 * banner's size.
 */
public abstract class Banner {
    private final int id;
    private final String file;
    private final String url;
    private final String text;
    private final int bannerWidth;
    private final int bannerHeight;

    protected Banner(JSONObject json) {
        id = json.optInt("id");
        file = json.optString("file");
        url = json.optString("url");
        text = json.optString("promotion_text");
        bannerWidth = json.optInt("width");
        bannerHeight = json.optInt("height");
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

    public String getText() {
        return text;
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }
}
