/*
 * Carries one user profile as Gson maps it: state, a public key, profile images, several numeric
 * attributes, two follower flags and two nested timestamps. Besides getters and setters, it
 * converts the loginAt and updatedAt date strings into epoch milliseconds. It first normalizes
 * their fractional seconds to exactly three digits, so a fixed pattern ending in SSS can parse
 * them. The follow and follower replies hold lists of these, and the request, allow and deny
 * replies each hold one.
 */
package jp.co.bravoro.alligatorxx.modules.album.api.response;

import com.amazonaws.util.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumUser {
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("public_key")
    @Expose
    private String publicKey;
    @SerializedName("profile_images")
    @Expose
    private ArrayList<ProfileImage> profileImages;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("weight")
    @Expose
    private int weight;
    @SerializedName("age")
    @Expose
    private int age;
    @SerializedName("country")
    @Expose
    private int country;
    @SerializedName("howling_type")
    @Expose
    private int howlingType;
    @SerializedName("thumbnail")
    @Expose
    private int thumbnail;
    @SerializedName("login_at")
    @Expose
    private LoginAt loginAt;
    /**
     * The follower fields are ints as sent in the JSON, not booleans, and a missing key reads as
     * 0.
     */
    @SerializedName("is_breeding_follower")
    @Expose
    private int isBreedingFollower;
    @SerializedName("is_favorite_follower")
    @Expose
    private int isFavoriteFollower;
    @SerializedName("updated_at")
    @Expose
    private UpdatedAt updatedAt;


    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public LoginAt getLoginAt() {
        return loginAt;
    }

    public void setLoginAt(LoginAt loginAt) {
        this.loginAt = loginAt;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    /**
     * Parses loginAt's date string, reading its sub-second fraction to millisecond precision,
     * and returns epoch milliseconds. loginAt must be set, or this throws; a string in any other
     * layout does not parse.
     */
    public long getLoginDate(){
        return DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", toMillisFraction(loginAt.getDate())).getTime();
    }

    /**
     * Forces the digits after the last dot to exactly three, padding or cutting, and keeps any
     * text that follows those digits.
     */
    private static String toMillisFraction(String date) {
        int dot = date.lastIndexOf('.');
        // With no dot the string comes back unchanged, so the caller's pattern sees no fraction at
        // all.
        if (dot < 0) return date;
        int end = dot + 1;
        while (end < date.length() && Character.isDigit(date.charAt(end))) end++;
        // Appending three zeros before taking the first three characters covers every length: 5
        // gives 500, 123456 gives 123, and an empty fraction gives 000.
        String fraction = (date.substring(dot + 1, end) + "000").substring(0, 3);
        // Rebuilds the string around the dot, so a fraction of 5 followed by other text becomes
        // 500 followed by the same text.
        return date.substring(0, dot + 1) + fraction + date.substring(end);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public UpdatedAt getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(UpdatedAt updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Same conversion as getLoginDate, applied to updatedAt; updatedAt and its date string must be
     * set, or this throws.
     */
    public long getUpdatedDate(){
        return DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", toMillisFraction(updatedAt.getDate())).getTime();
    }

}
