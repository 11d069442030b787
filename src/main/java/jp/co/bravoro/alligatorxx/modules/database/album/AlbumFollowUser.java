/*
 * Serializable pair that holds an AlbumFollow together with a UserWithProfileImage, reachable both
 * through public fields and through getters and setters.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

public class AlbumFollowUser implements Serializable {
    public AlbumFollow albumFollow;
    public UserWithProfileImage userWithProfileImage;

    /**
     * Builds a new pair from the clone() of each part, and throws NullPointerException if either
     * field is null.
     */
    public AlbumFollowUser clone() {
        AlbumFollowUser albumFollowUser = new AlbumFollowUser();
        albumFollowUser.setAlbumFollow(this.albumFollow.clone());
        albumFollowUser.setUserWithProfileImage(this.userWithProfileImage.clone());
        return albumFollowUser;
    }

    public AlbumFollow getAlbumFollow() {
        return albumFollow;
    }

    public void setAlbumFollow(AlbumFollow albumFollow) {
        this.albumFollow = albumFollow;
    }

    public UserWithProfileImage getUserWithProfileImage() {
        return userWithProfileImage;
    }

    public void setUserWithProfileImage(UserWithProfileImage userWithProfileImage) {
        this.userWithProfileImage = userWithProfileImage;
    }
}
