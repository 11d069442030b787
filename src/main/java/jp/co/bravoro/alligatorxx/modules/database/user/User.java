/*
 * Describes a user as stored locally: a Room entity keyed by the public key, with profile figures,
 * last login, howling state, distance and two follower flags. Values come in through setters or
 * through convert, which fills only what a geolocation entry of the location API carries. equals
 * and hashCode cover every column, so a copy made by clone compares equal to its source until
 * either one is changed. getLoginDateText turns the stored login time into display text on demand.
 */
package jp.co.bravoro.alligatorxx.modules.database.user;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

/**
 * One row of the user table, keyed by the public key. The column names follow UserDao_Impl.
 */
@Entity(tableName = "user")
public class User implements Serializable, Cloneable {
    /**
     * Defaults to the empty string, so the non-null key holds a value even before setPublicKey
     * runs; convert overwrites it with whatever the response gives.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_public_key")
    private String publicKey = "";

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "thumbnail")
    private int thumbnail;

    @ColumnInfo(name = "age")
    private int age;

    @ColumnInfo(name = "height")
    private int height;

    @ColumnInfo(name = "weight")
    private int weight;

    @ColumnInfo(name = "unit")
    private int unit;

    @ColumnInfo(name = "country")
    private int country;

    @ColumnInfo(name = "territory")
    private String territory;

    @ColumnInfo(name = "login_date")
    private long loginDate;

    @ColumnInfo(name = "howling_type")
    private int howlingType;

    @ColumnInfo(name = "howling_message")
    private String howlingMessage;

    @ColumnInfo(name = "distance")
    private long distance;

    @ColumnInfo(name = "is_breeding_follower")
    private boolean breedingFollower;

    @ColumnInfo(name = "is_favorite_follower")
    private boolean favoriteFollower;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    /**
     * Formatted anew on each call from loginDate, with nothing cached; ProfileHelper gets its
     * context from App.getInstance().
     */
    public String getLoginDateText() {
        return ProfileHelper.getDateString(App.getInstance(), loginDate);
    }

    public int getHowlingType() {
        return howlingType;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    public String getHowlingMessage() {
        return howlingMessage;
    }

    public void setHowlingMessage(String howlingMessage) {
        this.howlingMessage = howlingMessage;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public boolean isBreedingFollower() {
        return breedingFollower;
    }

    public void setBreedingFollower(boolean breedingFollower) {
        this.breedingFollower = breedingFollower;
    }

    public boolean isFavoriteFollower() {
        return favoriteFollower;
    }

    public void setFavoriteFollower(boolean favoriteFollower) {
        this.favoriteFollower = favoriteFollower;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof User)) return false;
        User other = (User) object;
        // Compares all fifteen columns, not just the key. For example, two rows for the same
        // public key with distances 120 and 150 are unequal.
        return Objects.equals(publicKey, other.publicKey) && Objects.equals(name, other.name) && thumbnail == other.thumbnail && age == other.age && height == other.height && weight == other.weight && unit == other.unit && country == other.country && Objects.equals(territory, other.territory) && loginDate == other.loginDate && howlingType == other.howlingType && Objects.equals(howlingMessage, other.howlingMessage) && distance == other.distance && breedingFollower == other.breedingFollower && favoriteFollower == other.favoriteFollower;
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields as equals, so users that are equal always hash alike.
        return Objects.hash(publicKey, name, thumbnail, age, height, weight, unit, country, territory, loginDate, howlingType, howlingMessage, distance, breedingFollower, favoriteFollower);
    }

    /**
     * Field-by-field copy; every field is a primitive or an immutable String.
     */
    @Override
    @NonNull
    public User clone() {
        // Built with new User() instead of super.clone(), so no CloneNotSupportedException can
        // arise, and a subclass instance clones into a plain User.
        User user = new User();
        user.publicKey = publicKey;
        user.name = name;
        user.thumbnail = thumbnail;
        user.age = age;
        user.height = height;
        user.weight = weight;
        user.unit = unit;
        user.country = country;
        user.territory = territory;
        user.loginDate = loginDate;
        user.howlingType = howlingType;
        user.howlingMessage = howlingMessage;
        user.distance = distance;
        user.breedingFollower = breedingFollower;
        user.favoriteFollower = favoriteFollower;
        return user;
    }

    /**
     * Builds the user row from one user of the geolocations API response; fields the response
     * does not carry keep their defaults.
     */
    public static User convert(jp.co.bravoro.alligatorxx.modules.location.api.response.Geolocation geolocation) {
        // A fresh User per call: name, territory and howlingMessage stay null, and age, height,
        // weight, unit and country stay 0.
        User user = new User();
        user.setPublicKey(geolocation.getPublicKey());
        user.setThumbnail(geolocation.getThumbnail());
        user.setLoginDate(geolocation.getLoginDate());
        user.setDistance(geolocation.getDistance());
        user.setHowlingType(geolocation.getHowlingType());
        // The response gives these flags as numbers. Only exactly 1 becomes true, so 0, 2 or -1
        // all read as false.
        user.setFavoriteFollower(geolocation.isFavoriteFollower() == 1);
        user.setBreedingFollower(geolocation.isBreedingFollower() == 1);
        return user;
    }
}
