/*
 * Gson model for one profile image in a match-history entry: its file name, a mask value, its
 * image number and an update time. It has getters and setters only.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {
    @SerializedName("file_name")
    @Expose
    private String fileName;

    @SerializedName("mask")
    @Expose
    private int mask;

    @SerializedName("image_number")
    @Expose
    private int imageNumber;

    /**
     * Read as a JSON number into a long and stored without parsing, unlike the date string behind
     * Data's login time.
     */
    @SerializedName("updated_at")
    @Expose
    private long updatedAt;

    /**
     * Returns null when file_name is absent, since Gson leaves missing string fields unset.
     */
    public String getFileName() {
        return fileName;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public int getMask() {
        return mask;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
