/*
 * Carries a video link's channel details as a plain mutable bean: the id of its list category, a
 * title and description, the channel id, URL and thumbnail, and four timestamps. Every timestamp
 * is held as an unparsed string; unlike Video, no getter here converts one to milliseconds.
 * Nothing is validated or derived, so each getter returns what its setter last stored, or null or
 * 0 before any set.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

/**
 * The channel a video link comes from, stored flattened into the video_link row of a Video.
 */
public class Author {
    /**
     * This is a video link list category id, a different field from Video's videoLinkCategoryId;
     * the two are not compared here.
     */
    private int videoLinkListCategoryId;

    private String title;

    private String description;

    private String channelId;

    private String channelUrl;

    private String channelThumbnail;

    private String fetchedAt;

    private String createdAt;

    private String updatedAt;

    /**
     * Only stored; no getter here treats a non-null value as meaning deleted.
     */
    private String deletedAt;

    public int getVideoLinkListCategoryId() {
        return videoLinkListCategoryId;
    }

    public void setVideoLinkListCategoryId(int videoLinkListCategoryId) {
        this.videoLinkListCategoryId = videoLinkListCategoryId;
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

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }
}
