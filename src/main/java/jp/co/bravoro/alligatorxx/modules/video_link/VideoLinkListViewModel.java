/*
 * Gives the UI one category's paged video list, its loading and empty flags, and the API status.
 * It also holds UI-only state for scrolling to the top and for showing a floating action button.
 * It owns a VideoLinkListModel and forwards calls to it. init must run before getVideos returns a
 * list that emits, and it stores the category id that reload reuses later.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.modules.common.FabScrollListener;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;

public class VideoLinkListViewModel extends ViewModel {

    /**
     * Zero until init is called, so a reload before init uses category 0.
     */
    private int videoLinkCategoryId;

    /**
     * Holds a target adapter position; only smoothScrollTop sets it, always to 0.
     */
    private final MutableLiveData<Integer> smoothScrollPosition = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isShowFab = new MutableLiveData<>();

    private final VideoLinkListModel videoLinkListModel;

    public VideoLinkListViewModel() {
        // Each ViewModel builds its own model instead of using getInstance, so every category page
        // keeps its own paging state.
        videoLinkListModel = new VideoLinkListModel();
    }

    public void init(int videoLinkCategoryId) {
        this.videoLinkCategoryId = videoLinkCategoryId;
        videoLinkListModel.initVideoLink(videoLinkCategoryId);
    }

    public LiveData<PagedList<Video>> getVideos() {
        return videoLinkListModel.getVideos();
    }

    public LiveData<Boolean> isLoading() {
        return videoLinkListModel.isLoading();
    }

    public LiveData<Boolean> getIsEmpty() {
        return videoLinkListModel.getIsEmpty();
    }

    public void reload() {
        videoLinkListModel.reload(videoLinkCategoryId);
    }

    public LiveData<Integer> getSmoothScrollPosition() {
        return smoothScrollPosition;
    }

    public void smoothScrollTop() {
        smoothScrollPosition.setValue(0);
    }

    public LiveData<Boolean> isShowFab() {
        return isShowFab;
    }

    public RecyclerView.OnScrollListener getRecyclerViewScrollListener() {
        // Each call returns a new listener that writes to the same flag. postValue lets the flag
        // be set from any thread.
        return new FabScrollListener() {

            @Override
            public void showFab() {
                isShowFab.postValue(true);
            }

            @Override
            public void hideFab() {
                isShowFab.postValue(false);
            }
        };
    }

    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return videoLinkListModel.getVideoLinkStatus();
    }
}
