/*
 * Wraps the injected Database so album screens read and write album images, follow and follower
 * records, users and profile images through one object. getInstance lazily creates a single shared
 * instance, and its constructor has the album Dagger component fill database and appStatus. Read
 * methods return LiveData or paging DataSource factories straight from the DAOs. Write and delete
 * methods call the DAOs directly on the calling thread, while runInTransaction moves a batch of
 * such calls onto a new thread inside one database transaction.
 */
package jp.co.bravoro.alligatorxx.modules.album;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.album.DaggerAlbumComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollow;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollower;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser;
import jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class AlbumRepository {
    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static AlbumRepository instance = null;
    @Inject
    Database database;
    @Inject
    AppStatus appStatus;


    private AlbumRepository() {
        // Fills the @Inject fields; every other method dereferences database, so this must finish
        // before any use.
        DaggerAlbumComponent.create().inject(this);
    }

    public static AlbumRepository getInstance() {
        if (instance == null) {
            instance = new AlbumRepository();
        }

        return instance;
    }

    /**
     * Returns at once while body runs later on a fresh thread, so the writes may not be done when
     * this returns, and an exception from body is thrown on that thread, not in the caller.
     */
    public void runInTransaction(Runnable body) {
        new Thread(() -> database.runInTransaction(body)).start();
    }

    public LiveData<List<AlbumImage>> getAlbumImages() {
        return database.getAlbumDao().getAll();
    }

    public DataSource.Factory<Integer, AlbumFollowUser> getAlbumFollowUsers() {
        return database.getFollowUserDao().getAll();
    }

    public DataSource.Factory<Integer, AlbumFollowerUser> getAlbumFollowerUsers() {
        return database.getFollowerUserDao().getAll();
    }

    public void insertAlbumImage(AlbumImage albumImage) {
        database.getAlbumDao().save(albumImage);
    }

    public void insertAlbumImages(ArrayList<AlbumImage> albumImages) {
        database.getAlbumDao().save(albumImages);
    }

    public void insertFollows(ArrayList<AlbumFollow> albumFollows) {
        database.getFollowDao().save(albumFollows);
    }

    public void insertFollowers(ArrayList<AlbumFollower> albumFollowers) {
        database.getFollowerDao().save(albumFollowers);
    }

    /**
     * Matches the follower row by publicKey and stores the date taken from the UpdatedAt wrapper
     * via getDate.
     */
    public void updateFollowerStatus(String publicKey, AlbumStatus albumStatus, AlbumFollower.UpdatedAt updatedAt) {
        database.getFollowerDao().update(publicKey, albumStatus, updatedAt.getDate());
    }

    public void insertUser(User user) {
        database.getUserDao().save(user);
    }

    public void insertUsers(ArrayList<User> users) {
        database.getUserDao().save(users);
    }

    public void insertProfileImages(ArrayList<ProfileImage> images) {
        database.getProfileImagesDao().save(images);
    }

    /**
     * Removes every follow row, not just those of one user.
     */
    public void clearAlbumFollow() {
        database.getFollowDao().deleteAll();
    }

    public void clearAlbumFollower() {
        database.getFollowerDao().deleteAll();
    }

    public void clearAlbums() {
        database.getAlbumDao().deleteAll();
    }

    /**
     * Removes the album image identified by its image number.
     */
    public void deleteAlbum(int imageNumber) {
        database.getAlbumDao().delete(imageNumber);
    }

    /**
     * Deletes the follower record matching publicKey through the follower DAO.
     */
    public void deleteAlbumFollowerUser(String publicKey) {
        database.getFollowerDao().delete(publicKey);
    }
}
