/*
 * Gson model for one entry of the match-history data array. It holds another user's key, name,
 * profile images and physical details, the login and evaluation timestamps, both sides' evaluation
 * strings and two follower flags, with plain getters and setters. The only logic is getLoginDate,
 * which turns the login time string into epoch milliseconds.
 */
package jp.co.bravoro.alligatorxx.modules.match_history.api.response.match_history;

import com.amazonaws.util.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson leaves fields whose key is missing at their defaults: 0 for numbers and null for objects,
 * strings and lists.
 */
public class Data {
    @SerializedName("public_key")
    @Expose
    private String publicKey;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("thumbnail")
    @Expose
    private int thumbnail;

    @SerializedName("age")
    @Expose
    private int age;

    /**
     * An empty JSON array gives an empty list, while an omitted key leaves this null.
     */
    @SerializedName("profile_images")
    @Expose
    private ArrayList<ProfileImage> profileImages;

    @SerializedName("distance")
    @Expose
    private long distance;

    @SerializedName("country")
    @Expose
    private int country;

    @SerializedName("height")
    @Expose
    private int height;

    @SerializedName("howling_type")
    @Expose
    private int howlingType;

    /**
     * Its date string feeds getLoginDate; getLogin_At returns the raw object unparsed.
     */
    @SerializedName("login_at")
    @Expose
    private LoginAt loginAt;

    @SerializedName("weight")
    @Expose
    private int weight;

    /**
     * Both evaluation values are kept as raw strings; nothing here interprets them.
     */
    @SerializedName("user_evaluation")
    @Expose
    private String userEvaluation;

    @SerializedName("target_evaluation")
    @Expose
    private String targetEvaluation;

    @SerializedName("evaluated_at")
    @Expose
    private EvaluatedAt evaluatedAt;

    /**
     * The two follower flags are ints as sent, not booleans, so callers compare them with numbers.
     */
    @SerializedName("is_breeding_follower")
    @Expose
    private int isBreedingFollower;

    @SerializedName("is_favorite_follower")
    @Expose
    private int isFavoriteFollower;

    /**
     * Needs loginAt and its date string to be set. The text must match this pattern, with
     * fractional digits after the seconds (read to millisecond precision). Returns epoch milliseconds.
     */
    public long getLoginDate() {
        // The regex keeps the first three fractional digits and drops the rest, so a time ending
        // 05.123456 becomes 05.123 and matches SSS exactly. Text with three or fewer fractional
        // digits is left unchanged.
        return DateUtils.parse("yyyy-MM-dd HH:mm:ss.SSS", loginAt.getDate().replaceFirst("(\\.\\d{3})\\d*", "$1")).getTime();
    }

    public int getAge() {
        return age;
    }

    public int getCountry() {
        return country;
    }

    public long getDistance() {
        return distance;
    }

    public EvaluatedAt getEvaluatedAt() {
        return evaluatedAt;
    }

    public int getHeight() {
        return height;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public int getIsBreedingFollower() { return isBreedingFollower; }

    public int getIsFavoriteFollower() { return isFavoriteFollower; }

    /**
     * Returns the object itself, not a parsed time; use getLoginDate for epoch milliseconds.
     */
    public LoginAt getLogin_At() {
        return loginAt;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getTargetEvaluation() {
        return targetEvaluation;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public String getUserEvaluation() {
        return userEvaluation;
    }

    public int getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setEvaluatedAt(EvaluatedAt evaluatedAt) {
        this.evaluatedAt = evaluatedAt;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public void setLogin_At(LoginAt loginAt) {
        this.loginAt = loginAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setTargetEvaluation(String targetEvaluation) {
        this.targetEvaluation = targetEvaluation;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUserEvaluation(String userEvaluation) {
        this.userEvaluation = userEvaluation;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
