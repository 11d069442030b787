/*
 * Fetches the video link categories from the API, turns them into Room category rows and stores
 * them through the repository, which backs the category LiveData the UI observes. One instance is
 * shared through getInstance. loadCategory uses the isLoading flag to stop overlapping requests,
 * and sets it with setValue, so it and its callbacks are expected on the main thread. markAsRead
 * and clear change the stored data directly, without a network call.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;

public class VideoLinkModel {

    private static VideoLinkModel instance;

    @Inject
    AppStatus appStatus;
    @Inject
    VideoLinkApiService apiService;
    @Inject
    VideoLinkRepository repository;

    /**
     * Null before the first request and treated like false. It is not exposed, so it serves only
     * as the overlap guard.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private VideoLinkModel() {
        DaggerVideoLinkComponent.create().inject(this);
    }

    public static VideoLinkModel getInstance() {
        if (instance == null) {
            instance = new VideoLinkModel();
        }
        return instance;
    }

    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return apiService.getVideoLinkStatus();
    }

    public LiveData<List<VideoLinkCategory>> getCategory() {
        return repository.getCategory();
    }

    /**
     * Returns at once while a request is already in flight.
     */
    public void loadCategory() {

        Boolean isLoadingValue = isLoading.getValue();
        if (isLoadingValue != null && isLoadingValue) {
            return;
        }

        isLoading.setValue(true);

        apiService.loadVideoLinkCategories(new VideoLinkApiService.VideoLinkCategoriesCallback() {

            @Override
            public void onLoad(ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory> videoLinkCategories) {

                // A null or empty result leaves the stored categories as they are instead of
                // clearing them.
                if (!CollectionUtils.isEmpty(videoLinkCategories)) {
                    repository.insertVideoLinkCategory(convertApiResponseToVideoLinkCategoryRoomModel(videoLinkCategories));
                }

                // The flag is cleared on success and on error alike, so a failed load does not
                // block the next call.
                isLoading.setValue(false);

            }

            @Override
            public void onError() {
                isLoading.setValue(false);
            }
        });
    }

    /**
     * Copies id, name, priority and link count from each API item. Null or empty input gives an
     * empty list.
     */
    private ArrayList<VideoLinkCategory> convertApiResponseToVideoLinkCategoryRoomModel(ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory> videoLinkCategories) {

        ArrayList<VideoLinkCategory> videoLinkCategoryRooms = new ArrayList<>();

        if (CollectionUtils.isEmpty(videoLinkCategories)) {
            return videoLinkCategoryRooms;
        }

        for (int i = 0; i < videoLinkCategories.size(); i++) {
            jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory apiVideoLinkCategory = videoLinkCategories.get(i);
            VideoLinkCategory videoLinkCategoryRoom = new VideoLinkCategory();
            videoLinkCategoryRoom.setId(apiVideoLinkCategory.getId());
            videoLinkCategoryRoom.setName(apiVideoLinkCategory.getName());
            videoLinkCategoryRoom.setPriority(apiVideoLinkCategory.getPriority());
            videoLinkCategoryRoom.setVideoLinkCount(apiVideoLinkCategory.getVideoLinkCount());
            videoLinkCategoryRooms.add(videoLinkCategoryRoom);
        }

        return videoLinkCategoryRooms;
    }

    public void clear() {
        repository.clear();
    }

    /**
     * Sets the count to 0 on the passed object itself, then saves it, so a caller holding that
     * object sees the change at once. With a zero count, the pager shows the tab title without a
     * number.
     */
    public void markAsRead(VideoLinkCategory videoLinkCategory) {
        videoLinkCategory.setVideoLinkCount(0);
        repository.updateVideoLinkCategory(videoLinkCategory);
    }
}
