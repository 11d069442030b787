/*
 * Keeps a shared, paged list of domestic popular users that is read from the local database and
 * filled from the API one day at a time. init builds a LivePagedList over the repository's data
 * source and adds a boundary callback: an empty result calls reload, and reaching the last item
 * calls loadMore. Each API reply writes users, profile images and popular entries in one
 * transaction. The reply also moves a shared calendar, which sets the date for the next loadMore.
 * Loading and empty flags are published as LiveData, and an atomic flag allows only one API
 * request at a time.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopular;
import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

public class DomesticPopularUserModel {

    /**
     * Created by the first getInstance call and returned to every later caller.
     */
    private static DomesticPopularUserModel instance;

    private static final int PAGE_SIZE = 20;
    /**
     * Date cursor for loadMore. init and reload set it to the current time, and each API reply
     * moves it.
     */
    private Calendar calendar;
    @Inject
    PopularUserApiService popularUserApiService;
    @Inject
    DomesticPopularUserRepository repository;

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * loadDomesticPopulars claims this flag and both callbacks release it, so a request made while
     * another is running is dropped, not queued.
     */
    private final AtomicBoolean loadInProgress = new AtomicBoolean(false);
    /**
     * Starts as an empty holder so the getter never returns null before init. init replaces it, so
     * anyone holding this first instance will never receive pages.
     */
    private LiveData<PagedList<DomesticPopularUser>> pagedDomesticPopulars = new MutableLiveData<>();

    private final MutableLiveData<LiveDataEvent<User>> visitUser = new MutableLiveData<>();
    /**
     * Nothing resets this, so init does its work only once for the life of the instance.
     */
    private boolean isInit = false;
    /**
     * Public key of the end item that last started a loadMore. The empty string means none has
     * started one yet, and reload sets it back to empty.
     */
    private String lastItemAtEndPublicKey = "";

    private DomesticPopularUserModel() {
        DaggerPopularComponent.create().inject(this);
    }

    public static DomesticPopularUserModel getInstance() {
        if (instance == null) {
            instance = new DomesticPopularUserModel();
        }
        return instance;
    }

    /**
     * Deletes any stored popular entries, then builds the paged list and its boundary callback.
     * Calls after the first return at once.
     */
    public void init() {
        if (isInit) {
            return;
        }

        // The deletion runs on its own thread, so init goes on without waiting for it.
        clear();
        calendar = Calendar.getInstance();
        isInit = true;
        isLoading.postValue(false);

        DataSource.Factory<Integer, DomesticPopularUser> dataSourceFactory = repository.getDomesticPopularUsers();
        // Placeholders are off and pages hold 20 rows. The next page is requested when the user is
        // within 20 rows of the end of what has loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE)
                .build();

        pagedDomesticPopulars = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<DomesticPopularUser>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        // No stored rows, so fetch a first page from the API that replaces the
                        // table.
                        reload();
                    }

                    @Override
                    public void onItemAtEndLoaded(DomesticPopularUser itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);

                        String publicKey = itemAtEnd.domesticPopular.getPublicKey();

                        // Repeated end callbacks for the same last item are ignored, so each
                        // distinct end item starts at most one loadMore.
                        if (!TextUtils.isEmpty(lastItemAtEndPublicKey) && lastItemAtEndPublicKey.equals(publicKey)) {
                            return;
                        }

                        // Returning before the key is recorded means the same end item can still
                        // start a load on a later callback, once the current request has finished.
                        if (loadInProgress.get()) {
                            return;
                        }

                        lastItemAtEndPublicKey = publicKey;
                        loadMore();
                    }
                })
                .build();
    }

    /**
     * date goes straight to the API: reload passes null and loadMore passes the calendar's millis.
     * isLoaded true marks a fresh first page, which updates isEmpty and replaces the stored
     * entries.
     */
    public void loadDomesticPopulars(Long date, boolean isLoaded) {
        // One atomic step both tests the flag and claims it, so when two callers race here only
        // one request starts.
        if (!loadInProgress.compareAndSet(false, true)) {
            return;
        }
        this.isLoading.postValue(true);

        popularUserApiService.loadDomesticPopularUsers(date, new PopularUserApiService.DomesticPopularUsersCallback() {

            @Override
            public void onLoad(ArrayList<User> users, ArrayList<ProfileImage> profileImages, ArrayList<DomesticPopular> domesticPopulars) {
                if (isLoaded) {
                    // Only a first page reports emptiness, so an empty later page does not mark
                    // the whole list as empty.
                    isEmpty.postValue(domesticPopulars.isEmpty());
                }

                // If the first entry has date D, the calendar is set to D for the next loadMore.
                // If the reply is empty, the calendar moves back one day, so repeated empty
                // replies walk back one day at a time.
                if (!CollectionUtils.isEmpty(domesticPopulars)) {
                    calendar.setTimeInMillis(domesticPopulars.get(0).getDate());
                } else {
                    calendar.add(Calendar.DATE, -1);
                }
                // The delete and the inserts commit together. Users and images are written before
                // the popular entries that refer to them.
                repository.runInTransaction(() -> {
                    if (isLoaded) {
                        repository.clear();
                    }
                    repository.insertUsers(users);
                    repository.insertProfileImages(profileImages);
                    repository.insertDomesticPopulars(domesticPopulars);
                });

                // runInTransaction returns once its thread starts, so these lines run without
                // waiting for the writes.
                loadInProgress.set(false);
                DomesticPopularUserModel.this.isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // On failure only the flags are reset. The calendar, the stored rows and
                // lastItemAtEndPublicKey keep their values.
                loadInProgress.set(false);
                DomesticPopularUserModel.this.isLoading.postValue(false);
            }
        });
    }

    /**
     * Restarts from the first page: it clears the empty flag, sets the cursor to now and forgets
     * the last end key. If a request is already running, these resets still happen but the new
     * load is dropped.
     */
    public void reload() {
        isEmpty.postValue(false);
        calendar = Calendar.getInstance();
        lastItemAtEndPublicKey = "";
        loadDomesticPopulars(null, true);
    }

    /**
     * Requests the day the calendar points at and appends the results without clearing.
     */
    private void loadMore() {
        loadDomesticPopulars(calendar.getTimeInMillis(), false);
    }

    public LiveData<PagedList<DomesticPopularUser>> getPagedDomesticPopulars() {
        return pagedDomesticPopulars;
    }

    /**
     * Wraps the user in a one-time event for observers of getVisitUser. postValue lets this be
     * called from any thread.
     */
    public void visit(User user) {
        visitUser.postValue(new LiveDataEvent<>(user));
    }

    public LiveData<LiveDataEvent<User>> getVisitUser() {
        return visitUser;
    }

    public LiveData<PopularStatus> getPopularStatus() {
        return popularUserApiService.getPopularStatus();
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    /**
     * Deletes only the popular entries, on a background thread. Stored users and profile images
     * stay.
     */
    public void clear() {
        repository.runInTransaction(() -> repository.clear());
    }
}
