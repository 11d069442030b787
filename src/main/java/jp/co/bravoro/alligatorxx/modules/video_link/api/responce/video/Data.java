/*
 * Describes one video link entry as Gson reads it. Scalar fields map directly from their JSON
 * keys, while author and live are nested objects that Gson builds as Author and Live from the same
 * reply. Callers reach the channel through getAuthor and the broadcast details through getLive,
 * and every getter hands back the stored value without change.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry under video_links data: a video link with its author and its live, if any. Times are
 * kept as raw strings; pickup is 1 for a pickup video.
 */
public class Data {
    /**
     * Int fields such as id, authorId and pickup read 0 when their key is absent, so 0 can mean
     * either a missing key or a real zero.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("video_link_category_id")
    @Expose
    private int videoLinkCategoryId;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Duration stays as text; nothing here converts it to a number.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    /**
     * authorId and authorType identify the author separately from the nested author object below;
     * nothing here checks that the two agree.
     */
    @SerializedName("author_id")
    @Expose
    private int authorId;

    @SerializedName("author_type")
    @Expose
    private String authorType;

    /**
     * Kept as an int exactly as sent; a value other than 0 or 1 is stored, not rejected.
     */
    @SerializedName("pickup")
    @Expose
    private int pickup;

    @SerializedName("published_at")
    @Expose
    private String publishedAt;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    /**
     * Null when the reply omits author or sends it as null, so code that reads channel fields
     * through it can meet null.
     */
    @SerializedName("author")
    @Expose
    private Author author;

    /**
     * Null when the reply omits live or sends it as null.
     */
    @SerializedName("live")
    @Expose
    private Live live;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoLinkCategoryId() {
        return videoLinkCategoryId;
    }

    public void setVideoLinkCategoryId(int videoLinkCategoryId) {
        this.videoLinkCategoryId = videoLinkCategoryId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorType() {
        return authorType;
    }

    public void setAuthorType(String authorType) {
        this.authorType = authorType;
    }

    /**
     * Returns the raw pickup number; comparing it to 1 separates a pickup entry from the rest.
     */
    public int getPickup() {
        return pickup;
    }

    public void setPickup(int pickup) {
        this.pickup = pickup;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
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

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    /**
     * Returns the nested live object, or null, unchanged from what Gson built.
     */
    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }
}
