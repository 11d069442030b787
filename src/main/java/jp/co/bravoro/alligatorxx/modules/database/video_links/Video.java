/*
 * Holds one video link as a flat bean: ids, display texts, the video URL, a pickup flag,
 * timestamps kept as strings, and the nested Author and Live objects. Two derived getters do more
 * than return a field. getPublishedAtTimes turns the publish time into epoch milliseconds for
 * comparison. getLiveState reads through to the live, returning null when there is none, so
 * callers need no null check of their own.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import com.amazonaws.util.DateUtils;

import java.util.Date;

import jp.co.bravoro.alligatorxx.modules.video_link.LiveState;

/**
 * One row of video_link: a video link of a category, with its author and its live, if any,
 * flattened into the same row.
 */
public class Video {
    private int id;

    private int videoLinkCategoryId;

    private String thumbnail;

    private String title;

    private String description;

    /**
     * Kept as the text received; it is not parsed into seconds anywhere in this class.
     */
    private String duration;

    private String videoUrl;

    /**
     * Set independently of author; nothing here keeps authorId or authorType in step with the
     * Author object.
     */
    private int authorId;

    private String authorType;

    private boolean pickup;

    private String publishedAt;

    /**
     * createdAt, updatedAt and deletedAt stay raw strings; only publishedAt has a millisecond
     * form.
     */
    private String createdAt;

    private String updatedAt;

    private String deletedAt;

    private Author author;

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

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    // publishedAt in the "yyyy-MM-dd HH:mm:ss" form of the live times, as milliseconds. A null
    // string gives 0.
    public long getPublishedAtTimes() {
        // The null check comes before parsing. An empty or differently formatted string is not
        // screened and goes to the parser unchanged.
        final Date date = publishedAt == null ? null : DateUtils.parse("yyyy-MM-dd HH:mm:ss", publishedAt);
        // getTime counts milliseconds since the epoch, so a video with no publish time gets 0 and
        // sorts before every dated one in ascending order.
        return date == null ? 0 : date.getTime();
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

    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }

    // The live's state, as the list items bind it; null for a video with no live.
    public LiveState getLiveState() {
        return live == null ? null : live.getState();
    }
}
