/*
 * Runs search and suggestion requests through the injected ISearchApi. It reports each outcome
 * both to the caller's callback, as onLoaded with the list or onError, and to a shared
 * searchStatus LiveData. Both request methods judge a response in the same order: missing body,
 * then the search result code, then the app-wide state, which is also written to the injected
 * AppStatus. getInstance returns one lazily created instance, so every caller observes the same
 * searchStatus.
 */
package jp.co.bravoro.alligatorxx.modules.search.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.SearchResponse;
import jp.co.bravoro.alligatorxx.modules.search.api.response.search.User;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.Suggest;
import jp.co.bravoro.alligatorxx.modules.search.api.response.suggest.SuggestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchApiService {
    @Inject
    ISearchApi api;
    @Inject
    AppStatus appStatus;
    String TAG = App.getApplicationName();
    private final MutableLiveData<LiveDataEvent<SearchStatus>> searchStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private static SearchApiService instance;

    private SearchApiService() {
        isLoading.postValue(false);
        DaggerSearchComponent.create().inject(this);
    }

    /**
     * Created on the first call and kept afterwards; the private constructor leaves getInstance as
     * the only way to obtain an instance.
     */
    public static SearchApiService getInstance() {
        if (instance == null) {
            instance = new SearchApiService();
        }
        return instance;
    }

    /**
     * Stores the induction URL before setting the state, and only when the state is INDUCTION, so
     * the URL is in place when the new state is set. Other states leave the stored URL as it was.
     */
    private void setAppStatus(AppState state, String inductionUrl) {
        if (state == AppState.INDUCTION) {
            appStatus.setInductionUrl(inductionUrl);
        }
        appStatus.setAppStatus(state);
    }


    /**
     * Queues the request asynchronously; on Android, Retrofit runs the callback methods on the
     * main thread by default.
     */
    public void loadSuggests(String query, SuggestCallback callback) {
        isLoading.postValue(true);
        Call<SuggestResponse> call = api.getSuggests(query);
        call.enqueue(new Callback<SuggestResponse>() {
            @Override
            public void onResponse(Call<SuggestResponse> call, Response<SuggestResponse> response) {
                isLoading.postValue(false);
                SuggestResponse body = response.body();
                // A non-2xx HTTP response has no parsed body here and is reported as FAILURE.
                if (body == null) {
                    searchStatus.postValue(new LiveDataEvent<>(SearchStatus.FAILURE));
                    callback.onError();
                    return;
                }
                // For example, result 34 maps to MAINTENANCE_ELASTICSEARCH, which is posted and
                // ends the call. Result 0, or a code SearchStatus does not know (which gives
                // null), falls through to the AppState check.
                SearchStatus status = SearchStatus.get(body.getResult());
                if (status != null && !status.equals(SearchStatus.SUCCESS)) {
                    searchStatus.postValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                // The same result code is then read as an app-wide state and stored in AppStatus.
                // A non-success state calls onError without posting any searchStatus, leaving the
                // app state to carry the outcome.
                AppState state = AppState.Companion.get(body.getResult());
                setAppStatus(state, body.getUrl());
                if (state != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }
                searchStatus.postValue(new LiveDataEvent<>(SearchStatus.SUCCESS));
                callback.onLoaded(body.getSuggests());
            }

            @Override
            public void onFailure(Call<SuggestResponse> call, Throwable t) {
                searchStatus.postValue(new LiveDataEvent<>(SearchStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Follows the same flow as loadSuggests, but requests a page of users for the query,
     * coordinates, start and limit, and hands body.getData() to the callback.
     */
    public void loadUsers(String query, Double latitude, Double longitude, int start, int limit, UserCallback callback) {
        isLoading.postValue(true);
        Call<SearchResponse> call = api.getUsers(query, latitude, longitude, start, limit);
        call.enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                isLoading.postValue(false);
                SearchResponse body = response.body();
                if (body == null) {
                    searchStatus.postValue(new LiveDataEvent<>(SearchStatus.FAILURE));
                    callback.onError();
                    return;
                }
                SearchStatus status = SearchStatus.get(body.getResult());
                if (status != null && !status.equals(SearchStatus.SUCCESS)) {
                    searchStatus.postValue(new LiveDataEvent<>(status));
                    callback.onError();
                    return;
                }
                AppState state = AppState.Companion.get(body.getResult());
                setAppStatus(state, body.getUrl());
                if (state != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }
                searchStatus.postValue(new LiveDataEvent<>(SearchStatus.SUCCESS));
                callback.onLoaded(body.getData());
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                // Network and response conversion errors arrive here and are reported as FAILURE.
                searchStatus.postValue(new LiveDataEvent<>(SearchStatus.FAILURE));
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }


    public LiveData<LiveDataEvent<SearchStatus>> getSearchStatus() {
        return searchStatus;
    }


    /**
     * Callers subclass this to receive either the suggestion list or a bare error signal that
     * carries no reason.
     */
    public static abstract class SuggestCallback {
        public abstract void onLoaded(ArrayList<Suggest> result);
        public abstract void onError();
    }

    public static abstract class UserCallback {
        public abstract void onLoaded(ArrayList<User> result);
        public abstract void onError();
    }

}
