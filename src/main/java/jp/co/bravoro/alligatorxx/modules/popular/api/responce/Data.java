/*
 * Gson fills the private fields by reflection from the JSON keys named in each @SerializedName,
 * and @Expose only takes effect when the Gson instance excludes unmarked fields. There are no
 * setters, so the values change only through deserialization. A key missing from the reply leaves
 * the Java default: 0 for the numbers, and null for the key, the name and the image list.
 */
package jp.co.bravoro.alligatorxx.modules.popular.api.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One popular user of a popular reply: the user's profile, images and follower flags (1 means
 * following), with the ranking date, count and level order.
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

    @SerializedName("height")
    @Expose
    private int height;

    @SerializedName("weight")
    @Expose
    private int weight;

    @SerializedName("country")
    @Expose
    private int country;

    @SerializedName("howling_type")
    @Expose
    private int howlingType;

    /**
     * Both follower flags stay the raw ints from the reply, and no Boolean conversion happens
     * here.
     */
    @SerializedName("is_breeding_follower")
    @Expose
    private int isBreedingFollower;

    @SerializedName("is_favorite_follower")
    @Expose
    private int isFavoriteFollower;

    /**
     * Declared long because Gson fails to parse any value above 2147483647 into an int field.
     */
    @SerializedName("login_date")
    @Expose
    private long loginDate;

    /**
     * Gson builds this ArrayList from the JSON array; a missing key or a JSON null leaves it null,
     * so callers must check it before iterating.
     */
    @SerializedName("profile_images")
    @Expose
    private ArrayList<ProfileImage> profileImages;

    @SerializedName("date")
    @Expose
    private long date;

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("level_order")
    @Expose
    private int levelOrder;

    public String getPublicKey() {
        return publicKey;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getCountry() {
        return country;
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

    public long getLoginDate() {
        return loginDate;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes is seen by
     * every later reader.
     */
    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public long getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }

    public int getLevelOrder() {
        return levelOrder;
    }
}
