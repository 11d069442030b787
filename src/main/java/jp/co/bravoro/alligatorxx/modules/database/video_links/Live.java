/*
 * Describes one row of the lives table, a live tied to a row of the videos table through
 * video_link_id. The foreign key cascades deletes, so removing a video row also removes its lives.
 * The index on video_link_id lets those lookups and cascades avoid scanning the whole table. Times
 * are kept as strings, and two getters turn the scheduled and actual start times into Date objects
 * on demand.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.amazonaws.util.DateUtils;

import java.util.Date;

import jp.co.bravoro.alligatorxx.modules.video_link.LiveState;

@Entity(
    tableName = "lives",
    foreignKeys = {
            @ForeignKey(
                    entity = Video.class,
                    parentColumns = "id",
                    childColumns = "video_link_id",
                    onDelete = ForeignKey.CASCADE
            )}
        ,
        indices = @Index(value = "video_link_id")
)
public class Live {
    @PrimaryKey
    private int id;
    // Must match an id in the videos table, or the foreign key rejects the row.
    @ColumnInfo(name = "video_link_id")
    private int videoLinkId;
    @ColumnInfo(name = "scheduled_start_time")
    private String scheduledStartTime;
    // Has no ColumnInfo name, so it is stored under the column name state.
    private LiveState state;
    @ColumnInfo(name = "actual_start_time")
    private String actualStartTime;
    @ColumnInfo(name = "created_at")
    private String createdAt;
    @ColumnInfo(name = "updated_at")
    private String updatedAt;
    @ColumnInfo(name = "deleted_at")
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

    public Date getScheduledStartTimeDate() {
        // Returns null when no scheduled time is stored. Otherwise the stored string must follow
        // the pattern yyyy-MM-dd HH:mm:ss to parse.
        return scheduledStartTime == null ? null : DateUtils.parse("yyyy-MM-dd HH:mm:ss", scheduledStartTime);
    }

    public LiveState getState() {
        return state;
    }

    public void setState(LiveState state) {
        this.state = state;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Date getActualStartTimeDate() {
        // Uses the same null rule and the same pattern as the scheduled-time getter, applied to
        // the actual start time.
        return actualStartTime == null ? null : DateUtils.parse("yyyy-MM-dd HH:mm:ss", actualStartTime);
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
