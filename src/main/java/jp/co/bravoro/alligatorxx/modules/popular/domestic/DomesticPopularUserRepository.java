/*
 * Gives the domestic popular screen access to the database. It saves users, profile images and
 * popular entries through their own DAOs, deletes popular entries, and returns a paged data source
 * of DomesticPopularUser rows from a separate DAO. One instance is created on first use and
 * shared.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import androidx.paging.DataSource;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopular;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class DomesticPopularUserRepository {

    private static DomesticPopularUserRepository instance;
    @Inject
    Database database;
    @Inject
    AppStatus appStatus;

    private DomesticPopularUserRepository() {
        DaggerPopularComponent.create().inject(this);
    }

    public static DomesticPopularUserRepository getInstance() {
        if (instance == null) {
            instance = new DomesticPopularUserRepository();
        }
        return instance;
    }

    /**
     * Starts a new thread on every call and returns at once. The runnable runs inside a single
     * database transaction on that thread, so callers get no signal when it finishes.
     */
    public void runInTransaction(Runnable runnable) {
        new Thread(() -> database.runInTransaction(runnable)).start();
    }

    /**
     * Callers run the insert methods inside runInTransaction, so that a batch commits as a whole.
     */
    public void insertDomesticPopulars(ArrayList<DomesticPopular> domesticPopulars) {
        database.getLegacyDomesticPopularDao().save(domesticPopulars);
    }

    public void insertUsers(ArrayList<User> users) {
        database.getUserDao().save(users);
    }

    public void insertProfileImages(ArrayList<ProfileImage> profileImages) {
        database.getProfileImagesDao().save(profileImages);
    }

    /**
     * Removes rows only through the popular entries DAO. Users and profile images saved by the
     * insert methods stay in their tables.
     */
    public void clear() {
        database.getLegacyDomesticPopularDao().deleteAll();
    }

    /**
     * A new factory from the DAO, which the model wraps in a LivePagedListBuilder.
     */
    public DataSource.Factory<Integer, DomesticPopularUser> getDomesticPopularUsers() {
        return database.getDomesticPopularUserDao().get();
    }
}
