/*
 * Keeps the search screen's shared state and drives result loading. init builds a paged LiveData
 * over the locally stored search locations, and its boundary callback calls reload or loadMore.
 * loadUsers fetches one API page at an offset derived from page, turns it into location, user and
 * profile-image rows, and writes them through SearchRepository, where the paged list reads them.
 * Suggestions and history also go through the database, while selections and navigation are posted
 * as LiveDataEvent values. init must run before getPagedSearchLocationUsers is observed, since
 * init replaces that LiveData.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocation;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchApiService;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchStatus;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.User;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.Suggest;

public class SearchModel {

    /**
     * Upper bound on stored history rows; once the count reaches it, saveSearchHistory deletes the
     * oldest entry before inserting.
     */
    private final static int SEARCH_HISTORY_MAX_SAVE_NUMBER = 50;

    private static SearchModel instance;
    @Inject
    SearchRepository searchRepository;
    @Inject
    SearchApiService searchApiService;

    private Double latitude;
    private Double longitude;
    /**
     * Serves as the paged list's page size, its prefetch distance and the API's per-request limit,
     * so one API page fills one list page.
     */
    private static final int PAGE_SIZE = 60;
    /**
     * Busy flag shared by suggestion and user loads, so one load in flight blocks the other. It is
     * set with postValue, so getValue can show the old value until the main thread applies the new
     * one.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Changed directly rather than posted, so a second user load is blocked at once; compareAndSet
     * in loadUsers lets only one caller through.
     */
    private final AtomicBoolean isUsersLoading = new AtomicBoolean(false);
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> visitUserPublicKey = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<KeywordSuggest>> selectedSuggest = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<SearchHistory>> selectedSearchHistory = new MutableLiveData<>();
    private LiveData<PagedList<SearchLocationUser>> pagedSearchLocationUsers = new MutableLiveData<>();
    /**
     * Limits the automatic reload from onZeroItemsLoaded to once per init.
     */
    private boolean isLoaded = false;
    /**
     * True when the next user response should replace the stored results; false when it should add
     * to them.
     */
    private boolean isReload = true;
    /**
     * One-based; the request offset is (page - 1) * PAGE_SIZE.
     */
    private int page = 1;
    /**
     * An empty keyword stops loadUsers and loadMore from requesting anything.
     */
    private String keyword = "";

    private SearchModel(){
        DaggerSearchComponent.create().inject(this);
    }

    public static SearchModel getInstance(){
        if (instance == null) {
            instance = new SearchModel();
        }

        return instance;
    }

    public LiveData<LiveDataEvent<SearchStatus>> getSearchStatus(){
        return searchApiService.getSearchStatus();
    }

    public LiveData<List<KeywordSuggest>> getSuggests(){
        return searchRepository.getSuggests();
    }

    public LiveData<List<SearchHistory>> getSearchHistories(){
        return searchRepository.getSearchHistories();
    }

    public void visitUserPage(String publicKey){
        visitUserPublicKey.postValue(new LiveDataEvent<>(publicKey));
    }

    /**
     * Resets paging state and builds a new paged list; observers of the previous LiveData must
     * fetch the new one. Because keyword is cleared here, the first onZeroItemsLoaded reload has
     * an empty keyword, so loadUsers returns without a request and only page, isReload and isEmpty
     * are reset.
     */
    public void init(Double latitude, Double longitude){
        isLoading.postValue(false);
        keyword = "";
        page = 1;
        this.latitude = latitude;
        this.longitude = longitude;
        isLoaded = false;
        DataSource.Factory factory = searchRepository.getSearchLocationUser();
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE)
                .build();
        pagedSearchLocationUsers = new LivePagedListBuilder<Integer, SearchLocationUser>(factory, config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<SearchLocationUser>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        if (isLoaded) return;
                        isLoaded = true;
                        reload(keyword);
                    }

                    @Override
                    public void onItemAtEndLoaded(SearchLocationUser itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);
                        // Reaching the last stored row asks for the next API page; loadMore drops
                        // the call when there is no keyword or a load is running.
                        loadMore();
                    }
                })
                .build();
    }

    public int getSearchHistoryCount(){
        return searchRepository.getSearchHistoryCount();
    }

    public void saveSearchHistory(String word){
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setWord(word);
        // The entry is stamped with the current time in epoch milliseconds.
        searchHistory.setDate(new Date().getTime());
        // The branches run on a worker thread, so this method returns before anything is written.
        searchRepository.runInTransaction(() -> {
            // A word already in history is saved again and nothing is deleted. Otherwise a full
            // history loses its oldest row first. For example, 49 rows plus a new word gives 50
            // rows, and 50 rows plus a new word gives one delete and one insert, still 50.
            if (searchRepository.isExistsSearchHistory(word)){
                searchRepository.insertSearchHistory(searchHistory);
            }else if (getSearchHistoryCount() < SEARCH_HISTORY_MAX_SAVE_NUMBER) {
                searchRepository.insertSearchHistory(searchHistory);
            }else{
                // History is full: drop the oldest entry before adding the new one
                searchRepository.deleteSearchHistoryOldMost();
                searchRepository.insertSearchHistory(searchHistory);
            }
        });
    }

    public void loadSuggests(String keyword){
        Boolean isLoadingValue = isLoading.getValue();
        // Skipped while any load, suggestion or user, is marked busy.
        if (isLoadingValue != null && isLoadingValue) return;
        isLoading.postValue(true);
        searchApiService.loadSuggests(keyword, new SearchApiService.SuggestCallback() {
            @Override
            public void onLoaded(ArrayList<Suggest> suggests) {
                // Replaces the whole suggestion table in one transaction, so old and new
                // suggestions are never stored together.
                searchRepository.runInTransaction(() -> {
                    searchRepository.clearSuggest();
                    searchRepository.insertSuggests(convertApiResponseToKeywordSuggestRoomModel(suggests));
                });
                // Posted as soon as the transaction thread starts, so the busy flag can clear
                // before the rows are written.
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                isLoading.postValue(false);
            }
        });
    }

    private ArrayList<KeywordSuggest> convertApiResponseToKeywordSuggestRoomModel(ArrayList<Suggest> suggests){
        ArrayList<KeywordSuggest> keywordSuggests = new ArrayList<>();
        // A null or empty response yields an empty list, which leaves the suggestion table empty
        // after the clear.
        if (CollectionUtils.isEmpty(suggests)) return keywordSuggests;
        for (int i = 0; i < suggests.size(); i++) {
            Suggest suggest = suggests.get(i);
            KeywordSuggest keywordSuggest = new KeywordSuggest();
            keywordSuggest.setWord(suggest.getSuggestKeyword());
            keywordSuggests.add(keywordSuggest);
        }
        return keywordSuggests;
    }

    public void selectSuggest(KeywordSuggest suggest){
        // The clear runs on a worker thread while the event is posted immediately, so observers
        // may see the selection before the suggestion list empties.
        clearSuggests();
        selectedSuggest.postValue(new LiveDataEvent<>(suggest));
    }

    public void clearSuggests(){
        searchRepository.runInTransaction(() -> searchRepository.clearSuggest());
    }

    public void selectSearchHistory(SearchHistory searchHistory){
        selectedSearchHistory.postValue(new LiveDataEvent<>(searchHistory));
    }

    public void deleteSearchHistory(SearchHistory searchHistory){
        searchRepository.runInTransaction(() -> searchRepository.deleteSearchHistory(searchHistory));
    }

    public void clearSearchHistory(){
        searchRepository.runInTransaction(() -> searchRepository.deleteAllSearchHistory());
    }

    public void clearSearchLocation(){
        searchRepository.runInTransaction(() -> searchRepository.clearSearchLocation());
    }

    public void reload(String keyword){
        // Cleared first so the previous search's empty state does not remain while the new request
        // runs; the response sets it again.
        isEmpty.postValue(false);
        isReload = true;
        page = 1;
        this.keyword = keyword;
        loadUsers();
    }

    public void loadMore(){
        // For example, page 1 becomes 2 and the next request starts at offset 60.
        if (TextUtils.isEmpty(keyword) || isUsersLoading.get() || Boolean.TRUE.equals(isLoading.getValue())) return;
        isReload = false;
        page++;
        loadUsers();
    }

    public void loadUsers(){
        // Three guards are checked in order: no keyword, the shared isLoading flag, then an atomic
        // claim on isUsersLoading.
        if (TextUtils.isEmpty(keyword)) return;
        Boolean isLoadingValue = isLoading.getValue();
        if (isLoadingValue != null && isLoadingValue) return;
        if (!isUsersLoading.compareAndSet(false, true)) return;
        isLoading.postValue(true);
        // Copied because reload or loadMore can change isReload before the callback runs, and the
        // callback must act on its own request.
        final boolean reloadRequest = isReload;
        // For example, page 3 requests offset (3 - 1) * 60 = 120 with limit 60, using the
        // coordinates from the last init.
        searchApiService.loadUsers(keyword, latitude, longitude, (page - 1) * PAGE_SIZE, PAGE_SIZE, new SearchApiService.UserCallback() {
            @Override
            public void onLoaded(ArrayList<User> searchResult) {
                ArrayList<SearchLocation> searchLocations = convertApiResponseToSearchLocationRoomModel(searchResult);
                ArrayList<jp.co.bravoro.alligatorxx.modules.database.user.User> users = convertApiResponseToUserRoomModel(searchResult);
                ArrayList<ProfileImage> profileImages = convertApiResponseToProfileImageRoomModel(searchResult);
                searchRepository.runInTransaction(() -> {
                    // A reload clears stored locations and suggestions in the same transaction as
                    // the insert, so old and new results are not stored together; a load-more only
                    // adds rows.
                    if (reloadRequest){
                        isEmpty.postValue(searchResult.isEmpty());
                        searchRepository.clearSuggest();
                        searchRepository.clearSearchLocation();
                    }
                    searchRepository.insertSearchLocation(searchLocations);
                    searchRepository.insertUser(users);
                    searchRepository.insertProfileImage(profileImages);
                });
                isUsersLoading.set(false);
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // Errors release both flags too; without this, no later user load could start.
                isUsersLoading.set(false);
                isLoading.postValue(false);
            }
        });
    }

    private ArrayList<SearchLocation> convertApiResponseToSearchLocationRoomModel(ArrayList<User> users){
        ArrayList<SearchLocation> searchLocations = new ArrayList<>();
        if (CollectionUtils.isEmpty(users)) return searchLocations;
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            SearchLocation searchLocation = new SearchLocation();
            searchLocation.setPublicKey(user.getPublicKey());
            searchLocation.setDistance(user.getDistance());
            searchLocations.add(searchLocation);
        }
        return searchLocations;
    }

    /**
     * Integer flags become booleans by comparing with 1, so any other value, including 0, maps to
     * false.
     */
    private ArrayList<jp.co.bravoro.alligatorxx.modules.database.user.User> convertApiResponseToUserRoomModel(ArrayList<User> users){
        ArrayList<jp.co.bravoro.alligatorxx.modules.database.user.User> userRoomModels = new ArrayList<>();
        if (CollectionUtils.isEmpty(users)) return userRoomModels;
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            jp.co.bravoro.alligatorxx.modules.database.user.User userRoomModel = new jp.co.bravoro.alligatorxx.modules.database.user.User();
            userRoomModel.setPublicKey(user.getPublicKey());
            userRoomModel.setThumbnail(user.getThumbnail());
            userRoomModel.setLoginDate(user.getLoginDate());
            userRoomModel.setDistance(user.getDistance());
            userRoomModel.setFavoriteFollower(user.getIsFavoriteFollower() == 1);
            userRoomModel.setBreedingFollower(user.getIsBreedingFollower() == 1);
            userRoomModel.setHowlingType(user.getHowlingType());
            userRoomModels.add(userRoomModel);
        }
        return userRoomModels;
    }

    /**
     * Flattens every user's images into one list, each tagged with its owner's public key. For
     * example, users with 3 and 0 images give 3 rows. getProfileImages must be non-null for every
     * user.
     */
    private ArrayList<ProfileImage> convertApiResponseToProfileImageRoomModel(ArrayList<User> users){
        ArrayList<ProfileImage> profileImageRoomModels = new ArrayList<>();
        if (CollectionUtils.isEmpty(users)) return profileImageRoomModels;
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            for (int j = 0; j < user.getProfileImages().size(); j++) {
                ProfileImage profileImageRoomModel = new ProfileImage();
                jp.co.bravoro.alligatorxx.modules.search.api.response.search.ProfileImage profileImage = user.getProfileImages().get(j);
                profileImageRoomModel.imageNumber = profileImage.getImageNumber();
                profileImageRoomModel.isMask = profileImage.getMask() == 1;
                profileImageRoomModel.fileName = profileImage.getFileName();
                profileImageRoomModel.publicKey = user.getPublicKey();
                profileImageRoomModels.add(profileImageRoomModel);

            }
        }
        return profileImageRoomModels;
    }

    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    public LiveData<PagedList<SearchLocationUser>> getPagedSearchLocationUsers() {
        return pagedSearchLocationUsers;
    }

    public LiveData<LiveDataEvent<SearchHistory>> getSelectedSearchHistory() {
        return selectedSearchHistory;
    }

    public LiveData<LiveDataEvent<KeywordSuggest>> getSelectedSuggest() {
        return selectedSuggest;
    }

    public LiveData<LiveDataEvent<String>> getVisitUserPublicKey() {
        return visitUserPublicKey;
    }

    public boolean isReload() {
        return isReload;
    }
}
