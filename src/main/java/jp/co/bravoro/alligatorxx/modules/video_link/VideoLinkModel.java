package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.AppStatus;
import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Loads video link categories from the API and stores them in the repository. The category list is
 * read back from the repository.
 */
public class VideoLinkModel {

    private static VideoLinkModel instance;

    @Inject
    AppStatus appStatus;
    @Inject
    VideoLinkApiService apiService;
    @Inject
    VideoLinkRepository repository;

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private VideoLinkModel() {
        DaggerVideoLinkComponent.create().inject(this);
    }

    /**
     * Creates one shared instance on the first call and returns that same instance afterwards.
     */
    public static VideoLinkModel getInstance() {
        if (instance == null) {
            instance = new VideoLinkModel();
        }
        return instance;
    }

    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return apiService.getVideoLinkStatus();
    }

    /**
     * The list comes from the database, not the API. Call loadCategory to refresh it.
     */
    public LiveData<List<VideoLinkCategory>> getCategory() {
        return Transformations.map(FlowLiveDataConversions.asLiveData(repository.getCategories()),
                (Function1<List<jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory>, List<VideoLinkCategory>>) this::convertRoomModelToVideoLinkCategory);
    }

    /**
     * The stored rows as the tabs use them: a mutable list, since the contact tab is appended to it.
     */
    private List<VideoLinkCategory> convertRoomModelToVideoLinkCategory(List<jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory> rooms) {
        ArrayList<VideoLinkCategory> videoLinkCategories = new ArrayList<>();
        for (jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory room : rooms) {
            VideoLinkCategory videoLinkCategory = new VideoLinkCategory();
            videoLinkCategory.setId(room.getId());
            videoLinkCategory.setName(room.getName());
            videoLinkCategory.setPriority(room.getPriority());
            videoLinkCategory.setVideoLinkCount(room.getVideoLinkCount());
            videoLinkCategories.add(videoLinkCategory);
        }
        return videoLinkCategories;
    }

    /**
     * Does nothing while a request is in flight. isLoading uses setValue, so this and both
     * callbacks must run on the main thread.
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

                // A null or empty response leaves the stored categories as they are.
                if (!CollectionUtils.isEmpty(videoLinkCategories)) {
                    ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory> rooms = convertApiResponseToVideoLinkCategoryRoomModel(videoLinkCategories);
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> repository.insertCategories(rooms, continuation));
                }

                isLoading.setValue(false);

            }

            @Override
            public void onError() {
                isLoading.setValue(false);
            }
        });
    }

    /**
     * Copies id, name, priority and video link count into stored category rows. Empty input gives
     * an empty list.
     */
    private ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory> convertApiResponseToVideoLinkCategoryRoomModel(ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory> videoLinkCategories) {

        ArrayList<jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory> videoLinkCategoryRooms = new ArrayList<>();

        if (CollectionUtils.isEmpty(videoLinkCategories)) {
            return videoLinkCategoryRooms;
        }

        for (int i = 0; i < videoLinkCategories.size(); i++) {
            jp.co.bravoro.alligatorxx.modules.video_link.api.responce.category.VideoLinkCategory apiVideoLinkCategory = videoLinkCategories.get(i);
            jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory videoLinkCategoryRoom = new jp.co.bravoro.alligatorxx.modules.video_link.data.category.VideoLinkCategory(
                    apiVideoLinkCategory.getId(), apiVideoLinkCategory.getName(), apiVideoLinkCategory.getPriority(), apiVideoLinkCategory.getVideoLinkCount());
            videoLinkCategoryRooms.add(videoLinkCategoryRoom);
        }

        return videoLinkCategoryRooms;
    }

    public void clear() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> repository.clearCategories(continuation));
    }

    /**
     * Changes the passed object, then stores it. A count of 0 makes the pager title show the name
     * without a count.
     */
    public void markAsRead(VideoLinkCategory videoLinkCategory) {
        videoLinkCategory.setVideoLinkCount(0);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> repository.markAsReadCategory(videoLinkCategory.getId(), continuation));
    }
}
