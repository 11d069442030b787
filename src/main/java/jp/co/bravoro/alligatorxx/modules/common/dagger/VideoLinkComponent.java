/*
 * Declares a @Singleton Dagger component, built from ApplicationModule and VideoLinkModule, that
 * fills @Inject members in the video-link screens, view models, models, API service and
 * repository. Each inject method receives an already-created object and sets its members from
 * those modules' bindings. Bindings scoped @Singleton are shared only among objects injected
 * through the same component instance, so callers must reuse one component to share them.
 */
package jp.co.bravoro.alligatorxx.modules.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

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
@Component(
    modules = {
        ApplicationModule.class,
        VideoLinkModule.class})
public interface VideoLinkComponent {

    // Injection follows the declared parameter type, so a subclass passed here has only the
    // members of VideoLinkFragment and its supertypes filled.
    void inject(VideoLinkFragment videoLinkFragment);

    void inject(VideoLinkListFragment videoLinkListFragment);

    void inject(VideoLinkViewModel videoLinkViewModel);

    void inject(VideoLinkModel videoLinkModel);

    void inject(VideoLinkListViewModel videoLinkListViewModel);

    void inject(VideoLinkListModel videoLinkListModel);

    void inject(VideoItemViewModel videoItemViewModel);

    // Non-UI classes are also injected here, so the API service and repository draw on the same
    // bindings as the screens.
    void inject(VideoLinkApiService videoLinkApiService);

    void inject(VideoLinkRepository videoLinkRepository);
}
