/*
 * Holds one profile image entry as Gson maps it: an image number, a mask value, a file name and an
 * update time. Unlike the nested timestamp objects in Album and AlbumUser, the update time is kept
 * as a raw long. AlbumUser holds a list of these.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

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
