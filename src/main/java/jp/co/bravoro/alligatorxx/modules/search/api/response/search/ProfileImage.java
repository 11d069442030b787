/*
 * Holds one profile image entry of a search result as Gson fills it. Each field is marked @Expose
 * and mapped to a snake_case JSON key, and plain getters and setters read and replace the values.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {

    /**
     * Gson leaves a key that is absent from the JSON at the Java default, so a missing file_name
     * stays null while the int and long fields stay 0.
     */
    @Expose
    @SerializedName("file_name")
    private String fileName;
    @Expose
    @SerializedName("image_number")
    private int imageNumber;
    @Expose
    @SerializedName("mask")
    private int mask;
    @Expose
    @SerializedName("updated_at")
    private long updatedAt;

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
