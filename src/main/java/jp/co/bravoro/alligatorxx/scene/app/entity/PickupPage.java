package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import org.json.JSONObject;

/**
 * One page of the pickup carousel, read from an item of the "pickups" array in the same keys as
 * a media article.
 */
public class PickupPage {

    private int id;
    private String link;
    private String title;
    private String fileName;
    private String mediaName;
    private String linkType;

    public void exchange(Context context, JSONObject item) {
        this.id = item.optInt("id");
        this.link = item.optString("link");
        this.title = item.optString("title");
        this.mediaName = item.optString("media");
        this.fileName = item.optString("file_name");
        this.linkType = item.optString("link_type");
    }

    public int getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public String getTitle() {
        return this.title;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getMediaName() {
        return this.mediaName;
    }

    public String getLinkType() {
        return this.linkType;
    }
}
