/*
 * Holds one album image entry as Gson maps it from JSON: a file name, a mask file name, an image
 * number and a nested update timestamp, each behind a plain getter and setter.
 * AlbumResponseDeserializer builds one of these for each element of an array under data.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Album {
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("mask_file_name")
    @Expose
    private String maskFileName;
    @SerializedName("image_number")
    @Expose
    private int imageNumber;
    @SerializedName("updated_at")
    @Expose
    private UpdatedAt updatedAt;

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

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }
}
