/*
 * Holds one album follower: an int id, the follower's public key, an AlbumStatus state, and two
 * timestamp objects that each keep date text with a timezone type and name. getUpdatedDateText
 * reads through updatedAt for display and returns null when that object is absent. clone builds a
 * new AlbumFollower and gives it its own CreatedAt and UpdatedAt through their clone methods, so
 * date edits on one copy don't reach the other, while id, key and state are assigned as they are.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.album.AlbumStatus;

/**
 * One row of album_followers: a user who asked to see this user's album,
 * with the state of the request.
 */
public class AlbumFollower implements Serializable {
    private int id;

    private String publicKey;

    /**
     * Assigned by reference in clone, so the copy and the original point at the same AlbumStatus
     * value.
     */
    private AlbumStatus state;

    private CreatedAt createdAt;

    private UpdatedAt updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public AlbumStatus getState() {
        return state;
    }

    public void setState(AlbumStatus state) {
        this.state = state;
    }

    public CreatedAt getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(CreatedAt createdAt) {
        this.createdAt = createdAt;
    }

    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The updated date as the list item shows it: the date text of updatedAt, or null without one.
     */
    public String getUpdatedDateText() {
        // Only updatedAt itself is checked for null; if it exists but its date was never set, this
        // still returns null.
        return updatedAt == null ? null : updatedAt.getDate();
    }

    /**
     * Field-by-field copy; nested objects are copied too.
     */
    @Override
    public AlbumFollower clone() {
        // Fills a fresh instance field by field instead of calling super.clone, so no
        // CloneNotSupportedException can arise though the class doesn't implement Cloneable.
        AlbumFollower copy = new AlbumFollower();
        copy.id = id;
        copy.publicKey = publicKey;
        copy.state = state;
        // A null createdAt stays null in the copy rather than being cloned.
        copy.createdAt = createdAt != null ? createdAt.clone() : null;
        copy.updatedAt = updatedAt != null ? updatedAt.clone() : null;
        return copy;
    }

    /**
     * Timestamp as date text plus timezoneType and timezone, kept apart from UpdatedAt though both
     * have the same fields, so one can't be passed where the other is expected.
     */
    public static class CreatedAt implements Serializable {
        private String date;

        private int timezoneType;

        private String timezone;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(int timezoneType) {
            this.timezoneType = timezoneType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        /**
         * Field-by-field copy; nested objects are copied too.
         */
        @Override
        public CreatedAt clone() {
            CreatedAt copy = new CreatedAt();
            copy.date = date;
            copy.timezoneType = timezoneType;
            // Strings and an int only, so copying each field leaves nothing shared that can
            // change.
            copy.timezone = timezone;
            return copy;
        }
    }


    public static class UpdatedAt implements Serializable {
        private String date;

        private int timezoneType;

        private String timezone;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(int timezoneType) {
            this.timezoneType = timezoneType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        /**
         * Field-by-field copy; nested objects are copied too.
         */
        @Override
        public UpdatedAt clone() {
            UpdatedAt copy = new UpdatedAt();
            copy.date = date;
            copy.timezoneType = timezoneType;
            copy.timezone = timezone;
            return copy;
        }
    }
}
