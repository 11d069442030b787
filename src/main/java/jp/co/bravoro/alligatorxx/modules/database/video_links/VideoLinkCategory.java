/*
 * Plain serializable bean for a category of video links: its id, name, a priority and a count of
 * its links. Nothing here sorts by priority or updates the count; callers set both.
 */
package jp.co.bravoro.alligatorxx.modules.database.video_links;

import java.io.Serializable;

/**
 * One row of video_link_category: a category of video links with its unread count.
 */
public class VideoLinkCategory implements Serializable {
    private int id;

    private String name;

    private int priority;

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
