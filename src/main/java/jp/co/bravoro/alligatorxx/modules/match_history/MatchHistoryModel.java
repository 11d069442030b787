/*
 * Keeps the state of the match history screen: a paged list read from the local database, three
 * evaluation filters, a loading flag and one-shot events for the view. The paging boundary
 * callback starts server requests when the list is empty or scrolled to its end. Each request runs
 * on a new thread, and its answer is handled on the main looper, turned into user, image and match
 * rows and handed to the repository, whose writes reach the paged list through the database.
 * Changing any filter calls reload, which resets the page counter and token, clears the stored
 * matches and invalidates the data source so paging starts again. Like and nope actions take the
 * same thread-then-main-looper path and report their outcome as events.
 */
package jp.co.bravoro.alligatorxx.modules.match_history;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.match_history.DaggerMatchHistoryComponent;
import jp.co.bravoro.alligatorxx.modules.database.match_history.Match;
import jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser;
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.user.User;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoriesGetResponse;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoriesLikeResponse;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoriesNopeResponse;
import jp.co.bravoro.alligatorxx.modules.match_history.api.MatchHistoryApiService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared through getInstance. Its LiveData are written with setValue, so init, the filter methods,
 * reload and setTarget must run on the main thread, and background work hands back through a
 * main-looper Handler.
 */
public class MatchHistoryModel {
    @Inject
    MatchHistoryApiService apiService;
    @Inject
    MatchHistoryRepository repository;

    /**
     * Used as both page size and prefetch distance, so paging asks for more once fewer than 20
     * loaded items remain ahead of the view.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Set by the first getInstance call and never reset in this class.
     */
    private static MatchHistoryModel instance;

    /**
     * Paged list built in init from the repository's data source; a new PagedList is emitted each
     * time that source is invalidated.
     */
    private LiveData<PagedList<MatchHistoryUser>> _matchHistories;
    /**
     * True from reload until the next loadMore; while it is true, a finished request also updates
     * isEmpty.
     */
    private boolean isReload = true;
    /**
     * Last page number requested. reload sets it to 0 and each request increments it before
     * sending, so the first request after a reload asks for page 1 and the next loadMore asks for
     * page 2.
     */
    private int page = 0;
    /**
     * Token sent with each request; reload resets it to an empty string.
     */
    private String nextToken = "";

    /**
     * What the view observes: it forwards each paged list and, through its filter sources, calls
     * reload whenever a filter value arrives. init replaces this object.
     */
    private MediatorLiveData<PagedList<MatchHistoryUser>> matchHistories = new MediatorLiveData<>();
    private final MutableLiveData<MatchHistoryUser> matchHistoryTarget = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> isInductionPremium = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> isChangeEvaluation = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> isViewUserProfile = new MutableLiveData<>();

    /**
     * Each filter flag is true when that evaluation type is included in requests; init sets all
     * three to true.
     */
    private final MutableLiveData<Boolean> selectedYesFilter = new MutableLiveData<>();
    private final MutableLiveData<Boolean> selectedNoFilter = new MutableLiveData<>();
    private final MutableLiveData<Boolean> selectedMatchingFilter = new MutableLiveData<>();

    private final MutableLiveData<LiveDataEvent<MatchHistoryUser>> matchingUser = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> changedLike = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<Boolean>> changedNope = new MutableLiveData<>();
    /**
     * Guards against overlapping requests: loadMatchHistories does nothing while this is true or
     * still null.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * True when at least one filter is off; init replaces this object.
     */
    private MediatorLiveData<Boolean> isFiltering = new MediatorLiveData<>();
    /**
     * Set to false by reload, then set by the first answer after a reload to whether that answer
     * had no entries.
     */
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    private final MutableLiveData<LiveDataEvent<MatchHistoryStatus>> matchHistoryStatus = new MutableLiveData<>();

    private MatchHistoryModel() {
        // Fields must be injected before init runs, because init reads repository.
        DaggerMatchHistoryComponent.create().inject(this);
        init();
    }

    /**
     * Each call resets loading and filters, builds new paged and mediator objects and stores them
     * in the fields. Any LiveData taken from the getters before a later call stays tied to the old
     * objects.
     */
    public void init() {
        isLoading.setValue(false);
        selectedYesFilter.setValue(true);
        selectedNoFilter.setValue(true);
        selectedMatchingFilter.setValue(true);
        // Any filter change reloads. Each filter already holds a value, so this also fires once
        // per filter when matchHistories first gets an active observer.
        Observer<Boolean> selectedObserver = selected -> {
            reload();
        };
        DataSource.Factory factory = repository.getMatchHistories();
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE)
                .build();
        // The boundary callback is what starts server requests: an empty database result calls
        // load, and reaching the last loaded item calls loadMore.
        _matchHistories = new LivePagedListBuilder(factory, config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<MatchHistoryUser>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        load();
                    }

                    @Override
                    public void onItemAtEndLoaded(MatchHistoryUser itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);
                        loadMore();
                    }
                })
                .build();
        // A mediator observes its sources only while it has an active observer itself, so filter
        // changes trigger reload only while the list is being observed.
        matchHistories = new MediatorLiveData<>();
        matchHistories.addSource(_matchHistories, list -> {
            matchHistories.setValue(list);
        });
        matchHistories.addSource(selectedYesFilter, selectedObserver);
        matchHistories.addSource(selectedNoFilter, selectedObserver);
        matchHistories.addSource(selectedMatchingFilter, selectedObserver);
        isFiltering = new MediatorLiveData<>();
        // Example: yes on, no off and matching on gives true; all three on gives false.
        Observer<Boolean> filteringObserver = selected -> {
            isFiltering.setValue(
                !isSelectedYes() || !isSelectedNo() || !isSelectedMatching()
            );
        };
        isFiltering.addSource(selectedYesFilter, filteringObserver);
        isFiltering.addSource(selectedNoFilter, filteringObserver);
        isFiltering.addSource(selectedMatchingFilter, filteringObserver);
    }

    /**
     * A filter with no value yet counts as selected, here and in the two methods below.
     */
    private Boolean isSelectedYes() {
        Boolean selected = selectedYesFilter.getValue();
        if (selected == null) return true;
        return selected;
    }

    private Boolean isSelectedNo() {
        Boolean selected = selectedNoFilter.getValue();
        if (selected == null) return true;
        return selected;
    }

    private Boolean isSelectedMatching() {
        Boolean selected = selectedMatchingFilter.getValue();
        return Objects.requireNonNullElse(selected, true);
    }

    /**
     * The first call builds the model, which injects its fields and runs init; later calls return
     * the same object.
     */
    public static MatchHistoryModel getInstance() {
        if (instance == null) {
            instance = new MatchHistoryModel();
        }
        return instance;
    }

    /**
     * Each select or deselect method sets one filter value. Through the mediators built in init,
     * that reloads the list and recomputes isFiltering.
     */
    void selectYesFilter() {
        selectedYesFilter.setValue(true);
    }

    void deselectYesFilter() {
        selectedYesFilter.setValue(false);
    }

    void selectNoFilter() {
        selectedNoFilter.setValue(true);
    }

    void deselectNoFilter() {
        selectedNoFilter.setValue(false);
    }

    void selectMatchingFilter() {
        selectedMatchingFilter.setValue(true);
    }

    void deselectMatchingFilter() {
        selectedMatchingFilter.setValue(false);
    }

    LiveData<LiveDataEvent<MatchHistoryStatus>> getMatchHistoryStatus() {
        return matchHistoryStatus;
    }

    /**
     * Emits a one-shot event carrying the given flag; changeLike emits true on the same LiveData
     * after a like that did not match.
     */
    public void setChangedYes(boolean changed) {
        changedLike.setValue(new LiveDataEvent<>(changed));
    }

    public void setChangedNo(boolean changed) {
        changedNope.setValue(new LiveDataEvent<>(changed));
    }

    /**
     * State is reset before invalidating, so requests started by the rebuilt list go out as page 1
     * with an empty token. clear is only queued on the repository's writer thread, while
     * invalidate runs at once. With no list yet, nothing is invalidated.
     */
    public void reload() {
        isEmpty.setValue(false);
        isReload = true;
        page = 0;
        nextToken = "";
        repository.clear();
        PagedList<MatchHistoryUser> list = _matchHistories.getValue();
        if (list != null) {
            list.getDataSource().invalidate();
        }
    }

    /**
     * Leaves isReload as it is, so the first request after reload still counts as a reload.
     */
    private void load() {
        loadMatchHistories();
    }

    /**
     * Marks the request as a continuation, so its answer leaves isEmpty alone.
     */
    private void loadMore() {
        isReload = false;
        loadMatchHistories();
    }

    private void loadMatchHistories() {
        // A null loading flag (before init) blocks loading just as true does.
        if (isLoading.getValue() == null) return;
        if (isLoading.getValue()) return;
        page++;
        isLoading.setValue(true);
        // Example: with yes and matching on and no off, the list is [LIKE, MATCHING]. With all
        // three off, this list and the filter set sent are empty.
        ArrayList<EvaluationType> types = new ArrayList<>();
        Boolean selectedYes = selectedYesFilter.getValue();
        if (selectedYes != null && selectedYes) {
            types.add(EvaluationType.LIKE);
        }
        Boolean selectedNo = selectedNoFilter.getValue();
        if (selectedNo != null && selectedNo) {
            types.add(EvaluationType.NOPE);
        }
        Boolean selectedMatching = selectedMatchingFilter.getValue();
        if (selectedMatching != null && selectedMatching) {
            types.add(EvaluationType.MATCHING);
        }
        // The service is the suspend one: it runs on its own thread, and its answer is handled on
        // the main thread as the callback was.
        final int requestPage = page;
        // Page and token are copied into finals before the thread starts. The lambdas need
        // effectively final values, and later calls may change the fields.
        final String requestNextToken = nextToken;
        // Each selected type is mapped by name to the type the service takes; the HashSet drops
        // any duplicates.
        final Set<jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType> filters = new HashSet<>();
        for (EvaluationType type : types) {
            filters.add(jp.co.bravoro.alligatorxx.modules.match_history.data.EvaluationType.Companion.find(type.getName()));
        }
        // A new thread for each request; runBlocking holds it until the service answers.
        new Thread(() -> {
            MatchHistoriesGetResponse response = runBlocking((scope, continuation) -> apiService.get(requestPage, filters, requestNextToken, continuation));
            new Handler(Looper.getMainLooper()).post(() -> {
                // No answer gives FAILURE. An answer whose result code has no enum constant gives
                // an event holding null.
                matchHistoryStatus.setValue(new LiveDataEvent<>(response == null ? MatchHistoryStatus.FAILURE : MatchHistoryStatus.get(response.getResult())));
                // On failure only the loading flag is cleared; page keeps its incremented value.
                if (response == null) {
                    isLoading.setValue(false);
                    return;
                }
                ArrayList<User> users = new ArrayList<>();
                ArrayList<ProfileImage> images = new ArrayList<>();
                ArrayList<Match> matches = new ArrayList<>();
                // Each entry becomes one User, one ProfileImage per listed image keyed by the
                // entry's public key, and one Match holding the evaluation type and the time.
                for (MatchHistoriesGetResponse.Data data : response.getData()) {
                    User user = new User();
                    user.setPublicKey(data.getPublicKey());
                    user.setName(data.getName());
                    user.setThumbnail(data.getThumbnail());
                    user.setAge(data.getAge());
                    user.setHeight(data.getHeight());
                    user.setWeight(data.getWeight());
                    user.setCountry(data.getCountry().getValue());
                    user.setLoginDate(data.getLoginAt().getTimestamp());
                    user.setHowlingType(data.getHowlingType().getType());
                    user.setDistance(data.getDistance());
                    user.setBreedingFollower(data.isBreedingFollower());
                    user.setFavoriteFollower(data.isFavoriteFollower());
                    users.add(user);
                    for (MatchHistoriesGetResponse.ProfileImage image : data.getProfileImages()) {
                        images.add(new ProfileImage(data.getPublicKey(), image.getImageNumber(), image.isMask(), image.getFileName(), image.getUpdatedAt().getTimestamp()));
                    }
                    Match match = new Match();
                    match.setPublicKey(data.getPublicKey());
                    match.setEvaluationType(EvaluationType.getEnum(data.getUserEvaluation().getKey()));
                    Match.EvaluatedAt evaluatedAt = new Match.EvaluatedAt();
                    evaluatedAt.setDate(data.getEvaluatedAt().getDate());
                    evaluatedAt.setTimezone(data.getEvaluatedAt().getTimezone());
                    evaluatedAt.setTimezoneType(data.getEvaluatedAt().getTimezoneType());
                    match.setEvaluatedAt(evaluatedAt);
                    matches.add(match);
                }
                // Only queued on the repository's writer thread, so the rows are not yet stored
                // when the next lines run.
                repository.insert(users, images, matches);
                // Only the first answer after a reload decides isEmpty; later pages never set it.
                if (isReload) {
                    isEmpty.setValue(matches.isEmpty());
                }
                // The answer carries no next token, so the one sent is kept.
                saveNextToken(requestNextToken);
                // Cleared last, after the insert is queued, so the next boundary callback can
                // start another request.
                isLoading.setValue(false);
            });
        }).start();
    }

    /**
     * Calls the service on a worker thread and handles the answer on the main looper. A missing
     * answer or any result other than 1 changes nothing and emits no event.
     */
    public void changeLike(final MatchHistoryUser matchHistoryUser) {
        String targetPublicKey = matchHistoryUser.getTargetPublicKey();
        new Thread(() -> {
            MatchHistoriesLikeResponse response = runBlocking((scope, continuation) -> apiService.like(targetPublicKey, continuation));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response == null || response.getResult() != 1) return;
                // A like that produces a match stores MATCHING and emits matchingUser with a clone
                // carrying that type. Otherwise LIKE is stored and changedLike fires.
                if (response.getData().isMatch()) {
                    repository.update(EvaluationType.MATCHING, targetPublicKey);
                    MatchHistoryUser clonedHistoryUser = matchHistoryUser.clone();
                    clonedHistoryUser.setEvaluationType(EvaluationType.MATCHING);
                    matchingUser.setValue(new LiveDataEvent<>(clonedHistoryUser));
                } else {
                    repository.update(EvaluationType.LIKE, targetPublicKey);
                    changedLike.setValue(new LiveDataEvent<>(true));
                }
            });
        }).start();
    }

    /**
     * Sends the one key as a single-element list; on result 1 it stores NOPE and fires
     * changedNope.
     */
    public void changeNope(final MatchHistoryUser matchHistoryUser) {
        String targetPublicKey = matchHistoryUser.getTargetPublicKey();
        new Thread(() -> {
            MatchHistoriesNopeResponse response = runBlocking((scope, continuation) -> apiService.nope(Collections.singletonList(targetPublicKey), continuation));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response == null || response.getResult() != 1) return;
                repository.update(EvaluationType.NOPE, targetPublicKey);
                changedNope.setValue(new LiveDataEvent<>(true));
            });
        }).start();
    }

    /**
     * Stores the target, then emits exactly one event: view profile for a matched user, change
     * evaluation when Premium.isEnabled() is true, otherwise the premium prompt.
     */
    public void setTarget(MatchHistoryUser matchHistoryUser) {
        matchHistoryTarget.setValue(matchHistoryUser);
        if (matchHistoryUser.getEvaluationType() == EvaluationType.MATCHING) {
            isViewUserProfile.setValue(new LiveDataEvent<>(true));
        } else if (Premium.isEnabled()) {
            isChangeEvaluation.setValue(new LiveDataEvent<>(true));
        } else {
            isInductionPremium.setValue(new LiveDataEvent<>(true));
        }
    }

    /**
     * Runs one call of the suspend service on the calling thread. A failed call (no answer from
     * the server, or an interruption) gives null, as the service gives for an error answer.
     */
    private static <T> T runBlocking(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        // Blocks the calling thread until the suspend call returns; each caller here runs it on a
        // new Thread rather than the main one.
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Called only from the main-looper block of loadMatchHistories, after the insert is queued.
     */
    private void saveNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    /**
     * Passed through by MatchHistoryViewModel.isReload.
     */
    public boolean isReload() {
        return isReload;
    }

    LiveData<Boolean> getSelectedYesFilter() {
        return selectedYesFilter;
    }

    LiveData<Boolean> getSelectedNoFilter() {
        return selectedNoFilter;
    }

    LiveData<Boolean> getSelectedMatchingFilter() {
        return selectedMatchingFilter;
    }

    LiveData<PagedList<MatchHistoryUser>> getMatchHistories() {
        return matchHistories;
    }

    /**
     * Returned as mutable, so callers can set the target directly without the events that
     * setTarget emits.
     */
    MutableLiveData<MatchHistoryUser> getMatchHistoryTarget() {
        return matchHistoryTarget;
    }

    LiveData<LiveDataEvent<MatchHistoryUser>> getMatchingUser() {
        return matchingUser;
    }

    LiveData<LiveDataEvent<Boolean>> getIsInductionPremium() {
        return isInductionPremium;
    }

    LiveData<LiveDataEvent<Boolean>> getIsViewUserProfile() {
        return isViewUserProfile;
    }

    LiveData<LiveDataEvent<Boolean>> getIsChangeEvaluation() {
        return isChangeEvaluation;
    }

    LiveData<Boolean> isFiltering() {
        return isFiltering;
    }

    LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Named Yes and No here, but backed by changedLike and changedNope.
     */
    LiveData<LiveDataEvent<Boolean>> getChangedYes() {
        return changedLike;
    }

    LiveData<LiveDataEvent<Boolean>> getChangedNo() {
        return changedNope;
    }
}
