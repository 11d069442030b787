/*
 * Wraps the app's Database for the search feature. Each method makes one DAO call, and SearchModel
 * combines those calls inside runInTransaction. Reads return LiveData, a paging DataSource.Factory
 * or a plain value, and writes return once the DAO call ends. getInstance creates one shared
 * instance lazily, and the constructor injects its fields.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.Database;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocation;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser;
import jp.co.bravoro.alligatorxx.modules.database.user.User;

public class SearchRepository {

    private static SearchRepository instance;

    @Inject
    AppStatus appStatus;
    @Inject
    Database database;

    private SearchRepository(){
        DaggerSearchComponent.create().inject(this);
    }

    public static SearchRepository getInstance() {
        if (instance == null) {
            instance = new SearchRepository();
        }
        return instance;
    }

    public void runInTransaction(Runnable runnable){
        // Starts a new thread for each call and runs the runnable inside one database transaction
        // there, so the caller returns at once. Two calls run on separate threads, so the order of
        // the calls does not fix the order in which their transactions run.
        new Thread(() -> database.runInTransaction(runnable)).start();
    }

    public void clearSuggest(){
        database.getKeywordSuggestDao().deleteAll();
    }

    public LiveData<List<KeywordSuggest>> getSuggests(){
        return database.getKeywordSuggestDao().getSuggestKeywords();
    }

    public LiveData<List<SearchHistory>> getSearchHistories(){
        return database.getSearchHistoryDao().getSearchHistories();
    }

    /**
     * saveSearchHistory calls this inside runInTransaction, on that worker thread.
     */
    public int getSearchHistoryCount(){
        return database.getSearchHistoryDao().getCount();
    }

    public boolean isExistsSearchHistory(String word){
        return database.getSearchHistoryDao().isExists(word);
    }

    public void insertSearchHistory(SearchHistory searchHistory){
        database.getSearchHistoryDao().save(searchHistory);
    }

    public void deleteSearchHistoryOldMost(){
        database.getSearchHistoryDao().deleteOldMost();
    }

    public void deleteSearchHistory(SearchHistory searchHistory){
        database.getSearchHistoryDao().delete(searchHistory);
    }

    public void deleteAllSearchHistory(){
        database.getSearchHistoryDao().deleteAll();
    }

    public void insertSuggests(ArrayList<KeywordSuggest> suggests){
        database.getKeywordSuggestDao().save(suggests);
    }

    /**
     * SearchModel builds its paged result list from this factory, so the rows written by
     * insertSearchLocation and removed by clearSearchLocation are what that list reads.
     */
    public DataSource.Factory<Integer, SearchLocationUser> getSearchLocationUser(){
        return database.getSearchLocationUserDao().getAll();
    }

    public void clearSearchLocation(){
        database.getSearchLocationDao().deleteAll();
    }

    public void insertSearchLocation(ArrayList<SearchLocation> searchLocations){
        database.getSearchLocationDao().save(searchLocations);
    }

    public void insertUser(final ArrayList<User> users){
        database.getUserDao().save(users);

    }

    public void insertProfileImage(final ArrayList<ProfileImage> profileImages){
        database.getProfileImagesDao().save(profileImages);
    }
}
