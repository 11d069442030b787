/*
 * Pairs one album follower with its user and profile image as a single Serializable query result,
 * with both objects embedded so their columns are read from the same row.
 */
package jp.co.bravoro.alligatorxx.modules.database.album;

import androidx.room.Embedded;

import java.io.Serializable;

import jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage;

public class AlbumFollowerUser implements Serializable {
    @Embedded
    public AlbumFollower albumFollower;

    @Embedded
    public UserWithProfileImage userWithProfileImage;

    @Override
    public AlbumFollowerUser clone() {
        // Copies each part through its own clone. Both parts must be non-null, since clone is
        // called on each without a check.
        AlbumFollowerUser data = new AlbumFollowerUser();
        data.setAlbumFollower(albumFollower.clone());
        data.setUserWithProfileImage(userWithProfileImage.clone());
        return data;
    }

    public AlbumFollower getAlbumFollower() {
        return albumFollower;
    }

    public void setAlbumFollower(AlbumFollower albumFollower) {
        this.albumFollower = albumFollower;
    }

    public UserWithProfileImage getUserWithProfileImage() {
        return userWithProfileImage;
    }

    public void setUserWithProfileImage(UserWithProfileImage userWithProfileImage) {
        this.userWithProfileImage = userWithProfileImage;
    }
}
