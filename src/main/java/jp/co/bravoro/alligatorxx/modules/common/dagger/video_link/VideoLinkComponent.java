/*
 * Declares the dependency graph for the video link screens, built from ApplicationModule and
 * VideoLinkModule, and lists the objects that can ask it to fill their @Inject members. A target
 * object must already exist and is then passed to its inject method.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger.video_link;

import dagger.Component;

import javax.inject.Singleton;

import jp.co.bravoro.alligatorxx.modules.common.dagger.application.ApplicationModule;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkModel;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkRepository;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkViewModel;
import jp.co.bravoro.alligatorxx.modules.video_link.api.VideoLinkApiService;

@Singleton
@Component(modules = {ApplicationModule.class, VideoLinkModule.class})
public interface VideoLinkComponent {

    // Each overload assigns graph values to the @Inject fields and methods of an object built
    // elsewhere; which overload runs is decided by the argument's static type.
    void inject(VideoItemViewModel videoItemViewModel);

    void inject(VideoLinkFragment videoLinkFragment);

    void inject(VideoLinkListFragment videoLinkListFragment);

    void inject(VideoLinkListModel videoLinkListModel);

    void inject(VideoLinkListViewModel videoLinkListViewModel);

    void inject(VideoLinkModel videoLinkModel);

    void inject(VideoLinkRepository videoLinkRepository);

    void inject(VideoLinkViewModel videoLinkViewModel);

    void inject(VideoLinkApiService videoLinkApiService);
}
