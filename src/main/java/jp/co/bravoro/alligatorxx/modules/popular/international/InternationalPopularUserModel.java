/*
 * Keeps one process-wide model that pages popular users out of the local database and refills that
 * database from a remote API service. init builds a LiveData of paged lists over the repository's
 * data source factory. Its boundary callback asks for a fresh first load when the list is empty
 * and for an older page when the last item is reached. loadInternationalPopulars blocks
 * overlapping requests with an atomic flag, moves a shared calendar cursor back in time, and
 * writes each response through the repository in one transaction. Loading, emptiness and
 * user-visit events are published as LiveData for the view model.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import android.text.TextUtils;

import androidx.annotation.NonNull;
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
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopular;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularStatus;
import jp.co.bravoro.alligatorxx.modules.popular.api.PopularUserApiService;

public class InternationalPopularUserModel {
    @Inject
    PopularUserApiService popularUserApiService;
    @Inject
    InternationalPopularUserRepository repository;
    /**
     * Used both as page size and prefetch distance, so the next page is requested once the user is
     * within 20 items of the end.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Time cursor for paging backwards. It is null until init and reset to now by reload. Each
     * response moves it to the first item's date, or back one day when nothing came back, and
     * loadMore sends its millis.
     */
    private Calendar calendar = null;

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Set by compareAndSet when a request starts and cleared in both API callbacks. The boundary
     * callback also reads it to skip end-of-list triggers while a request runs.
     */
    private final AtomicBoolean loadInFlight = new AtomicBoolean(false);
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * Holds an empty placeholder with no value until init swaps in the real paged LiveData, so
     * getPagedInternationalPopulars should be read after init.
     */
    private LiveData<PagedList<InternationalPopularUser>> pagedInternationalPopulars = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<String>> visitUserPublicKey = new MutableLiveData<>();
    private static InternationalPopularUserModel instance;
    /**
     * Only ever set to true here, so the setup in init runs once per process.
     */
    private boolean isInit = false;
    /**
     * An empty string means no end item has been recorded yet. reload resets it so the same end
     * item can trigger paging again after a refresh.
     */
    private String lastItemAtEndPublicKey = "";

    private InternationalPopularUserModel() {
        DaggerPopularComponent.create().inject(this);
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static InternationalPopularUserModel getInstance() {
        if (instance == null)
            instance = new InternationalPopularUserModel();
        return instance;
    }

    /**
     * Later calls return at once. The first call clears the stored rows, starts the cursor at the
     * current time, and builds the paged list.
     */
    public void init() {
        if (isInit)
            return;

        // The delete goes through the repository's runInTransaction, which starts a new thread, so
        // it may still be running when init returns.
        clear();
        calendar = Calendar.getInstance();
        isInit = true;

        isLoading.postValue(false);
        DataSource.Factory<Integer, InternationalPopularUser> dataSource = repository.getInternationalPopularUsers();
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE)
                .build();

        pagedInternationalPopulars = new LivePagedListBuilder<>(dataSource, config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<InternationalPopularUser>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        // An empty table triggers a first load of the newest entries, which also
                        // clears old rows and reports emptiness.
                        reload();
                    }

                    @Override
                    public void onItemAtEndLoaded(@NonNull InternationalPopularUser itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);
                        String lastPublicKey = itemAtEnd.internationalPopular.getPublicKey();
                        // Skip if the same end item was already reported
                        if (!TextUtils.isEmpty(lastItemAtEndPublicKey)
                                && lastItemAtEndPublicKey.equals(lastPublicKey))
                            return;

                        // The key is not recorded when returning here, so the same end item can
                        // trigger loadMore again once the running request finishes.
                        if (loadInFlight.get())
                            return;

                        // Example: end item "A" is recorded and loadMore runs. A repeat callback
                        // with "A" is skipped. After new rows arrive and end item "B" is reached,
                        // paging runs again.
                        lastItemAtEndPublicKey = lastPublicKey;
                        loadMore();
                    }
                })
                .build();
    }

    /**
     * time is null for the newest entries (from reload) or the cursor millis (from loadMore).
     * isLoaded true marks a first load: it posts whether the result is empty and clears the table
     * before inserting.
     */
    public void loadInternationalPopulars(Long time, boolean isLoaded) {
        // Only one request may run at a time. A call made while another is running is dropped, not
        // queued.
        if (!loadInFlight.compareAndSet(false, true))
            return;

        isLoading.postValue(true);

        popularUserApiService.loadInternationalPopularUsers(time, new PopularUserApiService.InternationalPopularUsersCallback() {
            @Override
            public void onLoad(ArrayList<User> users, ArrayList<ProfileImage> profileImages, ArrayList<InternationalPopular> internationalPopulars) {
                if (isLoaded)
                    isEmpty.postValue(internationalPopulars.isEmpty());

                // Example: if the first returned entry has date D, the next loadMore asks for D.
                // With an empty result, a cursor at time T moves to T minus one day, so the next
                // call reaches further back.
                if (!CollectionUtils.isEmpty(internationalPopulars))
                    calendar.setTimeInMillis(internationalPopulars.get(0).getDate());
                else {
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                }

                // On a first load, the clear and the inserts share one transaction, so the old
                // rows are removed in the same unit as the new rows are written.
                repository.runInTransaction(() -> {
                    if (isLoaded)
                        repository.clear();

                    repository.insertUsers(users);
                    repository.insertProfileImages(profileImages);
                    repository.insertInternationalPopulars(internationalPopulars);
                });

                loadInFlight.set(false);
                isLoading.postValue(false);
            }

            @Override
            public void onError() {
                // The cursor and the stored rows are left unchanged, so a later loadMore asks for
                // the same time again.
                loadInFlight.set(false);
                isLoading.postValue(false);
            }
        });
    }

    /**
     * Starts over from the current time with no end key recorded. It passes a null time and
     * isLoaded true, so the stored list is replaced.
     */
    public void reload() {
        isEmpty.postValue(false);
        calendar = Calendar.getInstance();
        lastItemAtEndPublicKey = "";
        loadInternationalPopulars(null, true);
    }

    /**
     * Reads the cursor, which is null until init or reload has set it.
     */
    public void loadMore(){
        loadInternationalPopulars(calendar.getTimeInMillis(), false);
    }

    public LiveData<PagedList<InternationalPopularUser>> getPagedInternationalPopulars() {
        return pagedInternationalPopulars;
    }

    /**
     * Wraps the key in a LiveDataEvent so observers can treat each visit as a separate event.
     */
    public void visitUser(String publicKey){
        visitUserPublicKey.postValue(new LiveDataEvent<>(publicKey));
    }
    public LiveData<LiveDataEvent<String>> getVisitUser(){
        return visitUserPublicKey;
    }

    public LiveData<PopularStatus> getPopularStatus(){
        return popularUserApiService.getPopularStatus();
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    /**
     * Removes the stored popular entries on the repository's background thread.
     */
    public void clear() {
        repository.runInTransaction(() -> {
            repository.clear();
        });
    }
}
