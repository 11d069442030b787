/*
 * Models one user entry of the search results as Gson fills it. Each @Expose field maps a
 * snake_case JSON key, including a nested LoginAt object and a list of ProfileImage entries, and
 * each field has a plain getter and setter.
 */
package jp.co.bravoro.alligatorxx.modules.search.api.response.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.modules.location.api.response.LoginAt;

public class User {
    @Expose
    @SerializedName("distance")
    private long distance;
    @Expose
    @SerializedName("howling_type")
    private int howlingType;
    /**
     * Gson reads this as a nested LoginAt object from the location module, and it stays null when
     * login_at is absent.
     */
    @Expose
    @SerializedName("login_at")
    private LoginAt loginAt;
    @Expose
    @SerializedName("login_date")
    private long loginDate;
    @Expose
    @SerializedName("public_key")
    private String publicKey;
    @Expose
    @SerializedName("thumbnail")
    private int thumbnail;
    /**
     * The is_ flags are kept as the raw int from the JSON, not as booleans, and their accessors
     * keep the Is prefix, as in getIsFavoriteFollower.
     */
    @Expose
    @SerializedName("is_favorite_follower")
    private int isFavoriteFollower;
    @Expose
    @SerializedName("is_breeding_follower")
    private int isBreedingFollower;
    /**
     * A missing profile_images key leaves this list null rather than empty.
     */
    @Expose
    @SerializedName("profile_images")
    private ArrayList<ProfileImage> profileImages;

    public long getDistance() {
        return distance;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public int getIsBreedingFollower() {
        return isBreedingFollower;
    }

    public int getIsFavoriteFollower() {
        return isFavoriteFollower;
    }

    public LoginAt getLoginAt() {
        return loginAt;
    }

    public long getLoginDate() {
        return loginDate;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this User.
     */
    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    public void setIsBreedingFollower(int isBreedingFollower) {
        this.isBreedingFollower = isBreedingFollower;
    }

    public void setIsFavoriteFollower(int isFavoriteFollower) {
        this.isFavoriteFollower = isFavoriteFollower;
    }

    public void setLoginAt(LoginAt loginAt) {
        this.loginAt = loginAt;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }
}
