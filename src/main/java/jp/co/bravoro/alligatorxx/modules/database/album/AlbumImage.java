/*
 * Holds one album image: its number, the file names of the image and of its mask, and an UpdatedAt
 * with date text and timezone fields. clone returns a new AlbumImage whose UpdatedAt is its own
 * copy, so changing the copy's timestamp leaves the original's untouched.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import java.io.Serializable;

/**
 * One row of album_images: an image of the own album by its number, with its mask image.
 */
public class AlbumImage implements Serializable {
    /**
     * An int, so 0 on a fresh instance until setImageNumber is called.
     */
    private int imageNumber;

    private String fileName;

    private String maskFileName;

    private UpdatedAt updatedAt;

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMaskFileName() {
        return maskFileName;
    }

    public void setMaskFileName(String maskFileName) {
        this.maskFileName = maskFileName;
    }

    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Field-by-field copy; nested objects are copied too.
     */
    @Override
    public AlbumImage clone() {
        AlbumImage copy = new AlbumImage();
        copy.imageNumber = imageNumber;
        copy.fileName = fileName;
        copy.maskFileName = maskFileName;
        // Copies the nested timestamp through UpdatedAt.clone; a null updatedAt stays null.
        copy.updatedAt = updatedAt != null ? updatedAt.clone() : null;
        return copy;
    }

    /**
     * Declared apart from AlbumFollower.UpdatedAt; the two have the same fields but are different
     * types and don't convert into each other.
     */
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
            // Each field is a String or an int, so this field copy shares nothing mutable with the
            // source.
            copy.timezone = timezone;
            return copy;
        }
    }
}
