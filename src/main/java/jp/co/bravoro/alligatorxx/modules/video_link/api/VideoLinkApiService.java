/*
 * Single shared client for the video link endpoints. Each load method enqueues a Retrofit call
 * through the injected VideoLinkApi, and its callback ends in exactly one of callback.onLoad, with
 * the parsed list, or callback.onError. When a response has a body, its result code is mapped to
 * an AppState and written into the shared AppStatus along with the HTTP code, plus the redirect
 * url for INDUCTION. videoLinkStatus is exposed as LiveData so observers see SUCCESS or FAILURE.
 * isLoading is set to true for each request and back to false when it completes.
 */
package jp.co.bravoro.alligatorxx.modules.video_link.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategoriesResponse;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.Data;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.VideoLinkResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoLinkApiService {
    /**
     * Created on the first getInstance call; the constructor is private, so every caller shares
     * this one service and its LiveData.
     */
    private static VideoLinkApiService instance;
    /**
     * Set to SUCCESS only when the result maps to AppState.SUCCESS, and to FAILURE on a null body
     * or a failed call; a non-success AppState leaves the previous value in place.
     */
    private final MutableLiveData<VideoLinkStatus> videoLinkStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Filled by the Dagger component inside the constructor, never by callers.
     */
    @Inject
    VideoLinkApi api;
    @Inject
    AppStatus appStatus;

    /**
     * postValue queues the update for the main thread, so it works from whichever thread first
     * calls getInstance; injection runs here, so api and appStatus are set before getInstance
     * returns.
     */
    private VideoLinkApiService() {
        isLoading.postValue(false);
        DaggerVideoLinkComponent.create().inject(this);
    }

    /**
     * The first call builds and injects the instance, and every later call returns that same
     * object.
     */
    public static VideoLinkApiService getInstance() {
        if (instance == null) {
            instance = new VideoLinkApiService();
        }
        return instance;
    }

    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return videoLinkStatus;
    }

    /**
     * Fetches all categories. A null body gives FAILURE and onError. A body whose AppState is not
     * SUCCESS updates AppStatus and calls onError. Otherwise the status becomes SUCCESS and onLoad
     * gets the category list.
     */
    public void loadVideoLinkCategories(final VideoLinkCategoriesCallback callback) {
        isLoading.postValue(true);
        api.getVideoLinksCategories().enqueue(new Callback<VideoLinkCategoriesResponse>() {
            @Override
            public void onResponse(Call<VideoLinkCategoriesResponse> call, Response<VideoLinkCategoriesResponse> response) {
                // Cleared before any branching, so every response path ends the loading state.
                isLoading.postValue(false);

                // Retrofit returns a null body for non-2xx codes, so on that path the HTTP code is
                // not recorded in AppStatus.
                VideoLinkCategoriesResponse videoLinkCategoriesResponse = response.body();

                if (videoLinkCategoriesResponse == null) {
                    // setValue is usable here because Retrofit on Android runs callbacks on the
                    // main thread.
                    videoLinkStatus.setValue(VideoLinkStatus.FAILURE);
                    callback.onError();
                    return;
                }

                // The body's result code sets the app-wide state; if it maps to INDUCTION, the
                // body's url is also stored as the induction URL.
                AppState appState = AppState.Companion.get(videoLinkCategoriesResponse.getResult());
                setAppStatus(appState, response.code(), videoLinkCategoriesResponse.getUrl());

                if (appState != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }

                videoLinkStatus.setValue(VideoLinkStatus.SUCCESS);
                callback.onLoad(videoLinkCategoriesResponse.getVideoLinks());
            }

            @Override
            public void onFailure(Call<VideoLinkCategoriesResponse> call, Throwable t) {
                // Network or conversion error: there is no HTTP code, so AppStatus is left
                // untouched.
                videoLinkStatus.setValue(VideoLinkStatus.FAILURE);
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * The induction URL is written before setAppStatus, so it is already in place when the state
     * changes.
     */
    private void setAppStatus(AppState appState, int code, String redirectUrl) {
        appStatus.setStatusCode(code);
        if (appState == AppState.INDUCTION) {
            appStatus.setInductionUrl(redirectUrl);
        }
        appStatus.setAppStatus(appState);
    }

    /**
     * Result handlers supplied by the caller; each request calls exactly one of onLoad or onError.
     */
    public abstract static class VideoLinkCategoriesCallback {
        public abstract void onLoad(ArrayList<VideoLinkCategory> data);

        public abstract void onError();
    }

    /**
     * Same flow as loadVideoLinkCategories for one page of links. id and cursor are passed
     * straight to the API, and onLoad receives the Data list unwrapped from the video_links
     * object.
     */
    public void loadVideoLinks(int id, int cursor,final VideoLinksCallback callback) {
        isLoading.postValue(true);
        api.getVideoLinks(id, cursor).enqueue(new Callback<VideoLinkResponse>() {
            @Override
            public void onResponse(Call<VideoLinkResponse> call, Response<VideoLinkResponse> response) {
                isLoading.postValue(false);

                VideoLinkResponse videoLinkResponse = response.body();

                if (videoLinkResponse == null) {
                    videoLinkStatus.setValue(VideoLinkStatus.FAILURE);
                    callback.onError();
                    return;
                }

                AppState appState = AppState.Companion.get(videoLinkResponse.getResult());
                setAppStatus(appState, response.code(), videoLinkResponse.getUrl());

                if (appState != AppState.SUCCESS) {
                    callback.onError();
                    return;
                }

                videoLinkStatus.setValue(VideoLinkStatus.SUCCESS);
                callback.onLoad(videoLinkResponse.getVideoLinks().getData());
            }

            @Override
            public void onFailure(Call<VideoLinkResponse> call, Throwable t) {
                videoLinkStatus.setValue(VideoLinkStatus.FAILURE);
                isLoading.postValue(false);
                callback.onError();
            }
        });
    }

    /**
     * Handlers for loadVideoLinks, receiving the page's Data items.
     */
    public abstract static class VideoLinksCallback {
        public abstract void onLoad(ArrayList<Data> data);

        public abstract void onError();

    }
}
