package jp.co.bravoro.alligatorxx.modules.database.search;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

/**
 * A search_location row with the user and profile images that share its public key.
 */
public class SearchLocationUser implements Serializable {
    public SearchLocation searchLocation;

    public UserWithProfileImage userWithProfileImage;

    public SearchLocation getSearchLocation() {
        return searchLocation;
    }

    public UserWithProfileImage getUserWithProfileImage() {
        return userWithProfileImage;
    }
}
