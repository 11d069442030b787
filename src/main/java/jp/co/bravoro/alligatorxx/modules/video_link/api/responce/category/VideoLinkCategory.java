/*
 * Holds one category as Gson reads it from JSON, each field filled from the key named in its
 * @SerializedName.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of video_link_categories: a category with its unread video link count.
 */
public class VideoLinkCategory {
    /**
     * Plain int fields keep their default of 0 when their key is absent, because Gson leaves the
     * field untouched.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("priority")
    @Expose
    private int priority;

    /**
     * The value comes only from the server; nothing here recomputes it from stored rows.
     */
    @SerializedName("video_link_count")
    @Expose
    private int videoLinkCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getVideoLinkCount() {
        return videoLinkCount;
    }

    public void setVideoLinkCount(int videoLinkCount) {
        this.videoLinkCount = videoLinkCount;
    }
}
