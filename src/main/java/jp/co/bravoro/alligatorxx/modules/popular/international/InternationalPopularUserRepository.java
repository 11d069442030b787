/*
 * Wraps the app Database for the international popular list and is reached through a lazily
 * created singleton whose fields are injected from the component. It saves users, profile images
 * and popular entries through their DAOs, can delete the popular entries, and returns a paged data
 * source factory for the joined rows. runInTransaction runs the given work inside a database
 * transaction on a newly started thread, so callers return before the work is done.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import androidx.paging.DataSource;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopular;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class InternationalPopularUserRepository {
    @Inject
    Database database;
    @Inject
    AppStatus appStatus;
    private static InternationalPopularUserRepository instance;

    private InternationalPopularUserRepository() {
        DaggerPopularComponent.create().inject(this);
    }

    public static InternationalPopularUserRepository getInstance() {
        if (instance == null)
            instance = new InternationalPopularUserRepository();

        return instance;
    }

    /**
     * Each call starts its own thread and returns at once. Any exception thrown inside r is raised
     * on that thread, not to the caller.
     */
    public void runInTransaction(Runnable r) {
        new Thread(() -> database.runInTransaction(r)).start();
    }

    /**
     * Writes go through the legacy DAO, while reads in getInternationalPopularUsers use a separate
     * DAO for the joined user rows.
     */
    public void insertInternationalPopulars(ArrayList<InternationalPopular> internationalPopulars) {
        database.getLegacyInternationalPopularDao().save(internationalPopulars);
    }
    public void insertUsers(ArrayList<User> users) {
        database.getUserDao().save(users);
    }
    public void insertProfileImages(ArrayList<ProfileImage> profileImages) {
        database.getProfileImagesDao().save(profileImages);
    }

    /**
     * Deletes only the popular entries. Saved users and profile images stay in their tables.
     */
    public void clear() {
        database.getLegacyInternationalPopularDao().deleteAll();
    }

    /**
     * Room-style factory. The paged list in the model builds data sources from it and pages
     * through them in the sizes its config sets.
     */
    public DataSource.Factory<Integer, InternationalPopularUser> getInternationalPopularUsers() {
        return database.getInternationalPopularUserDao().get();
    }
}
