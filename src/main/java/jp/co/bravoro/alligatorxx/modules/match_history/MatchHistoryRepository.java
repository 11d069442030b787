package jp.co.bravoro.alligatorxx.modules.match_history;

import androidx.paging.DataSource;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.match_history.Match;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

/**
 * Process-wide singleton that owns writes to the match tables. Every write runs on a newly started
 * thread, and the method returns before the write finishes.
 */
public class MatchHistoryRepository {
    @Inject
    AppStatus appStatus;
    @Inject
    Database database;

    private static MatchHistoryRepository instance;

    private MatchHistoryRepository() {
        DaggerMatchHistoryComponent.create().inject(this);
    }

    /**
     * Clears the matches table on every call, not only when the instance is first created.
     */
    public static MatchHistoryRepository getInstance() {
        if (instance == null) {
            instance = new MatchHistoryRepository();
        }
        instance.clear();
        return instance;
    }

    /**
     * This factory backs the paged list built in MatchHistoryModel.init().
     */
    DataSource.Factory<Integer, MatchHistoryUser> getMatchHistories() {
        return database.getMatchHistoriesDao().getAll();
    }

    /**
     * Deletes only matches; users and profile images stay stored.
     */
    public void clear() {
        new Thread(() -> {
            database.getMatchesDao().deleteAll();
        }).start();
    }

    /**
     * runInTransaction here only covers starting the three helper threads. Each save then runs on
     * its own thread, so the three saves have no fixed order.
     */
    public void insert(final ArrayList<User> users, final ArrayList<ProfileImage> images, final ArrayList<Match> matches) {
        new Thread(() -> {
            database.runInTransaction(() -> {
                insertUser(users);
                insertProfileImage(images);
                insertMatches(matches);
            });
        }).start();
    }

    private void insertUser(final ArrayList<User> users) {
        new Thread(() -> {
            database.getUserDao().save(users);
        }).start();
    }

    private void insertProfileImage(final ArrayList<ProfileImage> images) {
        new Thread(() -> {
            database.getProfileImagesDao().save(images);
        }).start();
    }

    private void insertMatches(final ArrayList<Match> matches) {
        new Thread(() -> {
            database.getMatchesDao().save(matches);
        }).start();
    }

    /**
     * Sets the evaluation type of the stored match for targetPublicKey.
     */
    public void update(final EvaluationType type, final String targetPublicKey) {
        new Thread(() -> {
            database.getMatchesDao().update(type, targetPublicKey);
        }).start();
    }
}
