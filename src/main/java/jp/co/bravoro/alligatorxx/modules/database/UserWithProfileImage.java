/*
 * Room result that pairs an embedded user row with the profile images whose key equals the user's
 * public key, and exposes a few user fields directly. Equality and hashing cover both parts. Clone
 * gives a copy whose list can change without touching the original.
 */
package jp.co.bravoro.alligatorxx.modules.database;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class UserWithProfileImage implements Serializable {
    @Embedded
    public User user;

    /**
     * Room loads this list in a second query, matching user_public_key against
     * profile_image_public_key.
     */
    @Relation(
            parentColumn = "user_public_key",
            entityColumn = "profile_image_public_key")

    public List<ProfileImage> profileImages;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof UserWithProfileImage)) return false;
        UserWithProfileImage other = (UserWithProfileImage) object;
        return Objects.equals(user, other.user) && Objects.equals(profileImages, other.profileImages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, profileImages);
    }

    @Override
    @NonNull
    public UserWithProfileImage clone() {
        UserWithProfileImage userWithProfileImage = new UserWithProfileImage();
        userWithProfileImage.user = user.clone();
        userWithProfileImage.profileImages = new ArrayList<>(profileImages);
        return userWithProfileImage;
    }

    /**
     * These getters delegate to user and throw NullPointerException when user is null.
     */
    public String getName() {
        return user.getName();
    }

    public int getCountry() {
        return user.getCountry();
    }

    public long getDistance() {
        return user.getDistance();
    }

    public int getAge() {
        return user.getAge();
    }

    public int getHeight() {
        return user.getHeight();
    }

    public int getWeight() {
        return user.getWeight();
    }

}
