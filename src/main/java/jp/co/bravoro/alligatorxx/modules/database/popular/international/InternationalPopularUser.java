/*
 * Pairs one international_popular row with the user whose user_public_key matches its
 * international_popular_public_key, together with that user's profile images, for relation
 * queries. clone copies both parts.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

public class InternationalPopularUser implements Serializable {

    @Embedded
    public InternationalPopular internationalPopular;

    /**
     * Filled by a second query keyed on international_popular_public_key; it is null when that key
     * is null and also when no user row matches.
     */
    @Relation(parentColumn = "international_popular_public_key", entityColumn = "user_public_key")
    public UserWithProfileImage userWithProfileImage;

    /**
     * A null part stays null. Each other part is copied through its own clone(), not
     * super.clone().
     */
    @Override
    public InternationalPopularUser clone(){
        InternationalPopularUser internationalPopularUser = new InternationalPopularUser();
        internationalPopularUser.internationalPopular = internationalPopular != null ? internationalPopular.clone() : null;
        internationalPopularUser.userWithProfileImage = userWithProfileImage != null ? userWithProfileImage.clone() : null;
        return internationalPopularUser;
    }
}
