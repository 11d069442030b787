/*
 * Holds one geolocation row together with the user and profile images whose public key matches it.
 * The paging query builds these objects while reading geolocations in id order.
 */
package jp.co.bravoro.alligatorxx.modules.database.location;

import androidx.room.Embedded;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

public class Location {
    @Embedded
    private Geolocation geolocation;
    /**
     * Null when the row's public key is null or when no user row has that key.
     */
    @Embedded
    private UserWithProfileImage userWithProfileImage;

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public UserWithProfileImage getUserWithProfileImage() {
        return userWithProfileImage;
    }

    public void setUserWithProfileImage(UserWithProfileImage userWithProfileImage) {
        this.userWithProfileImage = userWithProfileImage;
    }
}
