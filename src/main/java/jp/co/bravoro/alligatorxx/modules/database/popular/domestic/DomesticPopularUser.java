/*
 * Pairs a domestic popular entry with its matching user and profile images; clone copies each
 * non-null part through that part's own clone and keeps null parts null.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

public class DomesticPopularUser implements Serializable {

    public DomesticPopular domesticPopular;

    public UserWithProfileImage userWithProfileImage;

    public DomesticPopularUser() {

    }

    /**
     * Builds the copy with the no-arg constructor instead of super.clone, so no Cloneable check
     * applies.
     */
    @Override
    public DomesticPopularUser clone() {

        DomesticPopularUser domesticPopularUser = new DomesticPopularUser();
        domesticPopularUser.domesticPopular = this.domesticPopular != null ? this.domesticPopular.clone() : null;
        domesticPopularUser.userWithProfileImage = this.userWithProfileImage != null ? this.userWithProfileImage.clone() : null;

        return domesticPopularUser;
    }
}
