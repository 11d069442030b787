package jp.co.bravoro.alligatorxx.modules.database.popular.international;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

/**
 * One popular row paired with the user it names. international_popular_public_key is matched to
 * user_public_key.
 */
public class InternationalPopularUser implements Serializable {

    @Embedded
    public InternationalPopular internationalPopular;

    @Relation(parentColumn = "international_popular_public_key", entityColumn = "user_public_key")
    public UserWithProfileImage userWithProfileImage;

    /**
     * Both fields must be non-null, or this throws NullPointerException. Each part is copied
     * through its own clone(), not super.clone().
     */
    @Override
    public InternationalPopularUser clone(){
        InternationalPopularUser internationalPopularUser = new InternationalPopularUser();
        internationalPopularUser.internationalPopular = internationalPopular.clone();
        internationalPopularUser.userWithProfileImage = userWithProfileImage.clone();
        return internationalPopularUser;
    }
}
