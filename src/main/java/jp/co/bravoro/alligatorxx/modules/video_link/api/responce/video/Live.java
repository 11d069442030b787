/*
 * Gson-mapped record of one live entry: its own id, the video_link_id it belongs to, a state
 * string and several timestamps, with plain getters and setters and no logic.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Live {

    /**
     * Keys missing from the JSON leave Java defaults: 0 for the ints and null for the strings.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("video_link_id")
    @Expose
    private int videoLinkId;
    /**
     * Times are kept as the raw JSON strings; nothing here parses them, so callers handle the
     * format and possible null.
     */
    @SerializedName("scheduled_start_time")
    @Expose
    private String scheduledStartTime;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("actual_start_time")
    @Expose
    private String actualStartTime;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Read from the key deletedAt exactly as written, unlike the snake_case keys above.
     */
    @SerializedName("deletedAt")
    @Expose
    private String deletedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoLinkId() {
        return videoLinkId;
    }

    public void setVideoLinkId(int videoLinkId) {
        this.videoLinkId = videoLinkId;
    }

    public String getScheduledStartTime() {
        return scheduledStartTime;
    }

    public void setScheduledStartTime(String scheduledStartTime) {
        this.scheduledStartTime = scheduledStartTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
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
