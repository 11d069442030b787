/*
 * Holds one user entry from the location API, mapped by Gson from snake_case JSON keys through
 * @SerializedName. It implements IGeolocation so the deserializer can put it in the response's
 * list, and it nests ProfileImage and LoginAt for the profile_images array and the login_at
 * object. Its getters and setters only read and write fields, with no checks or copies.
 */
package jp.co.bravoro.alligatorxx.modules.location.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User implements IGeolocation {
    @Expose
    @SerializedName("public_key")
    private String publicKey;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Primitive fields such as this one stay 0 when the key is absent from the JSON, while String,
     * list and object fields stay null.
     */
    @Expose
    @SerializedName("thumbnail")
    private int thumbnail;

    @Expose
    @SerializedName("profile_images")
    private ArrayList<ProfileImage> profileImages;

    /**
     * Read as a long, so numbers beyond the int range fit; the separate login_at object is mapped
     * on its own into LoginAt.
     */
    @Expose
    @SerializedName("login_date")
    private long loginDate;

    @Expose
    @SerializedName("login_at")
    private LoginAt loginAt;

    /**
     * The deserializer sets this again from the raw element's distance after Gson fills the
     * object, so the value read there is the one callers see.
     */
    @Expose
    @SerializedName("distance")
    private int distance;

    /**
     * Flags such as this one and isBreedingFollower are kept as ints exactly as sent; no boolean
     * conversion happens here.
     */
    @Expose
    @SerializedName("is_favorite_follower")
    private int isFavoriteFollower;

    @Expose
    @SerializedName("is_breeding_follower")
    private int isBreedingFollower;

    @Expose
    @SerializedName("howling_type")
    private int howlingType;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it also change this User.
     */
    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public LoginAt getLoginAt() {
        return loginAt;
    }

    public void setLoginAt(LoginAt loginAt) {
        this.loginAt = loginAt;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getIsFavoriteFollower() {
        return isFavoriteFollower;
    }

    public void setIsFavoriteFollower(int isFavoriteFollower) {
        this.isFavoriteFollower = isFavoriteFollower;
    }

    public int getIsBreedingFollower() {
        return isBreedingFollower;
    }

    public void setIsBreedingFollower(int isBreedingFollower) {
        this.isBreedingFollower = isBreedingFollower;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    /**
     * Maps one entry of the profile_images array; each image has a number, a mask, a file name and
     * an update time, all kept as sent.
     */
    public static class ProfileImage {
        @Expose
        @SerializedName("image_number")
        private int imageNumber;

        @Expose
        @SerializedName("mask")
        private int mask;

        @Expose
        @SerializedName("file_name")
        private String fileName;

        @Expose
        @SerializedName("updated_at")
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

    /**
     * Maps the login_at object: a date string plus the timezone_type and timezone values, stored
     * without parsing.
     */
    public static class LoginAt {
        @Expose
        @SerializedName("date")
        private String date;

        @Expose
        @SerializedName("timezone_type")
        private int timezoneType;

        @Expose
        @SerializedName("timezone")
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
    }
}
