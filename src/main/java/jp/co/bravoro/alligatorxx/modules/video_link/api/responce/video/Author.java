/*
 * Carries one channel record from the video link JSON into the app as Gson fills it. Each field
 * maps to the key in its @SerializedName, and the accessors read and write that field without any
 * checks.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The channel of one video link, as the server sends it. Times are kept as raw strings.
 */
public class Author {
    /**
     * Links the channel to a category; if the key is absent the field stays 0, and Gson does not
     * flag that.
     */
    @SerializedName("video_link_category_id")
    @Expose
    private int videoLinkCategoryId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * channelId, channelUrl and channelThumbnail are kept as the server sends them, with no format
     * check, and are null when the key is absent or null.
     */
    @SerializedName("channel_id")
    @Expose
    private String channelId;

    @SerializedName("channel_url")
    @Expose
    private String channelUrl;

    @SerializedName("channel_thumbnail")
    @Expose
    private String channelThumbnail;

    /**
     * No code in this class parses these four strings; they keep whatever format the server uses.
     */
    @SerializedName("fetched_at")
    @Expose
    private String fetchedAt;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * deletedAt stays null when the JSON key is missing or null.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    /**
     * Getters return the stored field as it is; nothing is derived.
     */
    public int getVideoLinkCategoryId() {
        return videoLinkCategoryId;
    }

    public void setVideoLinkCategoryId(int videoLinkCategoryId) {
        this.videoLinkCategoryId = videoLinkCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelThumbnail() {
        return channelThumbnail;
    }

    public void setChannelThumbnail(String channelThumbnail) {
        this.channelThumbnail = channelThumbnail;
    }

    public String getFetchedAt() {
        return fetchedAt;
    }

    public void setFetchedAt(String fetchedAt) {
        this.fetchedAt = fetchedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    /**
     * Setters overwrite the field with the value given, null included.
     */
    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }
}
