/*
 * Keeps match history in the local Database. Reads come from a paged source that the match
 * histories DAO gives, while clear, insert and update queue their DAO calls onto one writer
 * thread. Both injected fields are set by the Dagger component in the constructor.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.match_history.Match;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

/**
 * Process-wide singleton that owns writes to the match tables. Every write runs on one background
 * thread in call order, and the method returns before the write finishes.
 */
public class MatchHistoryRepository {
    @Inject
    AppStatus appStatus;
    @Inject
    Database database;

    /**
     * Set by the first getInstance call.
     */
    private static MatchHistoryRepository instance;
    /**
     * A single thread, so queued deletes, inserts and updates run one after another in the order
     * they were queued.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    private MatchHistoryRepository() {
        DaggerMatchHistoryComponent.create().inject(this);
    }

    /**
     * Every call, not just the first, queues a delete of all match rows before returning.
     */
    public static MatchHistoryRepository getInstance() {
        if (instance == null) {
            instance = new MatchHistoryRepository();
        }
        instance.clear();
        return instance;
    }

    /**
     * Read straight from the DAO rather than through writer, so reads are not ordered with queued
     * writes.
     */
    DataSource.Factory<Integer, MatchHistoryUser> getMatchHistories() {
        return database.getMatchHistoriesDao().getAll();
    }

    /**
     * Deletes rows through the matches DAO only; user and profile image rows stay.
     */
    public void clear() {
        writer.execute(() -> {
            database.getMatchesDao().deleteAll();
        });
    }

    /**
     * runInTransaction here covers all three saves, which run in order: users, images, matches.
     */
    public void insert(final ArrayList<User> users, final ArrayList<ProfileImage> images, final ArrayList<Match> matches) {
        // The lists are read later on the writer thread, so callers must not change them after
        // passing them in.
        writer.execute(() -> {
            database.runInTransaction(() -> {
                insertUser(users);
                insertProfileImage(images);
                insertMatches(matches);
            });
        });
    }

    private void insertUser(final ArrayList<User> users) {
        database.getUserDao().save(users);
    }

    private void insertProfileImage(final ArrayList<ProfileImage> images) {
        database.getProfileImagesDao().save(images);
    }

    private void insertMatches(final ArrayList<Match> matches) {
        database.getMatchesDao().save(matches);
    }

    /**
     * Changes the stored evaluation type for one target key, queued after any pending clear or
     * insert.
     */
    public void update(final EvaluationType type, final String targetPublicKey) {
        writer.execute(() -> {
            database.getMatchesDao().update(type, targetPublicKey);
        });
    }
}
