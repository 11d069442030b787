/*
 * Plain mutable holder for one user entry in a popular list. It keeps profile text, country,
 * public key, popularity count and its display text, login time, body and image numbers, two
 * follower flags and a list of ProfileImage rows. Each field is read and written only through its
 * own getter and setter, with no checks, conversions or links between fields, so an unset object
 * holds nulls, zeros and false.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import java.util.List;

import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;

public class InternationalPopularUser {
    /**
     * Kept and returned as the same list reference, so changes to the list a caller passes in or
     * gets back also show up here. Null until setProfileImages is called.
     */
    private List<ProfileImage> profileImages;
    private String name;
    private String date;
    private String profile;
    private String countryName;
    private String publicKey;
    private String popularCountText;
    /**
     * Stored as a long, apart from the String date field; this class never derives one from the
     * other.
     */
    private long loginDate;
    private int age;
    private int country;
    private int height;
    private int weight;
    private int thumbnail;
    private int howlingType;
    /**
     * Set separately from popularCountText, so nothing here keeps the number and its text in step.
     */
    private int popularCount;
    private int profileImage;
    /**
     * Both follower flags default to false. Their setters are named setIsBreedingFollower and
     * setIsFavoriteFollower while the getters are isBreedingFollower and isFavoriteFollower, so
     * code that pairs accessors by JavaBeans naming sees two different properties.
     */
    private boolean  isBreedingFollower;
    private boolean isFavoriteFollower;

    public List<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getProfile() {
        return profile;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPopularCountText() {
        return popularCountText;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public int getAge() {
        return age;
    }

    public int getCountry() {
        return country;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public int getPopularCount() {
        return popularCount;
    }

    public int getProfileImage() {
        return profileImage;
    }

    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    public void setProfileImages(List<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPopularCountText(String popularCountText) {
        this.popularCountText = popularCountText;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    public void setPopularCount(int popularCount) {
        this.popularCount = popularCount;
    }

    public void setProfileImage(int profileImage) {
        this.profileImage = profileImage;
    }

    public void setIsBreedingFollower(boolean breedingFollower) {
        isBreedingFollower = breedingFollower;
    }

    public void setIsFavoriteFollower(boolean favoriteFollower) {
        isFavoriteFollower = favoriteFollower;
    }
}
