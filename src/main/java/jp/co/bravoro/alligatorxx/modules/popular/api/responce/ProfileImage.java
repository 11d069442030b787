/*
 * Holds one profile image entry as Gson reads it from a response. Each @SerializedName maps a
 * snake_case JSON key, such as image_number, onto a property, and @Expose keeps the field in use
 * when Gson is set to handle only exposed fields.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileImage {
    @SerializedName("image_number")
    @Expose
    private int imageNumber;

    @SerializedName("mask")
    @Expose
    private int mask;

    @SerializedName("file_name")
    @Expose
    private String fileName;

    /**
     * Stored as a long, so a JSON number above the int range still fits. A key absent from the
     * JSON leaves the field at its Java default of 0.
     */
    @SerializedName("updated_at")
    @Expose
    private long updatedAt;

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
