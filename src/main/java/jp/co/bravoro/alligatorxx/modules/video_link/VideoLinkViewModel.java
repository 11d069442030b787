/*
 * Connects the category screen to the category model: stored categories, API status, loading,
 * clearing and marking a category read all pass straight through to VideoLinkModel. refresh is the
 * only step with logic of its own.
 */
package jp.co.bravoro.alligatorxx.modules.video_link;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.video_link.DaggerVideoLinkComponent;
import jp.co.bravoro.alligatorxx.modules.database.video_links.VideoLinkCategory;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkStatus;

public class VideoLinkViewModel extends ViewModel {

    @Inject
    VideoLinkModel videoLinkModel;

    public VideoLinkViewModel() {
        DaggerVideoLinkComponent.create().inject(this);
    }

    public LiveData<VideoLinkStatus> getVideoLinkStatus() {
        return videoLinkModel.getVideoLinkStatus();
    }

    public LiveData<List<VideoLinkCategory>> getCategory() {
        return videoLinkModel.getCategory();
    }

    public void loadCategory() {
        videoLinkModel.loadCategory();
    }

    public void clear() {
        videoLinkModel.clear();
    }

    /**
     * The clear runs first, so the category list can be empty until the load stores new rows. If a
     * load is already in flight, the new load is skipped but the clear still happens.
     */
    public void refresh() {
        clear();
        loadCategory();
    }

    public void markAsRead(VideoLinkCategory videoLinkCategory) {
        videoLinkModel.markAsRead(videoLinkCategory);
    }
}
