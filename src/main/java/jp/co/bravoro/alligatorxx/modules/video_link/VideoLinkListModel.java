/*
 * Loads pages of video links for one category from the API, turns each item into a Room video
 * record with its author and live rows, and stores them through the repository. A
 * LivePagedListBuilder reads the stored videos back as a paged list. initVideoLink must run first:
 * it resets the page counter and builds the paged LiveData, whose boundary callback calls reload
 * when nothing is stored and loadMore when the end is reached. Both paths go through loadVideos,
 * which shares page, isReload, requestId and isLoading with the callbacks, so all of them are
 * expected to run on the main thread.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Author;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Live;
import jp.co.bravoro.alligatorxx.modules.database.video_links.Video;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;
import jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.Data;

public class VideoLinkListModel {

    /**
     * Used as the paged list's page size and, after integer division, as its prefetch distance: 15
     * / 2 gives 7 items.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Created on the first getInstance call, with no locking.
     */
    private static VideoLinkListModel instance;

    @Inject
    VideoLinkApiService apiService;

    @Inject
    VideoLinkRepository repository;

    /**
     * The last page number requested. loadVideos increments it before each request, so the first
     * request after a reset asks for page 1.
     */
    private int page = 0;

    /**
     * Chooses between reload and load-more behaviour, both in the guard in loadVideos and in its
     * response callback.
     */
    private boolean isReload = true;

    /**
     * Number of the latest request. Responses to older requests are ignored.
     */
    private int requestId = 0;

    /**
     * Whether the request in flight is a reload.
     */
    private boolean isLoadingReload = false;

    /**
     * Null until the first request; the guard in loadVideos treats null like false.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Posted false when a reload starts; after a reload response it is true only if that response
     * had no links.
     */
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    /**
     * initVideoLink replaces this LiveData, so observers must call getVideos again after each
     * init. Until then it is an empty MutableLiveData that nothing sets.
     */
    private LiveData<PagedList<Video>> pagedVideoListLiveData = new MutableLiveData<>();

    public VideoLinkListModel() {
        // Fills apiService and repository before any method can use them.
        DaggerVideoLinkComponent.create().inject(this);
    }

    public static VideoLinkListModel getInstance() {
        if (instance == null) {
            instance = new VideoLinkListModel();
        }
        return instance;
    }

    /**
     * Does nothing while a request is in flight, unless this is a reload and that request is not,
     * so page is not advanced for a dropped call.
     * isLoading uses setValue, so this and both callbacks must run on the main thread.
     */
    private void loadVideos(int videoLinkCategoryId) {

        Boolean isLoadingValue = isLoading.getValue();
        // Example: while a loadMore is in flight, isLoadingReload is false, so a new reload gets
        // through, but a second loadMore returns here. While a reload is in flight, every call
        // returns here.
        if (isLoadingValue != null && isLoadingValue && (!isReload || isLoadingReload)) {
            return;
        }

        isLoading.setValue(true);
        isLoadingReload = isReload;

        // The page is advanced and captured before the request, so onError can roll back to the
        // value it had before this call.
        page++;
        final int requestPage = page;
        // Example: a request sent with id 3 is ignored if a reload or initVideoLink has since
        // moved requestId to 4.
        final int currentRequestId = ++requestId;

        apiService.loadVideoLinks(videoLinkCategoryId, page, new VideoLinkApiService.VideoLinksCallback() {
            @Override
            public void onLoad(ArrayList<Data> videoLinks) {
                if (currentRequestId != requestId) {
                    return;
                }

                // Only reload responses decide emptiness, so a short load-more page never marks
                // the list empty.
                if (isReload) {
                    isEmpty.postValue(videoLinks.isEmpty());
                }

                // Stored rows reach the UI through the repository's DataSource.Factory, not
                // through this callback.
                repository.insertVideo(convertApiResponseToVideoRoomModel(videoLinks));

                // The loading flag is cleared only after the insert, so a loadMore triggered by
                // the new rows is not blocked by this request.
                isLoading.setValue(false);

            }

            @Override
            public void onError() {
                if (currentRequestId != requestId) {
                    return;
                }
                // The page was not loaded, so the next call asks for it again.
                page = requestPage - 1;
                isLoading.setValue(false);
            }
        });
    }

    /**
     * Copies each API item into a new Video with its Author, and adds a Live only when the item
     * has one. Null or empty input gives an empty list. pickup becomes true only when the API
     * value equals 1, so 0, 2 or any other number gives false.
     */
    private ArrayList<Video> convertApiResponseToVideoRoomModel(ArrayList<Data> videoLinks) {

        ArrayList<Video> videos = new ArrayList<>();

        if (CollectionUtils.isEmpty(videoLinks)) {
            return videos;
        }

        for (int i = 0; i < videoLinks.size(); i++) {

            Data data = videoLinks.get(i);

            Video video = new Video();
            video.setId(data.getId());
            video.setVideoLinkCategoryId(data.getVideoLinkCategoryId());
            video.setThumbnail(data.getThumbnail());
            video.setTitle(data.getTitle());
            video.setDescription(data.getDescription());
            video.setDuration(data.getDuration());
            video.setVideoUrl(data.getVideoUrl());
            video.setAuthorId(data.getAuthorId());
            video.setAuthorType(data.getAuthorType());
            video.setPickup(data.getPickup() == 1);
            video.setPublishedAt(data.getPublishedAt());
            video.setCreatedAt(data.getCreatedAt());
            video.setUpdatedAt(data.getUpdatedAt());
            video.setDeletedAt(data.getDeletedAt());

            Author author = new Author();
            jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.Author apiAuthor = data.getAuthor();
            author.setVideoLinkListCategoryId(apiAuthor.getVideoLinkCategoryId());
            author.setTitle(apiAuthor.getTitle());
            author.setDescription(apiAuthor.getDescription());
            author.setChannelId(apiAuthor.getChannelId());
            author.setChannelUrl(apiAuthor.getChannelUrl());
            author.setChannelThumbnail(apiAuthor.getChannelThumbnail());
            author.setFetchedAt(apiAuthor.getFetchedAt());
            author.setCreatedAt(apiAuthor.getCreatedAt());
            author.setUpdatedAt(apiAuthor.getUpdatedAt());
            author.setDeletedAt(apiAuthor.getDeletedAt());
            video.setAuthor(author);

            Live live = new Live();
            jp.co.bravoro.alligatorxx.modules.video_link.api.responce.video.Live apiLive = data.getLive();
            // When the item has no live data, the video's live is left unset and the new Live
            // object is dropped.
            if (apiLive != null) {
                live.setId(apiLive.getId());
                live.setVideoLinkId(apiLive.getVideoLinkId());
                live.setState(LiveState.getEnum(apiLive.getState()));
                live.setScheduledStartTime(apiLive.getScheduledStartTime());
                live.setActualStartTime(apiLive.getActualStartTime());
                live.setCreatedAt(apiLive.getCreatedAt());
                live.setUpdatedAt(apiLive.getUpdatedAt());
                live.setDeletedAt(apiLive.getDeletedAt());
                video.setLive(live);
            }

            videos.add(video);
        }

        return videos;
    }

    /**
     * Resets paging for a category and builds a fresh paged LiveData over the repository's stored
     * videos for it.
     */
    public void initVideoLink(int videoLinkCategoryId) {

        // Clears a loading flag left over from an earlier request, so the next load is not
        // dropped, and ignores that request's response.
        isLoading.setValue(false);
        requestId++;

        // The next loadVideos then asks for page 1.
        page = 0;

        // ページングで使うリストデータをセットする
        DataSource.Factory<Integer, Video> factory = repository.getVideos(videoLinkCategoryId);

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setPrefetchDistance(PAGE_SIZE / 2)
                .build();

        // The boundary callback is what starts network loads. When the database page holds no
        // rows, it calls reload. When the last stored item is reached, it calls loadMore.
        pagedVideoListLiveData = new LivePagedListBuilder<>(factory, config)
                .setBoundaryCallback(new PagedList.BoundaryCallback<Video>() {

                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        reload(videoLinkCategoryId);
                    }

                    @Override
                    public void onItemAtEndLoaded(@NonNull Video itemAtEnd) {
                        super.onItemAtEndLoaded(itemAtEnd);
                        // 下までスクロールしたら次のリストデータを読み込む
                        loadMore(videoLinkCategoryId);
                    }
                })
                .build();
    }

    /**
     * Sets the reload flag and page 0, marks the list as not empty so no empty state shows during
     * loading, deletes the stored videos for the category, then requests page 1.
     */
    public void reload(int videoLinkCategoryId) {
        isReload = true;
        page = 0;
        isEmpty.postValue(false);
        clearVideos(videoLinkCategoryId);
        loadVideos(videoLinkCategoryId);
    }

    /**
     * Asks for the page after the last one requested; it is dropped while any request is in
     * flight.
     */
    public void loadMore(int videoLinkCategoryId) {
        isReload = false;
        loadVideos(videoLinkCategoryId);
    }

    /**
     * Returns whatever initVideoLink last built.
     */
    public LiveData<PagedList<Video>> getVideos() {
        return pagedVideoListLiveData;
    }

    public LiveData<Boolean> isLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    /**
     * Deletes this category's stored video rows through the repository.
     */
    public void clearVideos(int videoLinkCategoryId) {
        repository.clearVideos(videoLinkCategoryId);
    }

    /**
     * Passes the API service's status LiveData straight through.
     */
    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return apiService.getVideoLinkStatus();
    }
}
